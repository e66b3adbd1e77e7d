/*
 * Maps the PreferenceParameter model onto a Realm table with four nullable scalar columns (key,
 * numericValue, stringValue, extraDataValue) and two object links (identifier to CoupleID,
 * mediaValue to ResourceMedia). A proxy instance reads and writes the row held in its proxyState,
 * using column indices that PreferenceParameterColumnInfo resolves once from the schema. Static
 * methods bring data into the Realm from JSON objects, JSON streams, OsObjectBuilder copies or
 * direct row inserts, and createDetachedCopy turns a managed object back into a plain one. The
 * copy, insert and detach routes pass one identity map down into the CoupleID and ResourceMedia
 * proxies, so a shared object is handled once and reference cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.PreferenceParameter;
import com.zensavo.mod.user.data.model.ResourceMedia;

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
public class com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy extends PreferenceParameter
        implements RealmObjectProxy,
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface {

    /**
     * Built once when the class loads and shared by all instances; it describes the table layout
     * this class expects the Realm file to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for this table in the Realm that owns the row, taken from the object context
     * at injection; every accessor below indexes the row through it.
     */
    private PreferenceParameterColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row and the construction-time flags. It stays null until
     * realm$injectObjectContext runs, and most methods here dereference it without a check.
     */
    private ProxyState<PreferenceParameter> proxyState;

    /**
     * The body assumes proxyState is already non-null, i.e. that realm$injectObjectContext has run
     * from the context newProxyInstance prepared. Marking construction finished switches the
     * setters from their under-construction branch to their normal, validated branch.
     */
    com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context (Realm, row, column info, default-value flag, excluded
     * fields) into this proxy. Because of the early return it only takes effect once, so a
     * repeated call cannot point an existing proxy at a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PreferenceParameterColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PreferenceParameter>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Follows the identifier link and returns a fresh CoupleID proxy for the target row, or null
     * if the link is empty. Each call builds a new wrapper, so two reads return different Java
     * objects for the same row.
     */
    public CoupleID realmGet$identifier() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link has no target row, so getLink must not be called in that case.
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CoupleID.class, proxyState.getRow$realm().getLink(columnInfo.identifierIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the identifier link. While the proxy is still under construction, a value arriving
     * from a field initializer is honoured only if default values are accepted and the field is
     * not on the exclude list.
     */
    public void realmSet$identifier(CoupleID value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are those about to be set explicitly (the JSON path lists links
            // present in the input), so skipping here avoids first creating an object from the
            // default.
            if (proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            // A link can only point at a row, so an unmanaged CoupleID is first copied into this
            // Realm and the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifierIndex);
            } else {
                // Rejects an object that is not a valid managed object of this Realm before its
                // row index is used as a link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.identifierIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction the Realm must be open and used on its own thread; checkIfValid
        // throws otherwise, before any write is attempted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifierIndex);
        } else {
            proxyState.checkValidObject(value);
            // Links by row index, so the target must already live in the same table set; unmanaged
            // objects are not copied in this branch and fail the check above.
            proxyState.getRow$realm().setLink(columnInfo.identifierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null when the column holds null, since the column is nullable.
     */
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * Same two-branch pattern as the other setters: during construction, writes go through the
     * Table with a trailing true and are dropped entirely when default values are not accepted;
     * afterwards they go through the Row after a validity check.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.keyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
        }
    }

    /**
     * Boxed Double so the nullable column can report null; the isNull check must come first
     * because getDouble returns a primitive that cannot express a missing value.
     */
    public Double realmGet$numericValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numericValueIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.numericValueIndex);
    }

    /**
     * A null argument clears the column rather than storing 0.0, so null and zero stay
     * distinguishable on read.
     */
    public void realmSet$numericValue(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numericValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.numericValueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numericValueIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.numericValueIndex, value);
        }
    }

    /**
     * Plain string column; a stored null comes back as null.
     */
    public String realmGet$stringValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stringValueIndex);
    }

    /**
     * During construction a rejected default leaves the column at the row's initial value.
     */
    public void realmSet$stringValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stringValueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stringValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stringValueIndex, value);
        }
    }

    /**
     * Read path for extraDataValue; like the other getters it throws if the Realm is closed or
     * used from the wrong thread.
     */
    public String realmGet$extraDataValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.extraDataValueIndex);
    }

    /**
     * Writes extraDataValue; null is stored as a null cell, not an empty string.
     */
    public void realmSet$extraDataValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extraDataValueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.extraDataValueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extraDataValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extraDataValueIndex, value);
        }
    }

    /**
     * Same link-reading logic as identifier, but yields a ResourceMedia proxy, or null when the
     * link is empty.
     */
    public ResourceMedia realmGet$mediaValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaValueIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ResourceMedia.class, proxyState.getRow$realm().getLink(columnInfo.mediaValueIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$identifier for the mediaValue link, including the exclude-list check under
     * the name "mediaValue" and the copy of an unmanaged value during construction.
     */
    public void realmSet$mediaValue(ResourceMedia value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mediaValue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaValueIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mediaValueIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mediaValueIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mediaValueIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Declares six persisted properties and no computed ones, matching the 6 and 0 passed to the
     * builder. The three false flags on each scalar leave it without primary key or index and not
     * required, so every scalar accepts null; the links name their target tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PreferenceParameter", 6, 0);
        builder.addPersistedLinkProperty("identifier", RealmFieldType.OBJECT, "CoupleID");
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numericValue", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("stringValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("extraDataValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mediaValue", RealmFieldType.OBJECT, "ResourceMedia");
        return builder.build();
    }

    /**
     * Exposes the layout built above for schema validation against the Realm file.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices of this table from the given schema; the resulting object is
     * what accessors and copy methods use.
     */
    public static PreferenceParameterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PreferenceParameterColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the schema builder and in PreferenceParameterColumnInfo,
     * or lookups by name will not find this table.
     */
    public static String getSimpleClassName() {
        return "PreferenceParameter";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PreferenceParameter";
    }

    /**
     * Creates a new managed object and fills it from json. A key that is absent leaves that column
     * as created, a JSON null stores null, and nested objects are created through the linked
     * type's own JSON method with the same update flag. Every call adds a row, since this table
     * has no primary key to match on.
     */
    public static PreferenceParameter createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Lists the links present in the input so the new object's setters skip their default
        // values for them. Example: {"identifier": {...}, "key": "a"} gives ["identifier"], so
        // only mediaValue may still take a default.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("mediaValue")) {
            excludeFields.add("mediaValue");
        }
        // From here obj is already a managed proxy, so each setter below writes straight to its
        // row.
        PreferenceParameter obj = realm.createObjectInternal(PreferenceParameter.class, true, excludeFields);

        final com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) obj;
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                objProxy.realmSet$identifier(null);
            } else {
                CoupleID identifierObj = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                objProxy.realmSet$identifier(identifierObj);
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("numericValue")) {
            if (json.isNull("numericValue")) {
                objProxy.realmSet$numericValue(null);
            } else {
                // JSONObject.getDouble also accepts a numeric string and throws JSONException for
                // anything it cannot convert.
                objProxy.realmSet$numericValue((double) json.getDouble("numericValue"));
            }
        }
        if (json.has("stringValue")) {
            if (json.isNull("stringValue")) {
                objProxy.realmSet$stringValue(null);
            } else {
                objProxy.realmSet$stringValue((String) json.getString("stringValue"));
            }
        }
        if (json.has("extraDataValue")) {
            if (json.isNull("extraDataValue")) {
                objProxy.realmSet$extraDataValue(null);
            } else {
                objProxy.realmSet$extraDataValue((String) json.getString("extraDataValue"));
            }
        }
        if (json.has("mediaValue")) {
            if (json.isNull("mediaValue")) {
                objProxy.realmSet$mediaValue(null);
            } else {
                ResourceMedia mediaValueObj = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mediaValue"), update);
                objProxy.realmSet$mediaValue(mediaValueObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain PreferenceParameter, then copies the whole
     * thing into the Realm in one step at the end. Names it does not know are skipped, so extra
     * keys in the stream are tolerated.
     */
    @SuppressWarnings("cast")
    public static PreferenceParameter createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final PreferenceParameter obj = new PreferenceParameter();
        final com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A null token must still be consumed with skipValue, or the reader would stay on
                // it and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                } else {
                    // The nested reader call consumes the entire nested object, leaving the reader
                    // on the next name of this object.
                    CoupleID identifierObj = (CoupleID) com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$identifier(identifierObj);
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
            } else if (name.equals("numericValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numericValue((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numericValue(null);
                }
            } else if (name.equals("stringValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stringValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stringValue(null);
                }
            } else if (name.equals("extraDataValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$extraDataValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$extraDataValue(null);
                }
            } else if (name.equals("mediaValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mediaValue(null);
                } else {
                    ResourceMedia mediaValueObj = (ResourceMedia) com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mediaValue(mediaValueObj);
                }
            } else {
                // Skips the whole value of an unknown name, nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only this copy creates database rows; the object built above is unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Passes false for acceptDefaultValue, so field initializers running during construction
     * cannot overwrite the row or create linked objects. The context is cleared afterwards so a
     * later construction on the same thread cannot pick up this row.
     */
    private static com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PreferenceParameter.class), false, Collections.<String>emptyList());
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy obj = new com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, throws
     * when it belongs to a Realm on another thread, and otherwise returns the copy recorded in
     * cache or makes a new one. The update flag is only passed on to linked types.
     */
    public static PreferenceParameter copyOrUpdate(Realm realm, PreferenceParameterColumnInfo columnInfo, PreferenceParameter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PreferenceParameter) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an unmanaged object into a new row: scalars go into the builder first, the row and
     * its proxy are created, the proxy is recorded in cache under the source object, and only then
     * are the two links resolved.
     */
    public static PreferenceParameter copy(Realm realm, PreferenceParameterColumnInfo columnInfo, PreferenceParameter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PreferenceParameter) cachedRealmObject;
        }

        final com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface unmanagedSource = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) newObject;

        Table table = realm.getTable(PreferenceParameter.class);
        // maxColumnIndexValue sizes the builder so every column index of this table fits.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.keyIndex, unmanagedSource.realmGet$key());
        builder.addDouble(columnInfo.numericValueIndex, unmanagedSource.realmGet$numericValue());
        builder.addString(columnInfo.stringValueIndex, unmanagedSource.realmGet$stringValue());
        builder.addString(columnInfo.extraDataValueIndex, unmanagedSource.realmGet$extraDataValue());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created over the new row so the link setters below run in their normal
        // managed branch, not the construction branch.
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CoupleID identifierObj = unmanagedSource.realmGet$identifier();
        // A null source link is written as an explicit cleared link on the new row.
        if (identifierObj == null) {
            realmObjectCopy.realmSet$identifier(null);
        } else {
            // A linked object already copied in this pass is reused, so two PreferenceParameters
            // sharing one CoupleID end up linking to the same row.
            CoupleID cacheidentifier = (CoupleID) cache.get(identifierObj);
            if (cacheidentifier != null) {
                realmObjectCopy.realmSet$identifier(cacheidentifier);
            } else {
                // Otherwise the CoupleID is copied or updated through its own proxy, which records
                // it in the same cache.
                realmObjectCopy.realmSet$identifier(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_CoupleIDRealmProxy.CoupleIDColumnInfo) realm.getSchema().getColumnInfo(CoupleID.class), identifierObj, update, cache, flags));
            }
        }

        // Same three-way choice for mediaValue: null clears, cached is reused, otherwise
        // ResourceMedia copies it.
        ResourceMedia mediaValueObj = unmanagedSource.realmGet$mediaValue();
        if (mediaValueObj == null) {
            realmObjectCopy.realmSet$mediaValue(null);
        } else {
            ResourceMedia cachemediaValue = (ResourceMedia) cache.get(mediaValueObj);
            if (cachemediaValue != null) {
                realmObjectCopy.realmSet$mediaValue(cachemediaValue);
            } else {
                realmObjectCopy.realmSet$mediaValue(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.ResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ResourceMedia.class), mediaValueObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object by row index and returns that index. An object already managed by this
     * Realm's file returns its existing index and writes nothing. Null fields are skipped, so they
     * keep the new row's initial values.
     */
    public static long insert(Realm realm, PreferenceParameter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceParameterColumnInfo columnInfo = (PreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(PreferenceParameter.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before links are followed, so a cycle that leads back to this object finds
        // rowIndex instead of inserting it again.
        cache.put(object, rowIndex);
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface objectSource = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) object;

        CoupleID identifierObj = objectSource.realmGet$identifier();
        if (identifierObj != null) {
            // A linked object met earlier in this batch reuses its index; otherwise it is inserted
            // first to obtain one.
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
        }

        String realmGet$key = objectSource.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }

        Double realmGet$numericValue = objectSource.realmGet$numericValue();
        if (realmGet$numericValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, rowIndex, realmGet$numericValue, false);
        }

        String realmGet$stringValue = objectSource.realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
        }

        String realmGet$extraDataValue = objectSource.realmGet$extraDataValue();
        if (realmGet$extraDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, rowIndex, realmGet$extraDataValue, false);
        }

        ResourceMedia mediaValueObj = objectSource.realmGet$mediaValue();
        if (mediaValueObj != null) {
            Long cachemediaValue = cache.get(mediaValueObj);
            if (cachemediaValue == null) {
                cachemediaValue = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, mediaValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, rowIndex, cachemediaValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert with one table and column lookup for all objects. An object already in
     * cache, such as a duplicate in the iterator, is skipped, so each distinct object gets at most
     * one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceParameterColumnInfo columnInfo = (PreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(PreferenceParameter.class);
        PreferenceParameter object = null;
        while (objects.hasNext()) {
            object = (PreferenceParameter) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed here is only recorded with its existing index, so
                    // later links to it resolve without writing a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface objectSource = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) object;

                CoupleID identifierObj = objectSource.realmGet$identifier();
                if (identifierObj != null) {
                    Long cacheidentifier = cache.get(identifierObj);
                    if (cacheidentifier == null) {
                        cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, identifierObj, cache);
                    }
                    table.setLink(columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
                }

                String realmGet$key = objectSource.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }

                Double realmGet$numericValue = objectSource.realmGet$numericValue();
                if (realmGet$numericValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, rowIndex, realmGet$numericValue, false);
                }

                String realmGet$stringValue = objectSource.realmGet$stringValue();
                if (realmGet$stringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
                }

                String realmGet$extraDataValue = objectSource.realmGet$extraDataValue();
                if (realmGet$extraDataValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, rowIndex, realmGet$extraDataValue, false);
                }

                ResourceMedia mediaValueObj = objectSource.realmGet$mediaValue();
                if (mediaValueObj != null) {
                    Long cachemediaValue = cache.get(mediaValueObj);
                    if (cachemediaValue == null) {
                        cachemediaValue = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, mediaValueObj, cache);
                    }
                    table.setLink(columnInfo.mediaValueIndex, rowIndex, cachemediaValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but every null field is written explicitly as null or a cleared link instead of
     * being skipped. It still creates a new row for each object not already managed here, since
     * there is no key to match an existing row.
     */
    public static long insertOrUpdate(Realm realm, PreferenceParameter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceParameterColumnInfo columnInfo = (PreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(PreferenceParameter.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface objectSource = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) object;

        CoupleID identifierObj = objectSource.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
        } else {
            // Clearing the link explicitly is what separates this from insert, which leaves a null
            // link untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, rowIndex);
        }

        String realmGet$key = objectSource.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }

        Double realmGet$numericValue = objectSource.realmGet$numericValue();
        if (realmGet$numericValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, rowIndex, realmGet$numericValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numericValueIndex, rowIndex, false);
        }

        String realmGet$stringValue = objectSource.realmGet$stringValue();
        if (realmGet$stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
        }

        String realmGet$extraDataValue = objectSource.realmGet$extraDataValue();
        if (realmGet$extraDataValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, rowIndex, realmGet$extraDataValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraDataValueIndex, rowIndex, false);
        }

        ResourceMedia mediaValueObj = objectSource.realmGet$mediaValue();
        if (mediaValueObj != null) {
            Long cachemediaValue = cache.get(mediaValueObj);
            if (cachemediaValue == null) {
                cachemediaValue = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, mediaValueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, rowIndex, cachemediaValue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaValueIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; it shares the cache and skip rules of the batch insert and the
     * explicit null writes of the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PreferenceParameter.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceParameterColumnInfo columnInfo = (PreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(PreferenceParameter.class);
        PreferenceParameter object = null;
        while (objects.hasNext()) {
            object = (PreferenceParameter) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface objectSource = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) object;

                CoupleID identifierObj = objectSource.realmGet$identifier();
                if (identifierObj != null) {
                    Long cacheidentifier = cache.get(identifierObj);
                    if (cacheidentifier == null) {
                        cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, rowIndex);
                }

                String realmGet$key = objectSource.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }

                Double realmGet$numericValue = objectSource.realmGet$numericValue();
                if (realmGet$numericValue != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.numericValueIndex, rowIndex, realmGet$numericValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numericValueIndex, rowIndex, false);
                }

                String realmGet$stringValue = objectSource.realmGet$stringValue();
                if (realmGet$stringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stringValueIndex, rowIndex, realmGet$stringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stringValueIndex, rowIndex, false);
                }

                String realmGet$extraDataValue = objectSource.realmGet$extraDataValue();
                if (realmGet$extraDataValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extraDataValueIndex, rowIndex, realmGet$extraDataValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extraDataValueIndex, rowIndex, false);
                }

                ResourceMedia mediaValueObj = objectSource.realmGet$mediaValue();
                if (mediaValueObj != null) {
                    Long cachemediaValue = cache.get(mediaValueObj);
                    if (cachemediaValue == null) {
                        cachemediaValue = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, mediaValueObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mediaValueIndex, rowIndex, cachemediaValue, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaValueIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy that follows links up to maxDepth levels; beyond that, links
     * become null. Example with maxDepth 1: the root at depth 0 gets its scalars and copies of
     * identifier and mediaValue at depth 1, whose own links at depth 2 come back null.
     */
    public static PreferenceParameter createDetachedCopy(PreferenceParameter realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps one plain object per managed object together with the shallowest depth
        // at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PreferenceParameter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PreferenceParameter();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so its copy already reaches at
                // least as far; reuse it unchanged.
                return (PreferenceParameter)cachedObject.object;
            }
            // First seen deeper, e.g. at depth 2, and now met at depth 1: the same instance is
            // refilled with the lower minDepth so its links can be followed one level further.
            unmanagedObject = (PreferenceParameter)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface unmanagedCopy = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface realmSource = (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxyInterface) realmObject;

        // Deep value copy of identifier
        unmanagedCopy.realmSet$identifier(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createDetachedCopy(realmSource.realmGet$identifier(), currentDepth + 1, maxDepth, cache));

        // Standard field "key"
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());

        // Standard field "numericValue"
        unmanagedCopy.realmSet$numericValue(realmSource.realmGet$numericValue());

        // Standard field "stringValue"
        unmanagedCopy.realmSet$stringValue(realmSource.realmGet$stringValue());

        // Standard field "extraDataValue"
        unmanagedCopy.realmSet$extraDataValue(realmSource.realmGet$extraDataValue());

        // Deep value copy of mediaValue
        unmanagedCopy.realmSet$mediaValue(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createDetachedCopy(realmSource.realmGet$mediaValue(), currentDepth + 1, maxDepth, cache));

        // Returns the cached instance when one existed, so every reference to the same managed
        // object in this pass yields the same plain object.
        return unmanagedObject;
    }

    /**
     * Gives Realm internals access to the row and Realm backing this proxy; null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Caches each column's index in this table so accessors do not look columns up by name. Any
     * field added here must also be set in the schema constructor and in copy(ColumnInfo,
     * ColumnInfo).
     */
    static final class PreferenceParameterColumnInfo extends ColumnInfo {
        long identifierIndex;
        long keyIndex;
        long numericValueIndex;
        long stringValueIndex;
        long extraDataValueIndex;
        long mediaValueIndex;
        /**
         * Highest column index in the table, used to size OsObjectBuilder in copy.
         */
        long maxColumnIndexValue;

        PreferenceParameterColumnInfo(OsSchemaInfo schemaInfo) {
            // Six matches the number of columns registered below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PreferenceParameter");
            // Each call records the Java field name against the column of the same name in the
            // schema and returns that column's index.
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.numericValueIndex = addColumnDetails("numericValue", "numericValue", objectSchemaInfo);
            this.stringValueIndex = addColumnDetails("stringValue", "stringValue", objectSchemaInfo);
            this.extraDataValueIndex = addColumnDetails("extraDataValue", "extraDataValue", objectSchemaInfo);
            this.mediaValueIndex = addColumnDetails("mediaValue", "mediaValue", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies another instance, with the mutable flag passed to the base class; all index
         * values come from copy below.
         */
        PreferenceParameterColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PreferenceParameterColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PreferenceParameterColumnInfo src = (PreferenceParameterColumnInfo) rawSrc;
            final PreferenceParameterColumnInfo dst = (PreferenceParameterColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.keyIndex = src.keyIndex;
            dst.numericValueIndex = src.numericValueIndex;
            dst.stringValueIndex = src.stringValueIndex;
            dst.extraDataValueIndex = src.extraDataValueIndex;
            dst.mediaValueIndex = src.mediaValueIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
