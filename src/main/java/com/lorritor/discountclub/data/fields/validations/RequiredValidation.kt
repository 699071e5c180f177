/*
 * Rejects null, empty strings and card numbers whose text is null or empty; any other value
 * passes.
 */
package com.lorritor.discountclub.data.fields.validations

import com.lorritor.discountclub.data.entities.CardNumber

class RequiredValidation : Validation {
    override fun <T> isValid(value: T) = !isEmptyValue(value)

    private fun <T> isEmptyValue(value: T): Boolean {
        return when (value) {
            null -> true
            is String -> value.isEmpty()
            is CardNumber -> value.value.isNullOrEmpty()
            else -> false
        }
    }
}
