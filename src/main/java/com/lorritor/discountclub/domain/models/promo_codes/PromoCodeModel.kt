/*
 * Contract for loading companies paired with their promo codes, returned as an ExecutionResult
 * holding the list or an error.
 */
package com.lorritor.discountclub.domain.models.promo_codes

import com.lorritor.discountclub.data.entities.CompanyPromoCodes
import com.lorritor.discountclub.domain.results.ExecutionResult

interface PromoCodeModel {

    /**
     * Load CompanyPromoCodes
     */
    suspend fun loadCompanyPromoCodes(): ExecutionResult<List<CompanyPromoCodes>>
}
