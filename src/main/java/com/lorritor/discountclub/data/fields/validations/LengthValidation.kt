/*
 * Passes only when a length is given and the string's length equals it, with null counting as
 * length zero.
 */
package com.lorritor.discountclub.data.fields.validations

class LengthValidation(private val length: Int?) : Validation {
    override fun <T> isValid(value: T): Boolean {
        val valueAsString = (value as String?)
        val valueLength = valueAsString?.length ?: 0
        return length != null && valueLength == length
    }
}
