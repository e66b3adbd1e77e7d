/*
 * Upgrades the stored legal schema when the Realm version changes.
 */
package com.zensavo.mod_android_legal.api;

import com.zensavo.mod_android_legal.Utils.PrefHelper;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;

public class LegalRealmMigration implements RealmMigration {


    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // A version-0 store gains the String field externalLink on LegalObject.
        if(oldVersion == 0) {
            RealmObjectSchema object = realm.getSchema().get("LegalObject");
            object.addField("externalLink", String.class);
        }

        // Runs on every migration, whatever the old version, and clears the last sync timestamp.
        PrefHelper.resetLastSyncTimeStamp();
    }
}
