// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode: a barcode found in an
// image, with ML Kit's format constants (same values as the library).
package com.google.mlkit.vision.barcode.common

import android.graphics.Rect

/**
 * A barcode found by [com.google.mlkit.vision.barcode.BarcodeScanner].
 *
 * @property format the barcode's format, one of the `FORMAT_` constants
 * @property displayValue the barcode's value as text
 * @property boundingBox the barcode's box in the upright image, or null when unknown
 */
class Barcode internal constructor(
    val format: Int,
    val displayValue: String?,
    val boundingBox: Rect?
) {

    companion object {
        /** Code 128. */
        const val FORMAT_CODE_128 = 1

        /** Code 39. */
        const val FORMAT_CODE_39 = 2

        /** Code 93. */
        const val FORMAT_CODE_93 = 4

        /** Data Matrix. */
        const val FORMAT_DATA_MATRIX = 16

        /** EAN-13. */
        const val FORMAT_EAN_13 = 32

        /** EAN-8. */
        const val FORMAT_EAN_8 = 64

        /** ITF (Interleaved 2 of 5). */
        const val FORMAT_ITF = 128

        /** QR Code. */
        const val FORMAT_QR_CODE = 256

        /** PDF417. */
        const val FORMAT_PDF417 = 2048

        /** Aztec. */
        const val FORMAT_AZTEC = 4096
    }
}
