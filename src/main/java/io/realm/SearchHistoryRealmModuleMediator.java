/*
 * Routes each persistence operation for four model classes (SearchHistory, RecipesSortParams,
 * SearchHistoryRealmString, RecipesSort) to the static method of the matching generated proxy
 * class. Every method dispatches by testing the Class against each model class with equals, in
 * that same fixed order, and throws the exception built by getMissingProxyClassException when
 * nothing matches. Methods that take an object rather than a Class first derive the model class
 * from it: a RealmObjectProxy instance's superclass is used, otherwise the object's own class. The
 * only shared mutable state touched is the context from BaseRealm.objectContext, which newInstance
 * fills before building a proxy and clears in a finally block.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The set of classes this module serves is exactly MODEL_CLASSES, and every dispatch method below
 * repeats the same four branches, so a model class added to the set also needs a branch in each
 * method, or it will reach the missing-proxy exception.
 */
@io.realm.annotations.RealmModule
class SearchHistoryRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Built once in the static initializer and handed out as-is by getModelClasses, so every
     * caller sees the same unmodifiable instance.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 4 is only a sizing hint. HashSet's default load factor of 0.75 gives a
        // threshold of 3 on a table of 4, so the fourth add still grows the table to 8.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(4);
        modelClasses.add(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class);
        modelClasses.add(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class);
        modelClasses.add(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class);
        modelClasses.add(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class);
        // The modifiable HashSet is reachable only through this wrapper, so an add or remove on
        // the returned set throws UnsupportedOperationException instead of changing the module's
        // class list.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, one entry per model class, each holding the schema its proxy
     * reports. Because the map is not cached, a caller that changes it does not affect later
     * calls.
     */
    @Override
    public java.util.Map<Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        java.util.Map<Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends io.realm.RealmModel>, io.realm.internal.OsObjectSchemaInfo>(4);
        infoMap.put(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class, io.realm.com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class, io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class, io.realm.com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class, io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * checkClass runs before any branch. osSchemaInfo is passed to the chosen proxy's
     * createColumnInfo unchanged, and that proxy's result is returned directly.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends io.realm.RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            return io.realm.com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            return io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            return io.realm.com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.createColumnInfo(osSchemaInfo);
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            return io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.createColumnInfo(osSchemaInfo);
        }
        // Reached only when clazz equals none of the four model classes. Equality is exact, so a
        // subclass of a model class also ends here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a fixed string literal, not clazz.getSimpleName(). For example,
     * SearchHistoryRealmString.class gives "SearchHistoryRealmString". Renaming a model class
     * therefore leaves the returned name unchanged unless the literal is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            return "SearchHistory";
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            return "RecipesSortParams";
        }
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            return "SearchHistoryRealmString";
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            return "RecipesSort";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Fills the object context with the realm, row, column info, default-value flag and excluded
     * fields before constructing the proxy, so those values are in place while the proxy's
     * constructor runs. The finally block clears it on every exit, including the checkClass
     * failure and the missing-proxy throw, so no row from this call is left for the next one.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends io.realm.RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // baseRealm is declared as Object and is cast to BaseRealm inside set. A wrong type throws
        // ClassCastException there, and because that is already inside the try, the clear in
        // finally still runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check comes after the context is set. A rejected class still has its
            // context cleared by the finally block.
            checkClass(clazz);

            if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
                return clazz.cast(new io.realm.com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy());
            }
            if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
                return clazz.cast(new io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy());
            }
            if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
                return clazz.cast(new io.realm.com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy());
            }
            if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
                return clazz.cast(new io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs whether a proxy was returned or an exception escaped, so a failed call leaves
            // the context empty.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy.
     */
    @Override
    public java.util.Set<Class<? extends io.realm.RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Unlike the Class-based methods, this does not call checkClass; an unknown class reaches the
     * throw at the end. For a managed SearchHistory, getClass() is the SearchHistory proxy type
     * and its superclass is SearchHistory. For an unmanaged SearchHistory, getClass() is already
     * SearchHistory. Either way the same branch is taken.
     */
    @Override
    public <E extends io.realm.RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<io.realm.RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            // The column info comes from the realm's schema and is cast to the proxy's own
            // ColumnInfo subtype. This relies on the schema holding the object that
            // createColumnInfo produced for this class. update, cache and flags are forwarded
            // untouched.
            com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.SearchHistoryColumnInfo columnInfo = (com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.SearchHistoryColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class);
            return clazz.cast(com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory) obj, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.RecipesSortParamsColumnInfo columnInfo = (com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.RecipesSortParamsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class);
            return clazz.cast(com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) obj, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.SearchHistoryRealmStringColumnInfo columnInfo = (com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.SearchHistoryRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class);
            return clazz.cast(com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString) obj, update, cache, flags));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.RecipesSortColumnInfo columnInfo = (com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.RecipesSortColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class);
            return clazz.cast(com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.copyOrUpdate(realm, columnInfo, (com.zensavo.modrecipes.api.beans.search.body.RecipesSort) obj, update, cache, flags));
        }
        // Any object whose derived class is not one of the four model classes ends here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * The caller's cache map is passed straight to the proxy, so entries the proxy records stay
     * visible to the caller and to later calls that reuse the same map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.insert(realm, (com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory) object, cache);
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insert(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) object, cache);
        } else if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.insert(realm, (com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString) object, cache);
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.insert(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSort) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The class is taken from the first element only, and every remaining element is handed to
     * that same proxy. For example, with [a, b, c] all SearchHistory, a goes through the
     * single-object insert. Then the iterator, now positioned at b, goes to the SearchHistory
     * proxy's iterator insert, which receives b and c. An empty collection does nothing and throws
     * nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache sized to the collection is shared by the first element's insert and the
        // iterator insert, so both parts of the batch see each other's entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
                com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.insert(realm, (com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
                com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insert(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
                com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.insert(realm, (com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
                com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.insert(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSort) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only called when more elements remain, so a one-element collection finishes after
            // the single insert above.
            if (iterator.hasNext()) {
                if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
                    com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
                    com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
                    com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
                    com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.insert(realm, iterator, cache);
                } else {
                    // clazz is unchanged from the first chain, and an unmatched class has already
                    // thrown above. This second chain therefore always takes one of its four
                    // branches.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same class derivation and branch order as the single-object insert, but it calls each
     * proxy's insertOrUpdate. The caller's cache is forwarded as-is.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory) obj, cache);
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) obj, cache);
        } else if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString) obj, cache);
        } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSort) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the bulk insert: the first element fixes the class and the proxy for the whole
     * collection, one cache serves the batch, and an empty collection is a no-op.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created here, so entries are shared within this batch but not across
        // separate calls.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();
            if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
                com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
                com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
                com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString) object, cache);
            } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
                com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.insertOrUpdate(realm, (com.zensavo.modrecipes.api.beans.search.body.RecipesSort) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection had a single element. Otherwise the iterator, already
            // past the first element, carries the rest.
            if (iterator.hasNext()) {
                if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
                    com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
                    com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
                    com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
                    com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * checkClass runs first. Then json and update are handed to the matching proxy, and its result
     * is cast back to E with clazz.cast. A JSONException raised by the proxy propagates to the
     * caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Unlike the JSONObject variant, there is no update flag: the reader is passed as-is to the
     * proxy's createUsingJsonStream. An IOException from reading propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * The class is always taken from the superclass, with no RealmObjectProxy check, so
     * realmObject is expected to be a proxy instance. A plain unmanaged model object yields its
     * parent type instead, matches no branch, and ends at the missing-proxy exception. Each proxy
     * starts at depth 0 and goes down to maxDepth, sharing the caller's cache.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For a managed RecipesSort, getClass() is the RecipesSort proxy type, so getSuperclass()
        // gives RecipesSort and selects that branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_data_searchhistory_bean_SearchHistoryRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortParamsRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_data_searchhistory_api_SearchHistoryRealmStringRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryRealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.zensavo.modrecipes.api.beans.search.body.RecipesSort.class)) {
            return clazz.cast(io.realm.com_zensavo_modrecipes_api_beans_search_body_RecipesSortRealmProxy.createDetachedCopy((com.zensavo.modrecipes.api.beans.search.body.RecipesSort) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject is none of the four model classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * A constant true; no state in this class changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
