// Stand-in for Realm Java's io.realm.RealmList: a plain mutable list that entities use for to-many fields.
package io.realm

/**
 * A list field of a stored entity, holding the given [objects].
 */
class RealmList<E>(vararg objects: E) : ArrayList<E>(objects.asList()) {

    /**
     * Deletes every stored object of this list from its Realm and empties the list. Must run inside a
     * write transaction. Returns whether the list had anything to delete.
     */
    fun deleteAllFromRealm(): Boolean {
        val hadObjects = isNotEmpty()
        filterIsInstance<RealmObject>().forEach { it.deleteFromRealm() }
        clear()
        return hadObjects
    }
}
