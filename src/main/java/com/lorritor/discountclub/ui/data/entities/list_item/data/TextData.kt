/*
 * Read-only text with an optional drawable resource id, either of which may be null.
 */
package com.lorritor.discountclub.ui.data.entities.list_item.data

import androidx.annotation.DrawableRes

data class TextData(val text: String?, @DrawableRes val iconRes: Int?)
