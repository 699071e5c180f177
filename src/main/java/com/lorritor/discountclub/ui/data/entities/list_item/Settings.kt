package com.lorritor.discountclub.ui.data.entities.list_item

/**
 * Layout settings of a list item: margins in dp, where null means the holder's default.
 */
data class Settings(
    val marginStartInDp: Int? = null,
    val marginTopInDp: Int? = null,
    val marginEndInDp: Int? = null,
    val marginBottomInDp: Int? = null
)
