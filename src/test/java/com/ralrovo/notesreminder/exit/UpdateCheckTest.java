/*
 * Checks that the main screen sets up its in-app update helper both on a normal launch and when
 * opened by a force-update push. With no update available, checkedAndFoundNone expects the
 * helper's manager and install listener to exist, while no screen is started and the main screen
 * keeps running.
 */
package com.ralrovo.notesreminder.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play in-app update check; the store's stand-in has no update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static void checkedAndFoundNone(MainActivity main) {
        assertNotNull(main.getUpdateHelper().updateManager);
        assertNotNull(main.getUpdateHelper().installListener);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theCheckRunsAtStartAndOnAForceUpdatePushAndFindsNone() {
        ExitSupport.newProcess(null);
        checkedAndFoundNone(ExitSupport.launch());

        MainActivity pushed = ExitSupport.push("deeplink", "gcm_force_appUpdate");
        // The push value reaches the main screen through its click_value extra.
        assertEquals("gcm_force_appUpdate", pushed.getIntent().getStringExtra("click_value"));
        checkedAndFoundNone(pushed);
    }
}
