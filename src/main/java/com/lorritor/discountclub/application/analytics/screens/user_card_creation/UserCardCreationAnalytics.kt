/*
 * Sends the card-created analytics event. A null card is ignored; otherwise the converter turns
 * the card into event parameters, and the manager sends them under the add-card event name.
 */
package com.lorritor.discountclub.application.analytics.screens.user_card_creation

import com.lorritor.discountclub.application.analytics.constants.AppMetricaEventNames
import com.lorritor.discountclub.application.analytics.converters.AppMetricaAnalyticsConverter
import com.lorritor.discountclub.application.analytics.managers.AppMetricaManager
import com.lorritor.discountclub.data.entities.Card

object UserCardCreationAnalytics {

    fun sendUserCardCreatedEvent(card: Card?) {
        if(card == null) return

        val params = AppMetricaAnalyticsConverter.convertToParamsForUserCardCreatedEvent(card)

        AppMetricaManager.sendEvent(AppMetricaEventNames.ADD_CARD, params)
    }
}
