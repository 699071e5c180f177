// Stand-in for firebase-storage's com.google.firebase.storage.StorageException: raised when a
// Storage object can't be had.
package com.google.firebase.storage

import com.google.firebase.FirebaseException

/**
 * A Storage failure, such as an object that does not exist.
 */
class StorageException(message: String) : FirebaseException(message)
