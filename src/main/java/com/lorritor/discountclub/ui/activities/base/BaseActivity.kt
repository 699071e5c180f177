/*
 * Base for the app's Moxy activities: it inflates the given layout and exposes keyboard visibility
 * through KeyboardHolder. The keyboard object only forwards listener registration and the
 * visibility query to a KeyboardVisibilityProvider bound to this activity.
 */
package com.lorritor.discountclub.ui.activities.base

import androidx.annotation.LayoutRes
import com.lorritor.extensions.keyboard.Keyboard
import com.lorritor.extensions.keyboard.KeyboardHolder
import com.lorritor.extensions.keyboard.KeyboardVisibilityProvider
import moxy.MvpAppCompatActivity

abstract class BaseActivity(
    @LayoutRes
    contentLayoutId: Int
) : MvpAppCompatActivity(contentLayoutId),
    KeyboardHolder {
    /**
     * Built on first access. Each method reads keyboardVisibilityProvider when it is called, so
     * the wrapper keeps no state of its own.
     */
    override val keyboard: Keyboard by lazy {
        object : Keyboard {
            override fun addKeyboardVisibleChangeListener(listener: KeyboardVisibilityProvider.KeyboardVisibleChangeListener) {
                keyboardVisibilityProvider.addKeyboardVisibleChangeListener(listener)
            }

            override fun removeKeyboardVisibleChangeListener(listener: KeyboardVisibilityProvider.KeyboardVisibleChangeListener) {
                keyboardVisibilityProvider.removeKeyboardVisibleChangeListener(listener)
            }

            override fun isVisible(): Boolean {
                return keyboardVisibilityProvider.isVisible()
            }
        }
    }

    private val keyboardVisibilityProvider = KeyboardVisibilityProvider(this)
}
