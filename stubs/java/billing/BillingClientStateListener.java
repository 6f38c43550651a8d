package billing;

/**
 * Stands in for Google Play Billing's BillingClientStateListener (not served by Maven Central):
 * told once the connection to the billing service is set up.
 */
public interface BillingClientStateListener {

    /**
     * Unlike Play Billing's listener, there is no callback for a lost service connection.
     */
    void querySkuDetails(BillingResult billingResult);
}
