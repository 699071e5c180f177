package com.lorritor.discountclub.ui.data.entities.list_item

/**
 * Error state of a list item; null message means no error.
 */
data class Errors(
    val message: String? = null
)
