// Stand-in for firebase-database's com.google.firebase.database.DatabaseException: raised when
// data can't be read or converted.
package com.google.firebase.database

/**
 * A database read or conversion failure.
 */
class DatabaseException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
