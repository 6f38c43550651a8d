package tasks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import billing.BillingClientImpl;
import billing.BillingResults;
import billing.SkuDetailsResponseListener;
import billing.SkuItem;

/**
 * Stands in for Google Play Billing's product details query (not served by Maven Central): looks
 * the requested ids up in the store's product list and answers on the main thread.
 */
public class SkuDetailsQueryTask implements Callable<Object> {

    public final BillingClientImpl client;
    public final String type;
    public final List<SkuItem> items;
    public final SkuDetailsResponseListener listener;

    public SkuDetailsQueryTask(BillingClientImpl client, String type, List<SkuItem> items,
                               SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        JSONArray products = new JSONArray(BillingClientImpl.products);
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuItem item : items) {
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (item.sku.equals(product.optString("productId"))
                        && type.equals(product.optString("type", "inapp"))) {
                    found.add(new SkuDetails(product.toString()));
                }
            }
        }
        client.handler.post(() -> listener.onSkuDetailsResponse(BillingResults.OK, found));
        return null;
    }
}
