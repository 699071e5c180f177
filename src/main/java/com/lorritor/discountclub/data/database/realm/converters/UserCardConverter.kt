/*
 * Converts user cards between UserCardRealm and UserCard by composing CardConverter for the nested
 * card, CardNumberConverter for the number, and UserCardUsagePlaceConverter for the usage places.
 * The scalar fields are copied directly. The list methods apply the single-item conversions
 * element by element and keep the order.
 */
package com.lorritor.discountclub.data.database.realm.converters

import com.lorritor.discountclub.data.database.realm.entities.UserCardRealm
import com.lorritor.discountclub.data.entities.UserCard
import io.realm.RealmList

object UserCardConverter {

    fun convertToUserCards(cardsRealm: List<UserCardRealm>): List<UserCard> {
        return cardsRealm.map { convertToUserCard(it) }
    }

    fun convertToUserCardsRealm(cards: List<UserCard>): List<UserCardRealm> {
        return cards.map { convertToUserCardRealm(it) }
    }

    /**
     * Requires the stored id, card and number to be non-null, because !! throws otherwise. The
     * nested card and number conversions also throw on a null or unknown stored type. Null aliases
     * become an empty list, and null usage places stay null.
     */
    fun convertToUserCard(userCardRealm: UserCardRealm): UserCard {
        return UserCard(
                id = userCardRealm.id!!,
                name = userCardRealm.name,
                aliases = userCardRealm.aliases?.toList() ?: emptyList(),
                card = CardConverter.convertToCard(userCardRealm.card!!),
                number = CardNumberConverter.convertToCardNumber(userCardRealm.number!!),
                numberOfUsages = userCardRealm.numberOfUsages,
                isSuggestionToChangeCoverClosed = userCardRealm.isSuggestionToChangeCoverClosed,
                usagePlaces = UserCardUsagePlaceConverter.covertToUserCardUsagePlaces(userCardRealm.usagePlaces),
                creationDate = userCardRealm.creationDate
        )
    }

    /**
     * Requires userCard.card to be non-null because of the !!. The number is passed as is to
     * CardNumberConverter, and null usage places stay null.
     */
    fun convertToUserCardRealm(userCard: UserCard): UserCardRealm {
        return UserCardRealm(
                id = userCard.id,
                name = userCard.name,
                aliases = RealmList(*(userCard.aliases?.toTypedArray() ?: emptyArray())),
                card = CardConverter.convertToCardRealm(userCard.card!!),
                number = CardNumberConverter.convertToCardNumberRealm(userCard.number),
                numberOfUsages = userCard.numberOfUsages,
                isSuggestionToChangeCoverClosed = userCard.isSuggestionToChangeCoverClosed,
                usagePlaces = UserCardUsagePlaceConverter.covertToUserCardUsagePlacesRealm(userCard.usagePlaces),
                creationDate = userCard.creationDate
        )
    }
}
