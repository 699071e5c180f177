/*
 * Form state for a user card with a required name and a required card number, each held as a Field
 * under a private enum key. The constructor registers both with their starting values, the change
 * handlers overwrite those values, and the getters cast the stored fields back to their value
 * types.
 */
package com.lorritor.discountclub.data.fields.user_card

import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.fields.Field
import com.lorritor.discountclub.data.fields.FieldSet
import com.lorritor.discountclub.data.fields.validations.RequiredValidation

open class UserCardFieldSet(cardName: String?, cardNumber: CardNumber?) : FieldSet() {
    init {
        addName(cardName)
        addNumber(cardNumber)
    }

    fun onNameChanged(value: String) {
        getNameField().value = value
    }

    fun getNameField() = getField(Fields.Name) as Field<String?>

    fun onNumberChanged(value: String) {
        // Editing the text keeps the current number's type, falling back to CODE_128 when no
        // number is set yet.
        val number = CardNumber(
            value = value,
            type = getNumberField().value?.type ?: CardNumberType.CODE_128
        )
        getNumberField().value = number
    }

    fun getNumberField() = getField(Fields.Number) as Field<CardNumber?>

    private fun addName(value: String?) {
        val field = Field(value)
        field.addValidation(RequiredValidation())
        addField(Fields.Name, field)
    }

    private fun addNumber(value: CardNumber?) {
        val field = Field(value)
        field.addValidation(RequiredValidation())
        addField(Fields.Number, field)
    }

    private enum class Fields { Name, Number }
}
