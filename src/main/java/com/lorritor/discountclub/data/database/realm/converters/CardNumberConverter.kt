/*
 * Converts a CardNumberRealm into a CardNumber and back. Two private helpers copy the optional
 * image field by field in each direction. The number type is stored as its enum constant name, so
 * reading it back requires a non-null name that matches a CardNumberType constant.
 */
package com.lorritor.discountclub.data.database.realm.converters

import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.database.realm.entities.CardNumberRealm
import com.lorritor.discountclub.data.database.realm.entities.ImageRealm
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Image

object CardNumberConverter {

    /**
     * If the stored type is null, !! throws. If it is an unknown name, valueOf throws. Either way
     * no CardNumber is produced.
     */
    fun convertToCardNumber(cardNumberRealm: CardNumberRealm): CardNumber {
        return CardNumber(
                value = cardNumberRealm.value,
                type = CardNumberType.valueOf(cardNumberRealm.type!!),
                image = convertToImage(cardNumberRealm.image)
        )
    }

    fun convertToCardNumberRealm(cardNumber: CardNumber): CardNumberRealm {
        return CardNumberRealm(
                value = cardNumber.value,
                type = cardNumber.type?.name,
                image = convertToImageRealm(cardNumber.image)
        )
    }

    /**
     * Returns null for a null image. Otherwise it copies width, height and path unchanged.
     */
    private fun convertToImageRealm(image: Image?): ImageRealm? {
        return image?.let { img ->
            ImageRealm(
                    width = img.width,
                    height = img.height,
                    path = img.path
            )
        }
    }

    /**
     * Mirrors convertToImageRealm, so a null stored image stays null in the domain object.
     */
    private fun convertToImage(imageRealm: ImageRealm?): Image? {
        return imageRealm?.let { img ->
            Image(
                    width = img.width,
                    height = img.height,
                    path = img.path
            )
        }
    }
}
