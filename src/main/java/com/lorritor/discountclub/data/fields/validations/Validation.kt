/*
 * Contract for a check that says whether a value of any type passes.
 */
package com.lorritor.discountclub.data.fields.validations

interface Validation {
    fun<T> isValid (value: T): Boolean
}
