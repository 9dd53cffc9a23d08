// Stand-in for the IabHelper sample's billing.Purchase (see util.IabHelper). Only a test makes one.
package billing;

public class Purchase {
    public final String itemType;
    public final String sku;

    /**
     * The sample parses sku from purchase JSON; here it is given.
     */
    public Purchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }
}
