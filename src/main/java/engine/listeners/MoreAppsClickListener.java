/*
 * Click handler of the exit prompt: each tap creates a new AdAvailability and has it open more
 * apps from the prompt activity.
 */
package engine.listeners;

import android.view.View;

import ads.inhouse.AdAvailability;
import app.ui.ExitAdsActivity;

/**
 * Exit prompt: opens the developer's store page.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public MoreAppsClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdAvailability().openMoreApps(activity);
    }
}
