/*
 * Gives Realm a migration that leaves the schema unchanged for any old and new version.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local

import io.realm.DynamicRealm
import io.realm.RealmMigration

class ProgramRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }

    override fun hashCode(): Int {
        return 1;
    }

    /**
     * All instances are equal, consistent with the constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProgramRealmMigration
    }
}
