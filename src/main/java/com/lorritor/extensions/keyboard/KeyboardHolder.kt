package com.lorritor.extensions.keyboard

/**
 * Предоставляет возможность работать с клавиатурой.
 * */
interface KeyboardHolder {
    val keyboard: Keyboard
}
