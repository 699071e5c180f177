package com.lorritor.discountclub.ui.extensions

import android.graphics.Bitmap
import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.ui.data.convertes.CardNumberTypeConverter
import com.lorritor.utils.resources.ResourcesUtils

/**
 * Генератор автоматически, по данным, полученным с api, генерирует изображение штрих кода, выбирает формат FORMAT
 *
 * @property cardNumber - номер карты
 */
class CardNumberImageGenerator(
    private val cardNumber: CardNumber
) {

    /**
     * Генерация изображения штрих кода на основе данных введенных в зависимости от формата FORMAT
     *
     * @return изображение штрих кода
     */
    suspend fun generate(): Bitmap {
        // Width is always the screen width, and the height follows the ratio for the card type.
        val dimensions = generateImageDimensionsByCardNumberType(cardNumber)
        // Both value and type must be non-null, or the !! throws NullPointerException.
        return BarcodeImageGenerator(
            cardNumber.value!!,
            CardNumberTypeConverter.convertToBarcodeFormat(cardNumber.type!!)
        ).generate(dimensions.first, dimensions.second)
    }

    /**
     * Получить стандартные размеры изображения штрих кода
     *
     * @return высота и ширина изображения штрих кода
     */
    fun getDefaultDimensions() : Pair<Int, Int> {
        // The order here is height then width: 120 by 276 gives a ratio of about 0.435.
        return Pair(120, 276)
    }

    /**
     * Генерация размера изображения штрих кода на основе его типа
     *
     * @param cardNumber - номер карты
     * @return пара ширины и высоты изображения штрих кода
     */
    private fun generateImageDimensionsByCardNumberType(cardNumber: CardNumber) : Pair<Int, Int> {
        // Отношение высоты к ширине: для QR кода берется из изображения, иначе из стандартных размеров
        val ratio = when (cardNumber.type) {
            // A QR code keeps the proportions of the image from the card. Without an image it
            // falls back to the default ratio.
            CardNumberType.QR_CODE -> cardNumber.image?.let { it.height.toFloat() / it.width }
            else -> null
        } ?: getDefaultDimensions().let { it.first.toFloat() / it.second }

        return scaleImageDimensions(ratio)
    }

    /**
     * Масштабирование размеров изображения по ширине экрана
     *
     * @param ratio - отношение высоты к ширине
     * @return пара ширины и высоты изображения штрих кода
     */
    private fun scaleImageDimensions(ratio: Float) : Pair<Int, Int> {
        val screenWidthInPixels = ResourcesUtils.getScreenWidthInPixels()
        // The result is width then height, the reverse of getDefaultDimensions. For a 1080-pixel
        // screen with the default ratio: 1080 by 469, truncated from 469.6.
        return Pair(screenWidthInPixels, (ratio * screenWidthInPixels).toInt())
    }

}
