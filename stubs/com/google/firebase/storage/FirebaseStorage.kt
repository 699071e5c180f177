// Stand-in for firebase-storage's com.google.firebase.storage.FirebaseStorage: the entry point to
// files kept under `storage/` in the local backend folder (see LocalBackend).
package com.google.firebase.storage

/**
 * The Storage bucket; obtained through `Firebase.storage`.
 */
class FirebaseStorage internal constructor() {

    /** A reference to the root of the bucket. */
    val reference: StorageReference
        get() = StorageReference(path = "/")

    /**
     * A reference to [location], a path from the root such as the [StorageReference.path] of
     * another reference.
     */
    fun getReference(location: String): StorageReference = reference.child(location)
}
