/*
 * Opens the remove-ads screen from the drawer and checks how it lists and sells products. Each
 * test starts from a process built with ExitSupport.CONFIG, whose products become the buttons of
 * the purchase layout. Whether ads go away depends on the purchases IabHelper reports, not on the
 * button taps alone. The result is then checked across a restart: the launch ad screen is visited
 * again unless a purchase is held.
 */
package com.ralrovo.notesreminder.exit;

import static com.ralrovo.notesreminder.exit.ExitSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AdSettings;
import app.inapp.BillingDetailActivity;
import app.inapp.listeners.ConfirmActivity;
import app.resource.ids.ViewIds;
import app.ui.ExitAdsActivity;
import billing.Purchase;
import util.IabHelper;

/** The remove-ads screen: the config's products; the store decides whether ads go. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    public void setUp() {
        ExitSupport.newProcess(ExitSupport.CONFIG);
    }

    private static BillingDetailActivity openRemoveAds(MainActivity main) {
        ExitSupport.drawer(main, R.id.menu_remove_ads);
        // The drawer tap only records the intent, so the screen is built from that intent and
        // returned already started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingDetailActivity.class.getName(), intent.getComponent().getClassName());
        return (BillingDetailActivity) ExitSupport.start(intent);
    }

    @Test
    public void removeAdsListsTheConfigProductsAndTheStoreRefusesThePurchase() {
        BillingDetailActivity billing = openRemoveAds(ExitSupport.launch());
        LinearLayout products = billing.findViewById(ViewIds.layoutPurchase);
        assertEquals(2, products.getChildCount());
        assertEquals("No ads for ever 2.99", ((Button) products.getChildAt(0)).getText().toString());
        assertEquals("No ads for a month 0.99", ((Button) products.getChildAt(1)).getText().toString());

        // With no purchase in IabHelper, tapping both products neither finishes the screen nor
        // sets any purchase flag.
        products.getChildAt(0).performClick();
        products.getChildAt(1).performClick();
        assertFalse(billing.isFinishing());
        assertFalse(new ConfirmActivity(app()).isProPurchased());
        assertFalse(AdSettings.checkAny(app()));

        // ads stay: the next start shows the launch ad again
        ExitSupport.newProcess(null);
        ExitSupport.launch();
        assertTrue(ExitSupport.visited.contains(TransLaunchFullAdsActivity.class));
    }

    @Test
    public void aPurchaseTheStoreOwnsRemovesTheLaunchAdAndTheExitPromptAd() {
        // The monthly subscription is added before the screen opens, so the tap on the second
        // product ends in a completed purchase.
        IabHelper.addTestPurchase(new Purchase(IabHelper.ITEM_TYPE_SUBS, "remove_ads_month"));
        BillingDetailActivity billing = openRemoveAds(ExitSupport.launch());
        ((LinearLayout) billing.findViewById(ViewIds.layoutPurchase)).getChildAt(1).performClick();

        assertTrue(billing.isFinishing());
        assertEquals("Thank you! Ads are removed.", ShadowToast.getTextOfLatestToast());
        assertTrue(new ConfirmActivity(app()).isMonthlyPurchased());

        // After the restart the purchase still holds: no launch ad is visited, and the exit
        // prompt's ad area is hidden.
        ExitSupport.newProcess(ExitSupport.CONFIG);
        MainActivity main = ExitSupport.launch();
        assertFalse(ExitSupport.visited.contains(TransLaunchFullAdsActivity.class));
        ExitAdsActivity prompt = ExitPromptTest.leave(main);
        assertEquals(View.GONE, prompt.findViewById(R.id.exit_ads_layout).getVisibility());
    }

    @Test
    public void withoutProductsTheScreenOffersToTryAgainOrLeave() {
        // With NA as the config, no product buttons are added and the screen shows its empty
        // dialog instead.
        ExitSupport.newProcess("NA");
        BillingDetailActivity billing = openRemoveAds(ExitSupport.launch());
        assertEquals(0, ((LinearLayout) billing.findViewById(ViewIds.layoutPurchase)).getChildCount());
        assertTrue(billing.emptyDialog.isShowing());
    }
}
