// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner: ML Kit's detector is
// native code, so this one decodes with ZXing on a background thread.
package com.google.mlkit.vision.barcode

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Finds barcodes in images; made by [BarcodeScanning.getClient].
 */
class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {

    /**
     * Looks for barcodes in [image] off the main thread. The task completes with every barcode
     * found in the options' formats (an empty list when none), or fails when the image can't be
     * read.
     */
    fun process(image: InputImage): Task<List<Barcode>> {
        val completion = TaskCompletionSource<List<Barcode>>()
        DECODING_EXECUTOR.execute {
            try {
                completion.setResult(decode(image))
            } catch (exception: Exception) {
                completion.setException(exception)
            }
        }
        return completion.task
    }

    /**
     * Releases the scanner. ZXing holds nothing native and the decoding thread is shared, so there
     * is nothing of this one's own to free.
     */
    fun close() = Unit

    private fun decode(image: InputImage): List<Barcode> {
        val bitmap = BinaryBitmap(HybridBinarizer(image.luminanceSource()))
        // An empty format list makes ZXing try all of its readers, as ML Kit's "all formats" does.
        val zxingFormats = ZXING_FORMAT_BY_FORMAT
            .filterKeys { options.barcodeFormats == 0 || options.barcodeFormats and it != 0 }
            .values
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to zxingFormats.toList(),
            DecodeHintType.TRY_HARDER to true
        )
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(bitmap, hints)
        } catch (_: NotFoundException) {
            emptyArray<Result>()
        }
        return results.mapNotNull { it.toBarcode() }
    }

    private fun Result.toBarcode(): Barcode? {
        val format = FORMAT_BY_ZXING_FORMAT[barcodeFormat] ?: return null
        val points = resultPoints?.filterNotNull().orEmpty()
        val boundingBox = if (points.isEmpty()) null else Rect(
            points.minOf { it.x }.toInt(),
            points.minOf { it.y }.toInt(),
            points.maxOf { it.x }.toInt(),
            points.maxOf { it.y }.toInt()
        )
        return Barcode(format = format, displayValue = text, boundingBox = boundingBox)
    }

    private companion object {

        /** One daemon thread shared by all scanners, so images are decoded in turn. */
        val DECODING_EXECUTOR: Executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "barcode-scanning").apply { isDaemon = true }
        }

        val ZXING_FORMAT_BY_FORMAT: Map<Int, BarcodeFormat> = mapOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
            Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC
        )

        val FORMAT_BY_ZXING_FORMAT: Map<BarcodeFormat, Int> =
            ZXING_FORMAT_BY_FORMAT.entries.associate { (format, zxingFormat) -> zxingFormat to format }
    }
}
