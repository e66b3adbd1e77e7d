/*
 * Routes Realm's class-based operations for six configuration model classes to the proxy class
 * that serves each one. Each routing method first settles on a model class: the argument itself,
 * or the superclass of a proxy instance. It then walks an equals chain over the six classes in one
 * fixed order, calls the matching proxy's static method, and throws the inherited missing-proxy
 * exception when no branch matches. The only shared state is MODEL_CLASSES, filled once in a
 * static block and read-only afterwards. newInstance must fill the shared object context before it
 * builds a proxy, and the bulk insert methods pick the target proxy from the first element alone.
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
 * Every chain below tests the same six model classes in the same order. Adding a model therefore
 * means adding a branch to each chain, plus an entry in MODEL_CLASSES and in the schema map.
 */
@RealmModule
class ConfigurationRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the model classes this mediator serves. getModelClasses hands out this
     * exact instance, so it has to stay unmodifiable.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled as a local set and only then wrapped, so the field only ever holds the finished,
        // read-only view with all six entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class);
        modelClasses.add(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class);
        modelClasses.add(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class);
        modelClasses.add(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class);
        modelClasses.add(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class);
        modelClasses.add(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class);
        // Wrapping means a caller that tries add, remove or clear on the returned set gets
        // UnsupportedOperationException rather than changing the registry.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call that pairs each model class with the schema its proxy
     * expects. Because the map is fresh, a caller can change it without affecting later calls. Its
     * keys are the same six classes as MODEL_CLASSES, and the two lists must stay in step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo. The order of the
        // put calls does not matter, since a HashMap keeps no order.
        infoMap.put(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class, io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class, io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class, io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class, io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class, io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class, io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Picks the proxy for clazz and lets it build that class's column metadata from schemaInfo.
     * The inherited checkClass guard runs before any comparison. Matching uses equals on the exact
     * Class object, so a subclass of a model class matches no branch and reaches the throw at the
     * end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            return io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            return io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            return io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            return io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            return io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            return io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the six model classes. The inherited helper
        // builds the exception, and it is thrown here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to a fixed name string, checked first by checkClass. Each literal matches
     * the class's simple name; for example, MarketDcp.class walks past three branches and returns
     * "MarketDcp". Renaming a model class without changing its literal would make the two
     * disagree.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            return "ConfigurationDcp";
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            return "LocalizationDcp";
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            return "DefaultApplianceDcp";
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            return "MarketDcp";
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            return "ConfigurationCache";
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            return "SpecificFieldDcp";
        }
        // Same fall-through as in createColumnInfo: a class outside the six gets no name and
        // causes an exception instead.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an empty proxy for clazz that is bound to the given row. The proxies are built with
     * no constructor arguments, so the realm, row, column info, default-value flag and excluded
     * fields reach them through the object context. That context is filled before construction and
     * emptied afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is obtained from BaseRealm rather than created here, so whatever set
        // stores in it must not outlive this call; the finally block sees to that.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast requires baseRealm to be a BaseRealm. It sits inside the try, before
            // checkClass, so the finally block clears the context even if the cast or the class
            // check throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is set, so a rejected class still leaves the context
            // cleared on the way out.
            checkClass(clazz);

            // Exact class equality picks the branch. clazz.cast then returns the caller's
            // requested type, which works because each proxy's superclass is the model class it
            // stands for.
            if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
                return clazz.cast(new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy());
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
                return clazz.cast(new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy());
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
                return clazz.cast(new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy());
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
                return clazz.cast(new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy());
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
                return clazz.cast(new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy());
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
                return clazz.cast(new io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy());
            }
            // Only reached for a class outside the six. The finally clause still runs before the
            // exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit path, including the missing-proxy throw, so a failed construction
            // cannot leave a stale realm or row in the context for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself rather than a copy, so repeated calls cost nothing
     * and always see the same six classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates an existing row when update is true, through the proxy for
     * obj's model class. The column info comes from realm's own schema and is downcast to that
     * proxy's specific column-info type. The cache and flags are passed through unchanged, so any
     * nested copying the proxy does works against the same cache.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass()
            : (Class<E>) obj.getClass();

        // This method has no checkClass call; the class is taken from the object itself, and an
        // unknown class falls through every branch to the throw.
        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            // The column info is looked up with the same model class this branch tests, so the
            // downcast type and the proxy called on the next line belong to one class.
            com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.ConfigurationDcpColumnInfo columnInfo = (io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.ConfigurationDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class);
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.LocalizationDcpColumnInfo columnInfo = (io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.LocalizationDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class);
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.DefaultApplianceDcpColumnInfo columnInfo = (io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.DefaultApplianceDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class);
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.MarketDcpColumnInfo columnInfo = (io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.MarketDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class);
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.ConfigurationCacheColumnInfo columnInfo = (io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.ConfigurationCacheColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class);
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.SpecificFieldDcpColumnInfo columnInfo = (io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.SpecificFieldDcpColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class);
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) obj, update, cache, flags));
        }
        // Reached when obj is neither one of the six model classes nor a proxy whose superclass is
        // one of them.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its model class's proxy. The Map<RealmModel, Long> cache belongs
     * to the caller and is passed straight through; the bulk insert below reuses a single such map
     * across a whole collection.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
            ? (Class<RealmModel>) object.getClass().getSuperclass()
            : (Class<RealmModel>) object.getClass();

        // Same six-branch order as the other chains. Because this method returns nothing, the
        // unknown-class case is handled by a final else rather than a trailing throw.
        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp) object, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp) object, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp) object, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) object, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache) object, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection under one cache. The first element decides the model class and is
     * inserted on its own. The iterator, now past that element, then goes to the same class's
     * proxy for the rest, so every later element is handed to that one proxy. An empty collection
     * inserts nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The size passed here is only the map's initial capacity. The same map is shared by the
        // single insert and the iterator insert below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only a non-empty collection enters this block. For example, with three MarketDcp objects
        // the first goes to MarketDcp's single insert and the remaining two go to its iterator
        // insert, all with one cache.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

            // The first element is cast to the branch's model class. If the collection is empty,
            // none of this runs.
            if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Checked again because a one-element collection is finished after the single insert;
            // without this check the proxy would be handed an empty iterator.
            if (iterator.hasNext()) {
                // Reuses the class found from the first element, so the elements still in the
                // iterator are passed to that proxy without their own classes being looked at
                // here.
                if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Mirrors the first chain; an unknown class has already thrown there before
                    // this point.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single insert, but it calls each proxy's insertOrUpdate, which can
     * update an existing row instead of adding a new one. The cache again belongs to the caller.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<RealmModel>) obj.getClass().getSuperclass()
            : (Class<RealmModel>) obj.getClass();

        // The class was resolved from obj, so no checkClass call comes first; the chain itself
        // rejects unknown classes at its final else.
        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp) obj, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp) obj, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp) obj, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) obj, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache) obj, cache);
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the bulk insert. One cache serves the whole collection, the class comes from the
     * first element, and that element is written alone. The rest go as the iterator to the same
     * proxy's insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Initial capacity only, as in the bulk insert; one map serves both calls below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so nothing is written and no class lookup happens.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

            if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache) object, cache);
            } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
                io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, (com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection stops here, so the iterator version is only called when
            // elements remain after the first.
            if (iterator.hasNext()) {
                // The class from the first element decides the proxy for every remaining element.
                if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
                    io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Not reachable for an unknown class, because the first chain has already
                    // thrown for it.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object of clazz from a JSONObject through that class's proxy, or updates one when
     * update is true. A JSONException from the proxy propagates to the caller unchanged. As in the
     * other methods that take a class argument, checkClass runs first.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // clazz.cast returns the caller's type; the proxy result passes the cast because the
        // branch was chosen by that same class.
        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class outside the six ends here after passing checkClass.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a JsonReader through that class's proxy. There is no update
     * flag to pass along here, and an IOException from the reader propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // Same branch order as createOrUpdateUsingJsonObject, so both JSON paths map a class to
        // the same proxy.
        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Unknown classes are rejected before the reader is touched by any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, limited by maxDepth. The class is always read
     * from the superclass, without the instanceof test the other methods use, so the argument is
     * expected to be a proxy instance. The caller's cache is handed to every proxy unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp.class)) {
            // The literal 0 is passed as the starting depth alongside maxDepth, so the proxy
            // counts depth from this object.
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationDcpRealmProxy.createDetachedCopy((com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createDetachedCopy((com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createDetachedCopy((com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy.createDetachedCopy((com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_ConfigurationCacheRealmProxy.createDetachedCopy((com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp.class)) {
            return clazz.cast(io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createDetachedCopy((com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject is none of the six model classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns true unconditionally, independent of any state or argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
