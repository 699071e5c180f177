package com.lorritor.extensions.image_loaders

import android.graphics.drawable.Drawable

/**
 * Цель для изображения.
 * */
interface ImageLoadingTarget {

    /**
     * Изображение успешно загрузилось.
     * */
    fun onResourceReady(resource: Drawable)
}
