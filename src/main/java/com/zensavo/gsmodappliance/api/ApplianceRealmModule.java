/*
 * Declares the Realm schema for the appliance module's stored models: catalogue appliances and
 * their parts, the user's appliances and kitchenware, and kitchenware details. Because library =
 * true, the module must list its classes explicitly and be passed to a RealmConfiguration through
 * its modules setting. Only the classes named here belong to this module's schema.
 */
package com.zensavo.gsmodappliance.api;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceList;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName;

import io.realm.annotations.RealmModule;

/**
 * Any new model class stored by this module must be added to this list, or Realm leaves it out of
 * this module's schema; adding, removing or changing a listed class alters the stored schema,
 * which existing databases then need a migration or a reset to match.
 */
@RealmModule(
        library = true,
        classes = {
                Appliance.class,
                ApplianceCapacity.class,
                ApplianceFamily.class,
                ApplianceGroup.class,
                ApplianceList.class,
                ApplianceMedias.class,
                ApplianceMeta.class,
                ApplianceRealmString.class,
                ApplianceClassification.class,

                UserAppliance.class,
                UserKitchenware.class,

                Kitchenware.class,
                KitchenwareAvailability.class,
                KitchenwareCompatibility.class,
                KitchenwareMedias.class,
                KitchenwareMedia.class,
                KitchenwareMetadata.class,
                KitchenwareName.class
        }
)
public class ApplianceRealmModule {
}
