// Stand-in for Realm Java's io.realm.annotations.PrimaryKey: marks the field whose value identifies a row,
// read at run time by the in-memory Realm stand-in.
package io.realm.annotations

/**
 * Marks the primary key field. [io.realm.Realm.copyToRealmOrUpdate] updates the stored object whose key
 * equals the given object's key instead of adding a new one.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
