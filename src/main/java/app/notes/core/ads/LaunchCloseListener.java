/*
 * Holds the activity passed in and calls its proceed method from onAdClosed, with no check of the
 * activity's state first.
 */
package app.notes.core.ads;

import app.ads.listener.OnCloseListener;

import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;

/**
 * Close listener of the launch full ad: when the ad closes (or none was shown) the activity
 * proceeds, which for "Launch" opens MainActivity and finishes.
 */
public class LaunchCloseListener implements OnCloseListener {
    public final TransLaunchFullAdsActivity activity;

    public LaunchCloseListener(TransLaunchFullAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.proceed();
    }
}
