/*
 * Kinds of list row, covering form controls, headers and text, cards, promo codes, and empty or
 * loading placeholders.
 */
package com.lorritor.discountclub.ui.data.contstants.list

enum class ListItemTypes {
    SELECT,
    CHECKBOX,
    RADIO_BUTTON,
    RADIO_GROUP,
    LINK,
    BUTTON,
    HEADER,
    LIST,
    TEXT,
    INPUT_TEXT,
    INLINE_SELECT,
    SWITCH,
    CATEGORY,
    PRODUCT,
    DISCLAIMER,
    EMPTY,
    LOADING,
    PRIMARY_CARD,
    SECONDARY_CARD,
    PROMO_CODE,
    COPY_PROMO_CODE
}
