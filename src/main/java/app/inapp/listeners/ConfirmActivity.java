/*
 * Wraps five boolean keys in one SharedPreferences file; every setter commits synchronously, and
 * every getter falls back to false. The isFirst through isFifth getters are ordinal aliases that
 * delegate to the named getters, so the two naming schemes always agree.
 */
package app.inapp.listeners;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purchase flags kept in one private preferences file. Despite the name it is not an Activity:
 * AdSettings builds one from any Context and reads isFirstPurchased..isFifthPurchased, one per
 * product type in the order the billing listeners handle them: pro, weekly, monthly, halfYear,
 * yearly. Every flag is false until a purchase is stored, so an unpaid install reads false.
 * The billing listeners store the flags through BillingDetailActivity.getPreference(activity)
 * (setProPurchased .. setYearlyPurchased, read back with isProPurchased .. isYearlyPurchased), so
 * that getPreference is to return a ConfirmActivity built on the activity; reader and writer then
 * use the same file and keys.
 */
public class ConfirmActivity {
    public final SharedPreferences preferences;

    public ConfirmActivity(Context context) {
        // getSharedPreferences returns one process-wide object per file name, so a write through
        // any instance is visible at once to all the others.
        preferences = context.getSharedPreferences("purchase-state", Context.MODE_PRIVATE);
    }

    // pro
    public boolean isFirstPurchased() {
        // Delegates instead of reading the key itself, so a change of key in the named getter
        // changes both.
        return isProPurchased();
    }

    // weekly
    public boolean isSecondPurchased() {
        return isWeeklyPurchased();
    }

    // monthly
    public boolean isThirdPurchased() {
        return isMonthlyPurchased();
    }

    // halfYear
    public boolean isFourthPurchased() {
        return isHalfYearPurchased();
    }

    // yearly
    public boolean isFifthPurchased() {
        return isYearlyPurchased();
    }

    public boolean isProPurchased() {
        return preferences.getBoolean("key_pro_purchased", false);
    }

    public void setProPurchased(boolean purchased) {
        // commit finishes the disk write before returning, and passing false turns the flag back
        // off; the other setters work the same way.
        preferences.edit().putBoolean("key_pro_purchased", purchased).commit();
    }

    public boolean isWeeklyPurchased() {
        return preferences.getBoolean("key_weekly_purchased", false);
    }

    public void setWeeklyPurchased(boolean purchased) {
        preferences.edit().putBoolean("key_weekly_purchased", purchased).commit();
    }

    public boolean isMonthlyPurchased() {
        return preferences.getBoolean("key_monthly_purchased", false);
    }

    public void setMonthlyPurchased(boolean purchased) {
        preferences.edit().putBoolean("key_monthly_purchased", purchased).commit();
    }

    public boolean isHalfYearPurchased() {
        return preferences.getBoolean("key_half_year_purchased", false);
    }

    public void setHalfYearPurchased(boolean purchased) {
        preferences.edit().putBoolean("key_half_year_purchased", purchased).commit();
    }

    public boolean isYearlyPurchased() {
        return preferences.getBoolean("key_yearly_purchased", false);
    }

    public void setYearlyPurchased(boolean purchased) {
        preferences.edit().putBoolean("key_yearly_purchased", purchased).commit();
    }
}
