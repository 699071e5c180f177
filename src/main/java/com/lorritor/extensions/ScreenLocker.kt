package com.lorritor.extensions

import android.view.Window
import android.view.WindowManager

/**
 * Обеспечивает механизм блокировки / разблокировки экрана.
 * */
interface ScreenLocker {

    /**
     * Возвращает окно на которое заблокировать экран.
     * */
    val window: Window?

    /**
     * Блокирует экран.
     * */
    fun lockScreen() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches. When window is null, nothing is
        // locked.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Разблокирует экран.
     * */
    fun unlockScreen() {
        // Clearing the flag is harmless if it was never set.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
