/*
 * Keeps a flag for whether the card-used event was sent, and saves or restores it through a Bundle
 * under one fixed key.
 */
package com.lorritor.discountclub.application.analytics.screens.user_card

import android.os.Bundle

class UserCardAnalyticsState {

    var isUserCardUsedEventSent = false

    private companion object {

        const val IS_USER_CARD_USED_EVENT_SENT = "IS_USER_CARD_USED_EVENT_SENT"
    }

    fun saveState(bundle: Bundle) {
        bundle.putBoolean(IS_USER_CARD_USED_EVENT_SENT, isUserCardUsedEventSent)
    }

    fun restoreState(bundle: Bundle?) {
        // A null bundle leaves the flag as it is.
        if(bundle == null) return

        isUserCardUsedEventSent = bundle.getBoolean(IS_USER_CARD_USED_EVENT_SENT, isUserCardUsedEventSent)
    }
}
