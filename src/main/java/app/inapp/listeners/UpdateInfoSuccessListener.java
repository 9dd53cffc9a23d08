/*
 * Decides what to do with fetched app update info. When an update is available, it calls onAdShown
 * and prefers a flexible update, falling back to an immediate one. Without an available update, it
 * calls onAdDismissed.
 */
package app.inapp.listeners;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import app.ads.listener.AdInteractionListener;

public class UpdateInfoSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateHelper updateHelper;
    public final AdInteractionListener updateCallback;

    public UpdateInfoSuccessListener(UpdateHelper updateHelper, AdInteractionListener updateCallback) {
        this.updateHelper = updateHelper;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onSuccess(AppUpdateInfo o) {
        System.out.println("InAppUpdateManager.onSuccess " + o.updateAvailability());
        // 2: an update is available; type 0 is flexible, type 1 is immediate
        if (o.updateAvailability() == 2) {
            updateCallback.onAdShown();
            // If neither update type is allowed, onAdShown has already fired, but no update is
            // requested and onAdDismissed is not called.
            if (o.isUpdateTypeAllowed(0)) {
                // For a flexible update, the install listener is registered before the request is
                // made.
                UpdateHelper.getUpdateManager(updateHelper).registerListener(UpdateHelper.getInstallListener(updateHelper));
                UpdateHelper.requestFlexibleUpdate(updateHelper, o);
            } else if (o.isUpdateTypeAllowed(1)) {
                UpdateHelper.requestImmediateUpdate(updateHelper, o);
            }
        } else {
            updateCallback.onAdDismissed();
        }
    }
}
