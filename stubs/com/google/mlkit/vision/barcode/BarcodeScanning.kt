// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning: the entry point that
// makes barcode scanner clients.
package com.google.mlkit.vision.barcode

/** Makes [BarcodeScanner] clients. */
object BarcodeScanning {

    /** A scanner that looks for the formats named in [options]. */
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}
