/*
 * Closes the billing detail screen when the bound view is clicked, by finishing the activity the
 * listener was built with.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;

public class CancelClickListener implements View.OnClickListener {
    public final BillingDetailActivity activity;

    public CancelClickListener(BillingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
