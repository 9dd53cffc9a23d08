// Stand-in for Play Core in-app update (com.google.android.play:core), which no registry here
// serves; the update service is the Play Store, which this machine can't have. It answers "no
// update": the update info says UPDATE_NOT_AVAILABLE and no install state ever changes.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    /**
     * The returned task is already complete, so success listeners run inside the add call rather
     * than later as with the real task.
     */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    /** With no update there is no flow to start. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    public Task<Void> completeUpdate() {
        return new Task<>(null);
    }
}
