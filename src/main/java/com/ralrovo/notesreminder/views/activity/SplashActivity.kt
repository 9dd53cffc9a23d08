/*
 * Runs the launch screen. When DeviceIdentity allows ads, initViews shows a start layout;
 * otherwise it shows a logo and posts launchRunnable after 6000 ms. In both cases it registers
 * SplashCheckTask with AdBannerFactory. openNextScreen is the single exit and is guarded by
 * launched, so only its first call opens the next activity. launchActivity forwards the extras
 * this activity was started with. The companion accessors expose fields and openNextScreen to the
 * listener classes built here with this activity.
 */
package com.ralrovo.notesreminder.views.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import app.ads.AdBannerFactory
import app.device.DeviceIdentity
import app.config.AdSettings
import ads.inhouse.AdAvailability

import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity

import app.databinding.AbstractSplashBinding
import app.ui.title.TitleViewModelFive
import app.ui.listeners.BaseActivity
import app.ui.listeners.SplashAnimationListener
import app.ui.listeners.SplashCheckTask
import app.ui.listeners.SplashHideRunnable
import app.ui.listeners.StartButtonListener

import app.notes.core.config.LaunchConfig

class SplashActivity : BaseActivity() {

    override fun initBinding() {
        val binding = DataBindingUtil.setContentView<AbstractSplashBinding>(
            this,
            R.layout.activity_splash
        )
        binding.setViewModel(TitleViewModelFive())
    }

