/*
 * The app is launched with or without the store's referrer service installed, and the test checks
 * that the referrer is read once, sent to the server's "referral" path, saved in EnginePreferences
 * and marked done. storeHasReferrer installs a store package with the service and binds its
 * component to a Stub that returns REFERRER. The bound and unbound connection lists then show
 * whether the app ended its connection to the store.
 */
package com.ralrovo.notesreminder.exit;

import static com.ralrovo.notesreminder.exit.ExitSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.gson.JsonParser;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.ralrovo.notesreminder.EngineServer;
import com.ralrovo.notesreminder.ServerUrlShadow;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.EnginePreferences;

/** The install referrer: asked of the store once, sent to the engine's server when the store has one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServerUrlShadow.class)
public class InstallReferrerTest {
    /**
     * Both the body sent to referral and the saved referrer must equal this value.
     */
    private static final String REFERRER = "utm_source=notes_site&utm_medium=banner";
    private EngineServer server;

    @Before
    public void setUp() throws Exception {
        server = new EngineServer();
        // Every referral request gets this canned reply.
        server.replies.put("referral", "{\"status\":\"1\"}");
        // Passing null keeps whatever the preferences already hold.
        ExitSupport.newProcess(null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The Play Store's referrer service, as the store app would answer the client library. */
    private void storeHasReferrer() {
        ComponentName component = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = component.getPackageName();
        store.versionCode = 90000000;
        ServiceInfo service = new ServiceInfo();
        service.packageName = component.getPackageName();
        service.name = component.getClassName();
        // Listing the service in the package lets the package manager find it when the client
        // library looks for the store's service.
        store.services = new ServiceInfo[] {service};
        shadowOf(app().getPackageManager()).installPackage(store);
        // Binding to this component hands back the Stub, whose c method answers with the
        // install_referrer entry.
        shadowOf(app()).setComponentNameAndServiceForBindService(component, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", REFERRER);
                return answer;
            }
        });
    }

    @Test
    public void aReferrerTheStoreHasIsSentToTheServerOnce() throws Exception {
        storeHasReferrer();
        ExitSupport.launch();
        ExitSupport.awaitServer();

        // Exactly one referral request is received, and its JSON body has the referrer field.
        assertEquals(1, server.bodies("referral").size());
        assertEquals(REFERRER, JsonParser.parseString(server.bodies("referral").get(0)).getAsJsonObject().get("referrer").getAsString());
        EnginePreferences preferences = new EnginePreferences(app());
        assertEquals(REFERRER, preferences.getSavedReferrer());
        // The referrer state turns true once the referrer has been handled.
        assertTrue(preferences.getReferrerState());
        // One unbound connection shows the app ended its connection to the store after reading.
        assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());

        // the next start of the app does not ask again
        ExitSupport.newProcess(null);
        // The second start sees the saved state as true and neither binds nor sends again: the
        // counts stay at one and no connection is left open.
        ExitSupport.launch();
        ExitSupport.awaitServer();
        assertEquals(1, server.bodies("referral").size());
        assertEquals(1, shadowOf(app()).getUnboundServiceConnections().size());
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withoutTheStoreServiceTheAppRunsAndSendsNothing() throws Exception {
        MainActivity main = ExitSupport.launch();
        ExitSupport.awaitServer();

        // Without the store service the main screen still runs, and nothing is sent or saved.
        assertFalse(main.isFinishing());
        assertTrue(server.bodies("referral").isEmpty());
        // The state stays false, so a later start with the store present would still ask.
        assertFalse(new EnginePreferences(app()).getReferrerState());
        assertEquals("", new EnginePreferences(app()).getSavedReferrer());
    }

    @Test
    public void aReferrerReadIsKeptWhenEndingTheConnectionFails() throws Exception {
        storeHasReferrer();
        // Ending the connection now throws IllegalArgumentException, yet the referrer read before
        // it is still saved and sent once.
        shadowOf(app()).setUnbindServiceShouldThrowIllegalArgument(true);
        ExitSupport.launch();
        ExitSupport.awaitServer();

        assertEquals(REFERRER, new EnginePreferences(app()).getSavedReferrer());
        assertEquals(1, server.bodies("referral").size());
    }
}
