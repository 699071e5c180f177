// Stand-in for Realm Java's io.realm.RealmQuery: filters the stored objects of one class by field values,
// read by reflection.
package io.realm

/**
 * A query over the stored objects of [clazz], started by [Realm.where].
 */
class RealmQuery<E : RealmObject> internal constructor(
    private val clazz: Class<E>,
    private var objects: List<E>
) {

    /**
     * Keeps the objects whose field [fieldName] equals [value].
     */
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> {
        val field = requireNotNull(persistedFields(clazz).find { it.name == fieldName }) {
            "Field '$fieldName' not found in ${clazz.simpleName}."
        }
        objects = objects.filter { field.get(it) == value }
        return this
    }

    /** Returns every matching object. */
    fun findAll(): RealmResults<E> = RealmResults(objects)

    /** Returns the first matching object, or null if none matches. */
    fun findFirst(): E? = objects.firstOrNull()
}
