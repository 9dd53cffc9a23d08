/*
 * Sends each push link value through ExitSupport.push, which returns the main screen the link
 * ended on, and checks the next intent that screen started. The helpers cover three outcomes. In
 * the first, another screen or an external intent is started. In the second, a drawer section
 * screen is started with a numeric section type. In the third, nothing is started and the main
 * screen's pager switches tab. The last two pushes instead check how many screens the start went
 * through, using ExitSupport.visited, which is cleared first so only that push's screens count.
 */
package com.ralrovo.notesreminder.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrovo.notesreminder.views.activity.ExportFilesActivity;
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.SettingActivity;
import com.ralrovo.notesreminder.views.activity.SplashActivity;
import com.ralrovo.notesreminder.views.activity.TrashActivity;
import com.ralrovo.notesreminder.views.activity.VoiceFilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AdSettings;
import app.inapp.BillingDetailActivity;

/** A push notification's link (MapperActivity), through the start, to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    /** The link opens this screen (a class) or this app link (an action and its data). */
    private static void opens(String type, String value, String target, String data) {
        MainActivity main = ExitSupport.push(type, value);
        Intent opened = shadowOf(main).getNextStartedActivity();
        String what = type + " " + value;
        // A null target means the push must start nothing further from the main screen.
        if (target == null) {
            assertNull(what, opened);
        } else if (target.startsWith("android.intent.action.")) {
            assertEquals(what, target, opened.getAction());
            assertEquals(what, data, opened.getDataString());
        } else {
            assertEquals(what, target, opened.getComponent().getClassName());
        }
    }

    private static void opensSection(String value, int type) {
        MainActivity main = ExitSupport.push("deeplink", "AN_PushNotification_" + value);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(value, HideArchiveActivity.class.getName(), opened.getComponent().getClassName());
        // The section type travels in the intent_navigation_string extra. Its default of -1 makes
        // a missing extra fail, because every expected type lies from 0 to 5.
        assertEquals(value, type, opened.getIntExtra("intent_navigation_string", -1));
    }

    private static void showsTab(String value, int tab) {
        MainActivity main = ExitSupport.push("deeplink", "AN_PushNotification_" + value);
        // A tab is shown in place, so nothing may be started.
        assertNull(value, shadowOf(main).getNextStartedActivity());
        assertEquals(value, tab, main.viewPager.getCurrentItem());
    }

    @Test
    public void eachPushLinkOpensItsScreen() {
        ExitSupport.newProcess(null);
        opens("url", "https://example.com/tips", Intent.ACTION_VIEW, "https://example.com/tips");
        opens("deeplink", "gcm_rateapp", Intent.ACTION_VIEW, "market://details?id=com.ralrovo.notesreminder");
        opens("deeplink", "gcm_moreapp", Intent.ACTION_VIEW, AdSettings.devPageUrl154);
        opens("deeplink", "gcm_feedback", Intent.ACTION_SENDTO, "mailto:");
        opens("deeplink", "gcm_shareapp", Intent.ACTION_CHOOSER, null);
        opens("deeplink", "gcm_removeads", BillingDetailActivity.class.getName(), null);
        opens("deeplink", "AN_PushNotification_Voice", VoiceFilesActivity.class.getName(), null);
        opens("deeplink", "AN_PushNotification_Export", ExportFilesActivity.class.getName(), null);
        opens("deeplink", "AN_PushNotification_Trash", TrashActivity.class.getName(), null);
        opens("deeplink", "AN_PushNotification_Settings", SettingActivity.class.getName(), null);
        opensSection("Hide", 0);
        opensSection("Archive", 1);
        opensSection("Star", 2);
        opensSection("Sketch", 3);
        opensSection("Tags", 4);
        opensSection("Reminder", 5);
        showsTab("All_Notes", 0);
        showsTab("Tasks", 1);

        ExitSupport.visited.clear();
        opens("deeplink", "gcm_applaunch", null, null);
        // gcm_applaunch leaves exactly two entries in visited, while _splash_launch below puts
        // SplashActivity second.
        assertEquals(2, ExitSupport.visited.size()); // straight to the main screen
        ExitSupport.visited.clear();
        opens("deeplink", "_splash_launch", null, null);
        assertEquals(SplashActivity.class, ExitSupport.visited.get(1));
    }
}
