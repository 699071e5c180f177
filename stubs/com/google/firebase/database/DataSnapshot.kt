// Stand-in for firebase-database's com.google.firebase.database.DataSnapshot: one JSON node read
// from the database document, mapped onto classes with Gson.
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * The data at one location, as read.
 */
class DataSnapshot internal constructor(
    /** The last segment of the location's path; null at the root. */
    val key: String?,
    private val node: JsonElement
) {

    /**
     * The child nodes of an object node (none for any other node), ordered by key as the real
     * SDK orders them by default: integer keys first, numerically, then the others as strings.
     */
    val children: Iterable<DataSnapshot>
        get() = (node as? JsonObject)
            ?.entrySet()
            ?.map { DataSnapshot(key = it.key, node = it.value) }
            ?.sortedWith(
                compareBy(
                    { it.key!!.toIntOrNull() == null },
                    { it.key!!.toIntOrNull() },
                    { it.key }
                )
            )
            ?: emptyList()

    /**
     * The node mapped onto [valueType] by its field names, or null for a null node. Throws
     * [DatabaseException] when the node does not fit the type.
     */
    fun <T> getValue(valueType: Class<T>): T? = try {
        gson.fromJson(node, valueType)
    } catch (exception: JsonParseException) {
        throw DatabaseException("Can't convert the value at $key to ${valueType.name}", exception)
    }

    private companion object {
        val gson = Gson()
    }
}
