/*
 * Success wraps data; Error wraps an ExecutionError and fits any Data type.
 */
package com.lorritor.discountclub.domain.results

sealed class ExecutionResult<out Data> {

    class Success<out Data>(val data: Data) : ExecutionResult<Data>()

    class Error(val error: ExecutionError) : ExecutionResult<Nothing>()

}
