// Stand-in for the IabHelper of Google's in-app billing sample. The Play billing service it talks
// to is a store service this machine can't have, so this one answers as a store where nothing has
// been bought: setup succeeds, the inventory owns nothing and a purchase flow is not completed
// (user cancelled). Only a test's own call to addTestPurchase makes a purchase exist; the next
// inventory query then owns it and a purchase flow for its sku completes with it.
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    public static final List<Purchase> testPurchases = new ArrayList<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /** For tests only: a purchase the store then reports as owned. */
    public static void addTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    public final Context context;
    public final String base64PublicKey;
    public boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        }
    }

    public boolean subscriptionsSupported() {
        return true;
    }

    /**
     * Calls the listener before returning and never throws, where the sample queries on a
     * background thread and throws IabAsyncInProgressException while another operation runs.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        Inventory inventory = new Inventory();
        for (Purchase purchase : testPurchases) {
            inventory.addPurchase(purchase);
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData) throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, null, requestCode, listener, extraData);
    }

    public void launchPurchaseFlow(Activity act, String sku, String itemType, List<String> oldSkus, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        // Finishes inside the call; the sample launches the store's purchase screen and reports
        // later through handleActivityResult.
        for (Purchase purchase : testPurchases) {
            if (purchase.getSku().equals(sku)) {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
                return;
            }
        }
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The sample returns true for its own request code.
        return false;
    }

    public void dispose() {
        disposed = true;
    }
}
