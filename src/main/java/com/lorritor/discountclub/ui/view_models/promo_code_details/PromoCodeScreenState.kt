/*
 * Success is the regular view and Copied the short after-copy view, both with the same data, while
 * Initial carries none.
 */
package com.lorritor.discountclub.ui.view_models.promo_code_details

import com.lorritor.discountclub.ui.data.entities.screen_data.PromoCodeScreenData

interface PromoCodeScreenState {

    data object Initial : PromoCodeScreenState

    data class Success(val data: PromoCodeScreenData) : PromoCodeScreenState

    data class Copied(val data: PromoCodeScreenData) : PromoCodeScreenState
}
