/*
 * Runs a suspending request and gives callers a domain ExecutionResult instead of
 * Firebase-specific types. It hands the call and the exception capture to FirebaseRequestExecutor,
 * then maps the FirebaseResult it gets back. A success carries the response body through
 * unchanged. An error is translated into an ExecutionError, so Firebase result types stay in the
 * data layer.
 */
package com.lorritor.discountclub.data.network.executors

import com.lorritor.discountclub.data.network.result.firebase.FirebaseError
import com.lorritor.discountclub.data.network.result.firebase.FirebaseResult
import com.lorritor.discountclub.data.network.result.firebase.FirebaseThrowable
import com.lorritor.discountclub.domain.results.ExecutionError
import com.lorritor.discountclub.domain.results.ExecutionResult

class FirebaseApiRequestExecutor {

    suspend fun <ResponseBody : Any> execute(
        request: suspend () -> ResponseBody
    ): ExecutionResult<ResponseBody> {
        // A new FirebaseRequestExecutor is made on each call. The lambda only forwards to request,
        // so any exception it throws is caught inside that executor, not here.
        return when (val firebaseResult = FirebaseRequestExecutor().execute { request() }) {
            is FirebaseResult.Success ->
                ExecutionResult.Success(firebaseResult.responseBody)

            is FirebaseResult.Error -> {
                ExecutionResult.Error(
                    convertFirebaseErrorToFirebaseExecutionError(firebaseResult.error)
                )
            }
        }
    }

    /**
     * Both when expressions are returned without an else branch, so the compiler needs
     * FirebaseError and FirebaseThrowable to be sealed with these cases; adding a subtype makes
     * this function fail to compile until it gets a branch.
     */
    private fun convertFirebaseErrorToFirebaseExecutionError(
        firebaseError: FirebaseError
    ): ExecutionError {
        // Database and storage exceptions, classed as FirebaseThrowable.FirebaseError, become
        // Expected errors. Any other throwable becomes Unknown. Both keep the original throwable.
        return when (firebaseError) {
            is FirebaseError.Failure -> when (val firebaseThrowable = firebaseError.throwable) {
                is FirebaseThrowable.FirebaseError -> ExecutionError.Expected(
                    firebaseThrowable
                )
                is FirebaseThrowable.Unknown -> ExecutionError.Unknown(
                    firebaseThrowable
                )
            }
        }
    }

}
