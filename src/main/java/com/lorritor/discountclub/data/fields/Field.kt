package com.lorritor.discountclub.data.fields

import com.lorritor.discountclub.data.fields.validations.Validation

/**
 * A form value with its validations. The result of the last [validate] is kept until
 * [resetValidation]; a field never validated counts as valid.
 */
class Field<T>(var value: T) {
    private val validations: MutableList<Validation> = ArrayList()

    private var validationResult: Boolean? = null

    /**
     * Adds a check that [validate] runs on [value].
     */
    fun addValidation(validation: Validation) {
        validations.add(validation)
    }

    /**
     * Runs every validation on the current [value] and stores whether all of them passed.
     */
    fun validate() {
        validationResult = validations.all { it.isValid(value) }
    }

    /**
     * The result of the last [validate]; true before any validation or after [resetValidation].
     */
    fun isValid() = validationResult ?: true

    /**
     * Forgets the last validation result.
     */
    fun resetValidation() {
        validationResult = null
    }
}
