/*
 * Turns a Card into the parameter map for an analytics event, picking the key by card type through
 * AppMetricaEventParamBuilder; each call builds a fresh map with exactly one entry.
 */
package com.lorritor.discountclub.application.analytics.converters

import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Card

object AppMetricaAnalyticsConverter {
    fun convertToParamsForUserCardCreatedEvent(card: Card): Map<String, Any> {
        val builder = AppMetricaEventParamBuilder()
        // A LOCAL card is keyed by name, any other type by id, e.g. a non-local card with id "42"
        // gives {card_server_id=42}.
        if (card.type == CardType.LOCAL) builder.addCardName(card.name)
        else builder.addCardId(card.id)
        return builder.build()
    }

    fun convertToParamsForUserCardUsedEvent(card: Card): Map<String, Any> {
        val builder = AppMetricaEventParamBuilder()
        // For usage, LOCAL card names go under unknown_card instead of card_name.
        if (card.type == CardType.LOCAL) builder.addUnknownCard(card.name)
        else builder.addCardId(card.id)
        return builder.build()
    }

    fun convertToParamsForSuggestionToChangeCoverEvents(card: Card): Map<String, Any> =
        AppMetricaEventParamBuilder().addCardName(card.name).build()
}
