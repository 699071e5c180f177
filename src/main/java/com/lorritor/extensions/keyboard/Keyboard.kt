package com.lorritor.extensions.keyboard

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Позволяет управлять видимостью клавиатуры.
 * */
interface Keyboard {

    /**
     * Добавить слушатель изменения видимости клавиатуры.
     * @param listener - слушатель
     * */
    fun addKeyboardVisibleChangeListener(listener: KeyboardVisibilityProvider.KeyboardVisibleChangeListener)

    /**
     * Удалить слушатель изменения видимости клавиатуры.
     * @param listener - слушатель
     * */
    fun removeKeyboardVisibleChangeListener(listener: KeyboardVisibilityProvider.KeyboardVisibleChangeListener)

    /**
     * Получить информацию о видимости клавиатуры
     * */
    fun isVisible(): Boolean

    /**
     * Показать клавиатуру
     * */
    fun show(view: View) {
        // The controller is null while the view is not attached to a window, and then the call
        // does nothing.
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
    }

    /**
     * Скрыть клавиатуру
     * */
    fun hide(view: View) {
        // Only the IME inset is hidden. System bars are left as they are.
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
    }
}
