/*
 * Helpers that start the app as a launcher tap or a push notification would and follow it screen
 * by screen to MainActivity. start builds each screen, adds its class to visited and runs the main
 * looper so that anything it starts gets recorded. newProcess must run before a launch to clear
 * the engine's statics and billing state while keeping the stored preferences. click, drawer and
 * idle act on the screens that have been reached, and awaitServer lets pending engine requests be
 * answered.
 */
package com.ralrovo.notesreminder.exit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.EnginePreferences;
import app.ads.RequestManager;
import app.config.AdSettings;
import app.config.BillingStore;
import app.network.HttpTransport;
import util.IabHelper;

/** Starts the app as its launcher or a push does and follows its screens, for the exit-side tests. */
final class ExitSupport {
    /** A master config: the exit prompt's ad area on, two remove-ads products, no ad providers. */
    static final String CONFIG = "{\"status\":\"1\",\"message\":\"ok\",\"adsresponse\":[{"
            + "\"show_ad_on_exit_prompt\":\"true\",\"email\":\"help@example.org\",\"billing\":["
            + "{\"billing_type\":\"pro\",\"product_id\":\"remove_ads\",\"button_text\":\"No ads for ever 2.99\"},"
            + "{\"billing_type\":\"monthly\",\"product_id\":\"remove_ads_month\",\"button_text\":\"No ads for a month 0.99\"}]}]}";

    /** The screens each start went through, in order. */
    static final List<Class<?>> visited = new ArrayList<>();

    private ExitSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A new process of an installed app: the engine's singletons and the config it read are
     * gone, the stored state stays. A returning user; storedConfig is the last master config kept.
     */
    static void newProcess(String storedConfig) {
        // Without a RequestManager the next start builds a new one and reads its config afresh.
        RequestManager.instance = null;
        visited.clear();
        // The product list is emptied, and IabHelper.testPurchases below is cleared, so no
        // purchase carries over from an earlier test.
        BillingStore.getInstance().setProducts(new ArrayList<>());
        AdSettings.exitAdsEnabled = "";
        AdSettings.email = "";
        IabHelper.testPurchases.clear();
        Screens.returningUser(app());
        // storage was allowed on an earlier start
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A null storedConfig leaves the preferences as they are, which InstallReferrerTest relies
        // on between its two launches.
        if (storedConfig != null) new EnginePreferences(app()).setPrimaryValue(storedConfig);
    }

    /** Taps the launcher icon and follows the app to its main screen. */
    static MainActivity launch() {
        // The intent the launcher would send, taken from the package manager for this package.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return follow(start(intent));
    }

    /** Opens a push notification carrying this pair and follows the app to its main screen. */
    static MainActivity push(String type, String value) {
        // MapperActivity is named by class, with the push's click_type and click_value as extras.
        Intent intent = new Intent().setClassName(app(), "com.ralrovo.notesreminder.views.activity.MapperActivity")
                .putExtra("click_type", type).putExtra("click_value", value);
        return follow(start(intent));
    }

    static Activity start(Intent intent) {
        Activity activity = Screens.build(intent);
        // The class is recorded before idle, so visited keeps the order in which screens were
        // built.
        visited.add(activity.getClass());
        // Running the main looper lets the new screen's posted work start its next screen before
        // the caller looks at it.
        idle();
        return activity;
    }

    /** Starts the screen the activity started last. */
    static Activity next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " starts a screen", next);
        return start(next);
    }

    static MainActivity follow(Activity activity) {
        // Passing start means every screen on the way to main is recorded in visited and settled.
        return Screens.followToMain(activity, ExitSupport::start);
    }

    /** Taps an item of the main screen's drawer. */
    static void drawer(MainActivity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's action just as a tap on it would.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Taps a view and returns the screen or app it opens. */
    static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
        // The result is null when the tap started nothing, which the prompt's stay and exit checks
        // rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        // Runs only the tasks due now without moving the clock, so delayed posts such as a splash
        // timeout stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the engine's requests sent so far, then runs their replies on the main thread. */
    static void awaitServer() throws Exception {
        // A single round: this waits for a no-op queued behind the requests already sent, then
        // runs their replies. A reply that sends a further request needs another call.
        HttpTransport.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        idle();
    }
}
