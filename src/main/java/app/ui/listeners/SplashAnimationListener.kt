/*
 * Reacts to the end of the splash animation; start and repeat events are ignored. When the
 * preference reports a first run, the start layout is made visible. Both preference reads use !!,
 * so a null preference throws here.
 */
package app.ui.listeners

import android.view.View
import android.view.animation.Animation
import com.ralrovo.notesreminder.views.activity.SplashActivity

class SplashAnimationListener(private val activity: SplashActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        println("mPreference!!.isFirsttime  on animation end>> " + SplashActivity.getPreference(activity)!!.isFirstTime())
        if (SplashActivity.getPreference(activity)!!.isFirstTime()) {
            SplashActivity.getLayoutStart(activity).setVisibility(View.VISIBLE)
        }
    }
}
