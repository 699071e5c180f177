package com.lorritor.discountclub.data.database.realm

/**
 * Receives the outcome of an asynchronous database transaction: onSuccess with its data, or
 * onError with the thrown error.
 */
interface DatabaseCallback<T> {
    fun onSuccess(data: T)
    fun onError(error: Throwable)
}
