/*
 * Handles the result of an inventory query, which SetupFinishedListener starts through
 * queryInventoryAsync. For each configured billing product, it looks up the owned purchase by
 * product id and checks it with the activity's verifyPurchase. It records the outcome in three
 * places: the activity's field, the stored preference and the static AdSettings flag. Products are
 * matched by billing type, ignoring case, to one of five flags: pro, weekly, monthly, halfYear or
 * yearly. A failed query only logs and leaves every flag unchanged.
 */
package app.inapp.listeners;

import app.AppLogger;
import app.config.AdSettings;
import app.config.BillingItem;
import app.config.BillingStore;
import app.inapp.BillingDetailActivity;

import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

import util.IabHelper;

import java.util.ArrayList;

public class InventoryQueryListener implements IabHelper.QueryInventoryFinishedListener {
    public final BillingDetailActivity activity;

    public InventoryQueryListener(BillingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        AppLogger.print("Query inventory finished.");

        // If the activity's helper is null, the result is dropped and no flag is written.
        if (BillingDetailActivity.getIabHelper(activity) == null) return;

        if (result.isFailure()) {
            AppLogger.print("Failed to query inventory: " + result);
        } else {
            AppLogger.print("Query inventory was successful.");
            ArrayList<BillingItem> products = BillingStore.getInstance().getProducts();
            System.out.println("ding ming ping 01");
            // A null or empty product list means nothing is checked, and every flag keeps its
            // stored value.
            if (products != null && products.size() > 0) {
                for (int i = 0; i < products.size(); i++) {
                    // Each product type sets only its own flag, and a type outside the five is
                    // skipped. If two products share a type, the later one in the list overwrites
                    // the earlier result.
                    if (products.get(i).billingType.equalsIgnoreCase("pro")) {
                        Purchase proPurhcase = inventory.getPurchase(products.get(i).productId);
                        // A flag is true only when a purchase exists for that id and verification
                        // passes. A missing purchase writes false, which clears an earlier true
                        // value. Example: the inventory holds no purchase for the pro id, so
                        // proPurchased becomes false and that false is saved to the preference.
                        activity.proPurchased = proPurhcase != null && activity.verifyPurchase(proPurhcase);
                        AppLogger.print("User is " + (activity.proPurchased ? "PREMIUM" : "NOT PREMIUM"));
                        BillingDetailActivity.getPreference(activity).setProPurchased(activity.proPurchased);
                        // AdSettings is read back from the preference, not from the local field,
                        // so it holds whatever the preference returns after the write. The same
                        // pattern repeats for the other four types.
                        AdSettings.proPurchased = BillingDetailActivity.getPreference(activity).isProPurchased();
                        System.out.println("ding ming ping 02 "+BillingDetailActivity.getPreference(activity).isProPurchased());
                    } else if (products.get(i).billingType.equalsIgnoreCase("weekly")) {
                        System.out.println("ding ming ping 03");
                        Purchase weeklyPurhcase = inventory.getPurchase(products.get(i).productId);
                        activity.weeklyPurchased = weeklyPurhcase != null && activity.verifyPurchase(weeklyPurhcase);
                        BillingDetailActivity.getPreference(activity).setWeeklyPurchased(activity.weeklyPurchased);
                        AdSettings.weeklyPurchased = BillingDetailActivity.getPreference(activity).isWeeklyPurchased();
                        System.out.println("ding ming ping 03 "+BillingDetailActivity.getPreference(activity).isWeeklyPurchased());
                    } else if (products.get(i).billingType.equalsIgnoreCase("monthly")) {
                        Purchase monthlyPurhcase = inventory.getPurchase(products.get(i).productId);
                        activity.monthlyPurchased = monthlyPurhcase != null && activity.verifyPurchase(monthlyPurhcase);
                        BillingDetailActivity.getPreference(activity).setMonthlyPurchased(activity.monthlyPurchased);
                        AdSettings.monthlyPurchased = BillingDetailActivity.getPreference(activity).isMonthlyPurchased();
                        System.out.println("ding ming ping 04 "+BillingDetailActivity.getPreference(activity).isMonthlyPurchased());
                    } else if (products.get(i).billingType.equalsIgnoreCase("halfYear")) {
                        Purchase halfYearPurhcase = inventory.getPurchase(products.get(i).productId);
                        activity.halfYearPurchased = halfYearPurhcase != null && activity.verifyPurchase(halfYearPurhcase);
                        BillingDetailActivity.getPreference(activity).setHalfYearPurchased(activity.halfYearPurchased);
                        AdSettings.halfYearPurchased = BillingDetailActivity.getPreference(activity).isHalfYearPurchased();
                        System.out.println("ding ming ping 05 "+BillingDetailActivity.getPreference(activity).isHalfYearPurchased());
                    } else if (products.get(i).billingType.equalsIgnoreCase("yearly")) {
                        Purchase yearlyPurhcase = inventory.getPurchase(products.get(i).productId);
                        activity.yearlyPurchased = yearlyPurhcase != null && activity.verifyPurchase(yearlyPurhcase);
                        BillingDetailActivity.getPreference(activity).setYearlyPurchased(activity.yearlyPurchased);
                        AdSettings.yearlyPurchased = BillingDetailActivity.getPreference(activity).isYearlyPurchased();
                        System.out.println("ding ming ping 06 "+BillingDetailActivity.getPreference(activity).isYearlyPurchased());
                    }
                }
            }
        }
    }
}
