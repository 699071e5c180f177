/*
 * Runs a Realm write transaction in one of two ways: synchronously, returning its result, or
 * asynchronously, reporting the result to an optional DatabaseCallback. Both paths open a Realm
 * from the given configuration or the default one, and close it once the work ends. The async path
 * is always started on the main thread, because Realm's async transactions deliver their callbacks
 * on a Looper thread. The transaction block itself runs on Realm's background thread.
 */
package com.lorritor.discountclub.data.database.realm

import android.os.Handler
import android.os.Looper
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmTransactionManager<T>(
    private val realmConfiguration: RealmConfiguration? = null,
    private val transactionResultCallback: DatabaseCallback<T>? = null
) {

    /**
     * This field is written by the background transaction and read in the success callback.
     * Overlapping async transactions on one manager share it, and the later write wins.
     */
    private var transactionResultData: T? = null

    /**
     * Returns the block's result. It returns null both when the block returns null and when
     * anything throws; the exception is printed, not rethrown.
     */
    fun doTransaction(transaction: Realm.() -> T?): T? {
        return try {
            executeTransaction(transaction)
        } catch(throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }

    fun doTransactionAsync(transaction: Realm.() -> T?) {
        executeTransactionAsyncInMainThread(transaction)
    }

    private fun executeTransaction(transaction: Realm.() -> T?): T? {
        val realm = getRealmInstance()
        try {
            realm.beginTransaction()

            val result = realm.transaction()

            realm.commitTransaction()

            return result
        } finally {
            // A transaction that threw is rolled back, and the instance is closed either way.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    private fun executeTransactionAsyncInMainThread(transaction: Realm.() -> T?) {
        // On the main thread the transaction starts at once. From any other thread it is posted to
        // start later on the main thread.
        if(Thread.currentThread() == Looper.getMainLooper().thread) {
            executeTransactionAsync(transaction)
        } else{
            Handler(Looper.getMainLooper()).post {
                executeTransactionAsync(transaction)
            }
        }
    }

    private fun executeTransactionAsync(transaction: Realm.() -> T?) {
        // Opened on the calling Looper thread, which gets the callbacks, so they close it there.
        val callerRealm = getRealmInstance()

        val realmTransaction = { realm: Realm ->
            transactionResultData = realm.transaction()
        }

        // Closes the caller's Realm before notifying, so the callback cannot use that instance.
        // The unchecked cast passes null on if the block returned null.
        val successCallback = {
            callerRealm.close()
            transactionResultCallback?.onSuccess(transactionResultData as T)
            Unit
        }

        val errorCallback: (error: Throwable) -> Unit = { error ->
            callerRealm.close()
            transactionResultCallback?.onError(error)
        }

        // Realm runs the block on its own thread with a separate instance, then calls one of the
        // two callbacks back on this thread.
        callerRealm.executeTransactionAsync(realmTransaction, successCallback, errorCallback)
    }

    private fun getRealmInstance(): Realm {
        return if(realmConfiguration != null) {
            Realm.getInstance(realmConfiguration)
        } else {
            Realm.getDefaultInstance()
        }
    }

}
