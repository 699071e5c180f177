/*
 * Fetches the card list from the Firebase service; the call runs through a request executor that
 * returns the service's data wrapped in an ExecutionResult.
 */
package com.lorritor.discountclub.data.repositories.cards

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.network.executors.FirebaseApiRequestExecutor
import com.lorritor.discountclub.data.network.services.firebase.FirebaseService
import com.lorritor.discountclub.domain.results.ExecutionResult

class CardsRepository(private val firebaseService: FirebaseService) {

    /**
     * Each repository creates its own executor instead of sharing one.
     */
    private val firebaseApiRequestExecutor = FirebaseApiRequestExecutor()

    suspend fun getCards(): ExecutionResult<List<Card>> =
        firebaseApiRequestExecutor.execute { firebaseService.getCards() }
}
