/*
 * Lets callers hand an adapter a whole new list of items to show.
 */
package com.lorritor.discountclub.ui.list.adapters

interface DiffUtilsUpdater<T> {

    fun updateWithDiffUtils(items: List<T>)

}
