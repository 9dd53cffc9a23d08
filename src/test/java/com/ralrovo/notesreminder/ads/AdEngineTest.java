/*
 * Runs the app from its launcher intent under Robolectric, with ServerUrlShadow installed and a
 * fresh AdServer each test, and follows the ad engine end to end. The checks cover the version and
 * master requests, the config filling AdSettings, the stored config used offline, the header and
 * footer banners, the launch, navigation and exit full-screen ads, and a paid user seeing none.
 * The engine keeps its state in process-wide statics, so resetEngine runs before and after every
 * test. The splash, launch and main screens must be built in that order, each through start,
 * because each one's next intent is read from the one before. settle moves work between the HTTP
 * executor and the main looper, since a request goes out on one and its reply is handled on the
 * other.
 */
package com.ralrovo.notesreminder.ads;

import static com.ralrovo.notesreminder.ads.AdServer.image;
import static com.ralrovo.notesreminder.ads.AdServer.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.ServerUrlShadow;
import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.inhouse.BannerAdManager;
import app.ads.AdBannerFactory;
import app.ads.AdProvider;
import app.ads.EnginePreferences;
import app.ads.RequestManager;
import app.config.AdItem;
import app.config.AdSettings;
import app.inapp.listeners.ConfirmActivity;
import app.inhouse.NoteDatabase2;
import app.network.HttpTransport;

