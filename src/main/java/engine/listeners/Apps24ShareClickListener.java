/*
 * Click handler kept by the exit prompt: each tap builds a new AdAvailability and asks it to share
 * the app from the prompt activity.
 */
package engine.listeners;

import android.view.View;

import ads.inhouse.AdAvailability;
import app.ui.ExitAdsActivity;

/**
 * Exit prompt (apps24 layout): shares the app.
 */
public class Apps24ShareClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public Apps24ShareClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdAvailability().shareApp(activity);
    }
}
