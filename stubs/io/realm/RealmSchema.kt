// Stand-in for Realm Java's io.realm.RealmSchema: a type for migrations to take; the in-memory store keeps
// no schema, so it has no members.
package io.realm

/**
 * The schema of a [DynamicRealm].
 */
class RealmSchema internal constructor()
