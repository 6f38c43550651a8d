/*
 * Adds diamonds to the current user for each updated purchase and saves the user once, after all
 * increments; a nonzero response code or a null list returns before any change.
 */
package app.callbacks;

import com.android.billingclient.api.Purchase;
import com.mivozo.enjoylife.activity.BuyDiamondActivity;

import java.util.List;

import billing.BillingResult;
import billing.PurchasesUpdatedListener;

/**
 * Purchase-update listener; a paid purchase adds the diamonds its product id ends with
 * ("diamonds_100" adds 100) to the user's diamond_count.
 */
public class BuyDiamondBillingListener implements PurchasesUpdatedListener {

    public final BuyDiamondActivity activity;

    public BuyDiamondBillingListener(BuyDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // All non-digits are removed and the rest is parsed, so digits anywhere in the id are
            // joined: "pack2_100" gives 2100. An id with no digits makes parseInt throw before the
            // save.
            activity.currentUser.increment("diamond_count",
                    Integer.parseInt(purchase.getSku().replaceAll("\\D", "")));
        }
        activity.currentUser.saveInBackground();
    }
}
