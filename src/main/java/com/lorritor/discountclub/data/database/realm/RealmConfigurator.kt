/*
 * Sets the process-wide default Realm configuration: a file named main.realm at schema version
 * MIGRATION_VERSION, migrated by RealmAppMigration. Realm.getDefaultInstance(), used when no
 * configuration is given, depends on this having run first.
 */
package com.lorritor.discountclub.data.database.realm

import io.realm.Realm
import io.realm.RealmConfiguration

object RealmConfigurator {

    private const val DEFAULT_INSTANCE_OF_REALM = "main.realm"

    fun initDefaultRealmConfiguration() {
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(RealmAppMigration.MIGRATION_VERSION)
                .migration(RealmAppMigration())
                .name(DEFAULT_INSTANCE_OF_REALM)
                .build()
        )
    }

}
