/*
 * Converts an HTML string to styled text, returning null for null or empty input.
 */
package com.lorritor.utils.html

import android.text.Html
import android.text.Spanned

object HtmlParser {
    fun parse(source: String?): Spanned? {
        return if (source.isNullOrEmpty()) null else Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }
}
