/*
 * Combines a catalog Card with an optional user-owned card and an optional number into one view.
 * Each getter prefers the UserCard value and falls back to the Card, the number or a generated
 * value.
 */
package com.lorritor.discountclub.data.entities

import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.utils.DateUtils
import java.util.UUID

class CardDataSource(
        var card: Card,
        private val cardNumber: CardNumber? = null,
        private val userCard: UserCard? = null
) {
        /**
         * With no userCard, each read returns a fresh random UUID, so two reads give different
         * ids.
         */
        val id: String
                get() = userCard?.id ?: UUID.randomUUID().toString()

        val aliases: List<String>?
                get() = card.aliases

        val cover: Cover?
                get() = card.cover

        val number: CardNumber?
                get() = userCard?.number ?: cardNumber

        /**
         * A LOCAL card with no user name yields null rather than the card's name.
         */
        val name: String?
                get() = userCard?.name ?: if (isUnknownCard) null else card.name

        val usagePlaces: UserCardUsagePlaces?
                get() = userCard?.usagePlaces

        /**
         * With no userCard, this is the current time at each read.
         */
        val creationDate: Long
                get() = userCard?.creationDate ?: DateUtils.getCurrentTimeInMilliseconds()

        val isSuggestsAvailable: Boolean
                get() = isUnknownCard

        private val isUnknownCard
                get() = card.type == CardType.LOCAL
}
