// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage: an image to scan, from a
// picture's URI or a camera frame, read as the luminance ZXing decodes.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image
import android.net.Uri
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import java.io.IOException

/**
 * An image for a detector. Its pixels are read when the detector runs, off the main thread.
 */
class InputImage private constructor(private val readLuminance: () -> LuminanceSource) {

    /** The image's upright luminance. */
    internal fun luminanceSource(): LuminanceSource = readLuminance()

    companion object {

        /**
         * The picture at [imageUri], decoded now.
         *
         * @throws IOException when the URI can't be opened or holds no decodable picture
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val bitmap = context.contentResolver.openInputStream(imageUri)
                ?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("No picture could be decoded from $imageUri")
            return InputImage { bitmap.toLuminanceSource() }
        }

        /**
         * A camera frame in `YUV_420_888`; its luminance plane is read when the detector runs, so
         * the frame must stay open until the detector's task completes.
         *
         * @param rotationDegrees the clockwise rotation (0, 90, 180 or 270) that makes the frame upright
         */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(image.format == ImageFormat.YUV_420_888) { "Only YUV_420_888 frames are supported" }
            require(rotationDegrees % 90 == 0 && rotationDegrees in 0..270) {
                "Rotation must be 0, 90, 180 or 270"
            }
            return InputImage { image.toLuminanceSource(rotationDegrees) }
        }

        private fun Bitmap.toLuminanceSource(): LuminanceSource {
            val pixels = IntArray(width * height)
            getPixels(pixels, 0, width, 0, 0, width, height)
            return RGBLuminanceSource(width, height, pixels)
        }

        private fun Image.toLuminanceSource(rotationDegrees: Int): LuminanceSource {
            val plane = planes[0]
            val buffer = plane.buffer
            val luminance = ByteArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    luminance[y * width + x] = buffer.get(y * plane.rowStride + x * plane.pixelStride)
                }
            }
            val upright = luminance.rotated(width, height, rotationDegrees)
            // A quarter turn swaps the sides.
            val (uprightWidth, uprightHeight) =
                if (rotationDegrees % 180 == 0) width to height else height to width
            return PlanarYUVLuminanceSource(
                upright, uprightWidth, uprightHeight, 0, 0, uprightWidth, uprightHeight, false
            )
        }

        /** This [width] x [height] luminance turned clockwise by [degrees]. */
        private fun ByteArray.rotated(width: Int, height: Int, degrees: Int): ByteArray {
            if (degrees == 0) return this
            val rotated = ByteArray(size)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val index = when (degrees) {
                        90 -> x * height + (height - 1 - y)
                        180 -> (height - 1 - y) * width + (width - 1 - x)
                        else -> (width - 1 - x) * height + y
                    }
                    rotated[index] = this[y * width + x]
                }
            }
            return rotated
        }
    }
}
