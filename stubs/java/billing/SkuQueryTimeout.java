package billing;

/**
 * Stands in for Google Play Billing's details-query timeout (not served by Maven Central): tells
 * the listener that the query timed out.
 */
public class SkuQueryTimeout implements Runnable {

    public final SkuDetailsResponseListener listener;

    public SkuQueryTimeout(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
