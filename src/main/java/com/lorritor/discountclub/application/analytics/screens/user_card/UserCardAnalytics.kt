/*
 * Sends the card-used analytics event. A null card sends nothing; otherwise the converter builds
 * the parameters from the card and the manager sends them under the use-card event name.
 */
package com.lorritor.discountclub.application.analytics.screens.user_card

import com.lorritor.discountclub.application.analytics.constants.AppMetricaEventNames
import com.lorritor.discountclub.application.analytics.converters.AppMetricaAnalyticsConverter
import com.lorritor.discountclub.application.analytics.managers.AppMetricaManager
import com.lorritor.discountclub.data.entities.Card

object UserCardAnalytics {

    fun sendUserCardUsedEvent(card: Card?) {
        if(card == null) return

        val params = AppMetricaAnalyticsConverter.convertToParamsForUserCardUsedEvent(card)

        AppMetricaManager.sendEvent(AppMetricaEventNames.USE_CARD, params)
    }
}
