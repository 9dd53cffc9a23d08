/*
 * Turns one fetched in-house ad into a view inside the container of a BannerHeaderResponseListener
 * and reports the outcome through that listener's AdLoadListener. A non-empty campaign type of
 * "html" fills an inflated web layout through InhouseBannerHelper.loadHtml; any other non-empty
 * type becomes an ImageView that Picasso fills from the ad's src. A click link, when present, goes
 * to InhouseBannerHelper.setClickUrlB, the pair of the getClickUrlB getter that UrlClickListenerB
 * reads.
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

public class AdPayloadCallbackB implements AdFetchCallback {
    /**
     * Holds the context, container, layout params, helper and result listener that every step
     * below reads.
     */
    public final BannerHeaderResponseListener responseListener;

    public AdPayloadCallbackB(BannerHeaderResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onAdFetched(AdItem ad) {
        // A missing or empty campaign type is reported through onAdFailed instead of being
        // silently dropped.
        if (ad.campType != null && !ad.campType.equals("")) {
            // The comparison ignores case, so "HTML" takes this branch, and any other non-empty
            // type, for example "image", goes to the ImageView path.
            if (ad.campType.equalsIgnoreCase("html")) {
                // The inflater gets the container as parent but does not attach to it, so the
                // layout params come from the container and the addView below does the one attach.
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
                    // The memory policies bypass the memory cache on read and write. On a screen
                    // 720 pixels wide, resize(720, 0) keeps the aspect ratio, because the new
                    // view's height is still 0.
                    Picasso.get()
                            .load(ad.src)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            // Screen width: the banner view is not laid out yet, and 0 x 0 throws.
                            .resize(responseListener.context.getResources().getDisplayMetrics().widthPixels, imageView.getHeight())
                            .placeholder(R.drawable.blank)
                            .into(imageView);
                    // into() completes asynchronously, so this reads the drawable the ImageView
                    // holds when the call returns.
                    Drawable bannerImage = imageView.getDrawable();
                    responseListener.container.setOrientation(LinearLayout.HORIZONTAL);
                    responseListener.container.setBackground(bannerImage);
                    responseListener.listener.onAdLoaded(responseListener.container);
                } else {
                    responseListener.listener.onAdFailed(AdType.ADS_INHOUSE, " Inhouse src null ");
                }

                // Runs after either src outcome, as long as the link is non-empty.
                if (ad.clickLink != null && !ad.clickLink.isEmpty()) {
                    InhouseBannerHelper.setClickUrlB(responseListener.inhouseBannerHelper, ad.clickLink);
                }
            }
        } else {
            // Covers both a null and an empty campaign type.
            responseListener.listener.onAdFailed(AdType.ADS_INHOUSE, " Inhouse campType null or not valid ");
        }
    }
}
