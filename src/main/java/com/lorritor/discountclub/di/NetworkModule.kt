/*
 * Koin module registering one FirebaseService instance, created lazily on first request.
 */
package com.lorritor.discountclub.di

import com.lorritor.discountclub.data.network.services.firebase.FirebaseService
import org.koin.dsl.module

val networkModule = module {
    single { FirebaseService() }
}
