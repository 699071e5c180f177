package com.lorritor.extensions.image_loaders

import android.content.Context

/**
 * Создатель инстансов [ImageLoader], предоставляющий загрузчики изображений
 * на основе [GlideImageLoader].
 * */
class GlideLoaderCreator : LoaderCreator {

    /**
     * Each call creates a new loader, so chained options never carry over between loads.
     */
    override fun getInstance(context: Context): ImageLoader =
        GlideImageLoader(context)
}
