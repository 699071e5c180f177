/*
 * Mutable button state that is enabled and not loading by default, with no name.
 */
package com.lorritor.discountclub.ui.data.entities.list_item.data

data class ButtonData(
    var name: String? = null,
    var enabled: Boolean = true,
    var isLoading: Boolean = false
)
