/*
 * Event name strings for analytics reports on adding and using cards and on suggestions being used
 * or closed.
 */
package com.lorritor.discountclub.application.analytics.constants

object AppMetricaEventNames {
    const val ADD_CARD = "add_card"
    const val USE_CARD = "use_card"
    const val USE_SUGGEST = "use_suggest"
    const val CLOSE_SUGGEST = "close_suggest"
    const val SUGGEST_TYPE_CARD = "suggest_type_card"
}
