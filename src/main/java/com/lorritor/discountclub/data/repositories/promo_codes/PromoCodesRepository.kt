/*
 * Loads companies and promo codes from the Firebase service, each through this repository's own
 * executor, which returns the service's data wrapped in an ExecutionResult.
 */
package com.lorritor.discountclub.data.repositories.promo_codes

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.data.network.executors.FirebaseApiRequestExecutor
import com.lorritor.discountclub.data.network.services.firebase.FirebaseService
import com.lorritor.discountclub.domain.results.ExecutionResult

class PromoCodesRepository(private val firebaseService: FirebaseService) {

    private val firebaseApiRequestExecutor = FirebaseApiRequestExecutor()

    /**
     * The company and promo-code requests do not depend on each other and may be called in any
     * order.
     */
    suspend fun getCompanies(): ExecutionResult<List<Company>> =
        firebaseApiRequestExecutor.execute { firebaseService.getCompanies() }

    suspend fun getPromoCodes(): ExecutionResult<List<PromoCode>> =
        firebaseApiRequestExecutor.execute { firebaseService.getPromoCodes() }
}
