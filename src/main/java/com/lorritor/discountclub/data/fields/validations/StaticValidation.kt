/*
 * Returns the result fixed at construction and ignores the value it is given.
 */
package com.lorritor.discountclub.data.fields.validations

class StaticValidation(private val isValid: Boolean) : Validation {
    override fun <T> isValid(value: T) = isValid
}
