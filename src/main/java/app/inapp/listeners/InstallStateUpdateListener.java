/*
 * Receives install-state updates from the Play Core in-app update flow and logs each status. Once
 * the status reports a finished download, it asks its UpdateHelper to unregister the listener.
 */
package app.inapp.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

// Listener for update state
public class InstallStateUpdateListener implements InstallStateUpdatedListener {
    public final UpdateHelper updateHelper;

    public InstallStateUpdateListener(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Every status is logged, including the states before the download completes.
        System.out.println("InAppUpdateManager.onStateUpdate " + state.installStatus());
        // 11: the update has been downloaded
        if (state.installStatus() == 11) updateHelper.unregisterListener();
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
