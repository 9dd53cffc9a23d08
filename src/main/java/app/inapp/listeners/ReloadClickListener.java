/*
 * Forwards a click on the bound view to the static BillingDetailActivity.reload, passing the
 * activity the listener was created for. It holds no other state.
 */
package app.inapp.listeners;

import android.view.View;

import app.inapp.BillingDetailActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final BillingDetailActivity activity;

    public ReloadClickListener(BillingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BillingDetailActivity.reload(activity);
    }
}
