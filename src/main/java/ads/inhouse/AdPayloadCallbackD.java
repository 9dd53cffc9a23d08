/*
 * Builds the view for one fetched in-house ad inside the container of an InhouseResponseListenerD
 * and reports the result through that listener's AdLoadListener. A campaign type of "html" fills
 * an inflated web layout through InhouseBannerHelper.loadHtml, and any other non-empty type
 * becomes an ImageView that Picasso loads from src. A present click link is passed to
 * InhouseBannerHelper.setClickUrlD, whose getter getClickUrlD is what UrlClickListenerD reads.
 */
package ads.inhouse;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import ads.AdType;
import app.config.AdItem;
import app.config.InhouseAdFetcher.AdFetchCallback;
import com.ralrovo.notesreminder.R;

public class AdPayloadCallbackD implements AdFetchCallback {
    /**
     * The source of the context, container, layout params, helper and result listener for all view
     * work below.
     */
    public final InhouseResponseListenerD responseListener;

    public AdPayloadCallbackD(InhouseResponseListenerD responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onAdFetched(AdItem ad) {
        // A missing or empty campaign type is reported as a failure, so the slot moves on.
        if (ad.campType == null || ad.campType.equals("")) {
            responseListener.listener.onAdFailed(AdType.ADS_INHOUSE, " Inhouse campType null or not valid ");
            return;
        }

        // The comparison ignores case, so "HTML" matches too; every other non-empty campaign type
        // is drawn as an image.
        if (ad.campType.equalsIgnoreCase("html")) {
            // With attachToRoot false, the container only supplies layout params to the inflated
            // root, and the addView below attaches it.
            LinearLayout webLayout = (LinearLayout) LayoutInflater.from(responseListener.context)
                    .inflate(R.layout.ad_inhouse_web, responseListener.container, false);
            InhouseBannerHelper.loadHtml(responseListener.inhouseBannerHelper, webLayout, ad.html);
            responseListener.container.addView(webLayout);
            responseListener.listener.onAdLoaded(responseListener.container);
        } else {
            ImageView imageView = new ImageView(responseListener.context);
            imageView.setLayoutParams(responseListener.params);
            responseListener.container.addView(imageView);

            if (ad.src != null && !ad.src.isEmpty()) {
                // Both memory policies keep the memory cache out of this request. On a 1080-pixel
                // screen, resize(1080, 0) sets the width and keeps the aspect ratio for the
                // height.
                Picasso.get()
                        .load(ad.src)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        // Screen width: the banner view is not laid out yet, and 0 x 0 throws.
                        .resize(responseListener.context.getResources().getDisplayMetrics().widthPixels, imageView.getHeight())
                        .placeholder(R.drawable.blank)
                        .into(imageView);
                // into() is asynchronous, so this captures the drawable the ImageView holds at the
                // moment of the call.
                Drawable bannerImage = imageView.getDrawable();
                responseListener.container.setOrientation(LinearLayout.HORIZONTAL);
                responseListener.container.setBackground(bannerImage);
                responseListener.listener.onAdLoaded(responseListener.container);
            } else {
                responseListener.listener.onAdFailed(AdType.ADS_INHOUSE, " INHOUSE SRC NULL ");
            }

            // Reached on both src outcomes.
            if (ad.clickLink != null && !ad.clickLink.isEmpty()) {
                InhouseBannerHelper.setClickUrlD(responseListener.inhouseBannerHelper, ad.clickLink);
            }
        }
    }
}
