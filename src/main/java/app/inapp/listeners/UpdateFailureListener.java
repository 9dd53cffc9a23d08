/*
 * Called when a Play Core update task fails. It logs the message and calls onAdDismissed on the
 * callback, which is the same signal UpdateInfoSuccessListener sends when no update is available.
 */
package app.inapp.listeners;

import com.google.android.play.core.tasks.OnFailureListener;

import app.ads.listener.AdInteractionListener;

public class UpdateFailureListener implements OnFailureListener {
    public final UpdateHelper updateHelper;
    public final AdInteractionListener updateCallback;

    public UpdateFailureListener(UpdateHelper updateHelper, AdInteractionListener updateCallback) {
        this.updateHelper = updateHelper;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("InAppUpdateManager.onFailure " + e.getMessage());
        updateCallback.onAdDismissed();
    }
}
