/*
 * Holds one eagerly created, shared list of BillingItem products that callers reach through
 * getInstance.
 */
package app.config;

import java.util.ArrayList;

public class BillingStore {

    public static final BillingStore instance = new BillingStore();

    public static BillingStore getInstance() {
        return instance;
    }

     public ArrayList<BillingItem> products = new ArrayList<BillingItem>();

    public ArrayList<BillingItem> getProducts() {
        return products;
    }

    /**
     * Keeps the given list itself, so later changes by the caller show through getProducts.
     */
    public void setProducts(ArrayList<BillingItem> products) {
        this.products = products;
    }
}
