// Stand-in for Realm Java's storage engine: the stored objects of one Realm, kept in memory and grouped by
// class. Fields are read and written by reflection.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The rows of one Realm. A write transaction works on a [copy] and, when committed, replaces the rows
 * read by later Realms; committed rows are never changed again, so objects read from them stay valid.
 */
internal class RealmTables {

    private val rows = LinkedHashMap<Class<*>, MutableList<RealmObject>>()

    /** False once committed or rolled back: only the rows of an open write transaction can change. */
    var isWritable = true

    /** Returns the stored objects of [clazz], in the order they were added. */
    fun <E : RealmObject> findAll(clazz: Class<E>): List<E> = rows[clazz].orEmpty().map(clazz::cast)

    /**
     * Stores a copy of [source] and of everything it links. An object whose primary key is already
     * stored updates that stored object instead. Objects stored here are used as they are.
     * [copies] maps each source object to its stored object, so shared links stay shared.
     */
    fun copyToRealmOrUpdate(
        source: RealmObject,
        copies: IdentityHashMap<RealmObject, RealmObject> = IdentityHashMap()
    ): RealmObject {
        checkWritable()
        if (source.realmTables === this) return source
        copies[source]?.let { return it }

        val table = rows.getOrPut(source.javaClass) { mutableListOf() }
        val primaryKey = persistedFields(source.javaClass).find { it.isAnnotationPresent(PrimaryKey::class.java) }
        val target = table.find { primaryKey != null && primaryKey.get(it) == primaryKey.get(source) }
            ?: newRow(source.javaClass).also { table.add(it) }
        copies[source] = target
        persistedFields(source.javaClass).forEach { field ->
            field.set(target, copyValue(field.get(source)) { copyToRealmOrUpdate(it, copies) })
        }
        return target
    }

    /**
     * Deletes [objects] from these rows. As in Realm, links to them then read as null and lists drop them.
     */
    fun delete(objects: Collection<RealmObject>) {
        checkWritable()
        val deleted = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>()).apply { addAll(objects) }
        rows.values.forEach { table -> table.removeAll { it in deleted } }
        objects.forEach { it.realmTables = null }
        rows.values.flatten().forEach { row ->
            persistedFields(row.javaClass).forEach { field ->
                val value = field.get(row)
                if (value in deleted) field.set(row, null)
                if (value is RealmList<*>) value.iterator().run { while (hasNext()) if (next() in deleted) remove() }
            }
        }
    }

    /** Returns writable copies of all rows, with the links between them kept. */
    fun copy(): RealmTables {
        val copy = RealmTables()
        val copies = IdentityHashMap<RealmObject, RealmObject>()
        rows.forEach { (clazz, table) ->
            copy.rows[clazz] = table.mapTo(mutableListOf()) { row -> copy.newRow(row.javaClass).also { copies[row] = it } }
        }
        copies.forEach { (row, rowCopy) ->
            persistedFields(row.javaClass).forEach { field ->
                field.set(rowCopy, copyValue(field.get(row)) { copies.getValue(it) })
            }
        }
        return copy
    }

    private fun checkWritable() {
        check(isWritable) { "Cannot modify stored objects outside of a write transaction." }
    }

    private fun newRow(clazz: Class<out RealmObject>): RealmObject =
        clazz.getDeclaredConstructor().newInstance().also { it.realmTables = this }

    /** Copies a field value: links through [copyObject], lists element by element, other values as they are. */
    private fun copyValue(value: Any?, copyObject: (RealmObject) -> RealmObject): Any? = when (value) {
        is RealmObject -> copyObject(value)
        is RealmList<*> -> RealmList<Any?>().apply { value.mapTo(this) { copyValue(it, copyObject) } }
        else -> value
    }
}

/**
 * The stored fields of an entity class: its own and inherited instance fields, up to [RealmObject].
 */
internal fun persistedFields(clazz: Class<*>): List<Field> =
    generateSequence(clazz) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filterNot { Modifier.isStatic(it.modifiers) || Modifier.isTransient(it.modifiers) }
        .onEach { it.isAccessible = true }
        .toList()
