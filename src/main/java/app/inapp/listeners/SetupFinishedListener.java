/*
 * Runs when IAB setup completes. On success, and only if the activity's helper is still non-null,
 * it starts an asynchronous inventory query whose result goes to the activity's inventoryListener.
 * A failed setup only logs, so no inventory is read and the stored purchase flags keep their
 * values.
 */
package app.inapp.listeners;

import app.AppLogger;
import app.inapp.BillingDetailActivity;

import billing.IabResult;

import util.IabHelper;

public class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
    public final BillingDetailActivity activity;

    public SetupFinishedListener(BillingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        AppLogger.print("Setup finished.");

        if (!result.isSuccess()) {
            AppLogger.print("Problem setting up in-app billing: " + result);
            return;
        }

        if (BillingDetailActivity.getIabHelper(activity) == null) return;
        AppLogger.print("Setup successful. Querying inventory.");
        // If another async operation is already running, the query is skipped and only logged.
        // Nothing here retries it.
        try {
            BillingDetailActivity.getIabHelper(activity).queryInventoryAsync(activity.inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            AppLogger.print("Exception onTABSetupFinised " + e);
            e.printStackTrace();
        }
    }
}
