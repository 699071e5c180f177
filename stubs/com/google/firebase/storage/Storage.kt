// Stand-in for firebase-storage's com.google.firebase.storage.storage entry point.
package com.google.firebase.storage

import com.google.firebase.Firebase

/** The default Storage bucket; needs no FirebaseApp. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage()
