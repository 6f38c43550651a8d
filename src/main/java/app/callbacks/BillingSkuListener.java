/*
 * Once billing setup reports a result, queries product details for the activity's five in-app SKUs
 * and hands the answer to a ProductClickListener. Failures found before the query is scheduled are
 * reported to that same listener with a null details list.
 */
package app.callbacks;

import android.text.TextUtils;

import com.mivozo.enjoylife.activity.BuyDiamondActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.BillingClient;
import billing.BillingClientImpl;
import billing.BillingClientStateListener;
import billing.BillingResult;
import billing.BillingResults;
import billing.SkuItem;
import billing.SkuQueryTimeout;
import logging.BillingLogger;
import tasks.SkuDetailsQueryTask;

public class BillingSkuListener implements BillingClientStateListener {

    public final BuyDiamondActivity activity;

    public BillingSkuListener(BuyDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void querySkuDetails(BillingResult billingResult) {

        // query the in-app products once billing setup succeeded
        if (billingResult.responseCode == 0) {
            if (activity.billingClient.isReady()) {
                List skuList = Arrays.asList(
                        activity.firstSku,
                        activity.secondSku,
                        activity.thirdSku,
                        activity.fourthSku,
                        activity.fifthSku
                );
                ArrayList nskuList = new ArrayList<>(skuList);
                BillingClient billingClient = activity.billingClient;
                ProductClickListener listener = new ProductClickListener(activity,1);
                BillingClientImpl client = (BillingClientImpl) billingClient;
                if (!client.isReady()) {
                    listener.onSkuDetailsResponse(BillingResults.CLIENT_NOT_READY, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    listener.onSkuDetailsResponse(BillingResults.EMPTY_SKU_TYPE, null);
                } else {
                    ArrayList skuItems = new ArrayList<>();
                    for (String sku : (ArrayList<String>) nskuList) {
                        // A null or empty SKU throws before anything is queued, so none of the
                        // five SKUs is queried and the listener is not called.
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuItems.add(new SkuItem(sku));
                    }
                    // The query runs asynchronously with a 30000 ms timeout whose handler also
                    // reports to the listener; a null return means the task was not scheduled, and
                    // the client's connection result is reported instead.
                    if (client.executeAsync(new SkuDetailsQueryTask(client, "inapp", skuItems, listener), 30000L,
                            new SkuQueryTimeout(listener)) == null) {
                        listener.onSkuDetailsResponse(client.getConnectionResult(), null);
                    }
                }
            }

        }

    }
}
