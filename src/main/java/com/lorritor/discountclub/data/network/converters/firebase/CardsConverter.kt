/*
 * Turns each child of a Firebase database snapshot into a remote Card whose id is the child's key.
 * Each child is read into CardAttributes. Its image name is resolved to a path under the given
 * storage reference, and its main color becomes a Colors value with no second color. A Cover is
 * built even when both are null.
 */
package com.lorritor.discountclub.data.network.converters.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.storage.StorageReference
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Colors
import com.lorritor.discountclub.data.entities.Cover

class CardsConverter {

    fun convertToCards(dataSnapshot: DataSnapshot, cardsStorageReference: StorageReference) =
        dataSnapshot.children.map {
            val id = it.key
            val attributes = it.getValue(CardAttributes::class.java)

            val image = attributes
                ?.image_url
                ?.let { cardsStorageReference.child(it).path }
            val colors = attributes
                ?.main_color
                ?.let { Colors(it, null) }
            val cover = Cover(imageUrl = image, colors = colors)

            Card(
                id = id,
                type = CardType.REMOTE,
                aliases = attributes?.aliases,
                cover = cover,
                name = attributes?.name
            )
        }

    /**
     * Every property has a default, so Firebase gets the no-argument constructor it needs and
     * fills these setters by key name; the underscore names follow the database keys.
     */
    data class CardAttributes(
        var aliases: List<String>? = emptyList(),
        var image_url: String? = null,
        var main_color: String? = null,
        var name: String? = null
    )
}
