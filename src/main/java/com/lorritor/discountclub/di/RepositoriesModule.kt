/*
 * Registers two repositories with Koin, each built around the FirebaseService resolved from the
 * same graph.
 */
package com.lorritor.discountclub.di

import com.lorritor.discountclub.data.network.services.firebase.FirebaseService
import com.lorritor.discountclub.data.repositories.cards.CardsRepository
import com.lorritor.discountclub.data.repositories.promo_codes.PromoCodesRepository
import org.koin.dsl.module

val repositoriesModule = module {

    // factory yields a fresh instance on every injection.
    factory { PromoCodesRepository(get<FirebaseService>()) }
    factory { CardsRepository(get<FirebaseService>()) }
}
