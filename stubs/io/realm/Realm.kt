// Stand-in for Realm Java's io.realm.Realm: an in-memory object store, one per configuration name, kept for
// the life of the process. Write transactions work on a copy of the stored objects (see RealmTables) that
// replaces them on commit and is dropped on rollback.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.IdentityHashMap
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

/**
 * An open Realm; get one with [getDefaultInstance] or [getInstance].
 */
class Realm private constructor(private val configuration: RealmConfiguration) {

    /** The body of an [executeTransactionAsync] write transaction; its nested interfaces get the outcome. */
    fun interface Transaction {
        /** Runs inside a write transaction of [realm]. */
        fun execute(realm: Realm)

        /** Called on the caller's thread after the transaction was committed. */
        fun interface OnSuccess {
            fun onSuccess()
        }

        /** Called on the caller's thread with what the transaction threw, after it was rolled back. */
        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    /** The committed objects of one store, and the lock that lets one write transaction run at a time. */
    private class Store {
        val writeLock = ReentrantLock()

        @Volatile
        var committed = RealmTables()
    }

    private val store = storeFor(configuration)

    /** The writable copy of the open write transaction, or null when none is open. */
    private var transactionTables: RealmTables? = null

    /**
     * Starts a write transaction, waiting while another one is open on the same store.
     */
    fun beginTransaction() {
        store.writeLock.lock()
        transactionTables = store.committed.copy()
    }

    /**
     * Commits the open write transaction, so later reads see its changes.
     */
    fun commitTransaction() {
        val tables = writableTables()
        tables.isWritable = false
        store.committed = tables
        transactionTables = null
        store.writeLock.unlock()
    }

    /** Whether this Realm has an open write transaction. */
    val isInTransaction: Boolean get() = transactionTables != null

    /**
     * Rolls back the open write transaction.
     */
    fun cancelTransaction() {
        writableTables().isWritable = false
        transactionTables = null
        store.writeLock.unlock()
    }

    /**
     * Closes this Realm, rolling back a write transaction that is still open.
     */
    fun close() {
        if (isInTransaction) cancelTransaction()
    }

    /**
     * Starts a query over the stored objects of [clazz].
     */
    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> =
        RealmQuery(clazz, (transactionTables ?: store.committed).findAll(clazz))

    /**
     * Deletes every stored object of [clazz]. Must run inside a write transaction.
     */
    fun delete(clazz: Class<out RealmObject>) {
        val tables = writableTables()
        tables.delete(tables.findAll(clazz))
    }

    /**
     * Stores a copy of [realmObject] and of the objects it links, updating the stored objects that have
     * the same primary key. Returns the stored object. Must run inside a write transaction.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E {
        @Suppress("UNCHECKED_CAST")
        return writableTables().copyToRealmOrUpdate(realmObject) as E
    }

    /**
     * Stores copies of [objects] as [copyToRealmOrUpdate] does for one object. Returns the stored objects.
     */
    fun <E : RealmObject> copyToRealmOrUpdate(objects: Iterable<E>): List<E> {
        val tables = writableTables()
        val copies = IdentityHashMap<RealmObject, RealmObject>()
        @Suppress("UNCHECKED_CAST")
        return objects.map { tables.copyToRealmOrUpdate(it, copies) as E }
    }

    /**
     * Runs [transaction] in a write transaction on a background thread, with its own Realm of the same
     * configuration. Then posts [onSuccess] to the calling thread's Looper, or, if the transaction threw,
     * rolls it back and posts [onError] with what it threw.
     */
    fun executeTransactionAsync(
        transaction: Transaction,
        onSuccess: Transaction.OnSuccess,
        onError: Transaction.OnError
    ) {
        val caller = Handler(checkNotNull(Looper.myLooper()) { "Asynchronous transactions need a Looper thread." })
        asyncExecutor.execute {
            val realm = Realm(configuration)
            val result = runCatching {
                realm.beginTransaction()
                transaction.execute(realm)
                realm.commitTransaction()
            }
            realm.close()
            result.fold(
                onSuccess = { caller.post { onSuccess.onSuccess() } },
                onFailure = { error -> caller.post { onError.onError(error) } }
            )
        }
    }

    private fun writableTables(): RealmTables =
        checkNotNull(transactionTables) { "This Realm is not in a write transaction." }

    companion object {
        private var defaultConfiguration: RealmConfiguration? = null
        private val stores = HashMap<String, Store>()
        private val asyncExecutor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "Realm asynchronous transactions").apply { isDaemon = true }
        }

        /**
         * Prepares Realm for use; sets a default configuration ("default.realm") unless one is set.
         */
        @JvmStatic
        @Synchronized
        fun init(@Suppress("UNUSED_PARAMETER") context: Context) {
            if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
        }

        /** Sets the configuration that [getDefaultInstance] opens. */
        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        /** Opens a Realm with the default configuration. */
        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): Realm =
            Realm(checkNotNull(defaultConfiguration) { "Call Realm.init(Context) before using Realm." })

        /** Opens a Realm with [configuration]. */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)

        private fun storeFor(configuration: RealmConfiguration): Store =
            synchronized(stores) { stores.getOrPut(configuration.realmFileName) { Store() } }
    }
}
