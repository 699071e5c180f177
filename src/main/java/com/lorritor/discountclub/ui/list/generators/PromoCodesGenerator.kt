/*
 * Turns company promo code groups into PROMO_CODE rows for PromoCodesAdapter, flattening them
 * company by company while keeping each group's order. The not-found variant puts one EMPTY row in
 * front of the same rows. An empty input therefore yields just that row there, while
 * createPromoCodeListItems yields an empty list.
 */
package com.lorritor.discountclub.ui.list.generators

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.CompanyPromoCodes
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.PromoCodeData

class PromoCodesGenerator {

    fun createPromoCodeListItems(companyPromoCodes: List<CompanyPromoCodes>): List<ListItem> {
        return createPromoCodes(companyPromoCodes)
    }

    fun createNotFoundPromoCodeListItems(companyPromoCodes: List<CompanyPromoCodes>): List<ListItem> {
        return listOf(
            createNotFoundPromoCode()
        ) + createPromoCodes(companyPromoCodes)
    }

    private fun createPromoCodes(companyPromoCodes: List<CompanyPromoCodes>): List<ListItem> {
        return companyPromoCodes.flatMap { companyCodes ->
            companyCodes.promoCodes.map { createPromoCode(companyCodes.company, it) }
        }
    }

    private fun createPromoCode(company: Company, promoCode: PromoCode): ListItem {
        return ListItem(
            type = ListItemTypes.PROMO_CODE,
            data = PromoCodeData(company, promoCode)
        )
    }

    private fun createNotFoundPromoCode(): ListItem {
        // The row carries Unit as data, since PromoCodesAdapter never binds the not-found row;
        // equal Unit data keeps the diff from treating it as changed.
        return ListItem(type = ListItemTypes.EMPTY, data = Unit)
    }

}
