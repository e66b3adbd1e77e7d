/*
 * Binds a MarketRootRealm to one row of the Realm table "MarketRootRealm". That table has one
 * nullable string column and two link-list columns, one pointing at MarketRealm rows and one at
 * MarketSecondaryMarketRealm rows. The nested column-info class resolves the column indices from
 * the live schema. Each proxy then reads and writes its row through those indices, using a
 * ProxyState that must be injected before any accessor runs. Static helpers move data into the
 * table from JSON objects, JSON streams and unmanaged objects, through copy, insert and
 * insertOrUpdate. They hand list elements to the proxies of the two linked classes and share one
 * identity cache, so an object reached twice maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.cookeat.feature.data.bean.market.MarketRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm;
import com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of MarketRootRealm whose accessors go to the native row held in proxyState instead
 * of Java fields. An instance works only after realm$injectObjectContext has filled proxyState and
 * columnInfo from the thread's object context.
 */
public class com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy extends MarketRootRealm
    implements RealmObjectProxy, com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface {

    /**
     * Holds the column index of each persisted field of this class. The capacity of 3 passed to
     * super matches the three columns registered by the schema constructor.
     */
    static final class MarketRootRealmColumnInfo extends ColumnInfo {
        /**
         * Highest column index in this table. copy passes it to OsObjectBuilder so that the
         * builder can address every column of the row it creates.
         */
        long maxColumnIndexValue;
        long fallbackMarketIndex;
        long marketsIndex;
        long secondaryMarketsIndex;

        /**
         * Looks up each column by its name in the schema of the opened file. The same name can sit
         * at a different index in another file, so the indices are read at runtime and never
         * fixed.
         */
        MarketRootRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MarketRootRealm");
            this.fallbackMarketIndex = addColumnDetails("fallbackMarket", "fallbackMarket", objectSchemaInfo);
            this.marketsIndex = addColumnDetails("markets", "markets", objectSchemaInfo);
            this.secondaryMarketsIndex = addColumnDetails("secondaryMarkets", "secondaryMarkets", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): super copies the base state with the requested
         * mutability, and copy(src, this) then transfers the four index fields.
         */
        MarketRootRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MarketRootRealmColumnInfo(this, mutable);
        }

        /**
         * Must transfer every index field. A field left out would keep its default of zero, and
         * the accessors would then read or write column 0 instead of their own column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MarketRootRealmColumnInfo src = (MarketRootRealmColumnInfo) rawSrc;
            final MarketRootRealmColumnInfo dst = (MarketRootRealmColumnInfo) rawDst;
            dst.fallbackMarketIndex = src.fallbackMarketIndex;
            dst.marketsIndex = src.marketsIndex;
            dst.secondaryMarketsIndex = src.secondaryMarketsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Schema this proxy expects: one string property and two list links. It is built once when the
     * class loads and is returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set during realm$injectObjectContext and shared by every accessor to turn a field name into
     * a column index.
     */
    private MarketRootRealmColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It is null until injection, so any accessor called
     * before then throws NullPointerException.
     */
    private ProxyState<MarketRootRealm> proxyState;
    /**
     * Lazily created wrapper around the row's markets link list. It is kept so that repeated
     * getter calls return the same live list.
     */
    private RealmList<MarketRealm> marketsRealmList;
    private RealmList<MarketSecondaryMarketRealm> secondaryMarketsRealmList;

    /**
     * proxyState must already be non-null when this body runs, so the object context has to be
     * injected first. Marking construction finished switches the setters from the default-value
     * branch to ordinary row writes.
     */
    com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once per instance; a later call keeps the existing row binding.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before construction. The
        // realm, row, default-value flag and exclusion list all come from it, so it must be set on
        // this thread beforehand.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MarketRootRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MarketRootRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$fallbackMarket() {
        // checkIfValid runs before the row is read, so a closed Realm fails here rather than
        // inside the native row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fallbackMarketIndex);
    }

    /**
     * Writes fallbackMarket, where null stores a null column value. It has two modes:
     * default-value writes while the proxy is under construction, and normal row writes
     * afterwards.
     */
    public void realmSet$fallbackMarket(String value) {
        // While under construction, a write comes only from a field initializer of
        // MarketRootRealm. It is applied only when the context accepts default values, and it goes
        // through the table with the trailing true marking it as a default. newProxyInstance
        // passes false, so those initializers cannot overwrite a row that copy has just filled.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fallbackMarketIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fallbackMarketIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the value goes straight to the row, after the Realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fallbackMarketIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fallbackMarketIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<MarketRealm> realmGet$markets() {
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is built on the first call from the row's model list and cached in
        // marketsRealmList for later calls.
        if (marketsRealmList != null) {
            return marketsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marketsIndex);
            marketsRealmList = new RealmList<MarketRealm>(MarketRealm.class, osList, proxyState.getRealm$realm());
            return marketsRealmList;
        }
    }

    /**
     * Replaces the links in the markets column with the row of each element of value, keeping
     * their order. A null value empties the list.
     */
    public void realmSet$markets(RealmList<MarketRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Names in the exclusion list are skipped during construction.
            // createOrUpdateUsingJsonObject adds "markets" there when the JSON has that key, so
            // the model's default list is not stored before the JSON values are written.
            if (proxyState.getExcludeFields$realm().contains("markets")) {
                return;
            }
            // A null or already managed list is used as it is. An unmanaged list is rebuilt, with
            // each unmanaged element copied into this Realm first, because a row can link only to
            // rows of managed objects.
            if (value == null || value.isManaged()) {
                // ignore
            } else {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<MarketRealm> original = value;
                value = new RealmList<MarketRealm>();
                for (MarketRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.marketsIndex);
        // With value [a, b] and a stored list of two links, the links at positions 0 and 1 are
        // overwritten. With value [a, b, c], the path below is taken.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // The cast to RealmObjectProxy below needs a managed element; checkValidObject
                // checks the element before its row index is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Lengths differ or value is null: every link is removed, and the list is rebuilt in
            // order from value, or left empty when value is null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<MarketSecondaryMarketRealm> realmGet$secondaryMarkets() {
        proxyState.getRealm$realm().checkIfValid();
        if (secondaryMarketsRealmList != null) {
            return secondaryMarketsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.secondaryMarketsIndex);
            secondaryMarketsRealmList = new RealmList<MarketSecondaryMarketRealm>(MarketSecondaryMarketRealm.class, osList, proxyState.getRealm$realm());
            return secondaryMarketsRealmList;
        }
    }

    /**
     * Same steps as realmSet$markets, applied to the secondaryMarkets column. It is skipped during
     * construction when "secondaryMarkets" is in the exclusion list.
     */
    public void realmSet$secondaryMarkets(RealmList<MarketSecondaryMarketRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("secondaryMarkets")) {
                return;
            }
            if (value == null || value.isManaged()) {
                // ignore
            } else {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<MarketSecondaryMarketRealm> original = value;
                value = new RealmList<MarketSecondaryMarketRealm>();
                for (MarketSecondaryMarketRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.secondaryMarketsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The property count of 3 must match the properties added below, and 0 is the count of
     * computed properties. fallbackMarket is neither a primary key, indexed, nor required, so it
     * accepts null. This class therefore has no primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MarketRootRealm", 3, 0);
        builder.addPersistedProperty("fallbackMarket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("markets", RealmFieldType.LIST, "MarketRealm");
        builder.addPersistedLinkProperty("secondaryMarkets", RealmFieldType.LIST, "MarketSecondaryMarketRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema; each call returns a new instance.
     */
    public static MarketRootRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MarketRootRealmColumnInfo(schemaInfo);
    }

    /**
     * Class name under which this model's table and schema entries are looked up. It matches the
     * name used in the schema builder and column lookup.
     */
    public static String getSimpleClassName() {
        return "MarketRootRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MarketRootRealm";
    }

    /**
     * Always creates a new managed object, because createObjectInternal is called unconditionally;
     * the true argument lets default values be stored. update is only passed on to the child
     * proxies. A key missing from the JSON leaves its field at the value the object was created
     * with.
     */
    @SuppressWarnings("cast")
    public static MarketRootRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each list key present in the JSON is excluded from default-value writes during creation,
        // since its contents are written from the JSON right after.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("markets")) {
            excludeFields.add("markets");
        }
        if (json.has("secondaryMarkets")) {
            excludeFields.add("secondaryMarkets");
        }
        MarketRootRealm obj = realm.createObjectInternal(MarketRootRealm.class, true, excludeFields);

        final com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) obj;
        // has separates a missing key, which leaves the field unchanged, from an explicit JSON
        // null, which stores null.
        if (json.has("fallbackMarket")) {
            if (json.isNull("fallbackMarket")) {
                objProxy.realmSet$fallbackMarket(null);
            } else {
                objProxy.realmSet$fallbackMarket((String) json.getString("fallbackMarket"));
            }
        }
        if (json.has("markets")) {
            if (json.isNull("markets")) {
                objProxy.realmSet$markets(null);
            } else {
                // The managed list is cleared first. Each array element becomes a managed
                // MarketRealm through that class's proxy and is appended in array order, so an
                // empty array leaves an empty list.
                objProxy.realmGet$markets().clear();
                JSONArray array = json.getJSONArray("markets");
                for (int i = 0; i < array.length(); i++) {
                    MarketRealm item = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$markets().add(item);
                }
            }
        }
        if (json.has("secondaryMarkets")) {
            if (json.isNull("secondaryMarkets")) {
                objProxy.realmSet$secondaryMarkets(null);
            } else {
                // Same clear-and-append step for secondaryMarkets, with each element converted by
                // the MarketSecondaryMarketRealm proxy.
                objProxy.realmGet$secondaryMarkets().clear();
                JSONArray array = json.getJSONArray("secondaryMarkets");
                for (int i = 0; i < array.length(); i++) {
                    MarketSecondaryMarketRealm item = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$secondaryMarkets().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged MarketRootRealm while reading one JSON object, then copies it into the
     * Realm after endObject. Its list elements come back already managed from their own proxies'
     * stream readers.
     */
    @SuppressWarnings("cast")
    public static MarketRootRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MarketRootRealm obj = new MarketRootRealm();
        final com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fallbackMarket")) {
                // A JSON null is still consumed with skipValue, so the reader stays on the next
                // name before null is stored.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fallbackMarket((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fallbackMarket(null);
                }
            } else if (name.equals("markets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$markets(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, so that the
                    // appends below have a list to add to.
                    objProxy.realmSet$markets(new RealmList<MarketRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MarketRealm item = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$markets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("secondaryMarkets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secondaryMarkets(null);
                } else {
                    // Same pattern for secondaryMarkets: install an empty list, then append each
                    // element read from the array.
                    objProxy.realmSet$secondaryMarkets(new RealmList<MarketSecondaryMarketRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MarketSecondaryMarketRealm item = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$secondaryMarkets().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm stores the string and links the already managed list elements, returning the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills this thread's object context with the row, refusing default values and excluding
     * nothing, then constructs the proxy that reads that context. The context is cleared
     * afterwards so that a later construction on this thread cannot pick up the same row.
     */
    private static com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MarketRootRealm.class), false, Collections.<String> emptyList());
        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy obj = new com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm with the same path. An object
     * from a Realm on another thread is rejected. Otherwise it returns the copy already made in
     * this run, or makes a new one through copy.
     */
    public static MarketRootRealm copyOrUpdate(Realm realm, MarketRootRealmColumnInfo columnInfo, MarketRootRealm object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so no copy is needed. A managed object from
                // a different file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache spans the whole copy operation, so an object reached a second time through
        // another link returns its first copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketRootRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies one object into a new row. The string column is written through OsObjectBuilder, the
     * row is wrapped in a proxy and cached, and only then are the two link lists filled from the
     * source.
     */
    public static MarketRootRealm copy(Realm realm, MarketRootRealmColumnInfo columnInfo, MarketRootRealm newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also reached from other callers than copyOrUpdate
        // with the same cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MarketRootRealm) cachedRealmObject;
        }

        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface realmObjectSource = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) newObject;

        // The builder is sized by maxColumnIndexValue and carries the import flags into row
        // creation.
        Table table = realm.getTable(MarketRootRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.fallbackMarketIndex, realmObjectSource.realmGet$fallbackMarket());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<MarketRealm> markets = realmObjectSource.realmGet$markets();
        // A null source list leaves the new row's list empty. With source [a, b, a], a and b are
        // copied, and the third entry finds a in the cache. The result is three links to two rows,
        // in source order.
        if (markets != null) {
            RealmList<MarketRealm> marketsList = realmObjectCopy.realmGet$markets();
            // The list of the new row is cleared before filling, so it ends up holding exactly the
            // source elements.
            marketsList.clear();
            for (int i = 0; i < markets.size(); i++) {
                MarketRealm marketsItem = markets.get(i);
                MarketRealm cachemarkets = (MarketRealm) cache.get(marketsItem);
                if (cachemarkets != null) {
                    marketsList.add(cachemarkets);
                } else {
                    marketsList.add(com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.MarketRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRealm.class), marketsItem, update, cache, flags));
                }
            }
        }

        // Same cache-or-copy loop for secondaryMarkets, copying each element through the
        // MarketSecondaryMarketRealm proxy.
        RealmList<MarketSecondaryMarketRealm> secondaryMarkets = realmObjectSource.realmGet$secondaryMarkets();
        if (secondaryMarkets != null) {
            RealmList<MarketSecondaryMarketRealm> secondaryMarketsList = realmObjectCopy.realmGet$secondaryMarkets();
            secondaryMarketsList.clear();
            for (int i = 0; i < secondaryMarkets.size(); i++) {
                MarketSecondaryMarketRealm secondaryMarketsItem = secondaryMarkets.get(i);
                MarketSecondaryMarketRealm cachesecondaryMarkets = (MarketSecondaryMarketRealm) cache.get(secondaryMarketsItem);
                if (cachesecondaryMarkets != null) {
                    secondaryMarketsList.add(cachesecondaryMarkets);
                } else {
                    secondaryMarketsList.add(com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.MarketSecondaryMarketRealmColumnInfo) realm.getSchema().getColumnInfo(MarketSecondaryMarketRealm.class), secondaryMarketsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object into native rows without creating proxies and returns its row index. An
     * object already managed by a Realm with the same path only returns its existing row index.
     */
    public static long insert(Realm realm, MarketRootRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MarketRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        MarketRootRealmColumnInfo columnInfo = (MarketRootRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRootRealm.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the lists are walked, so a link chain that leads back to
        // this object reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface objectSource = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) object;
        String realmGet$fallbackMarket = objectSource.realmGet$fallbackMarket();
        // A null string is skipped, which leaves the column of the new row as it was created. The
        // trailing false means this is not a default-value write.
        if (realmGet$fallbackMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fallbackMarketIndex, rowIndex, realmGet$fallbackMarket, false);
        }

        RealmList<MarketRealm> markets = objectSource.realmGet$markets();
        if (markets != null) {
            // Each element is inserted through its own proxy unless the cache already has it, so
            // its row index exists before addRow links it. Repeated elements give repeated links
            // to one row.
            OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketsIndex);
            for (MarketRealm marketsItem : markets) {
                Long cacheItemIndexmarkets = cache.get(marketsItem);
                if (cacheItemIndexmarkets == null) {
                    cacheItemIndexmarkets = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, marketsItem, cache);
                }
                marketsOsList.addRow(cacheItemIndexmarkets);
            }
        }

        // Same insert-or-reuse loop for secondaryMarkets, linking each element's row index in
        // iteration order.
        RealmList<MarketSecondaryMarketRealm> secondaryMarkets = objectSource.realmGet$secondaryMarkets();
        if (secondaryMarkets != null) {
            OsList secondaryMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.secondaryMarketsIndex);
            for (MarketSecondaryMarketRealm secondaryMarketsItem : secondaryMarkets) {
                Long cacheItemIndexsecondaryMarkets = cache.get(secondaryMarketsItem);
                if (cacheItemIndexsecondaryMarkets == null) {
                    cacheItemIndexsecondaryMarkets = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, secondaryMarketsItem, cache);
                }
                secondaryMarketsOsList.addRow(cacheItemIndexsecondaryMarkets);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each element of the iterator. Every element must
     * be a MarketRootRealm or the cast throws ClassCastException. An element already in the cache
     * is skipped entirely, so a duplicate in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MarketRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        MarketRootRealmColumnInfo columnInfo = (MarketRootRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRootRealm.class);
        MarketRootRealm object = null;
        while (objects.hasNext()) {
            object = (MarketRootRealm) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm path gets no new row; its existing row
                // index is recorded in the cache for later links.
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface objectSource = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) object;
                String realmGet$fallbackMarket = objectSource.realmGet$fallbackMarket();
                if (realmGet$fallbackMarket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fallbackMarketIndex, rowIndex, realmGet$fallbackMarket, false);
                }

                RealmList<MarketRealm> markets = objectSource.realmGet$markets();
                if (markets != null) {
                    OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketsIndex);
                    for (MarketRealm marketsItem : markets) {
                        Long cacheItemIndexmarkets = cache.get(marketsItem);
                        if (cacheItemIndexmarkets == null) {
                            cacheItemIndexmarkets = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insert(realm, marketsItem, cache);
                        }
                        marketsOsList.addRow(cacheItemIndexmarkets);
                    }
                }

                RealmList<MarketSecondaryMarketRealm> secondaryMarkets = objectSource.realmGet$secondaryMarkets();
                if (secondaryMarkets != null) {
                    OsList secondaryMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.secondaryMarketsIndex);
                    for (MarketSecondaryMarketRealm secondaryMarketsItem : secondaryMarkets) {
                        Long cacheItemIndexsecondaryMarkets = cache.get(secondaryMarketsItem);
                        if (cacheItemIndexsecondaryMarkets == null) {
                            cacheItemIndexsecondaryMarkets = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insert(realm, secondaryMarketsItem, cache);
                        }
                        secondaryMarketsOsList.addRow(cacheItemIndexsecondaryMarkets);
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, it writes every column explicitly: a null string is stored as null, and each
     * list is rewritten to match the source. This class has no primary key, so an unmanaged object
     * always gets a new row and no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, MarketRootRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MarketRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        MarketRootRealmColumnInfo columnInfo = (MarketRootRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRootRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface objectSource = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) object;
        String realmGet$fallbackMarket = objectSource.realmGet$fallbackMarket();
        if (realmGet$fallbackMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fallbackMarketIndex, rowIndex, realmGet$fallbackMarket, false);
        } else {
            // Explicit null so that the column holds exactly the source value, even when it is
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.fallbackMarketIndex, rowIndex, false);
        }

        OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketsIndex);
        RealmList<MarketRealm> markets = objectSource.realmGet$markets();
        // Equal lengths overwrite positions in place with setRow; otherwise the list is emptied
        // and rebuilt. The row was just created and its list starts empty, so a non-empty source
        // always rebuilds, while an empty source matches size zero and writes nothing.
        if (markets != null && markets.size() == marketsOsList.size()) {
            int objects = markets.size();
            for (int i = 0; i < objects; i++) {
                MarketRealm marketsItem = markets.get(i);
                Long cacheItemIndexmarkets = cache.get(marketsItem);
                if (cacheItemIndexmarkets == null) {
                    // List elements go through insertOrUpdate of the MarketRealm proxy, so the
                    // update behaviour carries down the graph.
                    cacheItemIndexmarkets = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                }
                marketsOsList.setRow(i, cacheItemIndexmarkets);
            }
        } else {
            marketsOsList.removeAll();
            if (markets != null) {
                for (MarketRealm marketsItem : markets) {
                    Long cacheItemIndexmarkets = cache.get(marketsItem);
                    if (cacheItemIndexmarkets == null) {
                        cacheItemIndexmarkets = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                    }
                    marketsOsList.addRow(cacheItemIndexmarkets);
                }
            }
        }

        // Same in-place or rebuild rule for secondaryMarkets, with elements written through the
        // MarketSecondaryMarketRealm proxy's insertOrUpdate.
        OsList secondaryMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.secondaryMarketsIndex);
        RealmList<MarketSecondaryMarketRealm> secondaryMarkets = objectSource.realmGet$secondaryMarkets();
        if (secondaryMarkets != null && secondaryMarkets.size() == secondaryMarketsOsList.size()) {
            int objects = secondaryMarkets.size();
            for (int i = 0; i < objects; i++) {
                MarketSecondaryMarketRealm secondaryMarketsItem = secondaryMarkets.get(i);
                Long cacheItemIndexsecondaryMarkets = cache.get(secondaryMarketsItem);
                if (cacheItemIndexsecondaryMarkets == null) {
                    cacheItemIndexsecondaryMarkets = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, secondaryMarketsItem, cache);
                }
                secondaryMarketsOsList.setRow(i, cacheItemIndexsecondaryMarkets);
            }
        } else {
            secondaryMarketsOsList.removeAll();
            if (secondaryMarkets != null) {
                for (MarketSecondaryMarketRealm secondaryMarketsItem : secondaryMarkets) {
                    Long cacheItemIndexsecondaryMarkets = cache.get(secondaryMarketsItem);
                    if (cacheItemIndexsecondaryMarkets == null) {
                        cacheItemIndexsecondaryMarkets = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, secondaryMarketsItem, cache);
                    }
                    secondaryMarketsOsList.addRow(cacheItemIndexsecondaryMarkets);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips cached objects, and managed objects of this Realm
     * path only record their row index. The loop counters are named objectsSize because objects
     * already names the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MarketRootRealm.class);
        long tableNativePtr = table.getNativePtr();
        MarketRootRealmColumnInfo columnInfo = (MarketRootRealmColumnInfo) realm.getSchema().getColumnInfo(MarketRootRealm.class);
        MarketRootRealm object = null;
        while (objects.hasNext()) {
            object = (MarketRootRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface objectSource = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) object;
                String realmGet$fallbackMarket = objectSource.realmGet$fallbackMarket();
                if (realmGet$fallbackMarket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fallbackMarketIndex, rowIndex, realmGet$fallbackMarket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fallbackMarketIndex, rowIndex, false);
                }

                OsList marketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.marketsIndex);
                RealmList<MarketRealm> markets = objectSource.realmGet$markets();
                if (markets != null && markets.size() == marketsOsList.size()) {
                    int objectsSize = markets.size();
                    for (int i = 0; i < objectsSize; i++) {
                        MarketRealm marketsItem = markets.get(i);
                        Long cacheItemIndexmarkets = cache.get(marketsItem);
                        if (cacheItemIndexmarkets == null) {
                            cacheItemIndexmarkets = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                        }
                        marketsOsList.setRow(i, cacheItemIndexmarkets);
                    }
                } else {
                    marketsOsList.removeAll();
                    if (markets != null) {
                        for (MarketRealm marketsItem : markets) {
                            Long cacheItemIndexmarkets = cache.get(marketsItem);
                            if (cacheItemIndexmarkets == null) {
                                cacheItemIndexmarkets = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.insertOrUpdate(realm, marketsItem, cache);
                            }
                            marketsOsList.addRow(cacheItemIndexmarkets);
                        }
                    }
                }

                OsList secondaryMarketsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.secondaryMarketsIndex);
                RealmList<MarketSecondaryMarketRealm> secondaryMarkets = objectSource.realmGet$secondaryMarkets();
                if (secondaryMarkets != null && secondaryMarkets.size() == secondaryMarketsOsList.size()) {
                    int objectsSize = secondaryMarkets.size();
                    for (int i = 0; i < objectsSize; i++) {
                        MarketSecondaryMarketRealm secondaryMarketsItem = secondaryMarkets.get(i);
                        Long cacheItemIndexsecondaryMarkets = cache.get(secondaryMarketsItem);
                        if (cacheItemIndexsecondaryMarkets == null) {
                            cacheItemIndexsecondaryMarkets = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, secondaryMarketsItem, cache);
                        }
                        secondaryMarketsOsList.setRow(i, cacheItemIndexsecondaryMarkets);
                    }
                } else {
                    secondaryMarketsOsList.removeAll();
                    if (secondaryMarkets != null) {
                        for (MarketSecondaryMarketRealm secondaryMarketsItem : secondaryMarkets) {
                            Long cacheItemIndexsecondaryMarkets = cache.get(secondaryMarketsItem);
                            if (cacheItemIndexsecondaryMarkets == null) {
                                cacheItemIndexsecondaryMarkets = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.insertOrUpdate(realm, secondaryMarketsItem, cache);
                            }
                            secondaryMarketsOsList.addRow(cacheItemIndexsecondaryMarkets);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object graph down to maxDepth. The cache maps each
     * managed object to its copy and the smallest depth it was copied at, so a shared object
     * yields one copy and cycles stop.
     */
    public static MarketRootRealm createDetachedCopy(MarketRootRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. A parent list then holds
        // a null entry at that position.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarketRootRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MarketRootRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MarketRootRealm)cachedObject.object;
            }
            unmanagedObject = (MarketRootRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface unmanagedCopy = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) unmanagedObject;
        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface realmSource = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxyInterface) realmObject;
        // The string is copied at every depth, including maxDepth; only the links are cut off by
        // the limit.
        unmanagedCopy.realmSet$fallbackMarket(realmSource.realmGet$fallbackMarket());

        // Deep copy of markets
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$markets(null);
        } else {
            RealmList<MarketRealm> managedmarketsList = realmSource.realmGet$markets();
            RealmList<MarketRealm> unmanagedmarketsList = new RealmList<MarketRealm>();
            // A new unmanaged list is attached, and each child is copied at currentDepth + 1 with
            // the same cache. The children therefore share copies with the rest of the graph.
            unmanagedCopy.realmSet$markets(unmanagedmarketsList);
            int nextDepth = currentDepth + 1;
            int size = managedmarketsList.size();
            for (int i = 0; i < size; i++) {
                MarketRealm item = com_zensavo_cookeat_feature_data_bean_market_MarketRealmRealmProxy.createDetachedCopy(managedmarketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmarketsList.add(item);
            }
        }

        // Deep copy of secondaryMarkets
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$secondaryMarkets(null);
        } else {
            RealmList<MarketSecondaryMarketRealm> managedsecondaryMarketsList = realmSource.realmGet$secondaryMarkets();
            RealmList<MarketSecondaryMarketRealm> unmanagedsecondaryMarketsList = new RealmList<MarketSecondaryMarketRealm>();
            unmanagedCopy.realmSet$secondaryMarkets(unmanagedsecondaryMarketsList);
            int nextDepth = currentDepth + 1;
            int size = managedsecondaryMarketsList.size();
            for (int i = 0; i < size; i++) {
                MarketSecondaryMarketRealm item = com_zensavo_cookeat_feature_data_bean_market_MarketSecondaryMarketRealmRealmProxy.createDetachedCopy(managedsecondaryMarketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsecondaryMarketsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Shows the string value, or the text "null", and only the sizes of the two lists, not their
     * elements. An object that is no longer valid prints "Invalid object" instead of reading its
     * row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MarketRootRealm = proxy[");
        stringBuilder.append("{fallbackMarket:");
        stringBuilder.append(realmGet$fallbackMarket() != null ? realmGet$fallbackMarket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markets:");
        stringBuilder.append("RealmList<MarketRealm>[").append(realmGet$markets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondaryMarkets:");
        stringBuilder.append("RealmList<MarketSecondaryMarketRealm>[").append(realmGet$secondaryMarkets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding. copy, insert and the list setters read it to get an element's row
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its data: the Realm path, table name and row index are
     * combined with the 17/31 scheme. The 64-bit index is folded to 32 bits by XOR of its two
     * halves; for example, index 5 contributes 5 ^ 0 = 5. Proxies of the same row hash alike,
     * which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this proxy class and refer to the same row
     * index of the same table in the same Realm path. Field values are not compared, so two rows
     * with identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy aMarketRootRealm = (com_zensavo_cookeat_feature_data_bean_market_MarketRootRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMarketRootRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMarketRootRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMarketRootRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
