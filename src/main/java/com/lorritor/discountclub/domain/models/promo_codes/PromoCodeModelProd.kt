/*
 * Builds the company promo code list by fetching companies and promo codes concurrently from the
 * repository, then joining them in memory by company id.
 */
package com.lorritor.discountclub.domain.models.promo_codes

import com.lorritor.discountclub.data.entities.CompanyPromoCodes
import com.lorritor.discountclub.data.repositories.promo_codes.PromoCodesRepository
import com.lorritor.discountclub.domain.results.ExecutionResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PromoCodeModelProd(
    private val promoCodesRepository: PromoCodesRepository
) : PromoCodeModel {

    override suspend fun loadCompanyPromoCodes(): ExecutionResult<List<CompanyPromoCodes>> = coroutineScope {
        // Both requests start before either is awaited, so they overlap; if one throws,
        // coroutineScope cancels the other.
        val companiesResultDeferred = async {
            promoCodesRepository.getCompanies()
        }
        val promoCodesDeferred = async {
            promoCodesRepository.getPromoCodes()
        }

        val companiesResult = companiesResultDeferred.await()
        val promoCodesResult = promoCodesDeferred.await()

        when {
            companiesResult is ExecutionResult.Success && promoCodesResult is ExecutionResult.Success -> {
                val companies = companiesResult.data
                val promoCodes = promoCodesResult.data
                ExecutionResult.Success(
                    companies.map { company ->
                        CompanyPromoCodes(
                            company = company,
                            promoCodes = promoCodes.filter {
                                // Each company keeps only its matching promo codes, possibly none;
                                // promo codes whose companyId matches no company are dropped.
                                it.companyId == company.id
                            }
                        )
                    }
                )
            }
            // If both fail, the companies error wins; the else branch is reached only when the
            // promo codes request failed.
            companiesResult is ExecutionResult.Error -> companiesResult
            else -> promoCodesResult as ExecutionResult.Error
        }
    }

}
