/*
 * Routes a notification or link click to the right screen. onCreate reads the click_type and
 * click_value extras from the launching intent and does one of three things: it forwards them to
 * SplashActivity, hands deeplink values to handleDeeplink, or just closes. handleDeeplink maps
 * each known value to a target, mostly SplashActivity with the same pair of extras through
 * openSplashWithClick, while two values open MainActivity or SplashActivity with no extras. The
 * activity sets no layout of its own and finishes in every branch, so it only passes control on.
 */
package com.ralrovo.notesreminder.views.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ads.AdBannerFactory

class MapperActivity : Activity() {
    /**
     * Set from getIntent() in onCreate before any read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intent: Intent

    /**
     * Matches key_value exactly, so case matters here, unlike the case-insensitive key_type test
     * in onCreate. key_type is passed on unchanged, so SplashActivity receives "deeplink" in
     * whatever case the sender used. An unmatched value such as "gcm_other" only finishes and
     * opens nothing.
     */
    private fun handleDeeplink(key_type: String, key_value: String) {
        // Assigned at most once per call because only one when branch runs, which lets it stay a
        // val.
        val checkNoti: String
        try {
            when (key_value) {
                "gcm_rateapp" -> {
                    // finish() only marks the activity to close once this callback returns, so
                    // starting the next activity after it still works.
                    finish()
                    openSplashWithClick(key_type, "gcm_rateapp")
                }

                "gcm_moreapp" -> {
                    finish()
                    openSplashWithClick(key_type, "gcm_moreapp")
                }

                "gcm_applaunch" -> {
                    finish()
                    // Opens MainActivity directly, skipping SplashActivity and carrying no click
                    // extras.
                    startActivity(Intent(this, MainActivity::class.java))
                }

                "_splash_launch" -> {
                    finish()
                    // Opens SplashActivity without click extras, unlike the branches that go
                    // through openSplashWithClick.
                    startActivity(Intent(this, SplashActivity::class.java))
                }

                "AN_PushNotification_Voice" -> {
                    checkNoti = "ding checking noti value 4 " + key_value
                    System.out.println(checkNoti)
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Voice")
                }

                "AN_PushNotification_Export" -> {
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Export")
                }

                "AN_PushNotification_Archive" -> {
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Archive")
                }

                "AN_PushNotification_Hide" -> {
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Hide")
                }

                "AN_PushNotification_Trash" -> {
                    checkNoti = "ding checking noti value 6 " + key_value
                    System.out.println(checkNoti)
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Trash")
                }

                "AN_PushNotification_Reminder" -> {
                    checkNoti = "ding checking noti value 5 " + key_value
                    System.out.println(checkNoti)
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Reminder")
                }

                "AN_PushNotification_Tags" -> {
                    checkNoti = "ding checking noti value 5 " + key_value
                    System.out.println(checkNoti)
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Tags")
                }

                "AN_PushNotification_Settings" -> {
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Settings")
                }

                "AN_PushNotification_Star" -> {
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Star")
                }

                "AN_PushNotification_Sketch" -> {
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Sketch")
                }

                "AN_PushNotification_Tasks" -> {
                    checkNoti = "ding checking noti value 2 " + key_value
                    System.out.println(checkNoti)
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_Tasks")
                }

                "AN_PushNotification_All_Notes" -> {
                    checkNoti = "ding checking noti value 3 " + key_value
                    System.out.println(checkNoti)
                    finish()
                    openSplashWithClick(key_type, "AN_PushNotification_All_Notes")
                }

                "gcm_feedback" -> {
                    finish()
                    openSplashWithClick(key_type, "gcm_feedback")
                }

                "gcm_shareapp" -> {
                    finish()
                    openSplashWithClick(key_type, "gcm_shareapp")
                }

                "gcm_force_appUpdate" -> {
                    finish()
                    openSplashWithClick(key_type, "gcm_force_appUpdate")
                }
                "gcm_removeads" -> {
                    finish()
                    openSplashWithClick(key_type, "gcm_removeads")
                }
                else -> finish()
            }
        } catch (e: Exception) {
            // Any exception thrown in the branches above falls back to a plain SplashActivity
            // launch with no extras.
            finish()
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    /**
     * Starts SplashActivity with the pair under the same extra keys that onCreate reads, then
     * finishes this activity.
     */
    private fun openSplashWithClick(clickType: String, clickValue: String) {
        startActivity(Intent(this, SplashActivity::class.java)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this short-lived activity from drawing an opaque window background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        AdBannerFactory.getInstance().registerActivity(this)
        intent = getIntent()
        val key_type = intent.getStringExtra("click_type")
        val key_value = intent.getStringExtra("click_value")
        val msg = "0643 key value " + key_value
        System.out.println(msg)
        // Both extras must be present, or the activity closes without opening anything. For
        // example, click_type "URL" with click_value "x" forwards both unchanged to
        // SplashActivity, because the type test ignores case.
        if (key_type != null && key_value != null) {
            if (key_type.equals("url", ignoreCase = true)) {
                openSplashWithClick(key_type, key_value)
            } else if (key_type.equals("deeplink", ignoreCase = true)) {
                handleDeeplink(key_type, key_value)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
