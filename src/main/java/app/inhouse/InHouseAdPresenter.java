/*
 * Singleton that takes a loaded creative out of NoteDatabase2 and shows it in a full-screen
 * dialog: a WebView for html campaigns, a Picasso-loaded image otherwise. Because take removes the
 * creative, each load can be shown once, and a second showAd for the same id fails. The listener
 * gets onAdOpened right after the dialog shows and onAdClosed when it is dismissed.
 */
package app.inhouse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ads.AdType;
import ads.inhouse.AdAvailability;
import app.ads.listener.FullAdListener;
import app.config.AdItem;

/**
 * Shows a creative loaded by NoteDatabase2 full screen; tapping an image opens its click link,
 * Back closes it (onAdClosed). Without a loaded creative it reports onAdFailed.
 */
public class InHouseAdPresenter {
    public static final InHouseAdPresenter instance = new InHouseAdPresenter();

    public static InHouseAdPresenter getInstance() {
        return instance;
    }

    public void showAd(Activity activity, String adId, FullAdListener listener) {
        AdItem ad = NoteDatabase2.getInstance().take(adId);
        // take has already removed the creative, so when the activity is finishing the creative is
        // dropped, not kept for later.
        if (ad == null || activity.isFinishing()) {
            listener.onAdFailed(AdType.FULL_ADS_INHOUSE, "Inhouse full ad not loaded");
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content;
        // Any other campType, including null, falls through to the image branch.
        if ("html".equalsIgnoreCase(ad.campType)) {
            WebView webView = new WebView(activity);
            webView.loadDataWithBaseURL(null, ad.html, "text/html", "utf-8", null);
            content = webView;
        } else {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Picasso loads in the background, so the dialog can appear before the image arrives.
            Picasso.get().load(ad.src).into(imageView);
            if (ad.clickLink != null && !ad.clickLink.isEmpty()) {
                imageView.setOnClickListener(v -> AdAvailability.open(activity, ad.clickLink));
            }
            content = imageView;
        }
        dialog.setContentView(content);
        // Set before show, so every dismissal, including Back, reaches onAdClosed.
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
    }
}
