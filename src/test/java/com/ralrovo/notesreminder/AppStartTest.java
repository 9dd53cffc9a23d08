/*
 * Drives the start-up chain under Robolectric. launch asks the package manager for the launcher
 * intent. start builds that screen, idles the main looper, records the screen in reached and saves
 * a shot. follow hands each next started intent to start until MainActivity appears. JUnit makes a
 * new instance for each test, so reached starts empty every time and reached.get(1) is the second
 * screen of that run. The returning-user test stores its state before the launch, and the
 * first-run test taps Let's start itself.
 */
package com.ralrovo.notesreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


/**
 * The app's start as its launcher runs it: the manifest's MAIN/LAUNCHER activity, then whatever
 * each screen starts, until the main screen. Each screen reached is saved as a PNG under
 * target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> reached = new ArrayList<>();

    @Test
    public void firstRunUserStartsWithLetsStartAndReachesTheMainScreen() throws Exception {
        Activity splash = launch("first-run");
        View start = splash.findViewById(R.id.layoutStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_tnc).getVisibility());
        start.performClick();
        assertMainScreen(follow(splash, "first-run"));
        assertTrue(reached.get(1) instanceof TransLaunchFullAdsActivity);
    }

    @Test
    public void returningUserMovesOnFromTheSplashByHimself() throws Exception {
        // Stored before the splash is built, so the state is already in place when the splash is
        // created.
        Screens.returningUser(app);
        Activity splash = launch("returning");
        assertMainScreen(follow(splash, "returning"));
        assertTrue(reached.get(1) instanceof TransLaunchFullAdsActivity);
    }

    private Activity launch(String run) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        return start(intent, run);
    }

    private Activity start(Intent intent, String run) throws Exception {
        Activity activity = Screens.build(intent);
        // Idling runs what the screen posted during setup, so the shot and the next step see a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        reached.add(activity);
        // Names follow run-position-class, for example returning-2-TransLaunchFullAdsActivity for
        // the second screen of the returning run.
        Screens.shot(activity.getWindow(), run + "-" + reached.size() + "-" + activity.getClass().getSimpleName());
        return activity;
    }

    /** Starts each screen the current one starts, waiting out its timers, up to the main screen. */
    private Activity follow(Activity activity, String run) throws Exception {
        return Screens.followToMain(activity, next -> start(next, run));
    }

    private static void assertMainScreen(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.pager);
        // Both counts are the 2 that MainActivity's setupTabs gives its adapter.
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, pager.getAdapter().getCount());
    }
}
