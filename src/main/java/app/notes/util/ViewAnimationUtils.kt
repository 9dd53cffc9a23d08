/*
 * Runs 200 ms ViewPropertyAnimator effects on a view: a slide-and-fade in, a slide-and-fade out,
 * and a rotation to an expanded angle.
 */
package app.notes.util

import android.view.View

class ViewAnimationUtils() {
    companion object {
        /**
         * The view starts one view-height below its place and fully transparent; a view not yet
         * laid out has height 0, so it only fades.
         */
        fun fadeIn(v: View) {
            v.visibility = View.VISIBLE
            v.alpha = 0.0f
            v.translationY = v.height.toFloat()
            v.animate().setDuration(200L)
                .translationY(0f)
                .setListener(FadeInAnimatorListener())
                .alpha(1.0f)
                .start()
        }

        fun fadeOut(v: View) {
            // The view is made visible first so a hidden view can still play the exit;
            // HideOnEndAnimatorListener sets it GONE afterwards.
            v.visibility = View.VISIBLE
            v.alpha = 1.0f
            v.translationY = 0f
            v.animate().setDuration(200L)
                .translationY(v.height.toFloat())
                .setListener(HideOnEndAnimatorListener(v))
                .alpha(0.0f)
                .start()
        }

        /**
         * Turns to 135° when expanded and back to 0 otherwise. With no start() call, the animator
         * begins on its own, and the flag is returned unchanged.
         */
        fun rotateView(v: View, expanded: Boolean): Boolean {
            v.animate().setDuration(200L).setListener(RotationAnimatorListener())
                .rotation(if (expanded) 135f else 0f)
            return expanded
        }
    }
}
