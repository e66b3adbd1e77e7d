/*
 * Dispatches Realm operations that need a concrete model type to the matching per-class proxy, for
 * a fixed set of eighteen appliance and kitchenware model classes. Each public method resolves the
 * model class, either from an explicit Class argument or from the object it is given, then walks
 * the same chain of equals tests in the same order. It then calls the static method of that
 * class's proxy, which receives the arguments unchanged except for the starting depth added in
 * createDetachedCopy. A class that matches no branch ends at the exception from
 * getMissingProxyClassException. MODEL_CLASSES, the expected schema map and every dispatch chain
 * list the same eighteen classes, so a model class must be added to or removed from all of them
 * together. newInstance also fills the BaseRealm object context before building a proxy and clears
 * it in a finally block.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module with no annotation arguments. The class is
 * package-private, so only code in io.realm can name it. It gets checkClass and
 * getMissingProxyClassException from RealmProxyMediator, and every dispatch method below relies on
 * the second of these for its fallback.
 */
@RealmModule
class ApplianceRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the eighteen model classes this mediator handles. It is built once, when the class is
     * initialised, and getModelClasses returns this same instance. Any class listed here must also
     * have a branch in every if-else chain below, because a class missing from a chain is rejected
     * by that chain's final throw even if it appears in this set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 18 makes the backing HashMap round its table up to 32 buckets. At
        // the default 0.75 load factor that gives a resize threshold of 24, so all eighteen adds
        // below fit without a rehash. Insertion order has no effect, because HashSet keeps no
        // order.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(18);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class);
        // KitchenwareMedias here and KitchenwareMedia further down are two different classes that
        // differ only by the trailing s. Each needs its own entry in this set and its own branch
        // in every chain, and the branches must not be swapped, because each one casts to and
        // calls its own proxy.
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class);
        modelClasses.add(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class);
        // Wrapping the set with Collections.unmodifiableSet makes callers of getModelClasses
        // receive a read-only view, so add or remove on it throws UnsupportedOperationException.
        // The backing modelClasses set is local to this static block, so no other code keeps a
        // reference that could change the contents later.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call that pairs each model class with the schema its proxy
     * expects. Unlike MODEL_CLASSES, the result is neither cached nor wrapped as unmodifiable, so
     * a caller may change the returned map without affecting later calls. Its key set is the same
     * eighteen classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the model set: a capacity of 18 becomes a 32-entry table with threshold 24,
        // which is above the eighteen puts that follow, so the map never rehashes while it is
        // filled.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(18);
        // Each value comes from a static call on the matching proxy class, made every time this
        // method runs. The key is always the plain model class, never the proxy class.
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.getExpectedObjectSchemaInfo());
        // ApplianceRealmString is keyed by its model class like every other entry. A lookup in
        // this map using a proxy instance's runtime class would miss, because only model classes
        // are stored as keys.
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class, io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class, io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.getExpectedObjectSchemaInfo());
        // The map returned has exactly one entry per model class. A class that appears in
        // MODEL_CLASSES but is not put here would have no expected schema entry in the result.
        return map;
    }

    /**
     * Returns the column information for one model class by passing the given OsSchemaInfo to that
     * class's proxy. The declared return type is the base ColumnInfo, but each proxy has its own
     * ColumnInfo subtype, as the casts in copyOrUpdate show.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so an argument that the base class rejects never
        // reaches the chain. An argument that passes still has to equal one of the eighteen
        // literals below, or it ends at the throw.
        checkClass(clazz);

        // Branches compare with equals against exact class literals, so a subclass of a model
        // class, including its proxy class, does not match here. The argument must be the model
        // class itself. For example, KitchenwareMetadata matches on the first test, while
        // KitchenwareAvailability matches only after eighteen tests.
        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            // Kitchenware and Appliance are the fifteenth and sixteenth tests, so their lookups
            // make 15 and 16 equals calls. Each class equals exactly one literal, so reordering
            // the branches changes only these counts and never which proxy is chosen.
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            return io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            // KitchenwareAvailability is the last test. A class not matched by this point, after
            // eighteen comparisons, is reported as having no proxy.
            return io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // An exception is thrown rather than null being returned, so a class missing from this
            // chain fails at once and does not surface later as a null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the simple name of each model class as a fixed string literal, without the package
     * part. Each literal currently equals the simple name of the class in its branch. Renaming a
     * model class without updating its literal here would make the two disagree.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, checkClass runs first, and only a class that passes it reaches
        // the name lookup below.
        checkClass(clazz);

        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            return "KitchenwareMetadata";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            return "ApplianceClassification";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            return "UserKitchenware";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            return "ApplianceFamily";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            return "KitchenwareCompatibility";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            return "KitchenwareMedias";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            return "KitchenwareName";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            return "ApplianceRealmString";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            return "UserAppliance";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            return "ApplianceCapacity";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            // The names carry no package prefix, so the kitchenware and appliance packages can
            // only both be served while their simple names stay distinct. KitchenwareMedia and
            // KitchenwareMedias, for example, differ only by the final letter.
            return "KitchenwareMedia";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            return "ApplianceGroup";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            return "ApplianceMedias";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            return "ApplianceList";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            return "Kitchenware";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            return "Appliance";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            return "ApplianceMeta";
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            return "KitchenwareAvailability";
        } else {
            // An unknown class throws instead of producing a name, so this method never returns
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object bound to an existing row. The proxy constructors take no arguments, so
     * the Realm, row, column info, default-value flag and excluded field names are handed over
     * through the object context from BaseRealm.objectContext instead. clazz.cast checks at
     * runtime that the new proxy is an instance of the requested model class.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try block, so the finally block always has a non-null
        // reference to clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs, so even an argument that checkClass
            // rejects leaves it filled until the finally block clears it. The baseRealm parameter
            // is declared as Object and cast to BaseRealm here. Passing any other type throws
            // ClassCastException inside the try, so the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
                // The proxy is built while the context still holds this call's row and column
                // info, and it is then returned as the requested type. The return value is
                // computed before the finally block runs, so the clear happens only after the
                // constructor has finished.
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
                // UserAppliance is the ninth test here as in every chain. Only the single matching
                // branch constructs a proxy, so exactly one object is created per successful call.
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy());
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
                return clazz.cast(new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy());
            } else {
                // An unlisted class also passes through the finally block, so the context is
                // cleared on this failure path just as it is after a successful return.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here, on both the return and the exception paths, stops the values from
            // this call from being picked up by a later proxy construction that uses the same
            // context object.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so every call gives the same
     * instance and allocates nothing. The eighteen classes in it are the ones each dispatch chain
     * can route.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Routes an object to its proxy's copyOrUpdate, together with the ColumnInfo that the Realm's
     * schema holds for that class. The update flag, the caller's cache map and the import flags
     * are passed on unchanged. No checkClass call is made here: the class comes from the object,
     * and an unlisted class ends at the final throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that implement RealmObjectProxy are proxy instances whose superclass is the
        // model class, so getSuperclass recovers the class to match on. Any other object is
        // matched on its own class. For example, an Appliance proxy gives Appliance through
        // getSuperclass, and a plain new Appliance gives Appliance directly, so both take the same
        // branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            // The ColumnInfo is looked up through realm.getSchema() when this branch runs and is
            // cast to this proxy's KitchenwareMetadataColumnInfo. That cast throws
            // ClassCastException if the schema holds a different ColumnInfo subtype for this
            // class.
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.KitchenwareMetadataColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class), (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.UserKitchenwareColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class), (com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.KitchenwareCompatibilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class), (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class), (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class), (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.ApplianceRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            // The schema lookup and the cast to UserApplianceColumnInfo happen only after this
            // branch is chosen, so copying an object of any other class never touches this class's
            // column info.
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.UserApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class), (com.zensavo.gsmodappliance.data.model.appliance.UserAppliance) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class), (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.ApplianceListColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceList) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.KitchenwareColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class), (com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.ApplianceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class), (com.zensavo.gsmodappliance.data.model.appliance.Appliance) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.ApplianceMetaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class), (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            // The cache map and flags set are the caller's own objects, passed by reference.
            // Anything the proxy records in the cache is therefore visible to the caller after
            // this returns.
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class), (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability) obj, update, cache, flags));
        } else {
            // Reached for a class that matches no branch, including a model class that has an
            // entry in MODEL_CLASSES but no branch in this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's insert. Unlike copyOrUpdate, it returns nothing to the
     * caller. The map from RealmModel to Long belongs to the caller, so a caller that inserts
     * several objects one at a time can reuse one map across these calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolves the class the same way as copyOrUpdate: a proxy instance maps to its
        // superclass, and anything else maps to its own class.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserAppliance) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceList) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            // The downcast to Appliance succeeds for both a plain Appliance and an Appliance
            // proxy, because the proxy is a subclass, so the proxy's static insert receives either
            // form.
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.Appliance) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta) object, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability) object, cache);
        } else {
            // No checkClass call comes before this chain, so this throw is the only rejection of
            // an unknown class in this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in two phases. The class of the first element picks the proxy,
     * and that element is inserted on its own. The same iterator, already past the first element,
     * is then handed to that proxy's iterator-based insert for the rest. Both phases share one
     * cache map created here. An empty collection does nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once because both phases share it. Calling objects.iterator()
        // again later would start again at the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity hint is the collection size, for example 100 for a 100-element list. The
        // map is local to this call, so its entries are discarded when the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements the whole block is skipped, so an empty collection neither inserts
        // anything nor reaches the exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested. Later elements are not checked in this
            // method and are passed on as the iterator yields them.
            if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserAppliance) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceList) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.Appliance) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insert(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability) object, cache);
            } else {
                // An unknown class for the first element stops the call before any other element
                // is read from the iterator.
                throw getMissingProxyClassException(clazz);
            }
            // Checked again so that a one-element collection stops after the single insert. With
            // three elements, for example, the first went through the branch above and the
            // iterator now yields the other two to the proxy below.
            if (iterator.hasNext()) {
                // This second chain repeats the class tests because clazz is known only at
                // runtime. It tests the same clazz in the same order, so it always selects the
                // proxy the first chain used.
                if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
                    // Passing the iterator instead of the collection keeps the first element,
                    // which was already inserted above, from being inserted a second time.
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Routes a single object like the single-object insert, but to each proxy's insertOrUpdate.
     * The caller supplies the cache map and keeps it afterwards.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The object may or may not be a proxy. Only whether it implements RealmObjectProxy
        // changes which Class object is compared below.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserAppliance) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceList) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.Appliance) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta) obj, cache);
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability) obj, cache);
        } else {
            // An object of an unlisted class throws here, before any proxy method is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-phase walk as the collection insert.
     * The first element fixes the proxy and is handled alone, then the advanced iterator is passed
     * on for the remaining elements.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map serves both phases, so whatever the first element's call stored is present when
        // the proxy handles the remaining elements.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns normally, without reaching the
        // exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.UserAppliance) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceList) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.Appliance) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta) object, cache);
            } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
                io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, (com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends here. For larger ones, the remaining elements go to
            // the proxy chosen by the first element, and they are not checked against that class
            // in this method.
            if (iterator.hasNext()) {
                if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
                    // The KitchenwareMetadata proxy's iterator-based insertOrUpdate receives the
                    // same cache map that the single call above just used.
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
                    io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates a Realm object from an org.json JSONObject for the requested class.
     * checkClass runs first, then the json and the update flag go to that class's proxy, and the
     * result is cast back to E. A JSONException raised by the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // The class here comes from the caller rather than from an object, so it must be the model
        // class itself, such as ApplianceList.class. A proxy class would match no branch and would
        // end at the throw.
        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            // clazz.cast checks at runtime that the proxy returned an instance of the requested
            // class, so an unexpected type fails here with ClassCastException and not later at the
            // caller.
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws before the json is passed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSONObject method: the Android JsonReader is handed to the
     * selected proxy, and any IOException raised while reading propagates to the caller. This path
     * has no update flag.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // checkClass comes before dispatch here, as in every method that takes an explicit Class
        // argument.
        checkClass(clazz);

        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            // KitchenwareMetadata is tested first, so a stream for that class is handed over after
            // a single comparison, and KitchenwareAvailability after eighteen.
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The exception is thrown before any proxy receives the reader, so this method reads
            // nothing from it for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes a managed object to its proxy's createDetachedCopy. The proxy receives a current
     * depth of 0, the caller's maxDepth and the caller's cache, which maps objects to CacheData,
     * and the result is cast back to E.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata.class)) {
            // The literal 0 marks this object as the root of the copy, while maxDepth is passed on
            // exactly as the caller gave it.
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMetadataRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMetadata) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserKitchenwareRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareCompatibilityRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareCompatibility) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.UserAppliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_UserApplianceRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.UserAppliance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceList.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceListRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.Appliance.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.Appliance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.appliance.ApplianceMeta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability.class)) {
            return clazz.cast(io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createDetachedCopy((com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability) realmObject, 0, maxDepth, cache));
        } else {
            // An unlisted class throws here, before any proxy is asked to copy the object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed true without consulting any state, so the answer never changes between calls
     * or between instances.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
