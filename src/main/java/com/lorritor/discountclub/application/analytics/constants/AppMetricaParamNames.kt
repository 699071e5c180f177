/*
 * Keys under which AppMetricaEventParamBuilder stores card values in event parameter maps.
 */
package com.lorritor.discountclub.application.analytics.constants

object AppMetricaParamNames {
    const val CARD_NAME = "card_name"
    const val CARD_SERVER_ID = "card_server_id"
    const val UNKNOWN_CARD = "unknown_card"
}
