/*
 * Converts whole lists of RemoteCardRealm into Card lists and back, one element per input in the
 * same order. Unlike CardConverter, the read path does not take the type from storage: every card
 * read here is given CardType.REMOTE, and the write path does not pass card.type to
 * RemoteCardRealm. The cover and colors mapping is written inline, with the same null-preserving
 * rules as CoverConverter.
 */
package com.lorritor.discountclub.data.database.realm.converters

import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.database.realm.entities.ColorsRealm
import com.lorritor.discountclub.data.database.realm.entities.CoverRealm
import com.lorritor.discountclub.data.database.realm.entities.RemoteCardRealm
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Colors
import com.lorritor.discountclub.data.entities.Cover
import io.realm.RealmList

object RemoteCardConverter {

    /**
     * An empty input gives an empty list.
     */
    fun convertToCards(remoteCardsRealm: List<RemoteCardRealm>): List<Card> {
        return remoteCardsRealm.map { convertToCard(it) }
    }

    /**
     * The type is fixed to REMOTE whatever was stored. Null aliases become an empty list. A null
     * cover or null colors stay null.
     */
    private fun convertToCard(remoteCardRealm: RemoteCardRealm): Card {
        return Card(
                id = remoteCardRealm.id,
                type = CardType.REMOTE,
                name = remoteCardRealm.name,
                aliases = remoteCardRealm.aliases?.toList() ?: emptyList(),
                cover = remoteCardRealm.cover?.let { cRealm ->
                    Cover(
                            imageUrl = cRealm.imageUrl,
                            localImagePath = cRealm.localImagePath,
                            colors = cRealm.colors?.let { c ->
                                Colors(
                                        primaryInHex = c.primaryInHex,
                                        secondaryInHex = c.secondaryInHex
                                )
                            }
                    )
                }
        )
    }

    /**
     * Keeps the input order. Each card is converted independently.
     */
    fun convertToRemoteCardsRealm(cards: List<Card>): List<RemoteCardRealm> {
        return cards.map { convertToRemoteCardRealm(it) }
    }

    /**
     * Only id, name, aliases and cover are passed to RemoteCardRealm. Null aliases are spread from
     * an empty array, giving an empty RealmList.
     */
    private fun convertToRemoteCardRealm(card: Card): RemoteCardRealm {
        return RemoteCardRealm(
                id = card.id,
                name = card.name,
                aliases = RealmList(*(card.aliases?.toTypedArray() ?: emptyArray())),
                cover = card.cover?.let { c ->
                    CoverRealm(
                            imageUrl = c.imageUrl,
                            localImagePath = c.localImagePath,
                            colors = c.colors?.let { colors ->
                                ColorsRealm(colors.primaryInHex, colors.secondaryInHex)
                            })
                }
        )
    }
}
