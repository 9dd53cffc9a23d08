/*
 * Lists purchasable products as buttons built at runtime and hands taps, setup and inventory
 * results to listener classes that receive this activity. onCreate creates the purchase-flag store
 * before IabHelper setup starts. The purchase and inventory listeners are fields created together
 * with the activity. When there are no products, a non-cancelable dialog offers a reload that
 * rebuilds the list. Results first go to IabHelper, and onDestroy disposes it.
 */
package app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrovo.notesreminder.R;

import java.util.ArrayList;

import app.config.BillingItem;
import app.config.BillingStore;
import app.inapp.listeners.CancelClickListener;
import app.inapp.listeners.CloseClickListener;
import app.inapp.listeners.ConfirmActivity;
import app.inapp.listeners.DialogDismissClickListener;
import app.inapp.listeners.InventoryQueryListener;
import app.inapp.listeners.PurchaseClickListener;
import app.inapp.listeners.PurchaseFinishedListener;
import app.inapp.listeners.ReloadClickListener;
import app.inapp.listeners.SetupFinishedListener;
import app.resource.ids.ViewIds;
import billing.Purchase;
import util.IabHelper;

/**
 * The remove-ads screen: one button per product of the master config (BillingStore); a purchase
 * sets its flag in the purchase store (getPreference), which AdSettings.checkAny reads. Starting
 * the screen re-checks what the store owns (SetupFinishedListener, InventoryQueryListener).
 */
public class BillingDetailActivity extends Activity {
    public IabHelper iabHelper;
    public ConfirmActivity preference;
    public boolean proPurchased;
    public boolean weeklyPurchased;
    public boolean monthlyPurchased;
    public boolean halfYearPurchased;
    public boolean yearlyPurchased;
    /**
     * Created when the activity instance is constructed, so each listener is bound to that one
     * instance.
     */
    public IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
    public IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryQueryListener(this);
    public Dialog emptyDialog;

    /**
     * Returns the field as it is now: null before onCreate and after onDestroy.
     */
    public static IabHelper getIabHelper(BillingDetailActivity activity) {
        return activity.iabHelper;
    }

    public static ConfirmActivity getPreference(BillingDetailActivity activity) {
        return activity.preference;
    }

    /**
     * setResult comes before finish, so the caller receives RESULT_OK when this activity closes.
     */
    public static void onPurchaseCompleted(BillingDetailActivity activity) {
        Toast.makeText(activity, R.string.billing_purchased, Toast.LENGTH_LONG).show();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * Dismisses the current empty dialog if there is one, then rebuilds; if products are still
     * missing, showProducts opens a new dialog.
     */
    public static void reload(BillingDetailActivity activity) {
        if (activity.emptyDialog != null) activity.emptyDialog.dismiss();
        activity.showProducts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_detail);
        // Created before setup begins, so getPreference is not null by the time any listener
        // created here can run.
        preference = new ConfirmActivity(this);
        findViewById(ViewIds.cross_prompt).setOnClickListener(new CloseClickListener(this));
        findViewById(ViewIds.button_cancel).setOnClickListener(new CancelClickListener(this));
        iabHelper = new IabHelper(this, getString(R.string.billing_public_key));
        // showProducts does not wait for setup; the buttons come from BillingStore, not from the
        // store's inventory.
        iabHelper.startSetup(new SetupFinishedListener(this));
        showProducts();
    }

    public void showProducts() {
        LinearLayout list = findViewById(ViewIds.layoutPurchase);
        // Cleared first, so a reload does not add a second set of buttons.
        list.removeAllViews();
        ArrayList<BillingItem> products = BillingStore.getInstance().getProducts();
        // Null and empty are treated alike, and the cleared list stays empty behind the dialog.
        if (products == null || products.isEmpty()) {
            showEmptyDialog();
            return;
        }
        for (BillingItem product : products) {
            Button button = new Button(this);
            // buttonText wins when present; otherwise the description and price are joined with a
            // space, so "Remove ads" and "1.99" give "Remove ads 1.99".
            button.setText(product.buttonText != null ? product.buttonText
                    : product.productDescription + " " + product.productPrice);
            // Each listener holds its own product, so a tap never depends on the button's
            // position.
            button.setOnClickListener(new PurchaseClickListener(this, product));
            list.addView(button);
        }
    }

    /** No products yet (no master config): try again, or leave. */
    public void showEmptyDialog() {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(R.string.billing_no_products);
        Button reload = new Button(this);
        reload.setText(R.string.billing_reload);
        reload.setOnClickListener(new ReloadClickListener(this));
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        // The close button dismisses this dialog directly, while reload goes through
        // reload(activity), which dismisses emptyDialog.
        close.setOnClickListener(new DialogDismissClickListener(this, dialog));
        layout.addView(text);
        layout.addView(reload);
        layout.addView(close);
        dialog.setContentView(layout);
        // Back and taps outside cannot dismiss it; only its two buttons leave it.
        dialog.setCancelable(false);
        // Kept so reload and onDestroy can dismiss it; a later call overwrites the reference.
        emptyDialog = dialog;
        dialog.show();
    }

    public boolean verifyPurchase(Purchase purchase) {
        // Accepts any purchase whose SKU is not null.
        return purchase.getSku() != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IabHelper returns false for results of requests it did not start, and the field is null
        // after onDestroy; in both cases the default handling runs.
        if (iabHelper == null || !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog's window does not outlive the activity.
        if (emptyDialog != null) emptyDialog.dismiss();
        if (iabHelper != null) {
            iabHelper.dispose();
            // Set to null after dispose, so onActivityResult and getIabHelper treat the helper as
            // gone.
            iabHelper = null;
        }
    }
}
