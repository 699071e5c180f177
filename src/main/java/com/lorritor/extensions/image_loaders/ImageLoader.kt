package com.lorritor.extensions.image_loaders

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.google.firebase.storage.StorageReference
import com.lorritor.discountclub.application.App
import java.io.File

/**
 * Загрузчик изображений.
 * */
interface ImageLoader {

    /**
     * Static entry points. Every load asks loaderCreator for an instance, and later chained calls
     * configure only that instance.
     */
    companion object {

        /**
         * Создатель инстансов [ImageLoader] должен быть задан первым
         * перед использованием объекта [ImageLoader] в приложении.
         * */
        lateinit var loaderCreator: LoaderCreator

        /**
         * Поставить в очередь на загрузку изображение по ссылке [url].
         * */
        fun load(url: StorageReference?): ImageLoader = loaderCreatorInstance().load(url)

        /**
         * Поставить в очередь на загрузку изображение по ссылке [url].
         * */
        fun load(url: String?): ImageLoader = loaderCreatorInstance().load(url)

        /**
         * Поставить в очередь на загрузку изображение по ссылке [uri].
         * */
        fun load(uri: Uri): ImageLoader = loaderCreatorInstance().load(uri)

        /**
         * Поставить в очередь на загрузку локальное изображение по ссылке [file].
         * */
        fun load(file: File): ImageLoader = loaderCreatorInstance().load(file)

        /**
         * Поставить в очередь на загрузку локальное изображение по ссылке [resourceId].
         * */
        fun load(@DrawableRes resourceId: Int): ImageLoader =
            loaderCreatorInstance().load(resourceId)

        /**
         * Throws UninitializedPropertyAccessException if loaderCreator was never assigned. Uses
         * the application context, so loads are not tied to an activity.
         */
        private fun loaderCreatorInstance() = loaderCreator.getInstance(App.context)
    }

    /**
     * Загрузить изображение в переданный [view].
     * Параметр [listener] позволяет обрабатывать успешность завершения загрузки.
     * */
    fun into(view: ImageView, listener: ImageLoaderListener? = null)

    /**
     * Загрузить изображение в переданный [target].
     * Параметр [listener] позволяет обрабатывать успешность завершения загрузки.
     * */
    fun into(target: ImageLoadingTarget, listener: ImageLoaderListener? = null)

    /**
     * Unlike the companion overloads, these accept a null file or uri. The implementation decides
     * what a null source shows. Each returns an ImageLoader so options can be chained before into
     * or preloadIntoCache.
     */
    fun load(resourceId: Int): ImageLoader
    fun load(file: File?): ImageLoader
    fun load(url: String?): ImageLoader
    fun load(url: StorageReference?): ImageLoader
    fun load(uri: Uri?): ImageLoader

    /**
     * Указать [placeholderDrawable] для отображения во время загрузки.
     * */
    fun placeholder(placeholderDrawable: Drawable): ImageLoader

    /**
     * Указать [placeholderResId] для отображения во время загрузки.
     * */
    fun placeholder(@DrawableRes placeholderResId: Int): ImageLoader

    /**
     * Указать размеры изображения.
     * */
    fun resize(targetWidth: Int, targetHeight: Int): ImageLoader

    /**
     * Включить центр-кроп для дочернего изображения в пределах
     * его границ с сохранением пропорций. При выходе за границы
     * дочернее изображение будет обрезано, чтобы заполнить границы контейнера.
     * */
    fun centerCrop(): ImageLoader

    /**
     * Вписать дочернее изображение по центру в пределах
     * его границ с сохранением пропорций. Изображение отобразится
     * полностью, но не обязательно займёт всю ширину или высоту.
     * */
    fun centerInside(): ImageLoader

    /**
     * Отобразить изображение в кругу.
     * */
    fun circleCrop(): ImageLoader

    /**
     * Скруглить углы изображения с радиусом [roundingRadius].
     * */
    fun roundedCorners(roundingRadius: Int): ImageLoader

    /**
     * Задаёт [errorDrawable] изображение, если произошла ошибка загрузки.
     * */
    fun error(errorDrawable: Drawable): ImageLoader

    /**
     * Задаёт [errorResId] ресурс изображения, если произошла ошибка загрузки.
     * */
    fun error(@DrawableRes errorResId: Int): ImageLoader

    /**
     * Предзагрузить изображение в кеш.
     * */
    fun preloadIntoCache()
}
