/*
 * Routes every persistence operation for six model classes (LegalRealmString, LegalDataRoot,
 * AuthorizationObject, LegalObject, LegalMeta, LegalRealmInt) to the matching per-model proxy
 * class. Each method finds the model class, either from an argument or from the object's runtime
 * class, compares it against the six in a fixed if/else chain, and forwards the call to that
 * proxy's static method of the same purpose. A class outside the six ends in the exception from
 * getMissingProxyClassException. The only shared state is the immutable MODEL_CLASSES set.
 * newInstance is the one method that also fills and clears the library's object context around
 * construction.
 */
package io.realm;

import android.util.JsonReader;

import com.zensavo.mod_android_legal.api.beans.AuthorizationObject;
import com.zensavo.mod_android_legal.api.beans.LegalDataRoot;
import com.zensavo.mod_android_legal.api.beans.LegalMeta;
import com.zensavo.mod_android_legal.api.beans.LegalObject;
import com.zensavo.mod_android_legal.api.beans.LegalRealmInt;
import com.zensavo.mod_android_legal.api.beans.LegalRealmString;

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

@RealmModule
class LegalRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the six model classes this mediator handles; getModelClasses returns this same
     * instance on every call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Built in a local set first so the field is assigned only once, as a read-only view;
        // capacity 6 matches the six classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(6);
        modelClasses.add(LegalRealmString.class);
        modelClasses.add(LegalDataRoot.class);
        modelClasses.add(AuthorizationObject.class);
        modelClasses.add(LegalObject.class);
        modelClasses.add(LegalMeta.class);
        modelClasses.add(LegalRealmInt.class);
        // Wrapping makes the returned set read-only, so a caller of getModelClasses cannot add or
        // remove a class and put the set out of step with the if/else chains in the methods below.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Collects each proxy's expected schema description, keyed by model class; the key set is the
     * same six classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built and filled on every call, so callers may change the result without
        // touching later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(6);
        infoMap.put(LegalRealmString.class, com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LegalDataRoot.class, com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AuthorizationObject.class, com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LegalObject.class, com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LegalMeta.class, com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LegalRealmInt.class, com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds column metadata for one model class by delegating to that class's proxy, which reads
     * it from the given schema info.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before the equals chain, so whatever it rejects never reaches
        // the proxies.
        checkClass(clazz);

        if (clazz.equals(LegalRealmString.class)) {
            return com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LegalDataRoot.class)) {
            return com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AuthorizationObject.class)) {
            return com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LegalObject.class)) {
            return com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LegalMeta.class)) {
            return com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LegalRealmInt.class)) {
            return com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that passed checkClass but is none of the six; the helper
            // only builds the exception, and it is thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its table-level name; each literal equals the model class's simple
     * name, e.g. LegalMeta.class gives "LegalMeta".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same guard as in createColumnInfo: the base-class check runs before any name is chosen.
        checkClass(clazz);

        if (clazz.equals(LegalRealmString.class)) {
            return "LegalRealmString";
        } else if (clazz.equals(LegalDataRoot.class)) {
            return "LegalDataRoot";
        } else if (clazz.equals(AuthorizationObject.class)) {
            return "AuthorizationObject";
        } else if (clazz.equals(LegalObject.class)) {
            return "LegalObject";
        } else if (clazz.equals(LegalMeta.class)) {
            return "LegalMeta";
        } else if (clazz.equals(LegalRealmInt.class)) {
            return "LegalRealmInt";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy bound to an existing row. The realm, row, column info, default-value flag
     * and excluded fields are not passed to the proxy constructor; they are set into the shared
     * object context first, and the constructor then runs with that context filled.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // One context object is reused and filled per call instead of being passed as constructor
        // arguments.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Must run before the proxy is constructed; if the order were swapped, the new proxy
            // would be built while the context still held no values or values from an earlier
            // call.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(LegalRealmString.class)) {
                // clazz.cast checks at runtime that the proxy is an instance of the requested
                // class, so the generic return type E stays sound.
                return clazz.cast(new com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy());
            } else if (clazz.equals(LegalDataRoot.class)) {
                return clazz.cast(new com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy());
            } else if (clazz.equals(AuthorizationObject.class)) {
                return clazz.cast(new com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy());
            } else if (clazz.equals(LegalObject.class)) {
                return clazz.cast(new com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy());
            } else if (clazz.equals(LegalMeta.class)) {
                return clazz.cast(new com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy());
            } else if (clazz.equals(LegalRealmInt.class)) {
                return clazz.cast(new com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every path, including when checkClass or the missing-proxy case throws, so
            // no realm, row or column info is left in the context for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set rather than a copy; see MODEL_CLASSES.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm, or updates an existing row when update is true, through the
     * matching proxy. A managed object is a proxy whose superclass is the model class, so for a
     * proxy the superclass is used; a plain model instance uses its own class. The cache is passed
     * on unchanged so the proxy can reuse objects already copied in this operation. The column
     * info for the matched class is read from the realm's schema on each call and cast to that
     * proxy's column-info type.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        // Example: for a managed LegalRealmString proxy, getSuperclass() yields
        // LegalRealmString.class, this branch matches, and the object is cast to LegalRealmString
        // before the proxy's copyOrUpdate runs.
        if (clazz.equals(LegalRealmString.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.LegalRealmStringColumnInfo) realm.getSchema().getColumnInfo(LegalRealmString.class), (LegalRealmString) obj, update, cache, flags));
        } else if (clazz.equals(LegalDataRoot.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.LegalDataRootColumnInfo) realm.getSchema().getColumnInfo(LegalDataRoot.class), (LegalDataRoot) obj, update, cache, flags));
        } else if (clazz.equals(AuthorizationObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.AuthorizationObjectColumnInfo) realm.getSchema().getColumnInfo(AuthorizationObject.class), (AuthorizationObject) obj, update, cache, flags));
        } else if (clazz.equals(LegalObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.LegalObjectColumnInfo) realm.getSchema().getColumnInfo(LegalObject.class), (LegalObject) obj, update, cache, flags));
        } else if (clazz.equals(LegalMeta.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.LegalMetaColumnInfo) realm.getSchema().getColumnInfo(LegalMeta.class), (LegalMeta) obj, update, cache, flags));
        } else if (clazz.equals(LegalRealmInt.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.LegalRealmIntColumnInfo) realm.getSchema().getColumnInfo(LegalRealmInt.class), (LegalRealmInt) obj, update, cache, flags));
        } else {
            // Unlike the class-argument methods, no checkClass runs here; a class that is none of
            // the six falls straight to this exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the matching proxy. The cache is the caller's and maps each
     * inserted model object to a Long supplied by the proxy, so objects met again within one call
     * are handled through the cache instead of being matched afresh.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

        // Same proxy-to-model class resolution as copyOrUpdate, then a fixed chain in the same
        // order as MODEL_CLASSES was filled.
        if (clazz.equals(LegalRealmString.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.insert(realm, (LegalRealmString) object, cache);
        } else if (clazz.equals(LegalDataRoot.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.insert(realm, (LegalDataRoot) object, cache);
        } else if (clazz.equals(AuthorizationObject.class)) {
            com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.insert(realm, (AuthorizationObject) object, cache);
        } else if (clazz.equals(LegalObject.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.insert(realm, (LegalObject) object, cache);
        } else if (clazz.equals(LegalMeta.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.insert(realm, (LegalMeta) object, cache);
        } else if (clazz.equals(LegalRealmInt.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.insert(realm, (LegalRealmInt) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert in which only the first element's class picks the proxy. The first element goes
     * through the single-object insert, then the same iterator, now past that element, is handed
     * to the same proxy's iterator overload for the rest. An empty collection does nothing.
     * Elements after the first are never checked here, so every element is expected to be the
     * class of the first.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the first insert and the bulk insert,
        // so later elements can be matched against objects inserted earlier in this call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards the empty case: with no elements nothing is routed and no exception is thrown,
        // even though no class could be found.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            if (clazz.equals(LegalRealmString.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.insert(realm, (LegalRealmString) object, cache);
            } else if (clazz.equals(LegalDataRoot.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.insert(realm, (LegalDataRoot) object, cache);
            } else if (clazz.equals(AuthorizationObject.class)) {
                com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.insert(realm, (AuthorizationObject) object, cache);
            } else if (clazz.equals(LegalObject.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.insert(realm, (LegalObject) object, cache);
            } else if (clazz.equals(LegalMeta.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.insert(realm, (LegalMeta) object, cache);
            } else if (clazz.equals(LegalRealmInt.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.insert(realm, (LegalRealmInt) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false and the single insert above was the whole
            // job.
            if (iterator.hasNext()) {
                // reuse the clazz from the first element
                if (clazz.equals(LegalRealmString.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LegalDataRoot.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AuthorizationObject.class)) {
                    com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LegalObject.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LegalMeta.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LegalRealmInt.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached in practice, because the same clazz already passed the
                    // first chain or threw at the missing-proxy case above; the branch only keeps
                    // the chain complete.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Insert-or-update counterpart of the single insert above; class resolution and cache use are
     * the same, and the proxy's insertOrUpdate decides between a new row and an update.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<RealmModel>) obj.getClass().getSuperclass()
                : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(LegalRealmString.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.insertOrUpdate(realm, (LegalRealmString) obj, cache);
        } else if (clazz.equals(LegalDataRoot.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.insertOrUpdate(realm, (LegalDataRoot) obj, cache);
        } else if (clazz.equals(AuthorizationObject.class)) {
            com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.insertOrUpdate(realm, (AuthorizationObject) obj, cache);
        } else if (clazz.equals(LegalObject.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.insertOrUpdate(realm, (LegalObject) obj, cache);
        } else if (clazz.equals(LegalMeta.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.insertOrUpdate(realm, (LegalMeta) obj, cache);
        } else if (clazz.equals(LegalRealmInt.class)) {
            com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.insertOrUpdate(realm, (LegalRealmInt) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update with the same first-element routing as the bulk insert: the class of
     * the first element picks the proxy for the whole collection, the cache is shared across both
     * calls, and an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Capacity is objects.size(); for an empty collection this is 0, which HashMap accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            if (clazz.equals(LegalRealmString.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.insertOrUpdate(realm, (LegalRealmString) object, cache);
            } else if (clazz.equals(LegalDataRoot.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.insertOrUpdate(realm, (LegalDataRoot) object, cache);
            } else if (clazz.equals(AuthorizationObject.class)) {
                com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.insertOrUpdate(realm, (AuthorizationObject) object, cache);
            } else if (clazz.equals(LegalObject.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.insertOrUpdate(realm, (LegalObject) object, cache);
            } else if (clazz.equals(LegalMeta.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.insertOrUpdate(realm, (LegalMeta) object, cache);
            } else if (clazz.equals(LegalRealmInt.class)) {
                com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.insertOrUpdate(realm, (LegalRealmInt) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already passed the first element, so the proxy's bulk call starts
            // at the second; with one element this is skipped.
            if (iterator.hasNext()) {
                // reuse the clazz from the first element
                if (clazz.equals(LegalRealmString.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LegalDataRoot.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AuthorizationObject.class)) {
                    com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LegalObject.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LegalMeta.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LegalRealmInt.class)) {
                    com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from an already parsed JSONObject. The
     * proxy handles the field mapping; a JSONException it raises reaches the caller unchanged. The
     * update flag is passed through as given.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class comes from the caller rather than from an object, so the base-class check
        // runs first, as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(LegalRealmString.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LegalDataRoot.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AuthorizationObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LegalObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LegalMeta.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LegalRealmInt.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject: the proxy reads the object from the
     * JsonReader at its current position, and there is no update flag. An IOException from reading
     * reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(LegalRealmString.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LegalDataRoot.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AuthorizationObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LegalObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LegalMeta.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LegalRealmInt.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object through the matching proxy, following references
     * to at most maxDepth levels. Each copy starts at depth 0. The cache maps source objects to
     * copies already made in this call, so an object reached twice is copied once. Only a proxy
     * resolves to a model class here: for a plain model instance, getSuperclass() returns its
     * parent rather than one of the six, so no branch matches and the missing-proxy exception is
     * thrown.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is expected to be a proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(LegalRealmString.class)) {
            // The literal 0 is the starting depth, which the proxy compares against maxDepth as it
            // goes down into referenced objects.
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmStringRealmProxy.createDetachedCopy((LegalRealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LegalDataRoot.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalDataRootRealmProxy.createDetachedCopy((LegalDataRoot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AuthorizationObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_AuthorizationObjectRealmProxy.createDetachedCopy((AuthorizationObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LegalObject.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalObjectRealmProxy.createDetachedCopy((LegalObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LegalMeta.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalMetaRealmProxy.createDetachedCopy((LegalMeta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LegalRealmInt.class)) {
            return clazz.cast(com_zensavo_mod_android_legal_api_beans_LegalRealmIntRealmProxy.createDetachedCopy((LegalRealmInt) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true, with no dependence on arguments or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
