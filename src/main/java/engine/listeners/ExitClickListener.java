/*
 * Click handler of the exit prompt: finishAffinity finishes the prompt and every activity below it
 * in the task that shares its affinity.
 */
package engine.listeners;

import android.view.View;

import app.ui.ExitAdsActivity;

/**
 * Exit prompt: leaves the app (finishes every screen of its task).
 */
public class ExitClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public ExitClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
