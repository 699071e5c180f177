/*
 * Migration handed to Realm, which calls it when the stored schema version is older than the
 * configured one.
 */
package com.lorritor.discountclub.data.database.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmSchema

class RealmAppMigration : RealmMigration {

    companion object {
        const val MIGRATION_VERSION: Long = 0
    }

    override fun migrate(dynamicRealm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var oldVersion = oldVersion
        val schema = dynamicRealm.schema

        // Steps one version at a time from oldVersion up to and including newVersion. For example,
        // 0 to 2 visits the steps for 0, 1 and 2, and only 0 has a case.
        while (oldVersion <= newVersion) {
            when (oldVersion.toInt()) {
                0 -> migrateToVersion1(schema)
            }
            oldVersion++
        }
    }

    private fun migrateToVersion1(schema: RealmSchema) {

    }

}
