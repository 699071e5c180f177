@file:JvmName("KeyboardDelegateKt")

package com.lorritor.extensions.view.delegates

import androidx.fragment.app.Fragment

/**
 * Use as "val keyboard by keyboard()". The host activity must implement KeyboardHolder.
 */
fun Fragment.keyboard() = KeyboardDelegate(this)

internal fun throwExceptionWhenKeyboardFragmentViewsAreDestroyed(): Nothing {
    throw IllegalStateException(
        "Should not attempt to get appBarProvider when Fragment views are destroyed."
    )
}
