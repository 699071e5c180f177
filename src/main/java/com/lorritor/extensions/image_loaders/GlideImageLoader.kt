package com.lorritor.extensions.image_loaders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import java.io.File

/**
 * [ImageLoader] on Glide. One instance describes one load: a `load` call picks the source, the
 * option calls configure it, and `into` or [preloadIntoCache] starts it. A resource id of 0 for
 * [placeholder] or [error] means no drawable.
 */
class GlideImageLoader(private val context: Context) : ImageLoader {

    private val requestManager = Glide.with(context)

    /**
     * The source handed to Glide. Null makes the load fail and show the error drawable.
     */
    private var model: Any? = null

    /**
     * Set when the source is a Firebase Storage reference: the reference's download URL, which is
     * loaded once the task succeeds.
     */
    private var downloadUrlTask: Task<Uri>? = null

    private val options = RequestOptions()

    private val transformations: MutableList<Transformation<Bitmap>> = ArrayList()

    override fun into(view: ImageView, listener: ImageLoaderListener?) {
        whenSourceReady(
            onReady = { source -> createRequest(source, listener).into(view) },
            onError = { message ->
                // Cancels an earlier load into this view, so it can't replace the error drawable.
                requestManager.clear(view)
                view.setImageDrawable(getErrorDrawable())
                listener?.onError(message)
            }
        )
    }

    override fun into(target: ImageLoadingTarget, listener: ImageLoaderListener?) {
        whenSourceReady(
            onReady = { source ->
                createRequest(source, listener).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        target.onResourceReady(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            },
            onError = { message -> listener?.onError(message) }
        )
    }

    override fun load(resourceId: Int): ImageLoader = setSource(resourceId)

    override fun load(file: File?): ImageLoader = setSource(file)

    override fun load(url: String?): ImageLoader = setSource(url)

    /**
     * The image is loaded from the reference's download URL, which is requested now and
     * awaited when the load starts.
     */
    override fun load(url: StorageReference?): ImageLoader {
        setSource(null)
        downloadUrlTask = url?.downloadUrl
        return this
    }

    override fun load(uri: Uri?): ImageLoader = setSource(uri)

    override fun placeholder(placeholderDrawable: Drawable): ImageLoader {
        options.placeholder(placeholderDrawable)
        return this
    }

    override fun placeholder(@DrawableRes placeholderResId: Int): ImageLoader {
        options.placeholder(placeholderResId)
        return this
    }

    override fun resize(targetWidth: Int, targetHeight: Int): ImageLoader {
        options.override(targetWidth, targetHeight)
        return this
    }

    override fun centerCrop(): ImageLoader = addTransformation(CenterCrop())

    override fun centerInside(): ImageLoader = addTransformation(CenterInside())

    override fun circleCrop(): ImageLoader = addTransformation(CircleCrop())

    override fun roundedCorners(roundingRadius: Int): ImageLoader =
        addTransformation(RoundedCorners(roundingRadius))

    override fun error(errorDrawable: Drawable): ImageLoader {
        options.error(errorDrawable)
        return this
    }

    override fun error(@DrawableRes errorResId: Int): ImageLoader {
        options.error(errorResId)
        return this
    }

    override fun preloadIntoCache() {
        whenSourceReady(
            onReady = { source -> createRequest(source, null).preload() },
            onError = {}
        )
    }

    private fun setSource(source: Any?): ImageLoader {
        model = source
        downloadUrlTask = null
        return this
    }

    /**
     * Transformations are applied in the order they were added.
     */
    private fun addTransformation(transformation: Transformation<Bitmap>): ImageLoader {
        transformations.add(transformation)
        options.transform(*transformations.toTypedArray())
        return this
    }

    /**
     * Calls [onReady] with the source at once, or, for a Storage reference, with its download URL
     * when that is known; calls [onError] if the URL can't be had.
     */
    private fun whenSourceReady(onReady: (Any?) -> Unit, onError: (String) -> Unit) {
        val task = downloadUrlTask

        if (task == null) {
            onReady(model)
            return
        }

        task
            .addOnSuccessListener { uri -> onReady(uri) }
            .addOnFailureListener { exception -> onError(exception.message ?: exception.toString()) }
    }

    private fun createRequest(
        source: Any?,
        listener: ImageLoaderListener?
    ): RequestBuilder<Drawable> {
        val request = requestManager
            .load(source)
            .apply(options)

        return if (listener != null) request.listener(createRequestListener(listener)) else request
    }

    private fun createRequestListener(listener: ImageLoaderListener) =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                listener.onError(e?.message ?: LOADING_FAILED_MESSAGE)
                // False lets Glide show the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                listener.onSuccess()
                // False lets Glide set the image on the target.
                return false
            }
        }

    private fun getErrorDrawable(): Drawable? =
        options.errorPlaceholder
            ?: options.errorId.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }

    private companion object {
        const val LOADING_FAILED_MESSAGE = "Image loading failed"
    }
}
