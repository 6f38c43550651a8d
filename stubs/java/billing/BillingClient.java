package billing;

/**
 * Stands in for Google Play Billing's BillingClient (com.android.billingclient:billing is not
 * served by Maven Central). BillingClientImpl is the one implementation.
 */
public abstract class BillingClient {

    /**
     * Only these two of Play Billing's client methods are declared here; launchBillingFlow,
     * endConnection and the queries are absent.
     */
    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);
}
