// Stand-in for firebase-database-ktx's com.google.firebase.database.ktx.database entry point.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The default database; needs no FirebaseApp. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase()
