/*
 * Short entry points that build a new RealmTransactionManager for each call, so transactions share
 * no manager state. The async forms either fire and forget or report to a callback. The sync form
 * returns the block's result, or null on failure. With no configuration given, the default Realm
 * configuration is used.
 */
package com.lorritor.discountclub.data.database.realm

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmUtils {

    fun doTransactionAsync(realmConfiguration: RealmConfiguration? = null, transaction: Realm.() -> Unit) {
        RealmTransactionManager<Unit>(realmConfiguration).doTransactionAsync(transaction)
    }

    fun <T> doTransactionAsync(callback: DatabaseCallback<T>, transaction: Realm.() -> T?) {
        doTransactionAsync(null, callback, transaction)
    }

    fun <T> doTransactionAsync(realmConfiguration: RealmConfiguration?, callback: DatabaseCallback<T>, transaction: Realm.() -> T?) {
        RealmTransactionManager(realmConfiguration, callback).doTransactionAsync(transaction)
    }

    fun <T> doTransaction(realmConfiguration: RealmConfiguration? = null, transaction: Realm.() -> T): T? {
        return RealmTransactionManager<T>(realmConfiguration).doTransaction(transaction)
    }

}
