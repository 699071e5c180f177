// Stand-in support for firebase-database and firebase-storage (not served): the local folder that
// plays the Firebase backend. It holds `database.json` (the Realtime Database) and `storage/`
// (Storage files).
package com.google.firebase

import java.io.File

/**
 * Locates the folder that the database and storage stand-ins read.
 */
internal object LocalBackend {

    /** System property naming the folder. */
    const val FOLDER_PROPERTY = "discountclub.firebase.dir"

    /** Folder used when the property is unset, relative to the working directory. */
    const val DEFAULT_FOLDER = "stubs/firebase-sample"

    /** The folder, read afresh on each call so that a test can change the property. */
    val folder: File
        get() = File(System.getProperty(FOLDER_PROPERTY, DEFAULT_FOLDER))
}
