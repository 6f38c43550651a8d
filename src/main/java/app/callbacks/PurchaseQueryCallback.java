/*
 * Receives the Parse query for purchase packages. The loading dialog is closed first in every
 * case. A successful result then replaces the list in the activity's PurchasePackageAdapter and
 * refreshes it, while an error shows its message as a short toast.
 */
package app.callbacks;

import android.widget.Toast;

import app.adapter.PurchasePackageAdapter;
import com.mivozo.enjoylife.activity.PurchaseActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import model.parse.Package;

/**
 * Callback for query purchase package
 */
public class PurchaseQueryCallback implements FindCallback<Package> {

    public final PurchaseActivity activity;

    public PurchaseQueryCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Package> result, ParseException error) {
        activity.loadingDialog.cancel();

        if (error == null) {
            PurchasePackageAdapter adapter = activity.packageAdapter;
            adapter.packages.clear();
            // The old list is emptied before the adapter's reference moves to the new result list.
            adapter.packages = result;
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
