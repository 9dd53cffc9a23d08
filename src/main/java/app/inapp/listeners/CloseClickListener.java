/*
 * Finishes the given billing detail activity on click. It does the same thing as the cancel
 * listener and has no other state or checks.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;

public class CloseClickListener implements View.OnClickListener {
    public final BillingDetailActivity activity;

    public CloseClickListener(BillingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
