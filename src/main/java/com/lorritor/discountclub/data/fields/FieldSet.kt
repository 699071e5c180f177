/*
 * Keeps subclass-registered fields in a map keyed by enum constants, and runs validation, resets
 * or validity checks across them all.
 */
package com.lorritor.discountclub.data.fields

abstract class FieldSet {
    private val fields: MutableMap<Enum<*>, Field<*>> = HashMap()

    fun validate() {
        fields.values.forEach { it.validate() }
    }

    fun resetValidation() {
        fields.values.forEach { it.resetValidation() }
    }

    /**
     * An empty set is valid; once a field fails, && skips calling isValid on the remaining fields.
     */
    fun isValid() = fields.values.fold(true) { acc, field -> acc && field.isValid() }

    protected fun addField(fieldName: Enum<*>, field: Field<*>) {
        fields[fieldName] = field
    }

    /**
     * Throws if nothing was registered under that key.
     */
    protected fun getField(fieldName: Enum<*>) = fields[fieldName]!!
}
