package com.lorritor.discountclub.mvp.presenters.user_card_detail

/**
 * Pause applied after a user card is updated. Kept as Long so it can be passed straight to
 * millisecond-based APIs, where 5_000 means five seconds.
 */
private const val DELAY_AFTER_USER_CARD_UPDATE = 5_000L
