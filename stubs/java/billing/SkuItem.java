package billing;

/**
 * Stands in for Google Play Billing's product id holder of a details query (not served by Maven
 * Central).
 */
public class SkuItem {

    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
