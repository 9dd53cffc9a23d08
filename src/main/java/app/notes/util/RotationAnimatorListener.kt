/*
 * Rotation animation listener; its end callback only passes through to the adapter's.
 */
package app.notes.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RotationAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
