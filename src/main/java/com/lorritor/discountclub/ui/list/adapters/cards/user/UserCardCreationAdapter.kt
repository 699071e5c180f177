/*
 * Builds a fixed card-creation form from a mixed list of Card and ListItem values: a card preview,
 * a name input, a number input and a save button. getItemViewType picks a row type from each
 * item's class, then from a ListItem's type and id. onCreateViewHolder and onBindViewHolder switch
 * on that same type, so all three must agree on every item. The update methods hand a replacement
 * item and its row type to the base class. The listeners given at construction are passed on every
 * bind of the input and button rows.
 */
package com.lorritor.discountclub.ui.list.adapters.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.ui.data.contstants.list.ListItemIds
import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.list.adapters.BaseSequenceAdapter
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.ButtonViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.TextInputViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.user.CardPreviewViewHolder

class UserCardCreationAdapter(
        layoutInflater: LayoutInflater,
        private val textInputViewHolderListener: TextInputViewHolder.TextInputViewHolderListener,
        private val buttonViewHolderListener: ButtonViewHolder.ButtonViewHolderListener
) : BaseSequenceAdapter<Any, BaseViewHolder>(layoutInflater) {

    /**
     * Row types 1 to 4 are shared by creation, binding and type lookup; getTypeSequence lists them
     * in display order: preview, name, number, save.
     */
    companion object {
        const val TYPE_CARD = 1
        const val TYPE_CARD_NAME = 2
        const val TYPE_CARD_NUMBER = 3
        const val TYPE_SAVE = 4
    }

    override fun getTypeSequence() = intArrayOf(
            TYPE_CARD,
            TYPE_CARD_NAME,
            TYPE_CARD_NUMBER,
            TYPE_SAVE
    )

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder = when (viewType) {

        TYPE_CARD -> CardPreviewViewHolder(layoutInflater, parent)

        // The name and number rows share one holder class; only the bound ListItem tells them
        // apart.
        TYPE_CARD_NAME,
        TYPE_CARD_NUMBER -> TextInputViewHolder(layoutInflater, parent)

        TYPE_SAVE -> ButtonViewHolder(layoutInflater, parent)

        else -> throwUnknownViewHolderTypeException()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        when(holder.itemViewType) {

            // Each cast relies on getItemViewType having matched the item, so a Card at an input
            // position would throw ClassCastException.
            TYPE_CARD -> (holder as CardPreviewViewHolder).bind(item as Card)

            TYPE_CARD_NAME,
            TYPE_CARD_NUMBER -> (holder as TextInputViewHolder).bind(item as ListItem, textInputViewHolderListener)

            TYPE_SAVE -> (holder as ButtonViewHolder).bind(item as ListItem, buttonViewHolderListener)
        }
    }

    /**
     * Returns -1 for an unrecognised item, a value onCreateViewHolder has no branch for. For
     * example, a ListItem of type INPUT_TEXT with id INPUT_CARD_NAME.name gives 2, and one of type
     * BUTTON gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item is Card -> TYPE_CARD

            item is ListItem -> getItemViewTypeFromListItem(item)

            else -> -1
        }
    }

    fun updateCard(card: Card) = updateItem(card, TYPE_CARD)

    fun updateCardName(listItem: ListItem) = updateItem(listItem, TYPE_CARD_NAME)

    fun updateCardNumber(listItem: ListItem) = updateItem(listItem, TYPE_CARD_NUMBER)

    fun updateSaveButton(listItem: ListItem) = updateItem(listItem, TYPE_SAVE)

    /**
     * Every BUTTON item counts as the save row, whatever its id.
     */
    private fun getItemViewTypeFromListItem(listItem: ListItem) = when(listItem.type) {

        ListItemTypes.INPUT_TEXT -> getItemViewTypeForInputText(listItem)

        ListItemTypes.BUTTON -> TYPE_SAVE

        else -> -1
    }

    /**
     * The id is compared with the enum constant's name string, so an input whose id matches
     * neither constant gives -1.
     */
    private fun getItemViewTypeForInputText(listItem: ListItem) = when(listItem.id) {

        ListItemIds.INPUT_CARD_NAME.name -> TYPE_CARD_NAME

        ListItemIds.INPUT_CARD_NUMBER.name -> TYPE_CARD_NUMBER

        else -> -1
    }
}
