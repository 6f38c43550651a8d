package app.callbacks;

import com.mivozo.enjoylife.activity.BuyDiamondActivity;

import billing.PurchasesUpdatedListener;

/**
 * Purchase-update listener; the activity argument is not stored.
 */
public class BuyDiamondBillingListener implements PurchasesUpdatedListener {

    public BuyDiamondBillingListener(BuyDiamondActivity activity) {
    }
}
