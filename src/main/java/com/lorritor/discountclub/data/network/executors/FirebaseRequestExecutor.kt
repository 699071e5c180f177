/*
 * Runs a suspending request and returns its outcome as a FirebaseResult instead of letting it
 * throw. A returned value becomes Success. Any Throwable is caught and goes through two
 * conversions: first it is classed as a Firebase or unknown throwable, then that is wrapped in
 * FirebaseError.Failure.
 */
package com.lorritor.discountclub.data.network.executors

import com.google.firebase.database.DatabaseException
import com.google.firebase.storage.StorageException
import com.lorritor.discountclub.data.network.result.firebase.FirebaseError
import com.lorritor.discountclub.data.network.result.firebase.FirebaseResult
import com.lorritor.discountclub.data.network.result.firebase.FirebaseThrowable

class FirebaseRequestExecutor {

    suspend fun <ResponseBody : Any> execute(
        request: suspend () -> ResponseBody
    ): FirebaseResult<ResponseBody> {
        // The catch takes Throwable, so errors as well as exceptions raised inside request end up
        // as FirebaseResult.Error.
        return try {
            FirebaseResult.Success(request())
        } catch (exception: Throwable) {
            FirebaseResult.Error(convertThrowableToFirebaseError(exception))
        }
    }

    private fun convertThrowableToFirebaseError(throwable: Throwable): FirebaseError {
        // Failure is the only FirebaseError built here, and that is the single case the API
        // executor's mapping handles.
        return FirebaseError.Failure(convertThrowableToFirebaseThrowable(throwable))
    }

    // Database and storage exceptions are expected Firebase errors; anything else is unknown
    private fun convertThrowableToFirebaseThrowable(throwable: Throwable): FirebaseThrowable {
        // For example, a DatabaseException from a read becomes FirebaseError, while an
        // IllegalStateException becomes Unknown.
        return when (throwable) {
            is DatabaseException, is StorageException -> FirebaseThrowable.FirebaseError(throwable)
            else -> FirebaseThrowable.Unknown(throwable)
        }
    }

}
