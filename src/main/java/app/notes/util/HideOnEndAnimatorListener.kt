/*
 * Animation listener that sets the given view to GONE when its animation ends, so the view stops
 * taking layout space.
 */
package app.notes.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndAnimatorListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        super.onAnimationEnd(animation)
    }
}
