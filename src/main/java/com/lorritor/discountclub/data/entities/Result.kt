/*
 * Wraps an outcome as Success with data or as a Failure. Failure extends Result<Nothing>, so
 * covariance lets it stand for any Result<T>.
 */
package com.lorritor.discountclub.data.entities

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    sealed class Failure : Result<Nothing>() {
        data class NetworkError(val statusCode: Int? = null, val error: Throwable? = null) :
            Failure()
        data class ApiError(val statusCode: Int? = null, val body: ErrorBody? = null) :
            Failure()
        data class Error(val error: Throwable) : Failure()
    }
}
