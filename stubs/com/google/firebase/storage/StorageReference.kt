// Stand-in for firebase-storage's com.google.firebase.storage.StorageReference: a path to a file
// under `storage/` in the local backend folder (see LocalBackend).
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.LocalBackend
import java.io.File

/**
 * A location in the bucket.
 */
class StorageReference internal constructor(
    /** The path from the root, starting with "/", e.g. "/Companies/logo.png". */
    val path: String
) {

    /**
     * A reference to [pathString] below this one; runs of "/" are collapsed as the real SDK does,
     * so a [path] given back to [FirebaseStorage.getReference] names the same file.
     */
    fun child(pathString: String): StorageReference {
        val segments = "$path/$pathString".split('/').filter { it.isNotEmpty() }
        return StorageReference(path = segments.joinToString(separator = "/", prefix = "/"))
    }

    /**
     * A `file:` Uri of the object's file; the Task fails with [StorageException] when there is no
     * such file. Listeners added without an executor run on the main thread.
     */
    val downloadUrl: Task<Uri>
        get() {
            val file = File(LocalBackend.folder, "storage$path")
            return if (file.isFile) {
                Tasks.forResult(Uri.fromFile(file))
            } else {
                Tasks.forException(StorageException("Object does not exist at location $path"))
            }
        }

    /** References to the same path are equal, so Glide can key its caches on them. */
    override fun equals(other: Any?): Boolean = other is StorageReference && other.path == path

    override fun hashCode(): Int = path.hashCode()
}
