/*
 * Starts the purchase flow for one billing product when its view is clicked. A pro product is
 * bought as a one-time in-app item, and any other type as a subscription. Both paths pass the
 * activity's purchaseFinishedListener, so the result arrives in PurchaseFinishedListener.
 */
package app.inapp.listeners;

import android.view.View;

import app.config.BillingItem;
import app.inapp.BillingDetailActivity;

import util.IabHelper;

public class PurchaseClickListener implements View.OnClickListener {
    public final BillingDetailActivity activity;
    public final BillingItem product;

    public PurchaseClickListener(BillingDetailActivity activity, BillingItem product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // 74 is the request code of the purchase flow
        if (product.billingType.equalsIgnoreCase("pro")) {
            try {
                // If another async flow is already running, the exception only prints a stack
                // trace and no purchase starts.
                BillingDetailActivity.getIabHelper(activity).launchPurchaseFlow(activity, product.productId, 74, activity.purchaseFinishedListener, "");
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        } else {
            // Subscription support is checked first. On a device without it, the click only logs.
            if (!BillingDetailActivity.getIabHelper(activity).subscriptionsSupported()) {
                System.out.println("Subscriptions not supported on your device yet. Sorry!");
                return;
            }
            System.out.println("Launching purchase flow for monthly subscription.");
            try {
                // The "subs" item type selects the subscription variant of launchPurchaseFlow.
                // This path serves every type other than pro.
                BillingDetailActivity.getIabHelper(activity).launchPurchaseFlow(activity, product.productId, "subs", null, 74, activity.purchaseFinishedListener, "");
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
    }
}
