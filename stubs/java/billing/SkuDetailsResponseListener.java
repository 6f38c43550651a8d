package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Stands in for Google Play Billing's SkuDetailsResponseListener (not served by Maven Central).
 */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
