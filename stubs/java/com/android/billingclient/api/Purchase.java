package com.android.billingclient.api;

/**
 * Stands in for Google Play Billing's Purchase (not served by Maven Central): a paid product.
 */
public class Purchase {

    public final String sku;

    /**
     * Play Billing builds a Purchase from purchase JSON and a signature; this one holds only the
     * product id.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
