/*
 * Detects barcodes of ten formats with one ML Kit client, either in a single image read from a Uri
 * or in each camera frame fed to a CameraX ImageAnalysis. Both paths pass only the first barcode
 * found to the caller's listener and skip images with none. The client is shared by both paths and
 * closed in onDestroy, so the instance has to be added as an observer of a lifecycle and not used
 * after that lifecycle ends. The fragment must be attached whenever scanning or
 * createImageAnalysis is called, because each reads its context.
 */
package com.lorritor.discountclub.ui.extensions

import android.net.Uri
import androidx.camera.core.ImageAnalysis
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Сканнер штрих кодов или QR кодов
 *
 * @property fragment
 */
class BarcodeScanner(private val fragment: Fragment) : DefaultLifecycleObserver {

    private val options: BarcodeScannerOptions

    private var scanner: com.google.mlkit.vision.barcode.BarcodeScanner

    init {
        // Only these formats are reported; a barcode of any other format in the image is not
        // returned.
        options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_DATA_MATRIX,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_ITF,
                Barcode.FORMAT_AZTEC,
                Barcode.FORMAT_PDF417
            )
            .build()
        // One client is built per instance and reused for every image, until the observed
        // lifecycle ends.
        scanner = BarcodeScanning.getClient(options)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Runs only if this object was added as a lifecycle observer; after this the shared client
        // is closed for both scanning paths.
        scanner.close()
    }

    /**
     * Сканирование
     *
     * @param uri - uri, из которого будут читатся штрих-коды
     * @param listener - будет вызываться при обнаружении штрих-кода
     */
    fun scanning(
        uri: Uri,
        listener: (barcode: Barcode) -> Unit
    ) {
        // requireContext throws if the fragment is detached, and fromFilePath throws an
        // IOException if the Uri cannot be read.
        val image = InputImage.fromFilePath(fragment.requireContext(), uri)

        // Detection is asynchronous, so the listener runs later in the success callback.
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                val barcode = barcodes.firstOrNull() ?: return@addOnSuccessListener
                listener(barcode)
            }

    }

    /**
     * Создать анализ изображений, для сканирования штрих кодов и QR кодов
     *
     * @param listener - будет вызываться при обнаружении штрих кода
     */
    fun createImageAnalysis(
        listener: (barcode: Barcode) -> Unit
    ): ImageAnalysis {
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so a slow
        // detector gets the newest frame instead of a backlog.
        return ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build().apply {
                val fragmentContext = fragment.requireContext()
                // The analyzer runs on the main thread.
                val mainExecutor = ContextCompat.getMainExecutor(fragmentContext)

                // Rotation is passed on so the detector sees the frame upright.
                setAnalyzer(mainExecutor) { imageProxy ->
                    imageProxy.image?.let { source ->
                        val image = InputImage.fromMediaImage(source, imageProxy.imageInfo.rotationDegrees)

                        // The frame is closed in both the success and the failure callback,
                        // because CameraX delivers no further frame until the current one is
                        // closed.
                        scanner.process(image)
                            .addOnSuccessListener { barcodes ->
                                imageProxy.close()
                                // An empty result returns here without calling the listener.
                                val barcode = barcodes.firstOrNull() ?: return@addOnSuccessListener
                                listener(barcode)
                            }
                            .addOnFailureListener { exception ->
                                imageProxy.close()
                            }
                    }
                }
            }
    }

}
