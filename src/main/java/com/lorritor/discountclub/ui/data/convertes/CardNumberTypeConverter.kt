/*
 * Translates barcode formats between the app's CardNumberType, ZXing's BarcodeFormat and ML Kit's
 * integer format flags.
 */
package com.lorritor.discountclub.ui.data.convertes

import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.lorritor.discountclub.data.contstants.CardNumberType

object CardNumberTypeConverter {
    fun convertToBarcodeFormat(cardNumberType: CardNumberType): BarcodeFormat {
        // A when over the enum with no else branch must be exhaustive, so adding a CardNumberType
        // without a branch here fails to compile.
        return when (cardNumberType) {
            CardNumberType.QR_CODE -> BarcodeFormat.QR_CODE
            CardNumberType.CODE_128 -> BarcodeFormat.CODE_128
            CardNumberType.CODE_39 -> BarcodeFormat.CODE_39
            CardNumberType.CODE_93 -> BarcodeFormat.CODE_93
            CardNumberType.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            CardNumberType.EAN_13 -> BarcodeFormat.EAN_13
            CardNumberType.EAN_8 -> BarcodeFormat.EAN_8
            CardNumberType.ITF -> BarcodeFormat.ITF
            CardNumberType.AZTEC -> BarcodeFormat.AZTEC
            // The app spells this type PDF417, while ZXing uses PDF_417.
            CardNumberType.PDF417 -> BarcodeFormat.PDF_417
        }
    }

    /** Maps a scanner barcode format flag to a card number type; unknown flags fall back to CODE_128 */
    fun convertToCardNumberType(barcodeFormat: Int): CardNumberType {
        // FORMAT_CODE_128 has no branch of its own and reaches the else, as do other flags such as
        // the UPC formats. Converting a scan in any of these formats therefore yields CODE_128.
        return when (barcodeFormat) {
            Barcode.FORMAT_QR_CODE -> CardNumberType.QR_CODE
            Barcode.FORMAT_CODE_39 -> CardNumberType.CODE_39
            Barcode.FORMAT_CODE_93 -> CardNumberType.CODE_93
            Barcode.FORMAT_DATA_MATRIX -> CardNumberType.DATA_MATRIX
            Barcode.FORMAT_EAN_13 -> CardNumberType.EAN_13
            Barcode.FORMAT_EAN_8 -> CardNumberType.EAN_8
            Barcode.FORMAT_ITF -> CardNumberType.ITF
            Barcode.FORMAT_AZTEC -> CardNumberType.AZTEC
            Barcode.FORMAT_PDF417 -> CardNumberType.PDF417
            else -> CardNumberType.CODE_128
        }
    }
}
