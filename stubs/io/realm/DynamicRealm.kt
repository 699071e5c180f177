// Stand-in for Realm Java's io.realm.DynamicRealm: only what a RealmMigration reads from it. The in-memory
// store never migrates, so no instance is ever created.
package io.realm

/**
 * The Realm handed to [RealmMigration.migrate].
 */
class DynamicRealm internal constructor(
    /** The schema the migration edits. */
    val schema: RealmSchema
)
