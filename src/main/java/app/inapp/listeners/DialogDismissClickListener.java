/*
 * On click, cancels the dialog it holds and then finishes the billing detail activity, so the
 * dialog and the screen behind it close together.
 */
package app.inapp.listeners;

import android.app.Dialog;
import android.view.View;

import app.inapp.BillingDetailActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final BillingDetailActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(BillingDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        activity.finish();
    }
}
