package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stands in for Google Play Billing's client and the Play Store service behind it (the library is
 * not served by Maven Central, and the store is not rebuilt). The store's product list comes from
 * the setting enjoylife.billing.products (a JSON array of product objects: productId, type,
 * title, price, description). No payment can be taken here, so every purchase is answered
 * BILLING_UNAVAILABLE (unpaid); only a test sets purchaseResponse to 0.
 */
public class BillingClientImpl extends BillingClient {

    public static String products = System.getProperty("enjoylife.billing.products", "[]");

    /** The store's answer to a buy request; 3 = BILLING_UNAVAILABLE, 0 = paid. */
    public static int purchaseResponse = 3;

    public final Context e;
    public final String b = "stand-in";
    /** Service features: i subscriptions, j subscription update, l extra params, m/q pending
     * purchases, o multi-item and offers, p SKU package names. */
    public boolean i = true, j = true, l = true, m = true, o = true, p = true, q = true;
    public final PurchasesUpdatedListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    public boolean ready;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener stateListener) {
        // Play Billing binds to the Play Store service and reports setup later, possibly with an
        // error; here the client is ready at once and setup always reports OK on the main thread.
        ready = true;
        handler.post(() -> stateListener.querySkuDetails(BillingResults.OK));
    }

    /** Runs task off the main thread; onTimeout runs if it is still busy after timeoutMillis. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout) {
        final Future<?> future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    public BillingResult getConnectionResult() {
        return ready ? BillingResults.OK : BillingResults.CLIENT_NOT_READY;
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void d(BillingResult result) {
        listener.onPurchasesUpdated(result, null);
    }
}
