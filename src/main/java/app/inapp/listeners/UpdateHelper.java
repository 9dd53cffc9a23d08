package app.inapp.listeners;

import android.app.Activity;
import android.content.IntentSender;
import app.ads.listener.AdInteractionListener;

/**
 * Call initialize before any other instance method; until then updateManager is null and
 * checkUpdateAvailability or either start method throws NullPointerException.
 */
public class UpdateHelper {
    public e.d.b.e.a.a.b_2 updateManager;
    public e.d.b.e.a.d.b_2 installListener;
    public Activity activity;

    public UpdateHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessors let the listener classes reach fields and start methods through the helper
     * instance they hold.
     */
    public static e.d.b.e.a.d.b_2 getInstallListener(UpdateHelper helper) {
        return helper.installListener;
    }

    public static e.d.b.e.a.a.b_2 getUpdateManager(UpdateHelper helper) {
        return helper.updateManager;
    }

    public static void requestFlexibleUpdate(UpdateHelper helper, e.d.b.e.a.a.a_2 appUpdateInfo) {
        helper.startFlexibleUpdate(appUpdateInfo);
    }

    public static void requestImmediateUpdate(UpdateHelper helper, e.d.b.e.a.a.a_2 appUpdateInfo) {
        helper.startImmediateUpdate(appUpdateInfo);
    }

    // Update type 0 is a flexible update; 530 is the request code for the update flow.
    public final void startFlexibleUpdate(e.d.b.e.a.a.a_2 appUpdateInfo) {
        try {
            updateManager.a(appUpdateInfo, 0, activity, 530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // Only the flexible path detaches installListener on failure; the immediate path
            // leaves it attached.
            unregisterListener();
        }
    }

    // Update type 1 is an immediate update.
    public final void startImmediateUpdate(e.d.b.e.a.a.a_2 appUpdateInfo) {
        try {
            // Both flows use request code 530, so a result handler sees the same code for either
            // update type.
            updateManager.a(appUpdateInfo, 1, activity, 530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void checkUpdateAvailability() {
        updateManager.zb().a(new UpdateStatusSuccessListener(this));
    }

    public void unregisterListener() {
        // Null checks make this a no-op before initialize has run.
        if(updateManager!=null && installListener!=null){
            updateManager.b(installListener);}
    }

    public void initialize(final AdInteractionListener listener) {
        updateManager = e.d.b.e.a.a.c_2.create(activity);
        e.d.b.e.a.i.c_2<e.d.b.e.a.a.a_2> appUpdateInfoTask = updateManager.zb();
        // Created here but not registered in this class; unregisterListener only removes it.
        installListener = new InstallStateUpdateListener(this);
        // The same task gets both the success and failure listeners.
        appUpdateInfoTask.a(new UpdateInfoSuccessListener(this, listener));
        appUpdateInfoTask.a(new UpdateFailureListener(this, listener));
    }
}
