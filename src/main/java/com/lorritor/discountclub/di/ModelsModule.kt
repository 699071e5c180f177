/*
 * Koin bindings from model interfaces to their Prod implementations, with each constructor
 * argument resolved by type through get().
 */
package com.lorritor.discountclub.di

import com.lorritor.discountclub.domain.models.promo_codes.PromoCodeModel
import com.lorritor.discountclub.domain.models.promo_codes.PromoCodeModelProd
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.models.cards.CardModelProd
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.models.cards.UserCardModelProd
import com.lorritor.discountclub.mvp.models.location.LocationModel
import com.lorritor.discountclub.mvp.models.location.LocationModelProd
import org.koin.dsl.module

val modelsModule = module {
    // A factory builds a new instance for every injection, unlike the single bindings below.
    factory<LocationModel> { LocationModelProd(get()) }

    // A single binding shares one instance among all consumers for the Koin context's lifetime.
    single<CardModel> { CardModelProd(get(), get()) }
    single<UserCardModel> { UserCardModelProd(get()) }

    factory<PromoCodeModel> { PromoCodeModelProd(get()) }
}
