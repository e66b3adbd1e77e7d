/*
 * Routes Realm persistence operations for seven news model classes to the per-class proxy type
 * that implements each one. Most methods compare the requested or derived model class against the
 * seven in a fixed if-else chain, delegate to a static method of the matching proxy, and throw the
 * exception built by getMissingProxyClassException for anything else. When a method receives an
 * object rather than a class, it recovers the model class from the object, taking the superclass
 * when the object is a RealmObjectProxy. The set of model classes is built once in a static block
 * and shared read-only. newInstance also fills the BaseRealm object context before building a
 * proxy and clears it afterwards.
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
 * Each override below answers one query of the RealmProxyMediator base type for the classes in
 * MODEL_CLASSES. The class is package-private, so only code in io.realm can refer to it by name.
 */
@RealmModule
class NewsRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the seven model classes this mediator can route; every if-else chain below tests the
     * same seven classes, so adding a class here without a branch in each chain would send it to
     * getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 7 matches the number of classes added below; HashSet gives no iteration
        // order, so nothing may rely on the order of getModelClasses.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(com.zensavo.modnews.beans.NewsRealmString.class);
        modelClasses.add(com.zensavo.modnews.beans.NewsRecipe.class);
        modelClasses.add(com.zensavo.modnews.beans.NewsObjects.class);
        modelClasses.add(com.zensavo.modnews.beans.NewsPack.class);
        modelClasses.add(com.zensavo.modnews.beans.NewsMeta.class);
        modelClasses.add(com.zensavo.modnews.beans.NewsDataRoot.class);
        modelClasses.add(com.zensavo.modnews.beans.NewsResourceMedias.class);
        // Wrapped as unmodifiable because getModelClasses hands this same instance to every
        // caller; an add or remove through it throws UnsupportedOperationException instead of
        // changing the routing table for everyone.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, so a caller may change the result without affecting later
     * calls. Its keys are the same seven classes as MODEL_CLASSES, and each value comes from the
     * static getExpectedObjectSchemaInfo of that class's proxy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 7 is one slot per model class; the map is filled completely before it is
        // returned.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(com.zensavo.modnews.beans.NewsRealmString.class, io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modnews.beans.NewsRecipe.class, io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modnews.beans.NewsObjects.class, io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modnews.beans.NewsPack.class, io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modnews.beans.NewsMeta.class, io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modnews.beans.NewsDataRoot.class, io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modnews.beans.NewsResourceMedias.class, io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Given the schema info, asks the matching proxy to build the ColumnInfo for one model class;
     * copyOrUpdate later obtains column info through realm.getSchema().getColumnInfo and casts it
     * to the proxy-specific subtype, so each branch here must stay paired with the proxy class
     * used there.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any branch, so its check of the argument applies before any proxy is
        // touched.
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            return io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class outside the seven tested above; the helper builds the
            // exception and this line throws it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its simple name by returning a literal rather than calling
     * clazz.getSimpleName(); each literal equals the simple name of its branch's class, so the two
     * must change together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // For example, a NewsMeta argument fails the first four tests and returns "NewsMeta" from
        // the fifth.
        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            return "NewsRealmString";
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            return "NewsRecipe";
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            return "NewsObjects";
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            return "NewsPack";
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            return "NewsMeta";
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            return "NewsDataRoot";
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            return "NewsResourceMedias";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy instance for one model class and binds it to a realm and row through
     * the object context. The proxy constructors take no arguments, so the realm, row, column
     * info, default-value flag and excluded fields travel to them only through that context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context holder is fetched once and reused by both the set call and the clear call in
        // the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Must run before the constructor call below; the baseRealm parameter is typed Object,
            // so it is cast to BaseRealm here and a wrong type fails with ClassCastException
            // before any proxy is built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is set, so even a rejected class leaves through the
            // finally block that clears it.
            checkClass(clazz);

            if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
                // clazz.cast is needed because the proxy's static type is its own class while the
                // method returns E; it succeeds because clazz was just proven equal to the proxy's
                // model class.
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy());
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy());
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy());
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy());
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy());
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy());
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
                return clazz.cast(new io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clears the context on every exit, including when checkClass, a constructor or
            // getMissingProxyClassException throws, so values from this call cannot be seen by the
            // next newInstance.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls return the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates an existing one when update is true, through the
     * matching proxy. Unlike createColumnInfo, no checkClass call comes first; an unknown class
     * reaches the final else. The cache and flags are passed through unchanged to the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A RealmObjectProxy instance is an instance of a proxy subclass of its model class, so
        // getSuperclass yields the model class; a plain object already has it as its own class.
        // For example, a NewsPack proxy instance gives NewsPack here, and a new NewsPack() gives
        // NewsPack directly.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            // Column info is looked up by the model class, not by the object's class, and cast to
            // the proxy's own ColumnInfo subtype; the cast matches the ColumnInfo that
            // createColumnInfo built for the same class.
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.NewsRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsRealmString.class), (com.zensavo.modnews.beans.NewsRealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.NewsRecipeColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsRecipe.class), (com.zensavo.modnews.beans.NewsRecipe) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.NewsObjectsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsObjects.class), (com.zensavo.modnews.beans.NewsObjects) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.NewsPackColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsPack.class), (com.zensavo.modnews.beans.NewsPack) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.NewsMetaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsMeta.class), (com.zensavo.modnews.beans.NewsMeta) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.NewsDataRootColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsDataRoot.class), (com.zensavo.modnews.beans.NewsDataRoot) obj, update, cache, flags));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.copyOrUpdate(realm, (io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.NewsResourceMediasColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modnews.beans.NewsResourceMedias.class), (com.zensavo.modnews.beans.NewsResourceMedias) obj, update, cache, flags));
        } else {
            // Thrown with the derived model class, so an object of an unknown class is reported
            // under its model type rather than a proxy type.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the matching proxy. The caller supplies the cache, so entries
     * recorded for this object stay available to later inserts that share the same map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Uses the same superclass rule as copyOrUpdate, so both managed proxies and plain model
        // instances route to the same branch.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsRealmString) object, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsRecipe) object, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsObjects) object, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsPack) object, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsMeta) object, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsDataRoot) object, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsResourceMedias) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by routing on the class of its first element only; the rest are
     * handed as the same iterator to that class's proxy, so all elements are expected to share one
     * model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Presized to the collection's size; one map serves the whole batch, so objects reached
        // again later in the same call can be found in it.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything and the method returns without touching the realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted on its own here because it was already taken from the
            // iterator to learn the class; the iterator now points at the second element.
            if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
                io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsRealmString) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
                io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsRecipe) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
                io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsObjects) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
                io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsPack) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
                io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsMeta) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
                io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsDataRoot) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
                io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.insert(realm, (com.zensavo.modnews.beans.NewsResourceMedias) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection this test fails and no batch call is made.
            if(iterator.hasNext()) {
                if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
                    // The same cache map is passed as for the first element, so anything recorded
                    // while inserting it is visible to the rest of the batch.
                    io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but delegates to each proxy's insertOrUpdate, so
     * an object that already exists in the realm is updated instead of only added.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsRealmString) obj, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsRecipe) obj, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsObjects) obj, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsPack) obj, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsMeta) obj, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsDataRoot) obj, cache);
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsResourceMedias) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Follows the same pattern as the collection insert: the first element decides the class, is
     * written alone, and the remaining iterator goes to that proxy's batch insertOrUpdate.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One presized map is shared by the single call and the batch call below; an empty
        // collection leaves it unused and writes nothing.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
                io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsRealmString) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
                io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsRecipe) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
                io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsObjects) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
                io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsPack) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
                io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsMeta) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
                io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsDataRoot) object, cache);
            } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
                io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.insertOrUpdate(realm, (com.zensavo.modnews.beans.NewsResourceMedias) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the first element was the only one, so the batch method is called only
            // with a non-empty remainder.
            if(iterator.hasNext()) {
                if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
                    io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object from a JSONObject through the matching proxy, passing the
     * update flag through unchanged. Any JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Validates the requested class before any branch, so the check runs even before the JSON
        // is read.
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            // The proxy's result is cast back to E; this succeeds because clazz equals the model
            // class the proxy returns.
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object by reading from an android.util.JsonReader through the matching proxy. The
     * reader is passed as is, so the proxy advances its position; an IOException from reading
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // Exactly one branch reads from the reader; an unknown class throws before any token is
        // read.
        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object through the matching proxy, limited by maxDepth
     * and sharing the cache among nested copies.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass with no RealmObjectProxy test, unlike copyOrUpdate; for a
        // NewsRecipe proxy this yields NewsRecipe, but for a plain NewsRecipe it yields its own
        // superclass, which matches no branch and reaches the final else.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.modnews.beans.NewsRealmString.class)) {
            // Passes 0 as the starting depth and maxDepth unchanged; with maxDepth 2, for example,
            // the copy starts at depth 0 of 2.
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsRealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsRecipe.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsRecipeRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsRecipe) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsObjects.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsObjectsRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsObjects) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsPack.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsPackRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsPack) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsMeta.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsMetaRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsMeta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsDataRoot.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsDataRootRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsDataRoot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.zensavo.modnews.beans.NewsResourceMedias.class)) {
            return clazz.cast(io.realm.com_zensavo_modnews_beans_NewsResourceMediasRealmProxy.createDetachedCopy((com.zensavo.modnews.beans.NewsResourceMedias) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true that does not depend on the model classes or on any argument.
     */
    @Override
    public boolean transformerApplied(){
        return true;
    }
}
