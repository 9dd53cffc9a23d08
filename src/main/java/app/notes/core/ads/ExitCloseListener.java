package app.notes.core.ads;

import app.ads.listener.OnCloseListener;

import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;

/**
 * Close listener of the exit full ad: when the ad closes (or none was shown) the activity
 * proceeds, which for "Exit" calls showExitAdWithoutListener and finishes.
 */
public class ExitCloseListener implements OnCloseListener {
    public final TransLaunchFullAdsActivity activity;

    public ExitCloseListener(TransLaunchFullAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.proceed();
    }
}
