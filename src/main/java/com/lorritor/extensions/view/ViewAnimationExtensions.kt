/*
 * Slides a view vertically by animating its translation for a fixed time, either back into place
 * or out of sight above or below, and reports the end through an optional callback.
 */
package com.lorritor.extensions.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

const val SLIDE_ANIMATION_DURATION = 200L // ms

inline fun View.setVisibilityWithSlideAnimation(
    value: Boolean,
    height: Float = this.height.toFloat(),
    isHidingUp: Boolean = true,
    noinline onAnimationEnd: (() -> Unit)? = null
) {
    // Showing always targets translation 0; hiding moves by height, so a 120px view goes to -120
    // when hiding up and to +120 otherwise.
    val yValue: Float = if (value) {
        0f
    } else if (isHidingUp) {
        -height
    } else {
        height
    }

    animate()
        .translationY(yValue)
        .setDuration(SLIDE_ANIMATION_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onAnimationEnd?.invoke()
            }
        })
}
