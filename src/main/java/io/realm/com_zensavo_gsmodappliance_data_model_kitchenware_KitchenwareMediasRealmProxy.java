/*
 * Maps the stored record type named "KitchenwareMedias" (a nullable string identifier, a nullable
 * boolean isCover and one link to a KitchenwareMedia) onto a database table, and moves data
 * between that table and Java objects. The proxy subclass reads and writes its row through a
 * ProxyState, which realm$injectObjectContext fills from the thread-local object context that
 * newProxyInstance sets just before construction. Unmanaged objects enter the table through
 * copyOrUpdate and copy, through the insert and insertOrUpdate families, or from JSON.
 * createDetachedCopy goes the other way and builds plain objects. Every path that reaches the
 * media link hands that object to the KitchenwareMedia proxy, sharing one identity cache so that a
 * shared or cyclic object is written only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedia;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy extends KitchenwareMedias
    implements RealmObjectProxy, com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface {

    /**
     * Holds the column index of each of the three persisted fields, looked up by name in the live
     * schema, so reads and writes never depend on column order.
     */
    static final class KitchenwareMediasColumnInfo extends ColumnInfo {
        long identifierIndex;
        long isCoverIndex;
        long mediaIndex;
        /**
         * Highest column index in the table; copy passes it to OsObjectBuilder to size the builder
         * for one row.
         */
        long maxColumnIndexValue;

        KitchenwareMediasColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 tells ColumnInfo how many column entries follow, one per addColumnDetails
            // call.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KitchenwareMedias");
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.isCoverIndex = addColumnDetails("isCover", "isCover", objectSchemaInfo);
            this.mediaIndex = addColumnDetails("media", "media", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag goes to the base class and
         * every index is then copied field by field.
         */
        KitchenwareMediasColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KitchenwareMediasColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KitchenwareMediasColumnInfo src = (KitchenwareMediasColumnInfo) rawSrc;
            final KitchenwareMediasColumnInfo dst = (KitchenwareMediasColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.isCoverIndex = src.isCoverIndex;
            dst.mediaIndex = src.mediaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("unused")
    private KitchenwareMediasColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; after that it ties the proxy to its realm,
     * its row and its construction-time settings.
     */
    private ProxyState<KitchenwareMedias> proxyState;

    /**
     * proxyState must already be set when this body runs, or this line throws; that depends on
     * realm$injectObjectContext having run with the thread-local context that newProxyInstance
     * fills first. Marking construction finished ends the default-value handling in the setters.
     */
    com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareMediasColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KitchenwareMedias>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$identifier() {
        // Checks that the realm is still usable before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.identifierIndex);
    }

    public void realmSet$identifier(String value) {
        // While the model constructor is still running, field initializers reach this setter. They
        // are dropped unless the context accepts default values, and otherwise are written
        // straight into the table at this row's index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.identifierIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.identifierIndex, row.getIndex(), value, true);
            return;
        }
        // Once construction is finished, each write first checks the realm, then sets the string
        // or null on the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.identifierIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.identifierIndex, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$isCover() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks the null state first because getBoolean cannot express a missing value; a null
        // column yields null here rather than false.
        if (proxyState.getRow$realm().isNull(columnInfo.isCoverIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCoverIndex);
    }

    public void realmSet$isCover(Boolean value) {
        // Follows the same two phases as realmSet$identifier: defaults during construction go to
        // the table only when accepted, and later writes check the realm first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCoverIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isCoverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCoverIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCoverIndex, value);
    }

    @SuppressWarnings("cast")
    public KitchenwareMedia realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null. Otherwise the linked row index is wrapped as a
        // KitchenwareMedia proxy in the same realm, with default values turned off and no excluded
        // fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaIndex)) {
            return null;
        }
        return (KitchenwareMedia) proxyState.getRealm$realm().get(KitchenwareMedia.class, proxyState.getRow$realm().getLink(columnInfo.mediaIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$media(KitchenwareMedia value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "media" in the excluded list when the JSON
            // carries that key, so a default from the model constructor cannot create a linked
            // object that the JSON value would replace at once.
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            // A link can only point to a row, so an unmanaged value is first copied into the
            // realm; the cast assumes this proxy lives in a typed Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (KitchenwareMedia) ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaIndex);
                return;
            }
            // checkValidObject rejects a value that the link cannot use before its row index is
            // read for setLink.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mediaIndex);
            return;
        }
        // After construction only a managed object is accepted; unlike the construction branch,
        // nothing is copied in first, so an unmanaged value goes straight to checkValidObject.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("KitchenwareMedias", 3, 0);
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCover", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("media", RealmFieldType.OBJECT, "KitchenwareMedia");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the actual column indexes from the given schema; the result is what the accessors,
     * copy and the insert methods use through columnInfo.
     */
    public static KitchenwareMediasColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KitchenwareMediasColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "KitchenwareMedias";
    }

    public static KitchenwareMedias createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        KitchenwareMedias obj = null;
        if (json.has("media")) {
            excludeFields.add("media");
        }
        // The row is created before any field is read. Because default values are accepted here,
        // the model constructor's field initializers are written too, except for "media" when it
        // is in excludeFields.
        obj = realm.createObjectInternal(KitchenwareMedias.class, true, excludeFields);

        final com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface objProxy = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) obj;
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                objProxy.realmSet$identifier(null);
            } else {
                objProxy.realmSet$identifier((String) json.getString("identifier"));
            }
        }
        if (json.has("isCover")) {
            if (json.isNull("isCover")) {
                objProxy.realmSet$isCover(null);
            } else {
                // getBoolean may throw JSONException if the value is not a boolean, and that stops
                // the import with the row already created.
                objProxy.realmSet$isCover((boolean) json.getBoolean("isCover"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                // The nested object is created or updated first, and this object then links to
                // whatever that call returns.
                KitchenwareMedia mediaObj = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                objProxy.realmSet$media(mediaObj);
            }
        }
        return obj;
    }

    public static KitchenwareMedias createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final KitchenwareMedias obj = new KitchenwareMedias();
        final com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface objProxy = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null must still be consumed with skipValue, or the next nextName call
                // would land on the null token instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$identifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                }
            } else if (name.equals("isCover")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isCover((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isCover(null);
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media(null);
                } else {
                    // The nested reader consumes the whole "media" object, so the loop resumes at
                    // the next key of this object.
                    KitchenwareMedia mediaObj = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$media(mediaObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra JSON fields never
                // break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    private static com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting defaults, so constructor field initializers in the model
        // never write into this existing row. The context is filled before the proxy is created
        // because realm$injectObjectContext reads it during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KitchenwareMedias.class), false, Collections.<String> emptyList());
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy obj = new com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy();
        // Clearing the context right after construction keeps the next proxy built on this thread
        // from picking up this row.
        objectContext.clear();
        return obj;
    }

    public static KitchenwareMedias copyOrUpdate(Realm realm, KitchenwareMediasColumnInfo columnInfo, KitchenwareMedias object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm on another thread is rejected. One managed by a
        // realm with the same path is returned as is, because it already lives in this file.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made during this call, so an object
        // reached twice or through a cycle is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KitchenwareMedias) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static KitchenwareMedias copy(Realm realm, KitchenwareMediasColumnInfo columnInfo, KitchenwareMedias newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without passing through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KitchenwareMedias) cachedRealmObject;
        }

        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface realmSource = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) newObject;

        Table table = realm.getTable(KitchenwareMedias.class);
        // Scalar fields go into the builder first, and createNewObject writes them as one new row
        // sized by maxColumnIndexValue.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.identifierIndex, realmSource.realmGet$identifier());
        builder.addBoolean(columnInfo.isCoverIndex, realmSource.realmGet$isCover());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        KitchenwareMedia mediaObj = realmSource.realmGet$media();
        if (mediaObj == null) {
            realmObjectCopy.realmSet$media(null);
        } else {
            KitchenwareMedia cachemedia = (KitchenwareMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                realmObjectCopy.realmSet$media(cachemedia);
            } else {
                com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.KitchenwareMediaColumnInfo kitchenwareMediaColumnInfo = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.KitchenwareMediaColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedia.class);
                KitchenwareMedia media = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.copyOrUpdate(realm, kitchenwareMediaColumnInfo, mediaObj, update, cache, flags);
                realmObjectCopy.realmSet$media(media);
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, KitchenwareMedias object, Map<RealmModel,Long> cache) {
        // A managed object from a realm with the same path is not written again, and its existing
        // row index is returned. This also means it is never put into the cache.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the new row index before following the link lets a cycle that reaches this
        // object again reuse this row.
        cache.put(object, rowIndex);
        String realmGet$identifier = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
        // A null field is not written at all, so the column keeps whatever value createRow gave
        // it; insertOrUpdate writes the null explicitly instead.
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
        }
        Boolean realmGet$isCover = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
        if (realmGet$isCover != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, realmGet$isCover, false);
        }

        KitchenwareMedia mediaObj = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            // A media object already inserted during this call reuses its row index; otherwise it
            // is inserted first so that its index is known when the link is set.
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insert(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are looked up once for the whole batch rather than
        // once per object.
        Table table = realm.getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        KitchenwareMedias object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedias) objects.next();
            // An object already in the cache, whether repeated in the iterator or reached earlier
            // as a link, is skipped, so it is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same realm is recorded with its existing row
                    // index, so later links to it resolve without creating a row.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$identifier = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
            if (realmGet$identifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
            }
            Boolean realmGet$isCover = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
            if (realmGet$isCover != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, realmGet$isCover, false);
            }

            KitchenwareMedia mediaObj = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
            if (mediaObj != null) {
                Long cachemedia = cache.get(mediaObj);
                if (cachemedia == null) {
                    cachemedia = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insert(realm, mediaObj, cache);
                }
                // Here the link is set through table.setLink instead of the native call used in
                // the single-object insert.
                table.setLink(columnInfo.mediaIndex, rowIndex, cachemedia, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, KitchenwareMedias object, Map<RealmModel,Long> cache) {
        // Despite the name, nothing here looks up an existing row: apart from the same-realm
        // shortcut, each call adds a new row. It differs from insert in writing every column,
        // nulls included.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$identifier = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
        if (realmGet$identifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
        } else {
            // Writing null explicitly means the column never keeps the value createRow gave it.
            Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
        }
        Boolean realmGet$isCover = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
        if (realmGet$isCover != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, realmGet$isCover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCoverIndex, rowIndex, false);
        }

        KitchenwareMedia mediaObj = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
        if (mediaObj != null) {
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                // The nested object also goes through insertOrUpdate, so its null fields are
                // written explicitly too.
                cachemedia = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
        } else {
            // A missing media clears the link explicitly instead of leaving the column as
            // createRow set it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Works like the batch insert, with the same cache skip and same-realm shortcut, but
        // writes nulls and clears the link the way the single insertOrUpdate does.
        Table table = realm.getTable(KitchenwareMedias.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareMediasColumnInfo columnInfo = (KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class);
        KitchenwareMedias object = null;
        while (objects.hasNext()) {
            object = (KitchenwareMedias) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$identifier = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$identifier();
            if (realmGet$identifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identifierIndex, rowIndex, realmGet$identifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.identifierIndex, rowIndex, false);
            }
            Boolean realmGet$isCover = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$isCover();
            if (realmGet$isCover != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCoverIndex, rowIndex, realmGet$isCover, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCoverIndex, rowIndex, false);
            }

            KitchenwareMedia mediaObj = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) object).realmGet$media();
            if (mediaObj != null) {
                Long cachemedia = cache.get(mediaObj);
                if (cachemedia == null) {
                    cachemedia = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mediaIndex, rowIndex, cachemedia, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaIndex, rowIndex);
            }
        }
    }

    public static KitchenwareMedias createDetachedCopy(KitchenwareMedias realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limits how far links are followed. With maxDepth 0 the call at depth 0 copies
        // identifier and isCover, and the media call at depth 1 returns null, so the copy has no
        // media.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KitchenwareMedias unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KitchenwareMedias();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (KitchenwareMedias)cachedObject.object;
            }
            unmanagedObject = (KitchenwareMedias)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface unmanagedCopy = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) unmanagedObject;
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface realmSource = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$identifier(realmSource.realmGet$identifier());
        unmanagedCopy.realmSet$isCover(realmSource.realmGet$isCover());

        // Deep copy of media
        unmanagedCopy.realmSet$media(com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediaRealmProxy.createDetachedCopy(realmSource.realmGet$media(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one deleted or from a closed realm, prints a fixed text
        // instead of reading its row, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KitchenwareMedias = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCover:");
        stringBuilder.append(realmGet$isCover() != null ? realmGet$isCover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        // The linked object is shown only by its class name, so printing never walks into nested
        // objects or cycles.
        stringBuilder.append(realmGet$media() != null ? "KitchenwareMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public final static class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "KitchenwareMedias";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this same proxy class can be equal, so an unmanaged
        // KitchenwareMedias never equals a proxy even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy aKitchenwareMedias = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy)o;

        // Two proxies are equal when they point to the same row index of the same table in the
        // realm file with the same path; the field values are not compared.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aKitchenwareMedias.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKitchenwareMedias.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aKitchenwareMedias.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
