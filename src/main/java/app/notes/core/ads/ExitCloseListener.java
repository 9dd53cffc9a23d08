/*
 * Adds no behavior of its own: it inherits onAdClosed, which calls proceed on the activity given
 * at construction.
 */
package app.notes.core.ads;

import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;

/**
 * Close listener of the exit full ad: when the ad closes (or none was shown) the activity
 * proceeds, as after the launch ad; for "Exit" that calls showExitAdWithoutListener and finishes.
 */
public class ExitCloseListener extends LaunchCloseListener {

    public ExitCloseListener(TransLaunchFullAdsActivity activity) {
        super(activity);
    }
}
