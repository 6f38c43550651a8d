/*
 * Drives the VIP package screen. It saves a Package on the Parse server and lets PurchaseActivity
 * load the list. It then finds that package's card and clicks Buy twice. The first click must
 * create a PackageRequest and show the approval toast; the second, on the same day, must be
 * refused. The server must end up with exactly one request for this user.
 */
package com.mivozo.enjoylife.activity;

import static com.mivozo.enjoylife.activity.TestSupport.user;
import static com.mivozo.enjoylife.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mivozo.enjoylife.R;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import model.parse.Package;
import model.parse.PackageRequest;
import model.parse.User;

/** A12 VIP packages: the list, and Buy sends one package request a day. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void buySendsOneRequestADay() throws Exception {
        User me = user("Buyer");
        // A package needs the name, currency, price and image fields for its card to render; the
        // image is a tiny file that is uploaded on save.
        Package gold = new Package();
        gold.put("Name", "Gold");
        gold.put("Currency", "USD");
        gold.put("Price", 5);
        gold.put("image", new ParseFile("gold.png", new byte[] {1, 2, 3}));
        gold.save();

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // The list arrives asynchronously, and loadingDialog stays up until it is in place.
        waitFor(() -> !purchase.loadingDialog.isShowing());
        // The server can hold packages from earlier runs, so the card is found by objectId rather
        // than by assuming it comes first.
        int position = -1;
        for (int i = 0; i < purchase.packageAdapter.packages.size(); i++) {
            if (purchase.packageAdapter.packages.get(i).getObjectId().equals(gold.getObjectId())) {
                position = i;
            }
        }
        // The RecyclerView binds only the rows it has laid out, so scrolling and idling the main
        // looper bring the target row into view before its holder is looked up.
        purchase.packageList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder card = purchase.packageList.findViewHolderForAdapterPosition(position);

        card.itemView.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Request Sent please wait for Admin Approval.", ShadowToast.getTextOfLatestToast());
        // A second Buy on the same day must be refused; shownToastCount above 1 waits for that new
        // toast.
        card.itemView.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("You have already request", ShadowToast.getTextOfLatestToast());
        // One request on the server proves the refusal happened before anything was written.
        assertEquals(1, ParseQuery.getQuery(PackageRequest.class).whereEqualTo("user", me).count());
    }
}
