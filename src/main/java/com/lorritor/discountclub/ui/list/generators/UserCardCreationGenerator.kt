/*
 * Builds the individual rows of the card creation form: two text inputs and a save button, each
 * made on request so the caller can rebuild one row when its state changes. Input rows carry ids
 * from ListItemIds that identify which field a row edits. Labels, hints and the button name are
 * read from string resources at build time.
 */
package com.lorritor.discountclub.ui.list.generators

import android.text.InputType
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.fields.Field
import com.lorritor.discountclub.ui.data.contstants.list.ListItemIds
import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.ButtonData
import com.lorritor.discountclub.ui.data.entities.list_item.data.InputData
import com.lorritor.utils.resources.ResourcesUtils

class UserCardCreationGenerator {

    fun createCardNameListItem(field: Field<String?>): ListItem {
        // The input type combines plain text with capitalizing each word's first letter.
        return ListItem(
            type = ListItemTypes.INPUT_TEXT,
            id = ListItemIds.INPUT_CARD_NAME.name,
            data = InputData(
                value = field.value,
                hint = ResourcesUtils.getString(R.string.label_enter_card_name),
                label = ResourcesUtils.getString(R.string.label_card_name),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            )
        )
    }

    fun createCardNumberListItem(field: Field<CardNumber?>): ListItem {
        // Only the wrapped string of the CardNumber is shown, and no input type is set, so
        // InputData's default applies.
        return ListItem(
            type = ListItemTypes.INPUT_TEXT,
            id = ListItemIds.INPUT_CARD_NUMBER.name,
            data = InputData(
                value = field.value?.value,
                hint = ResourcesUtils.getString(R.string.label_enter_card_number),
                label = ResourcesUtils.getString(R.string.label_card_number)
            )
        )
    }

    /**
     * While the input is invalid, the button is disabled; isLoading defaults to false.
     */
    fun createSaveButtonListItem(isValid: Boolean, isLoading: Boolean = false): ListItem {
        // The button has no id, so the diff tells it apart from other rows by type alone.
        return ListItem(
            type = ListItemTypes.BUTTON,
            data = ButtonData(
                name = ResourcesUtils.getString(R.string.button_save),
                enabled = isValid,
                isLoading = isLoading
            )
        )
    }

}
