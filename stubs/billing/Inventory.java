// Stand-in for the IabHelper sample's billing.Inventory (see util.IabHelper): the owned items.
package billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    public final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
