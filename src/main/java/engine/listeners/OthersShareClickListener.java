package engine.listeners;

import android.view.View;

import ads.inhouse.AdAvailability;
import app.ui.ExitAdsActivity;

/**
 * Exit prompt (others layout): shares the app.
 */
public class OthersShareClickListener implements View.OnClickListener {
    public final ExitAdsActivity activity;

    public OthersShareClickListener(ExitAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdAvailability().shareApp(activity);
    }
}
