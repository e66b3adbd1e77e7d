/*
 * Stores a DomainRootRealm record in a Realm database as a row holding two lists of links, one to
 * EnvironmentRealm rows and one to DomainRealm rows. The static schema and column-info builders
 * tell Realm how the table looks and where each list column sits. Proxy instances are built
 * through a thread-local object context, and their accessors read and write the row's link lists.
 * Static helpers fill new rows from JSON objects or streams, copy unmanaged object graphs in,
 * bulk-insert them, or make detached copies. Each copy or insert shares one cache across recursive
 * calls, so shared or circular children are written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy extends com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm
    implements RealmObjectProxy, com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface {

    /**
     * Maps the two list properties to their column indices in the current schema. The accessors
     * and OsObjectBuilder read these indices instead of looking columns up by name each time.
     */
    static final class DomainRootRealmColumnInfo extends ColumnInfo {
        long environmentsIndex;
        long domainsIndex;
        long maxColumnIndexValue;

        DomainRootRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns this info tracks, matching the two addColumnDetails
            // calls below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DomainRootRealm");
            this.environmentsIndex = addColumnDetails("environments", "environments", objectSchemaInfo);
            this.domainsIndex = addColumnDetails("domains", "domains", objectSchemaInfo);
            // Kept so OsObjectBuilder in copy() can size its buffer for this table's columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean); it uses copy(src, this) to take the index values
         * from the source.
         */
        DomainRootRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DomainRootRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DomainRootRealmColumnInfo src = (DomainRootRealmColumnInfo) rawSrc;
            final DomainRootRealmColumnInfo dst = (DomainRootRealmColumnInfo) rawDst;
            dst.environmentsIndex = src.environmentsIndex;
            dst.domainsIndex = src.domainsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DomainRootRealm";
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 matches the two persisted link properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DomainRootRealm", 2, 0);
        // Both properties are LIST links, so each column holds an ordered list of row references
        // into the named target table, not an embedded value.
        builder.addPersistedLinkProperty("environments", RealmFieldType.LIST, "EnvironmentRealm");
        builder.addPersistedLinkProperty("domains", RealmFieldType.LIST, "DomainRealm");
        return builder.build();
    }

    /**
     * Set by realm$injectObjectContext from the thread-local context; the accessors read column
     * indices from it.
     */
    private DomainRootRealmColumnInfo columnInfo;
    private ProxyState<com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm> proxyState;
    /**
     * Lazily built by realmGet$environments and reused afterwards, so repeated gets return the
     * same live list.
     */
    private RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsRealmList;
    private RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsRealmList;

    com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy() {
        // Expects proxyState to be set by realm$injectObjectContext before this runs; otherwise
        // the call throws NullPointerException. After it, isUnderConstruction reports false, so
        // the setters stop applying the default-value and exclude-field rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance; a second call keeps the existing state instead of taking
        // a context that may already be cleared or meant for another object.
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by newProxyInstance just before construction, which is how realm,
        // row, column info and the default-value flag reach a proxy built through a no-argument
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DomainRootRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> realmGet$environments() {
        // The validity check comes before the cache, so even an already cached list is not handed
        // out from an unusable Realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (environmentsRealmList != null) {
            return environmentsRealmList;
        } else {
            // The OsList reads the environments column of this row directly, so the wrapping
            // RealmList is live: changes in the database show up through it without calling the
            // getter again.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.environmentsIndex);
            environmentsRealmList = new RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm>(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class, osList, proxyState.getRealm$realm());
            return environmentsRealmList;
        }
    }

    @Override
    public void realmSet$environments(RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> value) {
        // During construction, default values from the model's field initialisers reach this
        // setter; they are dropped when the proxy was built with acceptDefaultValue false or when
        // JSON input supplies this field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("environments")) {
                return;
            }
            // An unmanaged list cannot be linked as is, so it is rebuilt: managed items and null
            // entries go in unchanged and every unmanaged item is first stored with copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> original = value;
                value = new RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm>();
                for (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem : original) {
                    if (environmentsItem == null || RealmObject.isManaged(environmentsItem)) {
                        value.add(environmentsItem);
                    } else {
                        value.add(realm.copyToRealm(environmentsItem));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.environmentsIndex);
        // Same size means the links can be overwritten slot by slot. For 3 existing links and a
        // new list of 3, positions 0, 1 and 2 are replaced; for a new list of 2 the branch below
        // clears all 3 and appends 2.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm linkedObject = value.get(i);
                // checkValidObject rejects an item that cannot be linked from this Realm before
                // its row index is read through the RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the list empty, since the links are cleared before the null
            // check returns.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached, live-list pattern as realmGet$environments, applied to the domains
     * column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> realmGet$domains() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.domainsIndex);
            domainsRealmList = new RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm>(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class, osList, proxyState.getRealm$realm());
            return domainsRealmList;
        }
    }

    /**
     * Same rules as realmSet$environments: construction-time defaults may be dropped, unmanaged
     * items are copied in, and equal sizes update in place while other sizes clear and refill.
     */
    @Override
    public void realmSet$domains(RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> original = value;
                value = new RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm>();
                for (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem : original) {
                    if (domainsItem == null || RealmObject.isManaged(domainsItem)) {
                        value.add(domainsItem);
                    } else {
                        value.add(realm.copyToRealm(domainsItem));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.domainsIndex);
        // Example: 4 existing domain links and a new list of 4 overwrite positions 0 to 3; any
        // other size clears the list first.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.DomainRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.DomainRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to resolve column indices; the result is what
     * realm$injectObjectContext later casts from the object context.
     */
    public static DomainRootRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DomainRootRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DomainRootRealm";
    }

    @SuppressWarnings("cast")
    public static com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in the JSON are listed here so createObjectInternal does not write model
        // defaults into fields the JSON is about to set.
        final ArrayList<String> excludeFields = new ArrayList<String>(2);
        if (json.has("environments")) {
            excludeFields.add("environments");
        }
        if (json.has("domains")) {
            excludeFields.add("domains");
        }
        // The true argument and excludeFields feed the construction-time checks in the setters
        // above, which return early for listed fields.
        com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm obj = realm.createObjectInternal(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class, true, excludeFields);

        final com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) obj;
        if (json.has("environments")) {
            // A JSON null clears the list through the setter; a missing key leaves whatever
            // createObjectInternal put there.
            if (json.isNull("environments")) {
                objProxy.realmSet$environments(null);
            } else {
                // The list is cleared before appending, so the stored order matches the JSON array
                // exactly; each element is built or updated by the EnvironmentRealm proxy with the
                // same update flag.
                objProxy.realmGet$environments().clear();
                JSONArray array = json.getJSONArray("environments");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm item = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$environments().add(item);
                }
            }
        }
        if (json.has("domains")) {
            if (json.isNull("domains")) {
                objProxy.realmSet$domains(null);
            } else {
                // Same clear-then-append fill as environments, with each array element handed to
                // the DomainRealm proxy's JSON import.
                objProxy.realmGet$domains().clear();
                JSONArray array = json.getJSONArray("domains");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.cookeat.feature.data.bean.domain.DomainRealm item = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$domains().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is filled while unmanaged and only stored by the copyToRealm call at the end,
        // so a read error part way leaves nothing written by this method.
        final com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm obj = new com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm();
        final com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("environments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$environments(null);
                } else {
                    // A fresh unmanaged list is set first so the add calls in the loop have a list
                    // to append to.
                    objProxy.realmSet$environments(new RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm item = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$environments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("domains")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$domains(null);
                } else {
                    objProxy.realmSet$domains(new RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.cookeat.feature.data.bean.domain.DomainRealm item = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$domains().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra JSON
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm also stores the unmanaged children collected in both lists.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local object context that
     * realm$injectObjectContext reads during construction.
     */
    private static com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and the exclude list empty, so model defaults from field
        // initialisers never overwrite the row's stored lists.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class), false, Collections.<String>emptyList());
        com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy obj = new com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy();
        // Clearing right after construction keeps a later, unrelated construction on this thread
        // from picking up this row.
        objectContext.clear();
        return obj;
    }

    public static com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm copyOrUpdate(Realm realm, DomainRootRealmColumnInfo columnInfo, com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned as is; one managed on
        // another thread is rejected, because its row cannot be used from this thread.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in this same copy operation, so an
        // object reached twice in a graph yields one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm copy(Realm realm, DomainRootRealmColumnInfo columnInfo, com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) cachedRealmObject;
        } else {
            final com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface realmObjectSource = (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) newObject;

            Table table = realm.getTable(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
            // The builder creates a row with no values; the two link lists are filled afterwards
            // through the new proxy.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The proxy is created and cached before its lists are filled; a child that links back
            // to this object then finds the cached proxy instead of recursing forever.
            com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsList = realmObjectSource.realmGet$environments();
            if (environmentsList != null) {
                RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsRealmList = realmObjectCopy.realmGet$environments();
                // Cleared first so the copy holds exactly the source list's items, in the same
                // order.
                environmentsRealmList.clear();
                for (int i = 0; i < environmentsList.size(); i++) {
                    com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem = environmentsList.get(i);
                    // Items already copied in this operation are reused; others go through
                    // EnvironmentRealm's copyOrUpdate with the shared cache, which also returns
                    // managed items unchanged.
                    com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm cacheenvironments = (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm) cache.get(environmentsItem);
                    if (cacheenvironments != null) {
                        environmentsRealmList.add(cacheenvironments);
                    } else {
                        environmentsRealmList.add(com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.EnvironmentRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm.class), environmentsItem, update, cache, flags));
                    }
                }
            }

            // A null source list leaves the new row's domains list untouched.
            RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsList = realmObjectSource.realmGet$domains();
            if (domainsList != null) {
                RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsRealmList = realmObjectCopy.realmGet$domains();
                domainsRealmList.clear();
                for (int i = 0; i < domainsList.size(); i++) {
                    com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem = domainsList.get(i);
                    // Same reuse-or-copy rule as for environments, with DomainRealm's column info
                    // taken from the schema.
                    com.zensavo.cookeat.feature.data.bean.domain.DomainRealm cachedomains = (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm) cache.get(domainsItem);
                    if (cachedomains != null) {
                        domainsRealmList.add(cachedomains);
                    } else {
                        domainsRealmList.add(com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.DomainRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRealm.class), domainsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Returns the row key written for object. An object already managed by this Realm is not
     * written again; its existing row index is returned.
     */
    public static long insert(Realm realm, com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        // The key is cached before the lists are written so a child that links back to this object
        // finds it in the cache.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$environments();
        if (environmentsList != null) {
            OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.environmentsIndex);
            for (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem : environmentsList) {
                // Children already written in this call chain are linked by their cached key;
                // others are inserted recursively with the same cache.
                Long cacheItemIndexenvironments = cache.get(environmentsItem);
                if (cacheItemIndexenvironments == null) {
                    cacheItemIndexenvironments = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, environmentsItem, cache);
                }
                // Items are appended in source order, so the stored list keeps the source list's
                // order and duplicates.
                environmentsOsList.addRow(cacheItemIndexenvironments);
            }
        }

        RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null) {
            OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
            for (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem : domainsList) {
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, domainsItem, cache);
                }
                domainsOsList.addRow(cacheItemIndexdomains);
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insert: column info and table are fetched once for all objects instead of once
     * per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
                          Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) objects.next();
            // Objects already in the cache are skipped, so an object given twice, or already
            // written as a child of an earlier one, gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm only record their existing row index, so later
                    // links from other objects can reach them.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$environments();
                if (environmentsList != null) {
                    OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.environmentsIndex);
                    for (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem : environmentsList) {
                        Long cacheItemIndexenvironments = cache.get(environmentsItem);
                        if (cacheItemIndexenvironments == null) {
                            cacheItemIndexenvironments = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insert(realm, environmentsItem, cache);
                        }
                        environmentsOsList.addRow(cacheItemIndexenvironments);
                    }
                }

                RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null) {
                    OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
                    for (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem : domainsList) {
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insert(realm, domainsItem, cache);
                        }
                        domainsOsList.addRow(cacheItemIndexdomains);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but children are written with insertOrUpdate and each list is written either in
     * place or by clearing and refilling it.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The OsList is opened on the new row before the size check, since the comparison needs
        // the stored list's current length.
        OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.environmentsIndex);
        RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$environments();
        if (environmentsList != null && environmentsList.size() == environmentsOsList.size()) {
            // Equal sizes: set each element in place
            int objects = environmentsList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem = environmentsList.get(i);
                Long cacheItemIndexenvironments = cache.get(environmentsItem);
                if (cacheItemIndexenvironments == null) {
                    cacheItemIndexenvironments = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                }
                environmentsOsList.setRow(i, cacheItemIndexenvironments);
            }
        } else {
            // Reached for a null source list too, in which case the stored list is only emptied.
            environmentsOsList.removeAll();
            if (environmentsList != null) {
                for (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem : environmentsList) {
                    Long cacheItemIndexenvironments = cache.get(environmentsItem);
                    if (cacheItemIndexenvironments == null) {
                        cacheItemIndexenvironments = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                    }
                    environmentsOsList.addRow(cacheItemIndexenvironments);
                }
            }
        }

        // Same in-place-or-refill handling as environments, using the domains column.
        OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
        RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null && domainsList.size() == domainsOsList.size()) {
            // Equal sizes: set each element in place
            int objects = domainsList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem = domainsList.get(i);
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                }
                domainsOsList.setRow(i, cacheItemIndexdomains);
            }
        } else {
            domainsOsList.removeAll();
            if (domainsList != null) {
                for (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem : domainsList) {
                    Long cacheItemIndexdomains = cache.get(domainsItem);
                    if (cacheItemIndexdomains == null) {
                        cacheItemIndexdomains = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                    }
                    domainsOsList.addRow(cacheItemIndexdomains);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
     * skipped and managed objects of this Realm only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                          Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        table.getNativePtr();
        DomainRootRealmColumnInfo columnInfo = (DomainRootRealmColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm.class);
        com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                OsList environmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.environmentsIndex);
                RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> environmentsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$environments();
                if (environmentsList != null && environmentsList.size() == environmentsOsList.size()) {
                    // Equal sizes: set each element in place
                    int objectsSize = environmentsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem = environmentsList.get(i);
                        Long cacheItemIndexenvironments = cache.get(environmentsItem);
                        if (cacheItemIndexenvironments == null) {
                            cacheItemIndexenvironments = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                        }
                        environmentsOsList.setRow(i, cacheItemIndexenvironments);
                    }
                } else {
                    environmentsOsList.removeAll();
                    if (environmentsList != null) {
                        for (com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm environmentsItem : environmentsList) {
                            Long cacheItemIndexenvironments = cache.get(environmentsItem);
                            if (cacheItemIndexenvironments == null) {
                                cacheItemIndexenvironments = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.insertOrUpdate(realm, environmentsItem, cache);
                            }
                            environmentsOsList.addRow(cacheItemIndexenvironments);
                        }
                    }
                }

                // Each object in the loop opens its own OsList on its own new row key.
                OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
                RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> domainsList = ((com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null && domainsList.size() == domainsOsList.size()) {
                    // Equal sizes: set each element in place
                    int objectsSize = domainsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem = domainsList.get(i);
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                        }
                        domainsOsList.setRow(i, cacheItemIndexdomains);
                    }
                } else {
                    domainsOsList.removeAll();
                    if (domainsList != null) {
                        for (com.zensavo.cookeat.feature.data.bean.domain.DomainRealm domainsItem : domainsList) {
                            Long cacheItemIndexdomains = cache.get(domainsItem);
                            if (cacheItemIndexdomains == null) {
                                cacheItemIndexdomains = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                            }
                            domainsOsList.addRow(cacheItemIndexdomains);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, returning null past that
     * depth or for a null input.
     */
    public static com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm createDetachedCopy(com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across the whole detach, so an object reached through several links
        // becomes one unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm)cachedObject.object;
            }
            unmanagedObject = (com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface unmanagedCopy = (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) unmanagedObject;
        com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface realmSource = (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxyInterface) realmObject;
        // At the depth limit the lists are set to null rather than empty; for currentDepth 2 and
        // maxDepth 2 both lists come out null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$environments(null);
        } else {
            RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> managedenvironmentsList = realmSource.realmGet$environments();
            RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm> unmanagedenvironmentsList = new RealmList<com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm>();
            // The empty list is attached before the loop, so children that reach back to this
            // object see the copy already holding its list.
            unmanagedCopy.realmSet$environments(unmanagedenvironmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedenvironmentsList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied at currentDepth + 1; with maxDepth 1 from depth 0 they are
                // made at depth 1, the limit.
                com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm item = com_zensavo_cookeat_feature_data_bean_domain_EnvironmentRealmRealmProxy.createDetachedCopy(managedenvironmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedenvironmentsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$domains(null);
        } else {
            // Same depth rules as environments: the list is copied when currentDepth is below
            // maxDepth and set to null at the limit.
            RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> manageddomainsList = realmSource.realmGet$domains();
            RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm> unmanageddomainsList = new RealmList<com.zensavo.cookeat.feature.data.bean.domain.DomainRealm>();
            unmanagedCopy.realmSet$domains(unmanageddomainsList);
            int nextDepth = currentDepth + 1;
            int size = manageddomainsList.size();
            for (int i = 0; i < size; i++) {
                com.zensavo.cookeat.feature.data.bean.domain.DomainRealm item = com_zensavo_cookeat_feature_data_bean_domain_DomainRealmRealmProxy.createDetachedCopy(manageddomainsList.get(i), nextDepth, maxDepth, cache);
                unmanageddomainsList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed Realm gives a fixed text instead of throwing from the list
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown by element count only, for example DomainRootRealm =
        // proxy[{environments:RealmList<EnvironmentRealm>[3]},{domains:RealmList<DomainRealm>[0]}].
        StringBuilder stringBuilder = new StringBuilder("DomainRootRealm = proxy[");
        stringBuilder.append("{environments:");
        stringBuilder.append("RealmList<EnvironmentRealm>[").append(realmGet$environments().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{domains:");
        stringBuilder.append("RealmList<DomainRealm>[").append(realmGet$domains().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from Realm path, table name and row index, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for row index
        // 5 the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; an unmanaged
        // DomainRootRealm never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy aDomainRootRealm = (com_zensavo_cookeat_feature_data_bean_domain_DomainRootRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDomainRootRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDomainRootRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row of the same table in the same
        // Realm file, whatever their field values.
        if (proxyState.getRow$realm().getIndex() != aDomainRootRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
