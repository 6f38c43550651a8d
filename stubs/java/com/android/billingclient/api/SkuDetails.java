package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for Google Play Billing's SkuDetails (not served by Maven Central): one store product
 * read from its JSON; a, b, a(), b() and c() are the letters the code uses.
 */
public class SkuDetails {

    /** The product's JSON text and its parsed form. */
    public final String a;
    public final JSONObject b;

    /**
     * Play Billing rejects JSON with an empty productId or type, but this accepts any object, and
     * missing fields read as empty.
     */
    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    /** Product type, "inapp" or "subs". */
    public String b() {
        return b.optString("type");
    }

    /** Package name of the product's app, empty when not given. */
    public String c() {
        return b.optString("packageName");
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
