/*
 * Turns one fetched in-house ad into a view inside the container held by an
 * InhouseResponseListener, then reports the outcome through that listener's AdLoadListener. A
 * campaign type of "html" fills an inflated web layout through InhouseBannerHelper.loadHtml; any
 * other non-empty type becomes an ImageView that Picasso fills from the ad's src. A click link,
 * when present, goes to InhouseBannerHelper.setClickUrl on the same helper that UrlClickListener
 * reads with getClickUrl.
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
import com.ralrovo.notesreminder.R;

public class AdPayloadCallback implements app.config.InhouseAdFetcher.AdFetchCallback {

    /**
     * Supplies the context, container, layout params, helper and result listener used by every
     * step below.
     */
    public final InhouseResponseListener responseListener;

    public AdPayloadCallback(InhouseResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onAdFetched(AdItem ad) {
        // A missing or empty campaign type is reported as a failure, so the slot moves on.
        if (ad.campType == null || ad.campType.equals("")) {
            responseListener.listener.onAdFailed(AdType.ADS_INHOUSE, " Inhouse campType null or not valid ");
            return;
        }
        // The comparison ignores case, so "HTML" or "Html" takes this branch, while any other
        // non-empty value, such as "banner", falls to the image path.
        if (ad.campType.equalsIgnoreCase("html")) {
            // Passing the container with attachToRoot false gives the inflated root the
            // container's layout params without attaching it, so the addView below attaches it
            // exactly once.
            LinearLayout webLayout = (LinearLayout) LayoutInflater.from(responseListener.context)
                    .inflate(R.layout.ad_inhouse_web, responseListener.container, false);
            InhouseBannerHelper.loadHtml(responseListener.helper, webLayout, ad.html);
            responseListener.container.addView(webLayout);
            responseListener.listener.onAdLoaded(responseListener.container);
        } else {
            ImageView imageView = new ImageView(responseListener.context);
            imageView.setLayoutParams(responseListener.params);
            responseListener.container.addView(imageView);

            if (ad.src != null && !ad.src.isEmpty()) {
                // The two memory policies skip the memory cache on read and on write. With a
                // 1080-pixel screen and the unmeasured height of 0, resize(1080, 0) scales the
                // image to 1080 pixels wide and keeps its aspect ratio.
                Picasso.get()
                        .load(ad.src)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        // Screen width: the banner view is not laid out yet, and 0 x 0 throws.
                        .resize(responseListener.context.getResources().getDisplayMetrics().widthPixels, imageView.getHeight())
                        .placeholder(R.drawable.blank)
                        .into(imageView);
                // into() finishes the download later, so this reads the drawable the ImageView
                // holds at this moment.
                Drawable bannerImage = imageView.getDrawable();
                responseListener.container.setOrientation(LinearLayout.HORIZONTAL);
                responseListener.container.setBackground(bannerImage);
                responseListener.listener.onAdLoaded(responseListener.container);
            } else {
                responseListener.listener.onAdFailed(AdType.ADS_INHOUSE, " INHOUSE SRC NULL ");
            }

            // This check is independent of the src branch above.
            if (ad.clickLink != null && !ad.clickLink.isEmpty()) {
                InhouseBannerHelper.setClickUrl(responseListener.helper, ad.clickLink);
            }
        }
    }
}
