// Stand-in for firebase-database's com.google.firebase.database.DatabaseReference: a path in the
// JSON document `database.json` of the local backend folder (see LocalBackend).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.LocalBackend
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException

/**
 * A location in the database, given by its path segments from the root.
 */
class DatabaseReference internal constructor(private val segments: List<String>) {

    /** A reference to [pathString] below this one; "/" separates segments. */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(segments = segments + pathString.split('/').filter { it.isNotEmpty() })

    /**
     * Reads this location from the document as it is now. The Task fails with a
     * [DatabaseException] when the folder, the document or the node is missing, or the document
     * is not JSON. Listeners added without an executor run on the main thread.
     */
    fun get(): Task<DataSnapshot> = try {
        Tasks.forResult(DataSnapshot(key = segments.lastOrNull(), node = readNode()))
    } catch (exception: DatabaseException) {
        Tasks.forException(exception)
    }

    private fun readNode(): JsonElement {
        val document = File(LocalBackend.folder, DOCUMENT_NAME)
        var node: JsonElement? = try {
            document.reader().use { JsonParser.parseReader(it) }
        } catch (exception: IOException) {
            throw DatabaseException("Can't read the database document ${document.path}", exception)
        } catch (exception: JsonParseException) {
            throw DatabaseException("The database document ${document.path} is not JSON", exception)
        }

        for (segment in segments) {
            node = (node as? JsonObject)?.get(segment)
        }

        return node?.takeUnless { it.isJsonNull }
            ?: throw DatabaseException("No data at /${segments.joinToString("/")}")
    }

    private companion object {
        const val DOCUMENT_NAME = "database.json"
    }
}
