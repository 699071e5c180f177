package com.lorritor.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    private const val DEFAULT_SCHEME = "https://"

    /**
     * Opens [url] in a browser; a url without a scheme gets `https://`. Does nothing when no app
     * can open it.
     */
    fun openWebBrowserActivity(context: Context, url: String) {
        val uri = Uri.parse(url).let {
            if (it.scheme == null) Uri.parse(DEFAULT_SCHEME + url) else it
        }

        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: ActivityNotFoundException) {
            // No browser is installed; there is nothing to open the link with.
        }
    }
}
