/*
 * Reacts to fetched update status. A finished download unregisters the install listener, and an
 * update already in progress is requested again as an immediate update.
 */
package app.inapp.listeners;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class UpdateStatusSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateHelper updateHelper;

    public UpdateStatusSuccessListener(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public void onSuccess(AppUpdateInfo result) {
        // 11: downloaded; 3: an update is already in progress
        if (result.installStatus() == 11) updateHelper.unregisterListener();
        // The two checks are independent, so one result can trigger both actions.
        if (result.updateAvailability() == 3) UpdateHelper.requestImmediateUpdate(updateHelper, result);
    }
}
