// Stand-in for Realm Java's io.realm.RealmObject: the base class of stored entities. An object is managed
// while it belongs to the rows of a Realm (see RealmTables).
package io.realm

/**
 * Base class of the classes a Realm stores.
 */
abstract class RealmObject {

    /** The rows holding this object; null while it is unmanaged or after it was deleted. */
    internal var realmTables: RealmTables? = null

    /**
     * Deletes this managed object from its Realm. Links to it then read as null, and lists drop it.
     * Must run inside a write transaction.
     */
    fun deleteFromRealm() {
        checkNotNull(realmTables) { "Only objects stored in a Realm can be deleted." }.delete(listOf(this))
    }
}
