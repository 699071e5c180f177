package com.lorritor.extensions.image_loaders

/**
 * Слушатель статуса загрузки изображения.
 * */
interface ImageLoaderListener {

    /**
     * Изображение загрузилось успешно.
     * */
    fun onSuccess()

    /**
     * Не удалось загрузить изображение
     * согласно статусу [error].
     * */
    fun onError(error: String)
}
