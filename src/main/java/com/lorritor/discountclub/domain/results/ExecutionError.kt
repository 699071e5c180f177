/*
 * Error payload for ExecutionResult, separating expected failures from unknown ones, each wrapping
 * an ApplicationThrowable.
 */
package com.lorritor.discountclub.domain.results

import com.lorritor.discountclub.application.ApplicationThrowable

sealed class ExecutionError {

    class Expected(val throwable: ApplicationThrowable) : ExecutionError()

    class Unknown(val throwable: ApplicationThrowable) : ExecutionError()

}
