// Stand-in for Realm Java's io.realm.RealmMigration: the migration hook a RealmConfiguration carries.
// The in-memory store starts empty in each process, so there is never an older schema to migrate.
package io.realm

/**
 * Upgrades [dynamicRealm] from [oldVersion] to [newVersion] of its schema.
 */
interface RealmMigration {
    fun migrate(dynamicRealm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
