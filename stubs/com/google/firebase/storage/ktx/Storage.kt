// Stand-in for firebase-storage-ktx's com.google.firebase.storage.ktx.storage entry point.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The default Storage bucket; needs no FirebaseApp. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage()
