/*
 * Shows an exit prompt whose layout is chosen from the running app's package name, optionally
 * shows a banner ad in it, and attaches click listeners to its buttons. onCreate asks
 * getAccountName for one of five prompt keys, inflates the matching layout, fills or hides the ad
 * area, then wires the rate, more-apps, close and exit buttons. Those views and the ad views are
 * looked up in every layout, so each layout must contain them. Share and feedback buttons are
 * wired only for the layouts that carry them.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import engine.ads.AdsManager;
import app.resource.ids.ViewIds;
import com.ralrovo.notesreminder.R;
import app.config.AppConfig2;
import app.config.AdSettings;
import ads.inhouse.AdAvailability;
import engine.listeners.RateUsClickListener;
import engine.listeners.MoreAppsClickListener;
import engine.listeners.CloseClickListener;
import engine.listeners.ExitClickListener;
import engine.listeners.Apps24ShareClickListener;
import engine.listeners.OthersShareClickListener;
import engine.listeners.FeedbackClickListener;

public class ExitAdsActivity extends Activity {
	// Picks the exit prompt variant from the app's package name.
	public String getAccountName(){
		Log.d("ExitAdsActivity", "Hello getAccountName onCreategsgszgsa 002 "+ AdSettings.debugInfo);
		boolean isOtherApkDetected = false;
		String appName="default";
		String packageNameOfApk = getPackageName();

		// A package counts as the quantum variant if its name contains "quantum" or equals any
		// listed name, ignoring case. If the list is empty the loop body never runs, so even a
		// "quantum" package falls through to the checks below.
		for(String data : AppConfig2.quantumPackageNames){
			if(packageNameOfApk.contains("quantum") || packageNameOfApk.equalsIgnoreCase(data)){
				isOtherApkDetected=true;
				appName="EXIT_PROMPT_QUANTUM";
				break;
			}
		}

		// The first matching branch wins. For example, "com.q4u.qrscanner" is caught by the "q4u"
		// test, and "com.m24.apps24" gets the M24APPS key because "m24" is tested before "apps24".
		// Every path sets one of the five keys, so "default" is never returned.
		if(!isOtherApkDetected){
			if(packageNameOfApk.contains("mtool") || packageNameOfApk.equalsIgnoreCase("com.appsbackupshare_pro")
					|| packageNameOfApk.equalsIgnoreCase("com.appsbackupshare")
					|| packageNameOfApk.equalsIgnoreCase("fnc.utm.com.flashoncallsmsreader")
					|| packageNameOfApk.equalsIgnoreCase("fnc.utm.com.flashoncallsmsreader_pro")){
				appName="EXIT_PROMPT_OTHERS";
			}else if(packageNameOfApk.contains("q4u")
					|| packageNameOfApk.equalsIgnoreCase("app.phone2location")
					|| packageNameOfApk.equalsIgnoreCase("com.pnd.fourgspeed") || packageNameOfApk.equalsIgnoreCase("com.q4u.qrscanner")){
				appName="EXIT_PROMPT_Q4U";
			}else if(packageNameOfApk.contains("qsoft")){
				appName="EXIT_PROMPT_OTHERS";
			}else if(packageNameOfApk.contains("appnextg")){
				appName="EXIT_PROMPT_OTHERS";
			}else if(packageNameOfApk.contains("livideo")){
				appName="EXIT_PROMPT_OTHERS";
			}else if(packageNameOfApk.contains("m24apps") || packageNameOfApk.contains("m24")){
				appName="EXIT_PROMPT_M24APPS";
			}else if(packageNameOfApk.contains("microapp")){
				appName="EXIT_PROMPT_OTHERS";
			}else if(packageNameOfApk.contains("techproof")){
				appName="EXIT_PROMPT_OTHERS";
			}else if(packageNameOfApk.contains("apps24")){
				appName="EXIT_PROMPT_APPS24";
			}else{
				appName="EXIT_PROMPT_OTHERS";
			}
		}

		return appName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Each branch calls getAccountName again, which recomputes the key and logs each time. The
		// result is the same because the package name does not change, so exactly one layout is
		// inflated.
		if(getAccountName().equalsIgnoreCase("EXIT_PROMPT_Q4U")){
			setContentView(R.layout.exit_layout_q4u);
		}else if(getAccountName().equalsIgnoreCase("EXIT_PROMPT_QUANTUM")){
			setContentView(R.layout.exit_layout_quantum4u);
		}else if(getAccountName().equalsIgnoreCase("EXIT_PROMPT_M24APPS")){
			setContentView(R.layout.exit_layout_m24apps);
		}else if(getAccountName().equalsIgnoreCase("EXIT_PROMPT_APPS24")){
			setContentView(R.layout.exit_layout_apps24);
			RelativeLayout share_exit = (RelativeLayout)findViewById(ViewIds.share_exit);
			share_exit.setOnClickListener(new Apps24ShareClickListener(ExitAdsActivity.this));
		}else if(getAccountName().equalsIgnoreCase("EXIT_PROMPT_OTHERS")){
			setContentView(R.layout.exit_layout_other);
			RelativeLayout feedback_exit = (RelativeLayout)findViewById(ViewIds.feedback_exit);
			RelativeLayout share_exit = (RelativeLayout)findViewById(ViewIds.share_exit);
			share_exit.setOnClickListener(new OthersShareClickListener(ExitAdsActivity.this));
			feedback_exit.setOnClickListener(new FeedbackClickListener(ExitAdsActivity.this));
		}

		LinearLayout container = null;
		// These ids are resolved in whichever layout was just inflated.
		LinearLayout layout = (LinearLayout) findViewById(ViewIds.exit_ads_layout);
		container = (LinearLayout) findViewById(ViewIds.exit_ads);
		String ata=AdSettings.exitAdsEnabled;
		// The ad is shown only when the flag is exactly "true" (case-sensitive, and null means
		// off), AdSettings.checkAny returns false and AdAvailability reports an ad. In every other
		// case the whole ad section is hidden.
		if((ata!=null) && ata.equals("true")){
			if(!AdSettings.checkAny(ExitAdsActivity.this) && AdAvailability.isAvailable(ExitAdsActivity.this)){
				layout.setVisibility(View.VISIBLE);
				// The banner comes from the shared AdsManager instance and is appended to the
				// container.
				View b = AdsManager.getInstance().getBannerView(ExitAdsActivity.this);
				container.addView(b);
			}else{
				layout.setVisibility(View.GONE);
			}
		}else{
			layout.setVisibility(View.GONE);
		}

		// These four buttons are wired for every variant, after the variant-specific share and
		// feedback handlers.
		RelativeLayout more_apps_exit = (RelativeLayout)findViewById(ViewIds.more_apps_exit_prompt);
		RelativeLayout rate_us_exit = (RelativeLayout)findViewById(ViewIds.rate_us_exit_prompt);
		rate_us_exit.setOnClickListener(new RateUsClickListener(ExitAdsActivity.this));
		more_apps_exit.setOnClickListener(new MoreAppsClickListener(ExitAdsActivity.this));
		LinearLayout close_exit = (LinearLayout)findViewById(ViewIds.close_exit_prompt);
		close_exit.setOnClickListener(new CloseClickListener(ExitAdsActivity.this));
		LinearLayout exit = (LinearLayout)findViewById(ViewIds.exit_exit_prompt);
		exit.setOnClickListener(new ExitClickListener(ExitAdsActivity.this));

	}
}
