/*
 * Named ids for card-input and promo-code rows in lists.
 */
package com.lorritor.discountclub.ui.data.contstants.list

enum class ListItemIds {
    INPUT_CARD_NAME,
    INPUT_CARD_NUMBER,
    PROMO_CODE_EXPIRATION_TIME,
    PROMO_CODE_CONDITION
}
