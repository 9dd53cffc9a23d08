// Stand-in for Play Core in-app update (com.google.android.play:core), which no registry here
// serves; the update service is the Play Store, which this machine can't have. It answers "no
// update": the update info says UPDATE_NOT_AVAILABLE and no install state ever changes.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** InstallStatus.UNKNOWN */
    public static final int INSTALL_STATUS_UNKNOWN = 0;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public int installStatus() {
        return INSTALL_STATUS_UNKNOWN;
    }

    /**
     * Gives false for every update type, as the real info does when no update is available.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
