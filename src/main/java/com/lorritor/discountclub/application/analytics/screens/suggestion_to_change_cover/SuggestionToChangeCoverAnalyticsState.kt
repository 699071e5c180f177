/*
 * Holds whether the suggestion-shown event was already sent, and carries that flag through a saved
 * Bundle so it survives state restore.
 */
package com.lorritor.discountclub.application.analytics.screens.suggestion_to_change_cover

import android.os.Bundle

class SuggestionToChangeCoverAnalyticsState {

    var isSuggestionShowedEventSent = false

    private companion object {

        const val IS_SUGGESTION_SHOWED_EVENT_SENT = "IS_SUGGESTION_SHOWED_EVENT_SENT"
    }

    fun saveState(bundle: Bundle) {
        bundle.putBoolean(IS_SUGGESTION_SHOWED_EVENT_SENT, isSuggestionShowedEventSent)
    }

    fun restoreState(bundle: Bundle?) {
        if(bundle == null) return

        // If the key is missing, the current value is kept rather than reset to false.
        isSuggestionShowedEventSent = bundle.getBoolean(IS_SUGGESTION_SHOWED_EVENT_SENT, isSuggestionShowedEventSent)
    }
}
