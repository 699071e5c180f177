/*
 * Saves bitmaps as JPEG files in app-specific storage and exposes them through a FileProvider.
 * saveBitmapToJPGFile builds a timestamped name prefix, saveBitmap picks the directory and has
 * createFile make a uniquely named file, then compresses the bitmap into it. getFileUri and
 * deleteFile let callers share or remove the result.
 */
package com.lorritor.utils.resources

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    fun saveBitmapToJPGFile(
        context: Context,
        bitmap: Bitmap,
        compress: Int = 100
    ): File? {
        return saveBitmap(
            context,
            bitmap,
            getDefaultFileName(),
            compress
        )
    }

    fun deleteFile(context: Context?, uri: Uri) {
        context?.contentResolver?.delete(uri, null, null)
    }

    fun getFileUri(context: Context, file: File?): Uri {
        // The authority is the package name plus ".provider" and must match a provider declared
        // for the app; a null file throws here.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file!!
        )
    }

    /**
     * Pictures directory in app-specific external storage,
     * or the internal files directory if external storage is not mounted.
     */
    private fun getInAppDirectory(context: Context): File? {
        return if (isExternalStorageWritable()) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else context.filesDir
    }

    private fun isExternalStorageWritable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    private fun createFile(storageDir: File?, name: String) = if (
        storageDir!!.exists() ||
        storageDir.mkdirs()
    ) {
        // createTempFile inserts a random part between the timestamp prefix and the .jpeg suffix,
        // so two saves in the same second get different names.
        File.createTempFile(
            name,
            ".jpeg",
            storageDir
        ).apply {
            // Passing false for ownerOnly makes the file readable by everyone, not just the owner.
            setReadable(true, false)
        }
    } else null

    private fun getDefaultFileName() = "jpeg_" + SimpleDateFormat(
        "yyyyMMdd_HHmmss",
        Locale.US
    ).format(Date()) + "_"

    private fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        compress: Int
    ): File? {
        val file = createFile(
            getInAppDirectory(context),
            fileName
        )
        // When the directory cannot be created, file is null and null is returned without
        // compressing.
        return file?.apply {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(this).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    compress,
                    out
                )
                out.flush()
            }
        }
    }

}
