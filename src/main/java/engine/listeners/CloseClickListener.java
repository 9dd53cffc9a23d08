/*
 * Click handler of the exit prompt: finish ends only the prompt activity, so the screen below it
 * in the task is shown again.
 */
package engine.listeners;

import android.view.View;

import app.ui.ExitAdsActivity;

/**
 * Exit prompt: closes the prompt and stays in the app.
 */
public class CloseClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public CloseClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
