package com.lorritor.discountclub.ui.data.entities.list_item.data

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Класс данных для понятия текстового поля
 *
 * @property value текущее значение текстового поля
 * @property name id текстового поля
 * @property hint хинт текстового поля
 * @property label лейбл текстового поля
 * @property editable признак возможности редактирвать
 * @property isFocused признак фокуса на поле
 * @property inputType тип вводимого текста
 * @property imeOptions опции смены фокуса с текстового поля
 */
data class InputData(
    var value: Any? = null,
    var name: String? = null,
    var hint: String? = null,
    var label: String? = null,
    var editable: Boolean = true,
    var isFocused: Boolean = false,
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var imeOptions: Int = EditorInfo.IME_ACTION_DONE
)
