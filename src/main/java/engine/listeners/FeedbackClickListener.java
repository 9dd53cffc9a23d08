/*
 * Click handler of the exit prompt: each tap creates a new AdAvailability and asks it for a
 * feedback draft from the prompt activity.
 */
package engine.listeners;

import android.view.View;

import ads.inhouse.AdAvailability;
import app.ui.ExitAdsActivity;

/**
 * Exit prompt: a feedback mail draft.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public FeedbackClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdAvailability().sendFeedback(activity);
    }
}
