/*
 * Owns the ad engine's state for the whole process: the stored preferences, the topic lists, the
 * install referrer client and a queue of tasks that wait for the master config. getInstance builds
 * it on first use and calls start, which counts the launch, posts the version request and
 * schedules the notification alarms. The reply listeners of this package carry the chain on
 * through doMasterRequest, sendReferral and configApplied. They reach the fields through the
 * static accessors, under the names they use.
 */
package app.ads;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import app.config.InhouseAdFetcher;
import app.network.HttpTransport;
import app.receiver.FirebaseAlarmReceiver;
import app.network.request.AppStartRequest;
import app.network.request.ReferrerRequest;
import app.utils.DeviceUtils;

/**
 * The ad engine's server requests, started once per process by start(): version, then master
 * (the remote config), the install referrer (once per install), and the push token, topics and
 * identity when asked; it also sets the alarms that pull notifications from the server. Replies
 * go to the listeners of this package and on to InhouseAdFetcher.
 */
public class RequestManager {
    /**
     * Set once by getInstance and kept for the life of the process.
     */
    public static RequestManager instance;

    public final Context context;
    public final InhouseAdFetcher inhouseAdFetcher = new InhouseAdFetcher();
    public final EnginePreferences preferences;
    public InstallReferrerClient referrerClient;
    /**
     * getTopicData serializes this list.
     */
    public final ArrayList<String> topics = new ArrayList<>();
    /**
     * Seeded from the stored set at construction, so earlier subscriptions survive a restart.
     */
    public final HashSet<String> subscribedTopics;
    /** True once the master config (or, on an error, the stored one) has been applied. */
    private boolean configApplied;
    /**
     * Holds the tasks queued by whenConfigApplied; configApplied runs them in order and then
     * clears the list.
     */
    private final ArrayList<Runnable> configTasks = new ArrayList<>();

    public RequestManager(Context context) {
        this.context = context.getApplicationContext();
        preferences = new EnginePreferences(this.context);
        subscribedTopics = new HashSet<>(preferences.getSubscribedTopics());
    }

    /**
     * Synchronized, so two threads calling at the same time on first use still create one instance
     * and start it once.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
            instance.start();
        }
        return instance;
    }

    public void start() {
        // The launch count is stored, and DeviceUtils.launchCount set, before the version request
        // is built.
        DeviceUtils.launchCount = preferences.countLaunch();
        HttpTransport.post(context, "version", new AppStartRequest(context), new VersionResponseListener(this));
        FirebaseAlarmReceiver.schedule(context);
        // The referrer client connects only until the referrer has been sent.
        // InstallReferrerListener receives the connection result.
        if (!preferences.getReferrerState()) {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new InstallReferrerListener(this));
        }
    }

    public static void doMasterRequest(RequestManager requestManager) {
        HttpTransport.post(requestManager.context, "master", new AppStartRequest(requestManager.context),
                new MasterResponseListener(requestManager));
    }

    /** Runs the task once the master config has been applied; at once if it has been. */
    public void whenConfigApplied(Runnable task) {
        // Tasks queue until configApplied runs. After that, they run immediately on the calling
        // thread.
        if (configApplied) task.run(); else configTasks.add(task);
    }

    public static void configApplied(RequestManager requestManager) {
        // The flag is set before the queue runs, so a task that registers another one has it run
        // at once instead of added to the list being iterated.
        requestManager.configApplied = true;
        for (Runnable task : requestManager.configTasks) task.run();
        requestManager.configTasks.clear();
    }

    public static void sendReferral(RequestManager requestManager) {
        // Marked as sent before the request is posted, so later starts skip the referrer client
        // whatever the reply.
        requestManager.preferences.setReferrerSent(true);
        // The request body carries the referrer text saved earlier in the preferences.
        HttpTransport.post(requestManager.context, "referral",
                new ReferrerRequest(requestManager.context, requestManager.preferences.getSavedReferrer()),
                new ReferralResponseListener(requestManager));
    }

    public static InhouseAdFetcher getInhouseAdFetcher(RequestManager requestManager) {
        return requestManager.inhouseAdFetcher;
    }

    public static InhouseAdFetcher getResponseHandler(RequestManager requestManager) {
        return requestManager.inhouseAdFetcher;
    }

    public static Context getContext(RequestManager requestManager) {
        return requestManager.context;
    }

    /**
     * These four accessors return the same EnginePreferences; only the name differs for each
     * caller.
     */
    public static EnginePreferences getVersionConfig(RequestManager requestManager) {
        return requestManager.preferences;
    }

    public static EnginePreferences getFallbackConfig(RequestManager requestManager) {
        return requestManager.preferences;
    }

    public static EnginePreferences getGcmHandler(RequestManager requestManager) {
        return requestManager.preferences;
    }

    public static EnginePreferences getPreferences(RequestManager requestManager) {
        return requestManager.preferences;
    }

    public static InstallReferrerClient getReferrerClient(RequestManager requestManager) {
        return requestManager.referrerClient;
    }

    public static Collection<String> getTopics(RequestManager requestManager) {
        return requestManager.topics;
    }

    public static Collection<String> getSubscribedTopics(RequestManager requestManager) {
        return requestManager.subscribedTopics;
    }

    public static void saveSubscribedTopics(RequestManager requestManager, Collection<String> topics) {
        // Stored as a new HashSet, so the preferences get their own copy of the collection passed
        // in.
        requestManager.preferences.setSubscribedTopics(new HashSet<>(topics));
    }

    public static String getTopicData(RequestManager requestManager) {
        // Serialized as a JSON array of strings, for example ["news","offers"].
        return new Gson().toJson(requestManager.topics);
    }
}
