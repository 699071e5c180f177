/*
 * Collects analytics parameters through chained add calls that each return the builder; build
 * returns that same mutable map, not a copy, so later adds still show in it.
 */
package com.lorritor.discountclub.application.analytics.converters

import com.lorritor.discountclub.application.analytics.constants.AppMetricaParamNames.CARD_NAME
import com.lorritor.discountclub.application.analytics.constants.AppMetricaParamNames.CARD_SERVER_ID
import com.lorritor.discountclub.application.analytics.constants.AppMetricaParamNames.UNKNOWN_CARD

class AppMetricaEventParamBuilder {
    private val payload = mutableMapOf<String, Any>()

    fun build(): Map<String, Any> = payload

    fun addCardId(cardId: String?) = apply {
        // Null becomes an empty string; a repeated call overwrites the key.
        payload.put(CARD_SERVER_ID, cardId ?: "")
    }

    fun addCardName(cardName: String?) = apply {
        payload.put(CARD_NAME, cardName ?: "")
    }

    fun addUnknownCard(cardName: String?) = apply {
        payload.put(UNKNOWN_CARD, cardName ?: "")
    }
}