/** The ad engine from the app's start against its stand-in server (AdServer). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServerUrlShadow.class)
public class AdEngineTest {
    /**
     * Every creative in these tests carries this click link, and tapping a banner must open it as
     * the ACTION_VIEW data.
     */
    private static final String LINK = "https://example.org/offer";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created in setUp and closed in tearDown, so no server outlives its test.
     */
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        // A device creates the app's content providers at process start; Picasso.get() needs its own.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso").close();
        // Runs before as well as after, so statics left by other test classes in the same process
        // cannot leak into the first test here.
        resetEngine();
        // The splash behaviour checked below, waiting for the launch ad or for its timeout, is
        // that of a returning user.
        Screens.returningUser(app);
        server = new AdServer();
        // The constructor gives adsList ten empty entries. Entries 0, 5, 6 and 8 each get one
        // inhouse provider here, for the header banner, launch, exit and navigation ads. Entry i
        // fills the i-th list of lists(): entry 5 reaches adList82 and entry 8 adList126, as the
        // first test checks.
        server.config.adsList.get(0).providers.add(provider("inhouse", "h1"));
        server.config.adsList.get(5).providers.add(provider("inhouse", "launch1"));
        server.config.adsList.get(6).providers.add(provider("inhouse", "exit1"));
        server.config.adsList.get(8).providers.add(provider("inhouse", "nav1"));
        // creatives is keyed by the type in the request body: banners ask for "banner_header" (or
        // "banner_footer"), and every full-screen ad asks for "full".
        server.creatives.put("banner_header", image(server.url() + "banner.png", LINK));
        server.creatives.put("full", image(server.url() + "full.png", LINK));
    }

    @After
    public void tearDown() {
        server.close();
        resetEngine();
    }

    /** The engine's process-wide state, as a new process has it (tests share one process). */
    private static void resetEngine() {
        // Nulling the singletons makes the next start build them anew and fetch its config again,
        // as a new process would.
        RequestManager.instance = null;
        BannerAdManager.instance = null;
        NoteDatabase2.getInstance().loaded.clear();
        AdBannerFactory.getInstance().navigationMoves = 0;
        // The lists are cleared in place because lists() hands back the very static list objects
        // that AdSettings holds.
        for (List<AdProvider> list : lists()) list.clear();
        AdSettings.text209 = "";
        // text71 goes back to "3" and the other fields to empty, the values this reset treats as
        // those of a new process.
        AdSettings.text71 = "3";
        AdSettings.exitAdsEnabled = "";
    }

    @Test
    public void startAsksForTheVersionThenTheMasterConfigWhichFillsTheAdSettings() throws Exception {
        // etc1 and navigation on entry 0 must come back as AdSettings.text209 and text71, which
        // are asserted below.
        server.config.adsList.get(0).etc1 = "1";
        server.config.adsList.get(0).navigation = "4";
        startSplash();
        // Only the first two requests are pinned: version first, then master. Later creative
        // requests may follow them.
        assertEquals(Arrays.asList("version", "master"), server.requests().subList(0, 2));
        assertEquals("inhouse", AdSettings.adList12.get(0).providerId);
        assertEquals("launch1", AdSettings.adList82.get(0).adId);
        assertEquals("nav1", AdSettings.adList126.get(0).adId);
        assertEquals("1", AdSettings.text209);
        assertEquals("4", AdSettings.text71);
        // The master reply is kept as JSON in the primary preference. The offline test depends on
        // this, because it feeds that same JSON back in as the stored config.
        assertEquals(new Gson().toJson(server.config), new EnginePreferences(app).getPrimaryValue());
    }

    @Test
    public void withTheServerStoppedTheStoredConfigIsUsedElseTheEmptyFallback() throws Exception {
        String stored = new Gson().toJson(server.config);
        // With the server stopped, no request is received, so adList82 can only be filled from the
        // stored JSON.
        server.stop();
        new EnginePreferences(app).setPrimaryValue(stored);
        startSplash();
        assertTrue(server.requests().isEmpty());
        assertEquals("launch1", AdSettings.adList82.get(0).adId);

        // A first start offline: nothing stored, the bundled fallback (empty) leaves no ads.
        RequestManager.instance = null;
        // The lists are cleared again so the assertion below cannot pass on the first start's
        // leftovers.
        for (List<AdProvider> list : lists()) list.clear();
        new EnginePreferences(app).setPrimaryValue("NA");
        startSplash();
        for (List<AdProvider> list : lists()) assertTrue(list.isEmpty());
        // The offline start leaves the stored value as it was; the empty fallback is never written
        // back.
        assertEquals("NA", new EnginePreferences(app).getPrimaryValue());
    }

    @Test
    public void theMainScreenShowsTheServersInhouseBannerAsHeaderAndATapOpensItsClickLink() throws Exception {
        MainActivity main = startToMain();
        ViewGroup slot = bannerSlot(main);
        // The header banner appears as one view in the slot, and that view's first child holds the
        // image.
        assertEquals(1, slot.getChildCount());
        assertTrue(((ViewGroup) slot.getChildAt(0)).getChildAt(0) instanceof ImageView);
        assertTrue(server.requests().contains("inhouse:banner_header"));

        // The tap goes to the slot's child rather than to the ImageView inside it.
        slot.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(LINK), opened.getData());
    }

    @Test
    public void theConfigsFooterChoiceAsksForAFooterBanner() throws Exception {
        // Setting etc1 to "1" and giving entry 1 a provider switches the banner to the footer. The
        // header creative is then never asked for.
        server.config.adsList.get(0).etc1 = "1";
        server.config.adsList.get(1).providers.add(provider("inhouse", "f1"));
        server.creatives.put("banner_footer", image(server.url() + "footer.png", LINK));
        MainActivity main = startToMain();
        ViewGroup slot = bannerSlot(main);
        assertEquals(1, slot.getChildCount());
        assertTrue(server.requests().contains("inhouse:banner_footer"));
        assertFalse(server.requests().contains("inhouse:banner_header"));
    }

    @Test
    public void anInhouseCreativeWithoutCampTypeMovesTheSlotToTheAdNetwork() throws Exception {
        server.config.adsList.get(0).etc1 = "1";
        server.config.adsList.get(1).providers.add(provider("inhouse", "f1"));
        server.config.adsList.get(1).providers.add(provider("admob", "ca-app-pub-test/footer"));
        // This AdItem has no campType, so the inhouse answer is unusable. The engine moves on to
        // the admob provider, BannerAdManager gets built, and no child is ever added to the slot.
        server.creatives.put("banner_footer", new AdItem());
        MainActivity main = startToMain();
        assertTrue(server.requests().contains("inhouse:banner_footer"));
        assertNotNull("the ad network's banner was asked", BannerAdManager.instance);
        ViewGroup slot = bannerSlot(main);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void theLaunchAdShowsAfterTheSplashAndClosingItOpensTheMainScreen() throws Exception {
        Activity launch = startLaunchScreen();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("the launch ad shows", ad);
        assertTrue(ad.isShowing());
        // While the ad dialog shows, the launch screen starts nothing; the main screen waits for
        // the dismissal.
        assertNull(shadowOf(launch).getNextStartedActivity());
        ad.dismiss();
        settle();
        // Dismissing the ad and settling starts MainActivity and finishes the launch screen, so
        // Back cannot return to it.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void withTheServerDownAfterTheConfigTheLaunchScreenMovesOnWithoutAnAd() throws Exception {
        // The splash has already fetched the config, so the launch screen still starts. Stopping
        // the server afterwards makes only its creative request fail.
        Activity splash = startSplash();
        server.stop();
        Activity launch = start(shadowOf(splash).getNextStartedActivity());
        // No dialog is shown, and the launch screen moves straight on to main.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyNthMoveFromTheConfigShowsTheNavigationAd() throws Exception {
        // Navigation "2" means every second move. Move 1 shows nothing, move 2 shows the ad, and
        // move 3 shows no new one. That gives exactly one shown dialog, because startToMain
        // cleared the launch ad's.
        server.config.adsList.get(0).navigation = "2";
        MainActivity main = startToMain();
        View textNote = main.findViewById(R.id.fab_text_note);
        textNote.performClick();
        settle();
        assertNull("the first move shows no ad", ShadowDialog.getLatestDialog());
        textNote.performClick();
        settle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("the second move shows the navigation ad", ad);
        ad.dismiss();
        settle();
        // Dismissing the navigation ad leaves the main screen running, unlike the exit ad.
        assertFalse(main.isFinishing());
        textNote.performClick();
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList("inhouse:full", "inhouse:full"),
                server.requests().subList(server.requests().size() - 2, server.requests().size()));
    }

    @Test
    public void theExitAdShowsAndClosingItLeaves() throws Exception {
        MainActivity main = startToMain();
        // The exit type is started directly with its extra, the same intent that Back on the main
        // screen sends in ExitPromptTest.
        Intent exit = new Intent(main, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Exit");
        Activity exitScreen = start(exit);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("the exit ad shows", ad);
        assertFalse(exitScreen.isFinishing());
        ad.dismiss();
        settle();
        // The exit screen stays open while its ad shows and finishes only once the ad is
        // dismissed.
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void aPaidUserSeesNoBannerNoLaunchAdAndNoNavigationAd() throws Exception {
        // With navigation "1" every move would show an ad, so an absent dialog can only come from
        // the purchase.
        server.config.adsList.get(0).navigation = "1";
        new ConfirmActivity(app).setProPurchased(true);
        Activity splash = startSplash();
        // For a paid user the splash goes straight to MainActivity, skipping the launch ad screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = (MainActivity) start(next);
        ShadowDialog.reset();
        main.findViewById(R.id.fab_text_note).performClick();
        settle();
        ViewGroup slot = bannerSlot(main);
        assertEquals(0, slot.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        // The whole request log is only version and master: neither a banner nor a full-screen
        // creative was ever requested.
        assertEquals(Arrays.asList("version", "master"), server.requests());
    }

    @Test
    public void aReturningUsersSplashWaitsForTheDelayedConfigsLaunchAdAndTheMainScreenGetsItsBanner() throws Exception {
        // The master reply is held for 400 ms on the server thread.
        server.delay = 400;
        // The splash is built without settle, so it can be checked while the master reply is still
        // pending.
        Activity splash = Screens.build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertNull("the splash waits for the launch ad", shadowOf(splash).peekNextStartedActivity());
        // Each settle round waits up to 10 seconds on the executor, which covers the 400 ms delay.
        settle();
        Activity launch = start(shadowOf(splash).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        MainActivity main = (MainActivity) start(shadowOf(launch).getNextStartedActivity());
        assertEquals(1, bannerSlot(main).getChildCount());
    }

    @Test
    public void offlineAReturningUsersSplashMovesOnAfterItsSixSeconds() throws Exception {
        server.stop();
        Activity splash = startSplash();
        assertNull("the splash waits", shadowOf(splash).peekNextStartedActivity());
        // Advancing the main looper's clock by six seconds runs the splash's delayed move on,
        // since no reply will ever arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(Screens.followToMain(splash, this::start));
    }

    private Activity startSplash() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Splash, then the launch ad screen it starts, once the engine's requests are answered. */
    private Activity startLaunchScreen() throws Exception {
        Activity splash = startSplash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The helper fails at once if the splash goes anywhere other than the launch ad screen.
        assertEquals(TransLaunchFullAdsActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    private MainActivity startToMain() throws Exception {
        Activity launch = startLaunchScreen();
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        MainActivity main = (MainActivity) start(shadowOf(launch).getNextStartedActivity());
        // Clearing the launch ad's dialog means later getLatestDialog and getShownDialogs calls
        // see only the dialogs opened on main.
        ShadowDialog.reset();
        return main;
    }

    private Activity start(Intent intent) throws Exception {
        Activity activity = Screens.build(intent);
        settle();
        return activity;
    }

    /** The container the screen's banner goes into. */
    private static ViewGroup bannerSlot(Activity screen) {
        // ll_ads_banner wraps a single container, and the banner views are that container's
        // children.
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.ll_ads_banner)).getChildAt(0);
    }

    /** Lets the engine's requests reach the server and their replies reach the main thread. */
    private static void settle() throws Exception {
        // Each round waits for a no-op task on the engine's HTTP executor and then runs the main
        // looper. A reply handled on the main thread can send the next request (version, then
        // master, then creatives), so several rounds are needed to finish the chain. get throws
        // TimeoutException after 10 seconds, so a stuck request fails the test instead of hanging
        // it.
        for (int i = 0; i < 8; i++) {
            HttpTransport.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<List<AdProvider>> lists() {
        // All ten provider lists that the config fills, in adsList order. They are cleared between
        // tests and checked empty after the offline fallback.
        return Arrays.asList(AdSettings.adList12, AdSettings.adList26, AdSettings.adList40, AdSettings.adList54,
                AdSettings.adList68, AdSettings.adList82, AdSettings.adList96, AdSettings.adList112,
                AdSettings.adList126, AdSettings.adList140);
    }
}
