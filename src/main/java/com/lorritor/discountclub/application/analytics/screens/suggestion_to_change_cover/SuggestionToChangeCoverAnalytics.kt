/*
 * Reports three analytics events for the suggestion to change a card cover: shown, used and
 * closed. Each method builds the same parameters from the card through the converter and sends
 * them through the manager under its own event name. The three events therefore differ only by
 * name.
 */
package com.lorritor.discountclub.application.analytics.screens.suggestion_to_change_cover

import com.lorritor.discountclub.application.analytics.constants.AppMetricaEventNames
import com.lorritor.discountclub.application.analytics.converters.AppMetricaAnalyticsConverter
import com.lorritor.discountclub.application.analytics.managers.AppMetricaManager
import com.lorritor.discountclub.data.entities.Card

object SuggestionToChangeCoverAnalytics {

    fun sendSuggestionShowedEvent(card: Card?) {
        // A null card sends nothing and raises no error.
        if(card == null) return

        val params = AppMetricaAnalyticsConverter.convertToParamsForSuggestionToChangeCoverEvents(card)

        AppMetricaManager.sendEvent(AppMetricaEventNames.SUGGEST_TYPE_CARD, params)
    }

    fun sendSuggestionUsedEvent(card: Card?) {
        if(card == null) return

        val params = AppMetricaAnalyticsConverter.convertToParamsForSuggestionToChangeCoverEvents(card)

        AppMetricaManager.sendEvent(AppMetricaEventNames.USE_SUGGEST, params)
    }

    fun sendSuggestionClosedEvent(card: Card?) {
        if(card == null) return

        val params = AppMetricaAnalyticsConverter.convertToParamsForSuggestionToChangeCoverEvents(card)

        AppMetricaManager.sendEvent(AppMetricaEventNames.CLOSE_SUGGEST, params)
    }
}
