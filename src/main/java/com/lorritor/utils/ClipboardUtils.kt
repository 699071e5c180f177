/*
 * Copies text onto the system clipboard as a plain-text clip, reaching ClipboardManager through
 * the application context.
 */
package com.lorritor.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lorritor.discountclub.application.App

object ClipboardUtils {

    /**
     * Clip label, kept separate from the copied content.
     */
    private const val CLIP_LABEL = "text"

    /**
     * Puts [text] on the system clipboard as plain text.
     */
    fun copyToClipboard(text: String?) {
        val clipboard = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text))
    }
}