    override fun initViews() {
        // Portrait is forced only below API 26, Android 8.0.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        preference = DeviceIdentity(this@SplashActivity)
        launched = false
        val imageView = findViewById<ImageView>(R.id.imageView)
        AdBannerFactory.getInstance().setAdStartListener(
            this@SplashActivity,
            SplashCheckTask(this)
        )
        val animation =
            AnimationUtils.loadAnimation(this@SplashActivity, R.anim.fade_in_splash)
        layoutStart = findViewById<RelativeLayout>(R.id.layoutStart)

        // With ads allowed, the start layout is shown and the first image gets the animation.
        // Otherwise that image is hidden, the Logo view is shown and animated instead, and
        // launchRunnable is posted to run after 6000 ms.
        if (preference!!.isAdsAllowed) {
            layoutStart.visibility = View.VISIBLE
            imageView.animation = animation
        } else {
            val view = findViewById<View>(R.id.imageView)
            view.visibility = View.GONE
            val image = findViewById<View>(R.id.Logo) as ImageView
            image.visibility = View.VISIBLE
            image.animation = animation
            layoutStart.visibility = View.GONE
            // handler is created only in this branch, so it stays null when ads are allowed.
            handler = Handler()
            handler!!.postDelayed(launchRunnable, 6000)
        }

        animation.setAnimationListener(SplashAnimationListener(this))
        layoutStart.setOnClickListener(StartButtonListener(this))

        // TNC Layout
        val layout = findViewById<LinearLayout>(R.id.layout_tnc)
        val availability = AdAvailability()
        availability.checkAvailability(this, layout, preference!!.isAdsAllowed)
        findViewById<LinearLayout>(R.id.adsbanner).addView(adView)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            val status = grantResults[0]
        }
    }

    /**
     * The launched flag makes this body run once even if several callers reach it, and the ads
     * flag is cleared before leaving. AdSettings.checkAny picks MainActivity when true and
     * TransLaunchFullAdsActivity otherwise. This activity then finishes so that back does not
     * return to it.
     */
    fun openNextScreen() {
        println("1241 app launch logs $launched")

        if (!launched) {
            launched = true
            preference!!.isAdsAllowed = false

            val targetClass = if (AdSettings.checkAny(this)) {
                MainActivity::class.java
            } else {
                TransLaunchFullAdsActivity::class.java
            }

            launchActivity(targetClass)
            finish()
        }
    }

    /**
     * Starts clz with the LaunchConfig parameter plus the click type and value taken from the
     * launching intent.
     */
    fun startActivityWithClick(clz: Class<*>, click_type: String, click_value: String) {
        startActivity(
            Intent(this@SplashActivity, clz)
                .putExtra(LaunchConfig.getInstance().paramKey, LaunchConfig.getInstance().paramValue)
                .putExtra("click_type", click_type)
                .putExtra("click_value", click_value)
        )
    }

    /**
     * Reads every extra this screen may have been started with. When both click_type and
     * click_value are present, only they are forwarded with the LaunchConfig parameter. Otherwise
     * the notification, note, sketch and task extras are passed on, with missing booleans as false
     * and missing serializables as null.
     */
    fun launchActivity(clz: Class<*>) {
        var intent = getIntent()

        val click_type = intent.getStringExtra("click_type")
        val click_value = intent.getStringExtra("click_value")
        val PARAM_FROM_NOTIFICATION = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        val PARAM_IS_NOTE = intent.getBooleanExtra("PARAM_IS_NOTE", false)
        val PARAM_IS_SKETCH = intent.getBooleanExtra("PARAM_IS_SKETCH", false)
        val intent_task_note = intent.getSerializableExtra("intent_task_note")
        val intent_for_task = intent.getSerializableExtra("intent_for_task")

        // If the click path throws, the catch runs the plain forwarding path so the next screen
        // still opens; an exception thrown there is not caught.
        try {
            if (click_type != null && click_value != null) {
                startActivityWithClick(clz, click_type, click_value)
                println("SplashActivityV3.appLaunch" + click_type + click_value)
            } else {
                startActivity(
                    Intent(this@SplashActivity, clz)
                        .putExtra(LaunchConfig.getInstance().paramKey, LaunchConfig.getInstance().paramValue)
                        .putExtra("PARAM_FROM_NOTIFICATION", PARAM_FROM_NOTIFICATION)
                        .putExtra("PARAM_IS_NOTE", PARAM_IS_NOTE)
                        .putExtra("PARAM_IS_SKETCH", PARAM_IS_SKETCH)
                        .putExtra("intent_task_note", intent_task_note)
                        .putExtra("intent_for_task", intent_for_task)
                )
            }
        } catch(ex:Exception) {
            startActivity(
                Intent(this@SplashActivity, clz)
                    .putExtra(LaunchConfig.getInstance().paramKey, LaunchConfig.getInstance().paramValue)
                    .putExtra("PARAM_FROM_NOTIFICATION", PARAM_FROM_NOTIFICATION)
                    .putExtra("PARAM_IS_NOTE", PARAM_IS_NOTE)
                    .putExtra("PARAM_IS_SKETCH", PARAM_IS_SKETCH)
                    .putExtra("intent_task_note", intent_task_note)
                    .putExtra("intent_for_task", intent_for_task)
            )
        }
    }

    /**
     * launched starts false and is reset in initViews. preference is also set there, so
     * openNextScreen needs initViews to have run first.
     */
    var handler: Handler? = null
    var launched: Boolean = false
    var preference: DeviceIdentity? = null
    lateinit var layoutStart: RelativeLayout
    /**
     * Built when the activity is constructed and holds this activity, so the same instance can be
     * posted and also returned by getLaunchRunnable.
     */
    val launchRunnable: Runnable = SplashHideRunnable(this@SplashActivity)

    /**
     * These accessors give the splash listener classes access to this activity's fields and
     * methods.
     */
    companion object {
        fun getPreference(activity: SplashActivity): DeviceIdentity? = activity.preference
        fun getLayoutStart(activity: SplashActivity): RelativeLayout = activity.layoutStart
        fun getHandler(activity: SplashActivity): Handler? = activity.handler
        fun getLaunchRunnable(activity: SplashActivity): Runnable = activity.launchRunnable
        fun callOpenNextScreen(activity: SplashActivity): Unit = activity.openNextScreen()
    }
}
