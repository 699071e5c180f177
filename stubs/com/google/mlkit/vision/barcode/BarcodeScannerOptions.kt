// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScannerOptions: the set of
// barcode formats a scanner looks for.
package com.google.mlkit.vision.barcode

/**
 * Options of a [BarcodeScanner].
 *
 * @property barcodeFormats the wanted `Barcode.FORMAT_` flags ORed together; 0 means every format
 */
class BarcodeScannerOptions private constructor(internal val barcodeFormats: Int) {

    /** Builds [BarcodeScannerOptions]; without [setBarcodeFormats] every format is looked for. */
    class Builder {

        private var barcodeFormats = 0

        /** Looks only for the given `Barcode.FORMAT_` formats. */
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder = apply {
            barcodeFormats = moreFormats.fold(format) { formats, next -> formats or next }
        }

        /** Builds the options. */
        fun build(): BarcodeScannerOptions = BarcodeScannerOptions(barcodeFormats)
    }
}
