/*
 * Click handler of the exit prompt: each tap creates a new AdAvailability and asks it to start
 * rating from the prompt activity.
 */
package engine.listeners;

import android.view.View;

import ads.inhouse.AdAvailability;
import app.ui.ExitAdsActivity;

/**
 * Exit prompt: opens the app's store page to rate it.
 */
public class RateUsClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public RateUsClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdAvailability().rateApp(activity);
    }
}
