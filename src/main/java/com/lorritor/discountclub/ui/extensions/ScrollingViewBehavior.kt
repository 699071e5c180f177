package com.lorritor.discountclub.ui.extensions

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.marginTop
import com.lorritor.extensions.view.setVisibilityWithSlideAnimation

/**
 * Slides its view (a direct child of a CoordinatorLayout) out upwards when a sibling list scrolls
 * down, and back in when the list scrolls up.
 */
class ScrollingViewBehavior : CoordinatorLayout.Behavior<View>() {

    private var isChildShown = true

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        when {
            dyConsumed > 0 -> setChildShown(child, false)
            dyConsumed < 0 -> setChildShown(child, true)
        }
    }

    private fun setChildShown(child: View, isShown: Boolean) {
        if (isChildShown == isShown) return
        isChildShown = isShown
        // The margin is included so the view leaves the screen completely.
        child.setVisibilityWithSlideAnimation(
            value = isShown,
            height = (child.height + child.marginTop).toFloat()
        )
    }
}
