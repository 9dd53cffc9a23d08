/*
 * Transparent screen that reads the "full_ads_type" intent extra and either shows a launch or exit
 * ad or moves straight on. When the device is offline, or the type is "navigation", proceed runs
 * at once. Otherwise the ad factory gets a close listener built on this activity. proceed routes
 * by type and always finishes the activity, and startTargetActivity forwards click and
 * notification extras from the incoming intent to the next screen.
 */
package com.ralrovo.notesreminder.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import ads.inhouse.AdAvailability;
import app.ads.AdBannerFactory;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import app.notes.core.ads.AppSettings;
import app.notes.core.ads.ExitCloseListener;
import app.notes.core.ads.LaunchCloseListener;

import java.io.Serializable;

public class TransLaunchFullAdsActivity extends AppCompatActivity {

    public String fullAdsType;
    public AppSettings settings;
    public ProgressBar progressBar;
    /**
     * activityAfterFullAds and isForce are filled from the intent only when the type is
     * "navigation".
     */
    public String activityAfterFullAds;
    public boolean isForce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        settings = AppSettings.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            fullAdsType = intent.getStringExtra("full_ads_type");
            if (fullAdsType.equalsIgnoreCase("navigation")) {
                activityAfterFullAds = intent.getStringExtra("activity_after_fullads");
                isForce = intent.getBooleanExtra("is_Force", false);
            }
        }
        progressBar = findViewById(R.id.progress_bar);


        // Without a network no ad is requested, so the flow continues immediately.
        if (!AdAvailability.isNetworkConnected(TransLaunchFullAdsActivity.this)) {
            proceed();
        } else {
            System.out.println("TransLaunchFullAdsActivity.onCreate..." + fullAdsType);
            // Online, the ad call gets a close listener built on this activity. For "navigation"
            // no ad is requested and proceed runs at once.
            if (fullAdsType.equalsIgnoreCase("Launch")) {
                AdBannerFactory.getInstance().showLaunchAd(TransLaunchFullAdsActivity.this, new LaunchCloseListener(this));
            } else if (fullAdsType.equalsIgnoreCase("Exit")) {
                AdBannerFactory.getInstance().showExitAd(TransLaunchFullAdsActivity.this, new ExitCloseListener(this));
            } else if (fullAdsType.equalsIgnoreCase("navigation")) {
                // no ad is shown for navigation
                proceed();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        System.out.println("TransLaunchFullAdsActivityOn Destroy called");
    }

    public final void proceed() {
        System.out.println("TransLaunchFullAdsActivity.isNetworkConnected.." + fullAdsType + "  ");

        // The match ignores case, so "launch" and "LAUNCH" both open MainActivity. The exit type
        // shows the exit ad with no listener, and navigation calls openNavigation.
        if (fullAdsType.equalsIgnoreCase("Launch")) {
            startTargetActivity(MainActivity.class);
        } else if (fullAdsType.equalsIgnoreCase("Exit")) {
            AdBannerFactory.getInstance().showExitAdWithoutListener(this);
        } else if (fullAdsType.equalsIgnoreCase("navigation")) {
            openNavigation();

        }
        // Every branch, including a type that matches nothing, ends this activity so it does not
        // stay on the back stack.
        finish();
    }


    /**
     * Starts cls with only the click type and value as extras.
     */
    public final void startActivityWithClick(Class<?> cls, String type, String value) {
        startActivity(new Intent(this, cls).putExtra("click_type", type).putExtra("click_value", value));
    }

    @Override
    public void onBackPressed() {
        // Pressing back goes through proceed, so it routes onward and finishes the activity
        // instead of only closing it.
        proceed();
    }


    /**
     * The body is empty, so the navigation path starts no screen before finish.
     */
    public final void openNavigation() {
    }

    /**
     * Static entry point that lets code outside this class start a target screen through the given
     * activity.
     */
    public static void openTargetActivity(TransLaunchFullAdsActivity act, Class<?> cls) {

        act.startTargetActivity(cls);
    }

    /**
     * Click extras take priority: when click_type and click_value are both present, only they are
     * forwarded. Otherwise the notification and note or sketch flags, which default to false, and
     * the two serializable task extras are copied across.
     */
    public final void startTargetActivity(Class<?> cls) {

        Intent intent = getIntent();
        String type = intent.getStringExtra("click_type");
        String value = intent.getStringExtra("click_value");
        boolean notificationClick = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false);
        boolean isNote = intent.getBooleanExtra("PARAM_IS_NOTE", false);
        boolean isSketch = intent.getBooleanExtra("PARAM_IS_SKETCH", false);
        Serializable taskNote = intent.getSerializableExtra("intent_task_note");
        Serializable forTask = intent.getSerializableExtra("intent_for_task");

        // Any exception thrown while starting the activity is caught and ignored, so the caller
        // carries on either way.
        try {
            if (type != null && value != null) {
                startActivityWithClick(cls, type, value);
            } else {
                Intent intent1 = new Intent(this, cls);
                intent1.putExtra("PARAM_FROM_NOTIFICATION", notificationClick);
                intent1.putExtra("PARAM_IS_NOTE", isNote);
                intent1.putExtra("PARAM_IS_SKETCH", isSketch);
                intent1.putExtra("intent_task_note", taskNote);
                intent1.putExtra("intent_for_task", forTask);
                startActivity(intent1);
            }
        } catch (Exception e) {
            // the target activity could not be started
        }
    }
}
