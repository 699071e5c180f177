/*
 * Holds an optional message, which Result.ApiError carries as its body.
 */
package com.lorritor.discountclub.data.entities

class ErrorBody(var message: String? = null)
