/*
 * Single entry point for analytics setup; it only forwards the Application to
 * AppMetricaManager.init.
 */
package com.lorritor.discountclub.application.analytics

import android.app.Application
import com.lorritor.discountclub.application.analytics.managers.AppMetricaManager

object AnalyticsManager {
    fun init(application: Application) {
        AppMetricaManager.init(application)
    }
}
