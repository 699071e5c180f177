package com.lorritor.discountclub.data.contstants

/**
 * Describes card number types for proper view
 */
enum class CardNumberType {
    /**
     * Each value names a barcode format in which a card number can be drawn.
     */
    QR_CODE, CODE_128, CODE_39, CODE_93, DATA_MATRIX, EAN_13, EAN_8, ITF, AZTEC, PDF417
}
