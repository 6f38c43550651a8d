package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Stands in for Google Play Billing's BillingFlowParams (not served by Maven Central); the
 * fields keep the letters the code writes.
 */
public class BillingFlowParams {

    /** a: the SKU carries a package name; b: account id; c: SKU to replace; d: its token. */
    public boolean a;
    public String b;
    public String c;
    public String d;
    /** e: obfuscated profile id; f: proration mode; g: the SKUs; h: VR purchase. */
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
