/*
 * Checks that each app item of the main screen's drawer leads where it should, in one pass over a
 * single launched main screen. Every tap is followed by reading the next started intent, which
 * also removes that intent from the activity's queue, so each check sees only the intent its own
 * tap started. The rate, more-apps and feedback items start intents directly. The share item wraps
 * its send intent in a chooser, and the about item shows a dialog instead of starting anything.
 */
package com.ralrovo.notesreminder.exit;

import static com.ralrovo.notesreminder.exit.ExitSupport.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.config.AdSettings;

/** The app items of the main screen's drawer: rate, share, more apps, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theDrawerRatesSharesOpensMoreAppsMailsFeedbackAndShowsAbout() {
        ExitSupport.newProcess(null);
        MainActivity main = ExitSupport.launch();

        drawer(main, R.id.menu_rate_apps);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralrovo.notesreminder", rate.getDataString());

        drawer(main, R.id.menu_share_apps);
        // The share item starts a chooser, so the send intent that carries the text is read from
        // the chooser's EXTRA_INTENT extra.
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Notes Reminder https://play.google.com/store/apps/details?id=com.ralrovo.notesreminder",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        drawer(main, R.id.menu_more_apps);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AdSettings.devPageUrl154, more.getDataString());

        drawer(main, R.id.menu_feedback_app);
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());

        drawer(main, R.id.menu_about_us);
        // Nothing is started here, so the about item's result is read as the newest alert dialog.
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("Notes Reminder", shadowOf(about).getTitle().toString());
        // The message must equal the manifest's versionName, so changing the app's version breaks
        // this check.
        assertEquals("the manifest's versionName", "1.0", shadowOf(about).getMessage().toString());
    }
}
