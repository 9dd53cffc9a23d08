/*
 * Handles the outcome of a purchase flow started by PurchaseClickListener. A failed result, or a
 * purchase that is null or fails the activity's verifyPurchase, only logs. Otherwise it finds each
 * configured product whose id equals the purchased SKU. For that product's billing type it sets
 * the activity flag to true, saves it to the preference, copies the stored value into AdSettings,
 * and calls onPurchaseCompleted.
 */
package app.inapp.listeners;

import java.util.ArrayList;

import app.config.AdSettings;
import app.config.BillingItem;
import app.config.BillingStore;
import app.inapp.BillingDetailActivity;

import billing.IabResult;
import billing.Purchase;

import util.IabHelper;

public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
    public final BillingDetailActivity activity;

    public PurchaseFinishedListener(BillingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        System.out.println("inside iab purchase finish 01");

        // With a null helper the result is ignored, as in InventoryQueryListener.
        if (BillingDetailActivity.getIabHelper(activity) == null) return;

        if (result.isFailure()) {
            System.out.println("Error purchasing: " + result);
        } else if (purchase == null || !activity.verifyPurchase(purchase)) {
            System.out.println("Error purchasing. Authenticity verification failed.");
        } else {
            System.out.println("purchase successful");

            // Unlike the inventory query, this does not check the list for null or empty. A null
            // list would throw NullPointerException at the loop.
            ArrayList<BillingItem> products = BillingStore.getInstance().getProducts();
            // If two products share the purchased id, each match runs its case, so
            // onPurchaseCompleted can be called more than once.
            for (BillingItem product : products) {
                // The id match is exact and case-sensitive. If no product matches, nothing is
                // recorded and onPurchaseCompleted is not called.
                if (purchase.getSku().equals(product.productId)) {
                    String type = product.billingType;
                    // A switch on a String compares case-sensitively, unlike the equalsIgnoreCase
                    // checks elsewhere. A type stored as "Pro" falls to the default case here.
                    switch (type) {
                        case "pro":
                            System.out.println("Thank you for upgrading to premium!");
                            // This listener only ever sets flags to true and never clears one.
                            // Clearing happens only through the inventory query.
                            activity.proPurchased = true;
                            BillingDetailActivity.getPreference(activity).setProPurchased(activity.proPurchased);
                            AdSettings.proPurchased = BillingDetailActivity.getPreference(activity).isProPurchased();
                            System.out.println("INAPP CHECKS HANDLER 02 " + activity.proPurchased + " " + AdSettings.proPurchased);
                            // onPurchaseCompleted runs after the flag is saved and copied into
                            // AdSettings.
                            BillingDetailActivity.onPurchaseCompleted(activity);
                            break;
                        case "weekly":
                            System.out.println("Thank you for upgrading to weekly premium membership");
                            activity.weeklyPurchased = true;
                            BillingDetailActivity.getPreference(activity).setWeeklyPurchased(activity.weeklyPurchased);
                            AdSettings.weeklyPurchased = BillingDetailActivity.getPreference(activity).isWeeklyPurchased();
                            System.out.println("INAPP CHECKS HANDLER 04 " + activity.weeklyPurchased + " " + AdSettings.weeklyPurchased);
                            BillingDetailActivity.onPurchaseCompleted(activity);
                            break;
                        case "monthly":
                            System.out.println("Thank you for upgrading to monthly premium membership");
                            activity.monthlyPurchased = true;
                            BillingDetailActivity.getPreference(activity).setMonthlyPurchased(activity.monthlyPurchased);
                            AdSettings.monthlyPurchased = BillingDetailActivity.getPreference(activity).isMonthlyPurchased();
                            System.out.println("INAPP CHECKS HANDLER 05 " + activity.monthlyPurchased + " " + AdSettings.monthlyPurchased);
                            BillingDetailActivity.onPurchaseCompleted(activity);
                            break;
                        case "halfYear":
                            System.out.println("Thank you for upgrading to premium!");
                            activity.halfYearPurchased = true;
                            BillingDetailActivity.getPreference(activity).setHalfYearPurchased(activity.halfYearPurchased);
                            AdSettings.halfYearPurchased = BillingDetailActivity.getPreference(activity).isHalfYearPurchased();
                            System.out.println("INAPP CHECKS HANDLER 06 " + activity.halfYearPurchased + " " + AdSettings.halfYearPurchased);
                            BillingDetailActivity.onPurchaseCompleted(activity);
                            break;
                        case "yearly":
                            System.out.println("Thank you for upgrading to premium!");
                            activity.yearlyPurchased = true;
                            BillingDetailActivity.getPreference(activity).setYearlyPurchased(activity.yearlyPurchased);
                            AdSettings.yearlyPurchased = BillingDetailActivity.getPreference(activity).isYearlyPurchased();
                            System.out.println("INAPP CHECKS HANDLER 07 " + activity.yearlyPurchased + " " + AdSettings.yearlyPurchased);
                            BillingDetailActivity.onPurchaseCompleted(activity);
                            break;
                        default:
                            // A type outside the five cases only logs and does not call
                            // onPurchaseCompleted.
                            System.out.println("INAPP CHECKIS HANDLER dafault case");
                            break;
                    }
                }
            }
        }
    }
}
