/*
 * On a tap, opens the link from InhouseBannerHelper.getClickUrl in an app that handles ACTION_VIEW
 * for it.
 */
package ads.inhouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class UrlClickListener implements View.OnClickListener {

    public final InhouseBannerHelper helper;
    public final Context context;

    public UrlClickListener(InhouseBannerHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link makes the tap do nothing.
        if (InhouseBannerHelper.getClickUrl(helper) != null && !InhouseBannerHelper.getClickUrl(helper).isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(InhouseBannerHelper.getClickUrl(helper)));
            // NEW_TASK lets startActivity run from a context that is not an Activity, which would
            // otherwise throw.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
