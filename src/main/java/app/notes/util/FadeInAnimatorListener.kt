/*
 * Fade-in animation listener; its end callback adds nothing to the base adapter's.
 */
package app.notes.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FadeInAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
