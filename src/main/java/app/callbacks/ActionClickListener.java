/*
 * One click listener type serves two buttons, chosen by which constructor built it: kind picks the
 * branch, target is the object acted on and arg the extra value. For a package card it shows the
 * adapter's dataHelper and queries the current user's newest PackageRequest. It then hands the
 * result, with today's formatted date and the package, to PackagePurchaseCallback. For the leave
 * dialog it dismisses the dialog before ending the stream.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamActivity;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.text.DateFormat;
import java.util.Date;

import app.adapter.PackagePurchaseCallback;
import app.adapter.PurchasePackageAdapter;
import model.parse.Package;
import model.parse.PackageRequest;

/**
 * Button actions built with their target. Kind 0: a package card's Buy button; it looks up the
 * user's latest PackageRequest so that PackagePurchaseCallback allows one request a day. Kind 1:
 * Yes in the host's leave dialog; it closes the dialog and ends the stream.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The Package for kind 0, the Dialog for kind 1.
     */
    public final Object arg;

    public ActionClickListener(PurchasePackageAdapter adapter, Package pkg) {
        this.kind = 0;
        this.target = adapter;
        this.arg = pkg;
    }

    public ActionClickListener(LiveStreamActivity activity, Dialog dialog) {
        this.kind = 1;
        this.target = activity;
        this.arg = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any other kind matches no case and does nothing.
        switch (kind) {
            case 0: {
                PurchasePackageAdapter adapter = (PurchasePackageAdapter) target;
                adapter.dataHelper.show();
                ParseQuery<PackageRequest> query = ParseQuery.getQuery(PackageRequest.class);
                query.whereEqualTo("user", ParseUser.getCurrentUser());
                // Newest first, so getFirstInBackground returns the latest request, or an error
                // when the user has none.
                query.orderByDescending("createdAt");
                // The same format PurchaseActivity logs as "PackageDate": one request per date.
                DateFormat df = DateFormat.getDateInstance();
                // The same DateFormat object formats today's date here and is passed on, so the
                // callback can compare dates in one format.
                query.getFirstInBackground(new PackagePurchaseCallback(adapter, df, df.format(new Date()), (Package) arg));
                return;
            }
            case 1: {
                ((Dialog) arg).dismiss();
                ((LiveStreamActivity) target).endStream();
                return;
            }
        }
    }
}
