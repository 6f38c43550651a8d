package billing;

/**
 * Stands in for Google Play Billing's shared result constants (the library is not served by
 * Maven Central).
 */
public final class BillingResults {

    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult CLIENT_NOT_READY = new BillingResult(-1);
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5);

    private BillingResults() {
    }
}
