/*
 * Koin module supplying one shared RealmDatabase, built with App.context, and one DatabaseGateway
 * whose constructor argument comes from get().
 */
package com.lorritor.discountclub.di

import com.lorritor.discountclub.application.App
import com.lorritor.discountclub.data.database.DatabaseGateway
import com.lorritor.discountclub.data.database.realm.RealmDatabase
import org.koin.dsl.module

val databaseModule = module {
    single {
        RealmDatabase(App.context)
    }
    single {
        DatabaseGateway(get())
    }
}
