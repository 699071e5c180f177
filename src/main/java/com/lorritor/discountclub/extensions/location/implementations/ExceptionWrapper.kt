package com.lorritor.discountclub.extensions.location.implementations

import android.app.PendingIntent

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Обертка для исключений платформы
 */
class ExceptionWrapper(private val exception: Exception) {

    /**
     * Имеет ли исключение способ разрешения
     */
    fun isResolvableApiException(): Boolean {
        return exception is ResolvableApiException
    }

    /**
     * Получить разрешение исключения
     */
    fun getExceptionResolution(): PendingIntent {
        // The cast throws ClassCastException unless isResolvableApiException() returned true, so
        // check that first.
        return (exception as ResolvableApiException).resolution
    }

}
