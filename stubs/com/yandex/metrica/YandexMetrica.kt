// Stand-in for AppMetrica's com.yandex.metrica.YandexMetrica (an analytics service, not rebuilt
// here): it writes each reported event with its parameters to the log instead of sending it.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

/**
 * Entry point of the analytics SDK.
 */
object YandexMetrica {

    /** Tag of the log lines this stand-in writes. */
    const val TAG = "AppMetrica"

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        Log.i(TAG, "activated with key ${config.apiKey}")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        Log.i(TAG, "activity tracking on")
    }

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any>?) {
        Log.i(TAG, "event $eventName ${attributes.orEmpty()}")
    }
}
