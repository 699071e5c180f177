// Stand-in for firebase-database's com.google.firebase.database.FirebaseDatabase: the entry point
// to a database kept as one JSON document in the local backend folder (see LocalBackend).
package com.google.firebase.database

/**
 * The database; obtained through `Firebase.database`.
 */
class FirebaseDatabase internal constructor() {

    /** A reference to the root of the database. */
    val reference: DatabaseReference
        get() = DatabaseReference(segments = emptyList())
}
