/*
 * Shows one promo-code row in a list. bind casts the item's data to PromoCodeData and stores it
 * with the listener, then fills in the company logo, name, bonus and expiry text, and installs a
 * click handler. The stored fields are shared between bind and the click lambda, so bind must run
 * before the row can be tapped. A later bind replaces both fields, so a click reports whatever
 * data was bound last.
 */
package com.lorritor.discountclub.ui.list.view_holders.promo_codes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.PromoCodeItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.PromoCodeData
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.extensions.image_loaders.ImageLoader
import com.lorritor.utils.DateFormat
import com.lorritor.utils.DateUtils

class PromoCodeViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.promo_code_item) {
    private val binding = PromoCodeItemBinding.bind(itemView)

    private lateinit var promoCodeData: PromoCodeData
    private lateinit var listener: PromoCodeViewHolderListener

    fun bind(listItem: ListItem, listener: PromoCodeViewHolderListener) {
        // The cast throws if the item carries any other kind of data.
        promoCodeData = listItem.data as PromoCodeData
        this.listener = listener

        showPromoCode()
        setupListeners()
    }

    private fun showPromoCode() {
        showLogoImage()
        showName()
        showBonus()
        showExpirationDate()
    }

    private fun showName() {
        binding.nameText.text = promoCodeData.company.name
    }

    /**
     * When endDate is absent, or no date comes out of parsing, the text is set to empty so a
     * reused row never keeps an older row's expiry.
     */
    private fun showExpirationDate() {
        val date = promoCodeData
            .promoCode
            .endDate
            ?.let { DateUtils.getDate(date = it, format = DateFormat.DD_MM_YYYY) }

        val text = date?.let { DateUtils.getBeforeDateOfMonthString(date = it) }

        binding.expirationDateText.text = text ?: ""
    }

    private fun showBonus() {
        binding.bonusText.text = promoCodeData.promoCode.bonus
    }

    private fun showLogoImage() {
        val imageUrl = promoCodeData.company.imageUrl

        // A null or blank URL skips the storage lookup and sets the fallback resource directly.
        if (!imageUrl.isNullOrBlank()) {
            // The stored URL is used as a path into Firebase Storage, not fetched as a web
            // address.
            val storageReference = Firebase.storage.getReference(imageUrl)

            ImageLoader
                .load(url = storageReference)
                .error(ERROR_RESOURCE_ID)
                .into(view = binding.logoImage)
        } else {
            binding.logoImage.setImageResource(ERROR_RESOURCE_ID)
        }
    }

    private fun setupListeners() {
        // The lambda reads the fields at click time, not at bind time.
        binding.root.setOnClickListener {
            listener.onPromoCodeClick(promoCodeData = promoCodeData)
        }
    }

    interface PromoCodeViewHolderListener {
        fun onPromoCodeClick(promoCodeData: PromoCodeData)
    }

    private companion object {
        @Deprecated("Add correct error image")
        const val ERROR_RESOURCE_ID = 0
    }
}
