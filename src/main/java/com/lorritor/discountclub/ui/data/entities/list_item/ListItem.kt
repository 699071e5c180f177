/*
 * Mutable row model with an optional type and id, an untyped payload in data, and settings and
 * errors that have defaults.
 */
package com.lorritor.discountclub.ui.data.entities.list_item

import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes

data class ListItem(
    var type: ListItemTypes? = null,
    var id: String? = null,
    var data: Any?,
    var settings: Settings = Settings(),
    var errors: Errors = Errors()
)
