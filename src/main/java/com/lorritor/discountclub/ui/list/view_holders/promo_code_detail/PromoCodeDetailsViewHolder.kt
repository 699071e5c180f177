/*
 * Fills one list row with a promo code's company logo, company name and code description. bind
 * casts the item's data to PromoCodeData and keeps it, then fills the logo, the name and the
 * description in that order. The logo is loaded from a Firebase Storage path through ImageLoader,
 * and ERROR_RESOURCE_ID is used when the path is missing or the load fails.
 */
package com.lorritor.discountclub.ui.list.view_holders.promo_code_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.PromoCodeDetailsItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.PromoCodeData
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.extensions.image_loaders.ImageLoader

class PromoCodeDetailsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.promo_code_details_item) {

    private val binding: PromoCodeDetailsItemBinding = PromoCodeDetailsItemBinding.bind(itemView)

    private lateinit var promoCodeData: PromoCodeData

    companion object {
        /**
         * Used both when no path is given and as the loader's error image, so the two failure
         * cases look the same.
         */
        private const val ERROR_RESOURCE_ID = 0
    }

    fun bind(listItem: ListItem) {
        // The cast requires PromoCodeData; any other data type throws ClassCastException.
        this.promoCodeData = listItem.data as PromoCodeData

        showPromoCodeDetails()
    }

    private fun showPromoCodeDetails() {
        showLogoImage()
        showName()
        showDescription()
    }

    private fun showName() {
        binding.nameText.text = promoCodeData.company.name
    }

    private fun showDescription() {
        binding.descriptionText.text = promoCodeData.promoCode.description
    }

    private fun showLogoImage() {
        val imageUrl = promoCodeData.company.imageUrl

        // A null, empty or whitespace-only path never reaches Storage, and the logo is set
        // straight to the error resource.
        if (imageUrl.isNullOrBlank()) {
            binding.logoImage.setImageResource(ERROR_RESOURCE_ID)
        } else {
            // The company image is stored as a path in Firebase Storage
            val imageRef = Firebase.storage.getReference(imageUrl)

            // The error image covers loads that fail even though a path was given, for example a
            // path that points to a missing file.
            ImageLoader
                .load(imageRef)
                .error(ERROR_RESOURCE_ID)
                .into(binding.logoImage)
        }
    }
}
