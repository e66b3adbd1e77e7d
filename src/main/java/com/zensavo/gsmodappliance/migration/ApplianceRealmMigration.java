/*
 * Upgrades the stored appliance database one schema version at a time, from version 1 up to adding
 * the thingType field on Appliance. Each version block ends by bumping the local oldVersion, so an
 * old database runs every later block in order, and later blocks rely on classes earlier ones
 * created or renamed. The version 4 step also passes the ids of former accessory appliances to the
 * injected MigrationDataSource before those appliances are deleted. The equals and hashCode
 * overrides make every instance of this class compare equal, whatever data source it holds.
 */
package com.zensavo.gsmodappliance.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.HashSet;
import java.util.Set;

public class ApplianceRealmMigration implements RealmMigration {

    /**
     * Receives the set of accessory appliance ids in the version 4 step; no other step uses it.
     */
    private MigrationDataSource mMigrationDataSource;

    public ApplianceRealmMigration(final MigrationDataSource migrationDataSource) {
        mMigrationDataSource = migrationDataSource;
    }

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, final long newVersion) {

        // The blocks are separate ifs, not else-ifs, so a database at version 1 passes through the
        // 1, 2, 3 and later blocks in one call.
        if (oldVersion == 1) {
            final RealmSchema schema = realm.getSchema();

            final RealmObjectSchema applianceSchema = schema.get("Appliance");
            // A primitive boolean.class makes this a required, non-nullable field.
            applianceSchema.addField("accessory", boolean.class);

            final RealmObjectSchema userSchema = schema.create("ApplianceUserAccessories");
            userSchema.addRealmListField("accessories", applianceSchema);
            oldVersion++;
        }
        if (oldVersion == 2) {
            final RealmSchema schema = realm.getSchema();

            final RealmObjectSchema userApplianceSelectionSchema = schema.create("ApplianceUserApplianceSelection")
                    .addRealmObjectField("appliance", schema.get("Appliance"))
                    .addRealmObjectField("selectedCapacity", schema.get("ApplianceCapacity"));

            // A list's element type cannot be changed in place, so a new list is filled in a
            // temporary field, the old list removed and the temporary renamed. Example: an object
            // with accessories [A, B] ends with two new selections pointing at A and B, each with
            // selectedCapacity left null.
            schema.get("ApplianceUserAccessories")
                    .addRealmListField("accessories_tmp", userApplianceSelectionSchema)
                    .transform(obj -> {
                        final RealmList<DynamicRealmObject> oldAccessories = obj.getList("accessories");
                        final RealmList<DynamicRealmObject> tmpAccessories = obj.getList("accessories_tmp");
                        for (final DynamicRealmObject accessory : oldAccessories) {
                            final DynamicRealmObject selection = obj.getDynamicRealm().createObject("ApplianceUserApplianceSelection");
                            selection.set("appliance", accessory);
                            tmpAccessories.add(selection);
                        }
                    })
                    .removeField("accessories")
                    .renameField("accessories_tmp", "accessories");

            // Same wrapping as above, but the new list keeps the name appliancesSelection and only
            // the old appliances list is removed.
            schema.get("ApplianceUserAppliances")
                    .addRealmListField("appliancesSelection", userApplianceSelectionSchema)
                    .transform(obj -> {
                        final RealmList<DynamicRealmObject> oldAppliances = obj.getList("appliances");
                        final RealmList<DynamicRealmObject> tmpAppliances = obj.getList("appliancesSelection");
                        for (final DynamicRealmObject appliance : oldAppliances) {
                            final DynamicRealmObject selection = obj.getDynamicRealm().createObject("ApplianceUserApplianceSelection");
                            selection.set("appliance", appliance);
                            tmpAppliances.add(selection);
                        }
                    })
                    .removeField("appliances");
            oldVersion++;
        }
        if (oldVersion == 3) {
            final RealmSchema schema = realm.getSchema();

            // Boxed Integer and Boolean types in these new classes make the fields nullable,
            // unlike the primitive fields added elsewhere.
            final RealmObjectSchema nameSchema = schema.create("KitchenWareName")
                    .addField("lang", String.class)
                    .addField("value", String.class)
                    .addField("market", String.class);

            final RealmObjectSchema metadataSchema = schema.create("KitchenWareMetadata")
                    .addField("width", Integer.class)
                    .addField("height", Integer.class)
                    .addField("length", Integer.class);


            final RealmObjectSchema compatibilitySchema = schema.create("KitchenWareCompatibility")
                    .addField("applianceGroup", String.class)
                    .addField("type", String.class);

            final RealmObjectSchema availabilitySchema = schema.create("KitchenWareAvailability")
                    .addField("market", String.class)
                    .addRealmListField("compatibilities", compatibilitySchema);

            final RealmObjectSchema mediaSchema = schema.create("KitchenWareMedia")
                    .addField("key", String.class)
                    .addField("type", String.class)
                    .addField("original", String.class)
                    .addField("thumbnail", String.class)
                    .addField("creationDate", String.class)
                    .addField("isDisabled", Boolean.class)
                    .addRealmObjectField("metadata", metadataSchema);

            final RealmObjectSchema mediasSchema = schema.create("KitchenWareMedias")
                    .addField("identifier", String.class)
                    .addField("isCover", Boolean.class)
                    .addRealmObjectField("media", mediaSchema);


            schema.create("KitchenWare")
                    .addField("key", String.class)
                    .addRealmListField("name", nameSchema)
                    .addRealmListField("medias", mediasSchema)
                    .addField("isDefault", Boolean.class)
                    .addField("isSelectable", Boolean.class)
                    .addField("isConnectable", Boolean.class)
                    .addField("nature", String.class)
                    .addRealmListField("availabilities", availabilitySchema)
                    .addField("translatedName", String.class);

            oldVersion++;
        }
        if (oldVersion == 4) {
            final RealmSchema schema = realm.getSchema();

            RealmObjectSchema userApplianceSchema = schema.get("ApplianceUserApplianceSelection");
            // The rename must come first because the query below looks up rows by the new name
            // UserAppliance.
            userApplianceSchema.setClassName("UserAppliance");

            // Ids of accessory appliances to hand to the data source, and ids of appliances whose
            // first selection has already been kept.
            Set<String> mIdsAccessories = new HashSet<>();
            Set<String> mIdsAppliances = new HashSet<>();

            // Every selection is checked: one pointing at an accessory is deleted and its id
            // collected; for other appliances only the first selection still found in an
            // ApplianceUserAppliances list is kept. Selections with no appliance are left
            // untouched.
            RealmResults<DynamicRealmObject> selections = realm.where("UserAppliance").findAll();
            for (DynamicRealmObject selection : selections) {
                DynamicRealmObject appliance = selection.getObject("appliance");
                if (appliance == null) {
                    continue;
                }

                if (appliance.getBoolean("accessory")) {
                    String id = appliance.getString("id");
                    if (id != null) {
                        mIdsAccessories.add(id);
                    }
                    selection.deleteFromRealm();
                } else {
                    String id = appliance.getString("id");
                    // A second selection for the same appliance id is deleted. Example: two
                    // selections for appliance "A1" where the first was kept leave only the first.
                    if (mIdsAppliances.contains(id)) {
                        selection.deleteFromRealm();
                    } else {
                        // Looks for a container whose selections link to this appliance id and,
                        // when a capacity is set, to a selection with the same quantity.
                        RealmQuery<DynamicRealmObject> query = realm
                                .where("ApplianceUserAppliances")
                                .equalTo("appliancesSelection.appliance.id", id);

                        DynamicRealmObject selectedCapacity = selection.getObject("selectedCapacity");
                        if (selectedCapacity != null) {
                            query = query.equalTo("appliancesSelection.selectedCapacity.quantity",
                                    selectedCapacity.getFloat("quantity"));
                        }

                        // No matching container means this selection is not held through a
                        // container with that appliance and quantity, so it is dropped and the id
                        // is not marked as kept.
                        if (query.findFirst() == null) {
                            selection.deleteFromRealm();
                        } else {
                            mIdsAppliances.add(id);
                        }
                    }
                }
            }

            //Saving the accessories ids
            mMigrationDataSource.set(MigrationDataSourceImpl.GRAMEEZ_MIGRATION, mIdsAccessories);

            //Remove accessories from Appliance
            RealmResults<DynamicRealmObject> realmResults = realm.where("Appliance")
                    .equalTo("accessory", true)
                    .findAll();
            // Accessory appliances are deleted only after the loop, because the loop still reads
            // their accessory flag and id.
            realmResults.deleteAllFromRealm();

            //Remove useless schemes
            schema.remove("ApplianceUserAppliances");
            // The containers are removed only after the loop, since its query reads
            // ApplianceUserAppliances.
            schema.remove("ApplianceUserAccessories");

            //Create Kitchenware Schemes
            schema.create("UserKitchenware")
                    .addField("kitchenwareId", String.class)
                    .addField("applianceGroup", String.class);

            // Rename KitchenWare classes
            schema.get("KitchenWare").setClassName("Kitchenware");
            // The class is fetched again under its new name; timestamp is a required long field.
            schema.get("Kitchenware").addField("timestamp", long.class);

            // The remaining related classes get the same spelling change from KitchenWare to
            // Kitchenware.
            schema.get("KitchenWareAvailability").setClassName("KitchenwareAvailability");
            schema.get("KitchenWareCompatibility").setClassName("KitchenwareCompatibility");
            schema.get("KitchenWareMedia").setClassName("KitchenwareMedia");
            schema.get("KitchenWareMedias").setClassName("KitchenwareMedias");
            schema.get("KitchenWareMetadata").setClassName("KitchenwareMetadata");
            schema.get("KitchenWareName").setClassName("KitchenwareName");

            oldVersion++;
        }
        if (oldVersion == 5) {

            final RealmSchema schema = realm.getSchema();

            final RealmObjectSchema applianceClassificationSchema = schema.create("ApplianceClassification")
                    .addField("id", String.class)
                    .addField("name", String.class)
                    .addField("type", String.class)
                    .addField("resourceUri", String.class);

            schema.get("Appliance")
                    .addRealmListField("classifications", applianceClassificationSchema);

            oldVersion++;
        }
        if (oldVersion == 6) {

            final RealmSchema schema = realm.getSchema();

            // Accessory appliances were deleted in the version 4 step, so the accessory flag is
            // removed here while id becomes the primary key.
            schema.get("Appliance")
                    .addPrimaryKey("id")
                    .removeField("accessory");

            // Each row's id is set before addPrimaryKey applies. Example: appliance "A12" with
            // quantity 1.5 gets "A12_1.5"; with no capacity it gets "A12"; with no appliance the
            // id stays null.
            schema.get("UserAppliance")
                    .addField("id", String.class)
                    .transform(obj -> {
                        final DynamicRealmObject appliance = obj.getObject("appliance");
                        if (appliance != null) {
                            String id = appliance.getString("id");
                            final DynamicRealmObject selectedCapacity = obj.getObject("selectedCapacity");
                            if (selectedCapacity != null) {
                                id = id + "_" + selectedCapacity.getFloat("quantity");
                            }
                            obj.setString("id", id);
                        }
                    })
                    .addPrimaryKey("id");

            // Stored rows have no appliance id yet, so their id is the kitchenware id, "_" and the
            // appliance group that made a row unique until now.
            schema.get("UserKitchenware")
                    .addField("applianceId", String.class)
                    .addField("id", String.class)
                    .transform(obj -> obj.setString("id",
                            obj.getString("kitchenwareId") + "_" + obj.getString("applianceGroup")))
                    .addPrimaryKey("id");

            // The id as KitchenwareLocalDataSource sets it: the key, "_" and the appliance group of
            // the first compatibility of the first availability.
            schema.get("Kitchenware")
                    .addField("id", String.class)
                    .transform(obj -> {
                        // Empty availabilities or compatibilities give a null group, which string
                        // concatenation turns into "null". Example: key "K1" and group "OVEN" give
                        // "K1_OVEN"; key "K1" with no availabilities gives "K1_null".
                        final RealmList<DynamicRealmObject> availabilities = obj.getList("availabilities");
                        final RealmList<DynamicRealmObject> compatibilities = availabilities.isEmpty()
                                ? null : availabilities.first().getList("compatibilities");
                        final String applianceGroup = compatibilities == null || compatibilities.isEmpty()
                                ? null : compatibilities.first().getString("applianceGroup");
                        obj.setString("id", obj.getString("key") + "_" + applianceGroup);
                    })
                    .addPrimaryKey("id");

            oldVersion++;
        }
        if (oldVersion == 7) {
            final RealmSchema schema = realm.getSchema();

            // Every existing row is marked selectable so that it keeps being offered after the new
            // field appears.
            schema.get("UserKitchenware")
                    .addField("isSelectable", boolean.class)
                    .transform(obj -> obj.setBoolean("isSelectable", true));

            oldVersion++;
        }
        if (oldVersion == 8) {

            final RealmSchema schema = realm.getSchema();

            schema.get("UserAppliance")
                    .addField("newId8", String.class)
                    .transform(obj -> {
                        String userApplianceId = obj.getString("id");
                        // getString may return null here for rows left without an id in the
                        // version 6 step; such rows keep a null id.
                        final String[] ids = userApplianceId == null ? new String[0] : userApplianceId.split("_");
                        // Only ids with three or more parts are cut to their first two. Example:
                        // "A_12_1.5" becomes "A_12", while "A12_1.5" splits into two parts and
                        // stays as it is.
                        if (ids.length > 2) {
                            obj.setString("newId8", ids[0] + "_" + ids[1]);
                        } else {
                            obj.setString("newId8", userApplianceId);
                        }
                    })
                    .removeField("id")
                    .renameField("newId8", "id")
                    .addPrimaryKey("id");

            oldVersion++;
        }
        if (oldVersion == 9) {

            final RealmSchema schema = realm.getSchema();
            // A nullable string added to Appliance; this last block does not bump oldVersion.
            schema.get("Appliance")
                    .addField("thingType", String.class);

        }
    }

    /**
     * Realm compares configurations, migration included, when the same file is opened again; with
     * this override, configurations built with different instances compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        return o instanceof ApplianceRealmMigration;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return 1;
    }
}
