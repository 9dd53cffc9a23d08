/*
 * Starts the app as a returning user whose stored master config turns on the exit prompt's ad
 * area, then goes to the main screen. Back from there leads through the exit ad screen, which
 * finishes and starts ExitAdsActivity. The tests check each prompt button's intent, the drawer
 * taking Back first, and the ad area being hidden when offline.
 */
package com.ralrovo.notesreminder.exit;

import static com.ralrovo.notesreminder.exit.ExitSupport.app;
import static com.ralrovo.notesreminder.exit.ExitSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AdSettings;
import app.ui.ExitAdsActivity;

/** Leaving the app with Back: the exit ad, then the exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class ExitPromptTest {
    /**
     * The share text is expected to end with this store page link.
     */
    private final String store = "https://play.google.com/store/apps/details?id=com.ralrovo.notesreminder";

    @Before
    public void setUp() {
        // The stored CONFIG enables the prompt's ad area and gives the feedback email address; it
        // has no ad providers.
        ExitSupport.newProcess(ExitSupport.CONFIG);
    }

    /** Back on the main screen, with nothing open: the exit ad screen, which goes on to the prompt. */
    static ExitAdsActivity leave(MainActivity main) {
        // Back with nothing open should start the full-screen ad screen with the "Exit" type.
        main.onBackPressed();
        Intent exitAd = shadowOf(main).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), exitAd.getComponent().getClassName());
        assertEquals("Exit", exitAd.getStringExtra("full_ads_type"));
        Activity ad = ExitSupport.start(exitAd);
        // Since CONFIG has no providers, the exit ad screen shows nothing and finishes as soon as
        // it has started the prompt.
        assertTrue(ad.isFinishing());
        return (ExitAdsActivity) ExitSupport.next(ad);
    }

    @Test
    public void backShowsTheExitAdThenThePromptWithRateMoreShareFeedbackStayAndExit() {
        MainActivity main = ExitSupport.launch();
        ExitAdsActivity prompt = leave(main);
        // The ad area is VISIBLE because CONFIG sets show_ad_on_exit_prompt to "true" and the
        // network is up.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.exit_ads_layout).getVisibility());

        Intent rate = click(prompt, R.id.rate_us_exit_prompt);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the app's market details page for its own package.
        assertEquals("market://details?id=com.ralrovo.notesreminder", rate.getDataString());
        Intent more = click(prompt, R.id.more_apps_exit_prompt);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(AdSettings.devPageUrl154, more.getDataString());
        Intent share = click(prompt, R.id.share_exit);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, so the text is read from EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Notes Reminder " + store, shared.getStringExtra(Intent.EXTRA_TEXT));
        Intent feedback = click(prompt, R.id.feedback_exit);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Feedback is a mailto to the email from CONFIG, with the app's name as the subject.
        assertEquals("mailto:help@example.org", feedback.getDataString());
        assertEquals("Notes Reminder", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        // stay: the prompt closes onto the main screen
        assertNull(click(prompt, R.id.close_exit_prompt));
        // Stay starts nothing and finishes only the prompt, so the main screen underneath keeps
        // running.
        assertTrue(prompt.isFinishing());
        assertFalse(main.isFinishing());

        // exit: the app's screens close
        ExitAdsActivity again = leave(main);
        // Exit starts nothing either, and finishing the prompt is what this test checks.
        assertNull(click(again, R.id.exit_exit_prompt));
        assertTrue(again.isFinishing());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesTheDrawer() {
        MainActivity main = ExitSupport.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is already open for the check on the next
        // line.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        ExitSupport.idle();
        // Back only closes the drawer: no screen is started and main is not finishing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineThePromptComesAtOnceWithoutItsAdArea() {
        MainActivity main = ExitSupport.launch();
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline, so the prompt hides its
        // ad area.
        shadowOf(network).setActiveNetworkInfo(null);
        ExitAdsActivity prompt = leave(main);
        assertEquals(View.GONE, prompt.findViewById(R.id.exit_ads_layout).getVisibility());
    }
}
