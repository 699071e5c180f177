// Stand-in for Realm Java's io.realm.RealmResults: the objects a query found, as a plain list that stays
// readable after the transaction and the Realm are closed.
package io.realm

/**
 * The objects found by [RealmQuery.findAll], in stored order.
 */
class RealmResults<E : RealmObject> internal constructor(private val objects: List<E>) : AbstractList<E>() {

    override val size: Int
        get() = objects.size

    override fun get(index: Int): E = objects[index]
}
