/*
 * Wraps AndroidX compat window APIs as Window extensions for styling the system bars, toggling
 * edge-to-edge layout, and showing, hiding or watching the soft keyboard. The bar and keyboard
 * commands go through the private helper that gets a WindowInsetsControllerCompat for the decor
 * view, while the queries and listeners read the decor view's root insets.
 */
package com.lorritor.extensions.view

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Returns the controller itself through apply, so the caller can chain further insets calls on it.
 */
fun Window.setLightStatusBars(isLight: Boolean) = getCompatInsetsController().apply {
    setAppearanceLightStatusBars(isLight)
}

fun Window.setLightNavigationBars(isLight: Boolean) = getCompatInsetsController().apply {
    setAppearanceLightNavigationBars(isLight)
}

fun Window.setCompatDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, decorFitsSystemWindows)
}

/**
 * Replaces any insets listener already set on the decor view, and passes the insets on unchanged
 * so other handling still sees them.
 */
fun Window.setOnKeyboardVisibleChangeListener(listener: (isKeyboardVisible: Boolean) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
        listener.invoke(insets.isVisible(WindowInsetsCompat.Type.ime()))
        insets
    }
}

fun Window.resetOnKeyboardVisibleChangeListener() {
    ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
}

fun Window.isKeyboardVisible(): Boolean {
    // Root insets are null before the decor view is attached, and then the keyboard counts as
    // hidden.
    return ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}

fun Window.hideKeyboard() {
    getCompatInsetsController().hide(WindowInsetsCompat.Type.ime())
}

fun Window.showKeyboard() {
    getCompatInsetsController().show(WindowInsetsCompat.Type.ime())
}

fun Window.getNavbarHeight(): Int {
    return ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
}

private fun Window.getCompatInsetsController(): WindowInsetsControllerCompat {
    return WindowCompat.getInsetsController(this, decorView)
}
