/*
 * Factory contract that returns an ImageLoader for a given Context.
 */
package com.lorritor.extensions.image_loaders

import android.content.Context

/**
 * Создатель инстансов [ImageLoader].
 * */
interface LoaderCreator {

    fun getInstance(context: Context): ImageLoader
}
