package com.lorritor.extensions.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Sets the top margin to the status bar height plus [existingMarginTop].
 */
fun View.addSystemUiMarginTop(windowInsets: WindowInsetsCompat, existingMarginTop: Int = 0) {
    // Throws ClassCastException unless the parent gives MarginLayoutParams.
    val params = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = windowInsets.getStatusBarHeight() + existingMarginTop
    }
    // Reassigning layoutParams requests a new layout so the changed margin takes effect.
    layoutParams = params
}

/**
 * Sets the top padding to the status bar height plus [existingPaddingTop].
 */
fun View.addSystemUiPaddingTop(windowInsets: WindowInsetsCompat, existingPaddingTop: Int = 0) {
    // Sets rather than adds, so repeated inset dispatches don't stack; pass the view's own base
    // padding each time.
    setPadding(
        paddingLeft,
        windowInsets.getStatusBarHeight() + existingPaddingTop,
        paddingRight,
        paddingBottom
    )
}

/**
 * Sets the bottom margin to the bottom system window inset plus [existingMarginBottom].
 */
fun View.addSystemUiMarginBottom(windowInsets: WindowInsetsCompat, existingMarginBottom: Int = 0) {
    val params = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = windowInsets.detectSystemUiBottomOffset() + existingMarginBottom
    }
    layoutParams = params
}

/**
 * Sets the bottom padding to the bottom system window inset plus [existingPaddingBottom].
 */
fun View.addSystemUiPaddingBottom(
    windowInsets: WindowInsetsCompat,
    existingPaddingBottom: Int = 0
) {
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        windowInsets.detectSystemUiBottomOffset() + existingPaddingBottom
    )
}

/**
 * Sets all four margins from the system insets, adding the given top and bottom offsets.
 */
fun View.addSystemUiMargins(
    windowInsets: WindowInsetsCompat,
    existingMarginTop: Int = 0,
    existingMarginBottom: Int = 0
) {
    val leftOffset = windowInsets.getLeftSystemBarHeight()
    val rightOffset = windowInsets.getRightSystemBarHeight()
    val bottomOffset = windowInsets.detectSystemUiBottomOffset()
    val topOffset = windowInsets.getStatusBarHeight()
    val params = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Left and right margins are replaced outright; only top and bottom keep a caller-supplied
        // extra offset.
        leftMargin = leftOffset
        rightMargin = rightOffset
        bottomMargin = bottomOffset + existingMarginBottom
        topMargin = topOffset + existingMarginTop
    }
    layoutParams = params
}

/**
 * Sets all four paddings from the system insets, adding the given top and bottom offsets.
 */
fun View.addSystemUiPaddings(
    windowInsets: WindowInsetsCompat,
    existingPaddingTop: Int = 0,
    existingPaddingBottom: Int = 0
) {
    val leftOffset = windowInsets.getLeftSystemBarHeight()
    val rightOffset = windowInsets.getRightSystemBarHeight()
    val bottomOffset = windowInsets.detectSystemUiBottomOffset()
    val topOffset = windowInsets.getStatusBarHeight()
    // The view's own left and right padding is overwritten by the side insets.
    setPadding(
        leftOffset,
        topOffset + existingPaddingTop,
        rightOffset,
        bottomOffset + existingPaddingBottom
    )
}

/**
 * Use this function in fullscreen mode, with views that already have margin top+bottom set correctly.
 * Set only left and right margins
 */
fun View.addSystemUiHorizontalMargins(windowInsets: WindowInsetsCompat) {
    val leftOffset = windowInsets.getLeftSystemBarHeight()
    val rightOffset = windowInsets.getRightSystemBarHeight()
    val params = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        leftMargin = leftOffset
        rightMargin = rightOffset
    }
    layoutParams = params
}

/**
 * Only the status bar counts here; a top display cutout is not included.
 */
private fun WindowInsetsCompat.getStatusBarHeight(): Int {
    return getInsets(WindowInsetsCompat.Type.statusBars()).top
}

private fun WindowInsetsCompat.getNavigationBarHeight(): Int {
    return getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
}

private fun WindowInsetsCompat.getLeftSystemBarHeight(): Int {
    val navigationBars = getInsets(WindowInsetsCompat.Type.navigationBars())
    val cutout = getInsets(WindowInsetsCompat.Type.displayCutout())
    // Takes whichever is larger, the side navigation bar or the cutout. For example, a navigation
    // bar of 0 and a cutout of 80 gives 80.
    return max(navigationBars.left, cutout.left)
}

private fun WindowInsetsCompat.getRightSystemBarHeight(): Int {
    val navigationBars = getInsets(WindowInsetsCompat.Type.navigationBars())
    val cutout = getInsets(WindowInsetsCompat.Type.displayCutout())
    return max(navigationBars.right, cutout.right)
}

/**
 * Unlike the helpers above, this reads the legacy system window inset instead of one specific
 * inset type.
 */
private fun WindowInsetsCompat.detectSystemUiBottomOffset(): Int {
    return systemWindowInsetBottom
}
