package billing;

/**
 * Stands in for Google Play Billing's BillingResult (com.android.billingclient:billing is not
 * served by Maven Central): the response code of one billing call.
 */
public class BillingResult {

    /** 0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, -1 SERVICE_DISCONNECTED, -3 SERVICE_TIMEOUT... */
    public int responseCode;

    public BillingResult() {
    }

    /**
     * Only the response code is kept, as a public field; Play Billing's debug message and getters
     * are absent.
     */
    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
