/*
 * Wraps the in-app update manager for one activity. initialize must run first: it creates the
 * manager, builds the install-state listener and attaches success and failure handlers to the
 * update-info request, handing each the caller's AdInteractionListener. Before that,
 * checkUpdateAvailability and both start methods would dereference a null manager. The static
 * methods expose the manager, the install listener and the two start methods through a given
 * helper instance. Both update flows use request code 530, so the activity's result handling has
 * to check for that code.
 */
package app.inapp.listeners;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import app.ads.listener.AdInteractionListener;

public class UpdateHelper {
    /**
     * Stays null until initialize runs.
     */
    public AppUpdateManager updateManager;
    /**
     * Created in initialize but never registered within this class; unregisterListener removes it
     * only when both fields are set.
     */
    public InstallStateUpdatedListener installListener;
    public Activity activity;

    public UpdateHelper(Activity activity) {
        this.activity = activity;
    }

    public static InstallStateUpdatedListener getInstallListener(UpdateHelper helper) {
        return helper.installListener;
    }

    public static AppUpdateManager getUpdateManager(UpdateHelper helper) {
        return helper.updateManager;
    }

    public static void requestFlexibleUpdate(UpdateHelper helper, AppUpdateInfo appUpdateInfo) {
        helper.startFlexibleUpdate(appUpdateInfo);
    }

    public static void requestImmediateUpdate(UpdateHelper helper, AppUpdateInfo appUpdateInfo) {
        helper.startImmediateUpdate(appUpdateInfo);
    }

    // Update type 0 is a flexible update; 530 is the request code for the update flow.
    public final void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            updateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // If the flow cannot be launched, the install listener is removed so it stops
            // receiving install-state events.
            unregisterListener();
        }
    }

    // Update type 1 is an immediate update.
    public final void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            updateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 530);
        } catch (IntentSender.SendIntentException e) {
            // Unlike the flexible path, a launch failure here only prints the trace and leaves the
            // install listener untouched.
            e.printStackTrace();
        }
    }

    public void checkUpdateAvailability() {
        // Asks for update info again on the existing manager and attaches only a success handler,
        // so a failed query is silently dropped.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateStatusSuccessListener(this));
    }

    public void unregisterListener() {
        // Makes the call a no-op before initialize has set both fields.
        if(updateManager!=null && installListener!=null){
            updateManager.unregisterListener(installListener);}
    }

    public void initialize(final AdInteractionListener listener) {
        // Must come first because the request and the listeners below all depend on the manager.
        updateManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        installListener = new InstallStateUpdateListener(this);
        appUpdateInfoTask.addOnSuccessListener(new UpdateInfoSuccessListener(this, listener));
        // Each outcome of the info request gets its own handler, and both receive the caller's
        // listener.
        appUpdateInfoTask.addOnFailureListener(new UpdateFailureListener(this, listener));
    }
}
