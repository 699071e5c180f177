package com.lorritor.discountclub.ui.extensions

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws a barcode image with ZXing.
 *
 * @property value the encoded text
 * @property format the barcode format
 */
class BarcodeImageGenerator(
    private val value: String,
    private val format: BarcodeFormat
) {

    /**
     * Encodes [value] off the main thread and returns a black-on-white bitmap. The size asked for
     * is a minimum: ZXing may widen a barcode that needs more modules.
     */
    suspend fun generate(width: Int, height: Int): Bitmap = withContext(Dispatchers.Default) {
        val matrix = MultiFormatWriter().encode(value, format, width, height)
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
