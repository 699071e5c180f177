/*
 * Key strings for extras passed between screens, each equal to its constant's name.
 */
package com.lorritor.discountclub.ui.data.contstants.screen

object ExtraCodes {
    const val USER_CARD_CHANGED = "USER_CARD_CHANGED"

    const val SUGGESTION_TO_CHANGE_COVER_IS_CLOSED = "SUGGESTION_TO_CHANGE_COVER_IS_CLOSED"
}
