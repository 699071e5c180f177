/*
 * Builds the fixed four-row list that PromoCodeDetailsAdapter shows for one promo code: the code
 * card, the copy row, the expiration text and the condition text, in that order. The two text rows
 * share ListItemTypes.TEXT and carry ids from ListItemIds, which the adapter needs to pick their
 * view type. All rows are rebuilt on each call, so two calls that differ only in isCopied differ
 * only in the copy row's data.
 */
package com.lorritor.discountclub.ui.list.generators

import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.ui.data.contstants.list.ListItemIds
import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.Settings
import com.lorritor.discountclub.ui.data.entities.list_item.data.CopyPromoCodeData
import com.lorritor.discountclub.ui.data.entities.list_item.data.PromoCodeData
import com.lorritor.discountclub.ui.data.entities.list_item.data.TextData
import com.lorritor.utils.DateFormat
import com.lorritor.utils.DateUtils
import com.lorritor.utils.html.HtmlParser

class PromoCodeDetailsGenerator {

    fun createPromoCodeDetailsListItems(
        company: Company,
        promoCode: PromoCode,
        isCopied: Boolean
    ): List<ListItem> {
        return listOf(
            createPromoCodeDetails(company, promoCode),
            createCopyPromoCode(promoCode, isCopied),
            createPromoCodeExpirationTime(promoCode),
            createPromoCodeCondition(promoCode)
        )
    }

    private fun createPromoCodeDetails(company: Company, promoCode: PromoCode): ListItem {
        return ListItem(
            type = ListItemTypes.PROMO_CODE,
            data = PromoCodeData(company, promoCode)
        )
    }

    private fun createCopyPromoCode(promoCode: PromoCode, isCopied: Boolean): ListItem {
        return ListItem(
            type = ListItemTypes.COPY_PROMO_CODE,
            data = CopyPromoCodeData(promoCode, isCopied)
        )
    }

    /**
     * The end date, if present, is parsed with DD_MM_YYYY and then reformatted by
     * getBeforeDateOfMonthInYearString. A null endDate, or a null from either step, leaves the
     * text null rather than failing.
     */
    private fun createPromoCodeExpirationTime(promoCode: PromoCode): ListItem {
        return ListItem(
            type = ListItemTypes.TEXT,
            id = ListItemIds.PROMO_CODE_EXPIRATION_TIME.name,
            settings = Settings(
                marginTopInDp = PROMO_CODE_EXPIRATION_TIME_TOP_MARGIN_IN_DP,
                marginStartInDp = DEFAULT_HORIZONTAL_MARGIN_IN_DP,
                marginEndInDp = DEFAULT_HORIZONTAL_MARGIN_IN_DP
            ),
            data = TextData(
                text = promoCode
                    .endDate
                    ?.let { DateUtils.getDate(it, DateFormat.DD_MM_YYYY) }
                    ?.let { DateUtils.getBeforeDateOfMonthInYearString(it) },
                iconRes = R.drawable.ic_calendar
            )
        )
    }

    private fun createPromoCodeCondition(promoCode: PromoCode): ListItem {
        return ListItem(
            type = ListItemTypes.TEXT,
            id = ListItemIds.PROMO_CODE_CONDITION.name,
            settings = Settings(
                marginTopInDp = PROMO_CODE_CONDITION_TOP_MARGIN_IN_DP,
                marginStartInDp = DEFAULT_HORIZONTAL_MARGIN_IN_DP,
                marginEndInDp = DEFAULT_HORIZONTAL_MARGIN_IN_DP
            ),
            data = TextData(
                text = HtmlParser.parse(promoCode.condition)?.toString(),
                iconRes = R.drawable.ic_info
            )
        )
    }

    private companion object {

        /**
         * The 16 dp horizontal margin is shared by both text rows; the expiration row gets a 32 dp
         * top margin and the condition row 24 dp.
         */
        const val DEFAULT_HORIZONTAL_MARGIN_IN_DP = 16
        const val PROMO_CODE_EXPIRATION_TIME_TOP_MARGIN_IN_DP = 32
        const val PROMO_CODE_CONDITION_TOP_MARGIN_IN_DP = 24

    }

}
