/*
 * Converts a stored CardRealm into a domain Card and back, with the cover handled by
 * CoverConverter. The card type is stored as its enum constant name and is parsed back with
 * valueOf when reading.
 */
package com.lorritor.discountclub.data.database.realm.converters

import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.database.realm.entities.CardRealm
import com.lorritor.discountclub.data.entities.Card
import io.realm.RealmList

object CardConverter {

    /**
     * Throws when the stored type is null (through !!) or is not the name of a CardType constant
     * (through valueOf). Null aliases become an empty list.
     */
    fun convertToCard(cardRealm: CardRealm): Card {
        return Card(
                id = cardRealm.id,
                name = cardRealm.name,
                aliases = cardRealm.aliases?.toList() ?: emptyList(),
                cover = CoverConverter.convertToCover(
                        cardRealm.cover
                ),
                type = CardType.valueOf(cardRealm.type!!)
        )
    }

    /**
     * The type is written as its enum name, or as null when the card has none. Null aliases become
     * an empty RealmList.
     */
    fun convertToCardRealm(card: Card): CardRealm {
        return CardRealm(
                id = card.id,
                type = card.type?.name,
                name = card.name,
                aliases = RealmList(*card.aliases?.toTypedArray() ?: emptyArray()),
                cover = CoverConverter.convertToCoverRealm(card.cover)
        )
    }
}
