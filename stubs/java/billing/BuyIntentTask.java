package billing;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Stands in for Google Play Billing's buy-intent request to the Play Store (not served by Maven
 * Central). The store answers BillingClientImpl.purchaseResponse; when that is 0 the purchase is
 * paid and reported to the client's purchases listener.
 */
public class BuyIntentTask implements Callable<Bundle> {

    public final BillingClientImpl client;
    public final SkuDetails sku;

    public BuyIntentTask(BillingClientImpl client, int apiVersion, SkuDetails sku, String type,
                         BillingFlowParams params, Bundle extras) {
        // The apiVersion, type, params and extras arguments are ignored; only the client and SKU
        // are kept.
        this.client = client;
        this.sku = sku;
    }

    public BuyIntentTask(BillingClientImpl client, BillingFlowParams params, SkuDetails sku) {
        this(client, 0, sku, null, params, null);
    }

    public BuyIntentTask(BillingClientImpl client, SkuDetails sku, String type) {
        this(client, 0, sku, type, null, null);
    }

    @Override
    public Bundle call() {
        // The bundle holds only RESPONSE_CODE and no BUY_INTENT, so a paid purchase goes straight
        // to the listener.
        Bundle bundle = new Bundle();
        final int code = BillingClientImpl.purchaseResponse;
        bundle.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            final Purchase purchase = new Purchase(sku.a());
            client.handler.post(() -> client.listener.onPurchasesUpdated(BillingResults.OK,
                    Collections.singletonList(purchase)));
        }
        return bundle;
    }
}
