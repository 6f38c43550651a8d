package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stands in for Google Play Billing's PurchasesUpdatedListener (not served by Maven Central):
 * gets the outcome of each purchase flow; purchases is null when nothing was bought.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
