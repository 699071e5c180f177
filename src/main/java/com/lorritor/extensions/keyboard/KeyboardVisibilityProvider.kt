/*
 * Forwards keyboard visibility changes of one activity's window to registered listeners. The first
 * add call installs a single window callback, which notifies every listener in the list on each
 * change. Later add calls only append to the list. isVisible queries the window directly instead
 * of storing state.
 */
package com.lorritor.extensions.keyboard

import android.app.Activity
import com.lorritor.extensions.view.isKeyboardVisible
import com.lorritor.extensions.view.setOnKeyboardVisibleChangeListener

/**
 * Предоставляет информацию об изменении видимости клавиатуры
 * через переданных слушателей.
 * */
class KeyboardVisibilityProvider(private val activity: Activity) {

    private var isOnApplyWindowInsetsListenerSet = false

    private val keyboardVisibleChangeListeners = mutableListOf<KeyboardVisibleChangeListener>()

    fun addKeyboardVisibleChangeListener(listener: KeyboardVisibleChangeListener) {
        // The flag ensures the window callback is installed at most once per provider, even after
        // all listeners are removed.
        if (!isOnApplyWindowInsetsListenerSet) {
            val window = activity.window

            window.setOnKeyboardVisibleChangeListener { isVisible ->
                notifyKeyboardVisibleChangeListener(isVisible)
            }

            isOnApplyWindowInsetsListenerSet = true
        }

        // Adding the same listener twice stores it twice, so it is notified twice, and one remove
        // call drops only one entry.
        keyboardVisibleChangeListeners.add(listener)
    }

    fun removeKeyboardVisibleChangeListener(listener: KeyboardVisibleChangeListener) {
        keyboardVisibleChangeListeners.remove(listener)
    }

    fun isVisible(): Boolean {
        val window = activity.window

        return window.isKeyboardVisible()
    }

    private fun notifyKeyboardVisibleChangeListener(isVisible: Boolean) {
        keyboardVisibleChangeListeners.forEach { it.onVisibleChanged(isVisible) }
    }

    interface KeyboardVisibleChangeListener {
        fun onVisibleChanged(isVisible: Boolean)
    }
}
