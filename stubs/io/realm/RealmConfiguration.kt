// Stand-in for Realm Java's io.realm.RealmConfiguration: names the in-memory store a Realm opens.
package io.realm

/**
 * Settings of a Realm. Realms built from configurations with the same name share their objects.
 */
class RealmConfiguration private constructor(
    internal val realmFileName: String,
    // Kept as given; the in-memory store starts empty in each process, so no migration ever runs.
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?
) {

    /**
     * Builds a [RealmConfiguration]; the name defaults to "default.realm", the schema version to 0.
     */
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        /** Sets the name that identifies the store. */
        fun name(filename: String): Builder = apply { name = filename }

        /** Sets the schema version. */
        fun schemaVersion(schemaVersion: Long): Builder = apply { this.schemaVersion = schemaVersion }

        /** Sets the migration to run on an older schema. */
        fun migration(migration: RealmMigration): Builder = apply { this.migration = migration }

        fun build(): RealmConfiguration = RealmConfiguration(name, schemaVersion, migration)
    }
}
