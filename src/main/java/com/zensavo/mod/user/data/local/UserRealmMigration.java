/*
 * Upgrades the user Realm schema step by step from any older version to the current one. Each if
 * block handles one old version, adds or reshapes classes and fields, and then increments
 * oldVersion so the next block also runs; a file at version 2 therefore passes through the blocks
 * for 2 to 7 in order. The final block does not increment because no step follows it. equals and
 * hashCode make every instance equal, so configurations built with separate migration instances
 * compare equal.
 */
package com.zensavo.mod.user.data.local;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Date;

public class UserRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm dynamicRealm, long oldVersion, long newVersion) {
        RealmSchema realmSchema = dynamicRealm.getSchema();

        if (oldVersion == 0) {

            // Classification holds a single String "val"; Profile gets a list of these, and
            // Product gets externalId.
            realmSchema.create("Classification")
                    .addField("val", String.class);

            realmSchema.get("Profile")
                    .addRealmListField("classifications", realmSchema.get("Classification"));

            realmSchema.get("Product")
                    .addField("externalId", String.class);

            oldVersion++;
        }

        if (oldVersion == 1) {

            realmSchema.get("Profile")
                    .addField("maritalSituation", String.class);

            oldVersion++;
        }

        if (oldVersion == 2) {

            // Changes Capacity.quantity from double to float through a temporary field: add it,
            // copy each non-null value narrowed to float, drop the old field, then rename. A null
            // quantity leaves the new field null, and values such as 0.1 become the nearest float.
            realmSchema.get("Capacity")
                    .addField("quantity_tmp", Float.class)
                    .transform(obj -> {
                        Double quantity = obj.isNull("quantity") ? null : obj.getDouble("quantity");
                        if (quantity != null) {
                            obj.setFloat("quantity_tmp", quantity.floatValue());
                        }
                    })
                    .removeField("quantity")
                    .renameField("quantity_tmp", "quantity");

            oldVersion++;
        }

        if (oldVersion == 3) {

            // These two fields let clearCache and trim in UserLocalDataSource select Profile
            // objects by policy and date.
            realmSchema.get("Profile")
                    .addField("cachePolicyIdentifier", String.class);

            realmSchema.get("Profile")
                    .addField("cacheDate", Date.class);

            oldVersion++;
        }

        if (oldVersion == 4) {

            realmSchema.create("SFAccount")
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("nickname", String.class)
                    .addField("birthDate", Date.class)
                    .addField("gender", String.class)
                    .addField("email", String.class)
                    .addField("cachePolicyIdentifier", String.class)
                    .addField("cacheDate", Date.class);

            oldVersion++;
        }

        if (oldVersion == 5) {

            // Member links to the Address and Preference classes, which must already exist.
            // MemberList is created after Member because its members list refers to it.
            realmSchema.create("Member")
                    .addField("functionalId", String.class)
                    .addField("sourceSystem", String.class)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("nickname", String.class)
                    .addField("birthDate", Date.class)
                    .addField("gender", String.class)
                    .addField("maritalSituation", String.class)
                    .addField("lang", String.class)
                    .addField("homePhone", String.class)
                    .addField("email", String.class)
                    .addField("password", String.class)
                    .addRealmObjectField("address", realmSchema.get("Address"))
                    .addField("modificationDate", Date.class)
                    .addRealmListField("preferences", realmSchema.get("Preference"))
                    .addField("pnnsCategory", String.class)
                    .addField("householdRole", String.class)
                    .addField("cachePolicyIdentifier", String.class)
                    .addField("cacheDate", Date.class);

            realmSchema.create("MemberList")
                    .addField("householdId", String.class)
                    .addRealmListField("members", realmSchema.get("Member"))
                    .addField("cachePolicyIdentifier", String.class)
                    .addField("cacheDate", Date.class);

            oldVersion++;
        }

        if (oldVersion == 6) {
            // Turns Product.domains from a list of objects holding "val" into a list of plain
            // strings, using the same temporary-field pattern. A null old list leaves the new list
            // empty. kitchenwares is added as a new string list.
            realmSchema.get("Product")
                    .addRealmListField("kitchenwares", String.class)
                    .addRealmListField("domains_tmp", String.class)
                    .transform(obj -> {
                        RealmList<DynamicRealmObject> realmList = obj.getList("domains");
                        if (realmList != null) {
                            RealmList<String> oldList = new RealmList<>();
                            for (DynamicRealmObject dynamicRealmObject : realmList) {
                                oldList.add(dynamicRealmObject.getString("val"));
                            }
                            obj.setList("domains_tmp", oldList);
                        }
                    })
                    .removeField("domains")
                    .renameField("domains_tmp", "domains");

            oldVersion++;
        }
        if (oldVersion == 7){
            // Creates the Iot class inline and links it to Product as a single object field.
            realmSchema.get("Product")
                    .addRealmObjectField("iot",realmSchema.create("Iot")
                            .addField("functionalId", String.class)
                            .addField("thingType", String.class)
                            .addField("source", String.class));
        }

    }

    @Override
    public int hashCode() {
        // Constant so that it agrees with equals, which treats every instance as equal.
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserRealmMigration;
    }

}
