/*
 * On a tap, opens the link from InhouseBannerHelper.getClickUrlD on its helper in an app that
 * handles ACTION_VIEW for that URI.
 */
package ads.inhouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class UrlClickListenerD implements View.OnClickListener {
    public final InhouseBannerHelper inhouseBannerHelper;
    public final Context context;

    public UrlClickListenerD(InhouseBannerHelper inhouseBannerHelper, Context context) {
        this.inhouseBannerHelper = inhouseBannerHelper;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link leaves the click without effect.
        if (InhouseBannerHelper.getClickUrlD(inhouseBannerHelper) != null && !InhouseBannerHelper.getClickUrlD(inhouseBannerHelper).isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(InhouseBannerHelper.getClickUrlD(inhouseBannerHelper)));
            // NEW_TASK keeps startActivity from throwing when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
