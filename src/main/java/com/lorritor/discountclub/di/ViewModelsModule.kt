/*
 * Registers both view models with Koin; the list one gets a resolved PromoCodeModel, and the
 * details one takes its company and code from the caller.
 */
package com.lorritor.discountclub.di

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.domain.models.promo_codes.PromoCodeModel
import com.lorritor.discountclub.ui.view_models.promo_code_details.PromoCodeViewModel
import com.lorritor.discountclub.ui.view_models.promo_codes.PromoCodesViewModel
import org.koin.dsl.module

val viewModelsModule = module {

    // factory builds a new view model on each request.
    factory { PromoCodesViewModel(get<PromoCodeModel>()) }
    // company and promo code are passed in as injection parameters
    factory { (company: Company, code: PromoCode) ->
        PromoCodeViewModel(company, code)
    }
}
