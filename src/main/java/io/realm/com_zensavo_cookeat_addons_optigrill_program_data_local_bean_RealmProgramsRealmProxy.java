/*
 * Maps the RealmPrograms model onto a Realm table with three columns: a list of links to
 * RealmProgram rows, a nullable cache-policy string and a nullable cache date.
 * RealmProgramsColumnInfo resolves each column's index from the live schema once. Every accessor
 * on this proxy reads or writes through the bound row using those indices. The static helpers move
 * data in from JSON objects, streamed JSON, unmanaged instances and iterators of objects, and back
 * out as detached copies. Nested programs are delegated to the RealmProgram proxy's matching
 * helper. Each of these helpers threads an identity cache through the recursion so a shared or
 * cyclic object becomes only one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class for com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms stored in the Realm database.
 */
public class com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy extends com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms
    implements RealmObjectProxy, com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface {

    /**
     * Holds the native column index of each persisted field, looked up by field name in the schema
     * rather than assumed from declaration order, so the accessors stay correct even if the stored
     * table orders its columns differently.
     */
    static final class RealmProgramsColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the table; copy passes it to OsObjectBuilder to size the native
         * buffer it fills before the row is created.
         */
        long maxColumnIndexValue;
        long programsIndex;
        long cachePolicyIdentifierIndex;
        long cacheDateIndex;

        /**
         * Resolves the three field names against the "RealmPrograms" entry of the schema; the
         * internal and Java field names are identical here, so each addColumnDetails call passes
         * the same string twice.
         */
        RealmProgramsColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the three columns registered just below; adding a persisted field means
            // raising this number and adding another lookup.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPrograms");
            this.programsIndex = addColumnDetails("programs", "programs", objectSchemaInfo);
            this.cachePolicyIdentifierIndex = addColumnDetails("cachePolicyIdentifier", "cachePolicyIdentifier", objectSchemaInfo);
            this.cacheDateIndex = addColumnDetails("cacheDate", "cacheDate", objectSchemaInfo);
            // Read after the lookups so the value reflects the whole table, not only the three
            // fields this class knows about.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutability flag, and
         * the field values are transferred by the two-argument copy below.
         */
        RealmProgramsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the schema hand out a mutable or immutable duplicate of this index map without
         * exposing the concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmProgramsColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be RealmProgramsColumnInfo, or the casts throw
         * ClassCastException; every index field, maxColumnIndexValue included, has to be listed
         * here or a copied map would carry zeros for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmProgramsColumnInfo src = (RealmProgramsColumnInfo) rawSrc;
            final RealmProgramsColumnInfo dst = (RealmProgramsColumnInfo) rawDst;
            dst.programsIndex = src.programsIndex;
            dst.cachePolicyIdentifierIndex = src.cachePolicyIdentifierIndex;
            dst.cacheDateIndex = src.cacheDateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy is bound to; null until realm$injectObjectContext
     * runs.
     */
    private RealmProgramsColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm instance and row, and records whether construction has
     * finished, which decides how the setters behave.
     */
    private ProxyState<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms> proxyState;
    /**
     * Lazily created wrapper over the native link list, reused by later realmGet$programs calls on
     * this proxy.
     */
    private RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsRealmList;

    /**
     * Relies on proxyState having been assigned by realm$injectObjectContext from the thread-local
     * context that newProxyInstance fills; marking construction finished switches the setters from
     * the default-value path to the managed path.
     */
    com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: the early return keeps a second call from replacing an already
     * bound row, Realm or column map.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context must have been filled by objectContext.set beforehand, as
        // newProxyInstance does, or these getters return whatever the last set left behind.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmProgramsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether default values from field initialisers may be written, and which fields
        // to skip, for the setters' under-construction branch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> realmGet$programs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (programsRealmList != null) {
            return programsRealmList;
        } else {
            // The first access wraps the native list for the programs column; the RealmList then
            // reads from and writes to the database directly rather than holding a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.programsIndex);
            programsRealmList = new RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram>((Class<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram>) RealmProgram.class, osList, proxyState.getRealm$realm());
            return programsRealmList;
        }
    }

    /**
     * Replaces the whole link list. Null clears it, and any unmanaged element is first copied into
     * this Realm, because only managed rows can be linked by index.
     */
    @SuppressWarnings("cast")
    public void realmSet$programs(RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> value) {
        // While the row is still being built, a field initialiser may call this setter; default
        // values are written only when acceptDefaultValue is true and the field was not listed for
        // exclusion.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "programs" in this list when the JSON carries it,
            // so a default value does not create RealmProgram rows that the JSON data would then
            // replace.
            if (proxyState.getExcludeFields$realm().contains("programs")) {
                return;
            }
            // A managed list is used as is; an unmanaged one is rebuilt with copyToRealm results
            // so every element later passed to getIndex is backed by a row.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> original = value;
                value = new RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram>();
                for (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram item : original) {
                    // Null entries and entries that are already managed go in unchanged; copying a
                    // managed object again would create a duplicate row.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.programsIndex);
        // When the sizes match, each slot is overwritten in place; for example, a stored list of 3
        // links given a new list of 3 gets three setRow calls and no removals.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram linkedObject = value.get(i);
                // Throws if the element is unmanaged, deleted or from another Realm, since only a
                // row index from this Realm can be linked.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // On any size change the stored list is emptied first; a null value therefore leaves
            // the column as an empty list, not null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram linkedObject = (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null when the column holds null, because the property is declared nullable in the
     * schema.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$cachePolicyIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cachePolicyIdentifierIndex);
    }

    /**
     * Writes the cache-policy string; null is stored as an explicit null, and an
     * under-construction write applies only if defaults are accepted.
     */
    public void realmSet$cachePolicyIdentifier(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the trailing true flag
            // marking it as a default value, instead of through the row API used after
            // construction.
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cachePolicyIdentifierIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cachePolicyIdentifierIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Fails fast if the Realm is closed or accessed from the wrong thread before touching the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cachePolicyIdentifierIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cachePolicyIdentifierIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$cacheDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so a null column yields null rather than a Date built from an
        // empty timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.cacheDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.cacheDateIndex);
    }

    /**
     * Same pattern as the string setter: default writes during construction go through the table,
     * later writes go through the row after the validity check.
     */
    public void realmSet$cacheDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cacheDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.cacheDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cacheDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.cacheDateIndex, value);
    }

    /**
     * Describes the schema this class expects to find, so a table that differs from it can be
     * detected when the Realm is opened.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Reserves space for three persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPrograms", 3, 0);
        // A LIST link property must name its target class; here each element points at a
        // RealmProgram row.
        builder.addPersistedLinkProperty("programs", RealmFieldType.LIST, "RealmProgram");
        // The three false flags mean no primary key, no index and not required, so both the string
        // and the date columns accept null.
        builder.addPersistedProperty("cachePolicyIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cacheDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load time, not a fresh one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves indices against the given schema, so the result is only valid for a Realm
     * with that schema.
     */
    public static RealmProgramsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmProgramsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmPrograms";
    }

    /**
     * Exposes the table's internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmPrograms";
    }

    /**
     * Builds a new managed RealmPrograms from a JSON object. Keys absent from the JSON leave the
     * field at its default, and a JSON null sets the field to null, or clears the list for
     * "programs". Each array element is imported through the RealmProgram proxy with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the single field, "programs", that can ever be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("programs")) {
            excludeFields.add("programs");
        }
        // The true argument accepts default values, so field initialisers run except for an
        // excluded "programs", which the JSON fills below.
        com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms obj = realm.createObjectInternal(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class, true, excludeFields);

        final com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface objProxy = (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) obj;
        if (json.has("programs")) {
            if (json.isNull("programs")) {
                objProxy.realmSet$programs(null);
            } else {
                // The list is cleared before filling so that elements come only from the JSON
                // array, even if a default had already been stored.
                objProxy.realmGet$programs().clear();
                JSONArray array = json.getJSONArray("programs");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an array element is not an object,
                    // which stops the import partway.
                    com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram item = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$programs().add(item);
                }
            }
        }
        if (json.has("cachePolicyIdentifier")) {
            if (json.isNull("cachePolicyIdentifier")) {
                objProxy.realmSet$cachePolicyIdentifier(null);
            } else {
                objProxy.realmSet$cachePolicyIdentifier((String) json.getString("cachePolicyIdentifier"));
            }
        }
        // A date may arrive as a string, handed to JsonUtils.stringToDate, or as a number of
        // milliseconds since the epoch; for example 1000 becomes one second past
        // 1970-01-01T00:00:00Z.
        if (json.has("cacheDate")) {
            if (json.isNull("cacheDate")) {
                objProxy.realmSet$cacheDate(null);
            } else {
                Object timestamp = json.get("cacheDate");
                // Any non-string value goes to getLong, which throws JSONException if it cannot be
                // read as a number.
                if (timestamp instanceof String) {
                    objProxy.realmSet$cacheDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$cacheDate(new Date(json.getLong("cacheDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged instance, then copies it into the Realm in one
     * step at the end. Unknown keys are skipped, so extra fields in the input are tolerated. The
     * reader must be positioned at the start of an object.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the setters below only store values in memory; nothing reaches
        // the database until copyToRealm.
        final com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms obj = new com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms();
        final com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface objProxy = (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("programs")) {
                // A JSON null must still be consumed with skipValue, or the reader would be left
                // on that token when the loop reads the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$programs(null);
                } else {
                    // A fresh empty list is installed first, so the realmGet$programs calls in the
                    // loop append to this list rather than to one set by a field initialiser.
                    objProxy.realmSet$programs(new RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read as a nested object by the RealmProgram proxy, which
                        // leaves the reader positioned after that object.
                        com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram item = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$programs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cachePolicyIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cachePolicyIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cachePolicyIdentifier(null);
                }
            } else if (name.equals("cacheDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cacheDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number is consumed but not stored, leaving cacheDate at whatever
                    // the object already held.
                    if (timestamp > -1) {
                        objProxy.realmSet$cacheDate(new Date(timestamp));
                    }
                } else {
                    // Anything that is neither null nor a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$cacheDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the whole graph, the RealmProgram elements included, into the Realm and returns
        // the managed copy, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The thread-local context is filled before the
     * constructor and cleared right after, so it holds this row only while construction runs.
     */
    private static com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument blocks field-initialiser defaults, so binding a proxy to an existing
        // row never overwrites its stored values or creates new linked objects.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class), false, Collections.<String>emptyList());
        com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy obj = new com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, the
     * earlier copy if the cache already holds one, and otherwise a fresh copy. A managed object
     * from another thread is rejected before either lookup.
     */
    public static com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms copyOrUpdate(Realm realm, RealmProgramsColumnInfo columnInfo, com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Comparing thread ids catches objects whose Realm instance is used on a different
            // thread, and the call fails with IllegalArgumentException rather than copying them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same file, so the object is already stored here and no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies; a hit means this object was
        // already copied earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row and fills it from an unmanaged object. The scalar columns are written
     * first, then the proxy is cached, then the list links are added. The update flag is only
     * passed on to the RealmProgram copies.
     */
    public static com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms copy(Realm realm, RealmProgramsColumnInfo columnInfo, com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms) cachedRealmObject;
        }

        com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface realmObjectSource = (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) newObject;

        Table table = realm.getTable(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        // The builder collects column values and writes them when createNewObject is called, so
        // the two scalar fields below are stored together with the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.cachePolicyIdentifierIndex, realmObjectSource.realmGet$cachePolicyIdentifier());
        builder.addDate(columnInfo.cacheDateIndex, realmObjectSource.realmGet$cacheDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy must be in the cache before the programs are copied, so that a RealmProgram
        // linking back to this object resolves to this copy and the recursion ends.
        com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsList = realmObjectSource.realmGet$programs();
        // A null source list leaves the new row's list empty.
        if (programsList != null) {
            RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsRealmList = realmObjectCopy.realmGet$programs();
            // The list is cleared before appending so the copy holds exactly the source's elements
            // in source order.
            programsRealmList.clear();
            for (int i = 0; i < programsList.size(); i++) {
                com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem = programsList.get(i);
                // Looked up first, so an element that appears twice in the list, or was reached
                // earlier through another path, links to one row rather than being copied twice.
                com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram cacheprograms = (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram) cache.get(programsItem);
                if (cacheprograms != null) {
                    programsRealmList.add(cacheprograms);
                } else {
                    programsRealmList.add(com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.RealmProgramColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram.class), programsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object straight to the table without creating a proxy and returns its row index.
     * An object already stored in this Realm returns its existing index and nothing is written.
     */
    public static long insert(Realm realm, com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        long tableNativePtr = table.getNativePtr();
        RealmProgramsColumnInfo columnInfo = (RealmProgramsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        // The index is cached right after the row is created, so recursive inserts that meet this
        // object again link to this row instead of creating another.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsList = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$programs();
        if (programsList != null) {
            // The link list is written through the row; each element's index comes from the cache
            // or from a recursive insert of that RealmProgram.
            OsList programsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.programsIndex);
            for (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem : programsList) {
                Long cacheItemIndexprograms = cache.get(programsItem);
                if (cacheItemIndexprograms == null) {
                    cacheItemIndexprograms = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insert(realm, programsItem, cache);
                }
                programsOsList.addRow(cacheItemIndexprograms);
            }
        }
        String realmGet$cachePolicyIdentifier = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cachePolicyIdentifier();
        // Null values are skipped rather than written, since a new row's nullable columns are
        // taken to start null.
        if (realmGet$cachePolicyIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cachePolicyIdentifierIndex, rowIndex, realmGet$cachePolicyIdentifier, false);
        }
        java.util.Date realmGet$cacheDate = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cacheDate();
        if (realmGet$cacheDate != null) {
            // Dates are stored as epoch milliseconds via getTime; for example a Date of 1000 ms is
            // written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheDateIndex, rowIndex, realmGet$cacheDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Inserts a batch in one pass, resolving the table, its native pointer and the column map once
     * for all objects. Any non-RealmPrograms element makes the cast throw ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        long tableNativePtr = table.getNativePtr();
        RealmProgramsColumnInfo columnInfo = (RealmProgramsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms) objects.next();
            // An object already placed in the cache, by an earlier element or by a recursive
            // insert, is not written a second time.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already stored in this Realm just record their existing row index so that
            // later links can point to it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsList = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$programs();
            if (programsList != null) {
                OsList programsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.programsIndex);
                for (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem : programsList) {
                    Long cacheItemIndexprograms = cache.get(programsItem);
                    if (cacheItemIndexprograms == null) {
                        cacheItemIndexprograms = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insert(realm, programsItem, cache);
                    }
                    programsOsList.addRow(cacheItemIndexprograms);
                }
            }
            String realmGet$cachePolicyIdentifier = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cachePolicyIdentifier();
            if (realmGet$cachePolicyIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cachePolicyIdentifierIndex, rowIndex, realmGet$cachePolicyIdentifier, false);
            }
            java.util.Date realmGet$cacheDate = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cacheDate();
            if (realmGet$cacheDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheDateIndex, rowIndex, realmGet$cacheDate.getTime(), false);
            }
        }
    }

    /**
     * Unlike insert, this writes every field, including explicit nulls, so the stored row mirrors
     * the object exactly; a managed object from this Realm still returns its existing index
     * unchanged.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        long tableNativePtr = table.getNativePtr();
        RealmProgramsColumnInfo columnInfo = (RealmProgramsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        // A new row is created each time; nothing here looks up an existing row to update.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // The OsList is opened before the sizes are compared, because the branch choice depends on
        // what the row's list already holds.
        OsList programsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.programsIndex);
        RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsList = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$programs();
        // Equal sizes overwrite slot by slot with setRow; any other size, or a null source list,
        // empties the stored list first.
        if (programsList != null && programsList.size() == programsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = programsList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem = programsList.get(i);
                Long cacheItemIndexprograms = cache.get(programsItem);
                if (cacheItemIndexprograms == null) {
                    cacheItemIndexprograms = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, programsItem, cache);
                }
                programsOsList.setRow(i, cacheItemIndexprograms);
            }
        } else {
            programsOsList.removeAll();
            if (programsList != null) {
                for (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem : programsList) {
                    Long cacheItemIndexprograms = cache.get(programsItem);
                    if (cacheItemIndexprograms == null) {
                        // Nested elements also go through insertOrUpdate, so their own fields are
                        // written in full, nulls included.
                        cacheItemIndexprograms = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, programsItem, cache);
                    }
                    programsOsList.addRow(cacheItemIndexprograms);
                }
            }
        }

        String realmGet$cachePolicyIdentifier = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cachePolicyIdentifier();
        if (realmGet$cachePolicyIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cachePolicyIdentifierIndex, rowIndex, realmGet$cachePolicyIdentifier, false);
        } else {
            // Here null is written explicitly rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.cachePolicyIdentifierIndex, rowIndex, false);
        }
        java.util.Date realmGet$cacheDate = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cacheDate();
        if (realmGet$cacheDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheDateIndex, rowIndex, realmGet$cacheDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cacheDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are passed over and objects already in this Realm only record their index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        long tableNativePtr = table.getNativePtr();
        RealmProgramsColumnInfo columnInfo = (RealmProgramsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms.class);
        com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            // Created per object because each row has its own link list.
            OsList programsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.programsIndex);
            RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> programsList = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$programs();
            if (programsList != null && programsList.size() == programsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectCount = programsList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem = programsList.get(i);
                    Long cacheItemIndexprograms = cache.get(programsItem);
                    if (cacheItemIndexprograms == null) {
                        cacheItemIndexprograms = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, programsItem, cache);
                    }
                    programsOsList.setRow(i, cacheItemIndexprograms);
                }
            } else {
                programsOsList.removeAll();
                if (programsList != null) {
                    for (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram programsItem : programsList) {
                        Long cacheItemIndexprograms = cache.get(programsItem);
                        if (cacheItemIndexprograms == null) {
                            cacheItemIndexprograms = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.insertOrUpdate(realm, programsItem, cache);
                        }
                        programsOsList.addRow(cacheItemIndexprograms);
                    }
                }
            }

            String realmGet$cachePolicyIdentifier = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cachePolicyIdentifier();
            if (realmGet$cachePolicyIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cachePolicyIdentifierIndex, rowIndex, realmGet$cachePolicyIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cachePolicyIdentifierIndex, rowIndex, false);
            }
            java.util.Date realmGet$cacheDate = ((com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) object).realmGet$cacheDate();
            if (realmGet$cacheDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.cacheDateIndex, rowIndex, realmGet$cacheDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cacheDateIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth levels. The
     * cache records each source with the shallowest depth at which its copy was filled. At
     * maxDepth the programs list is null rather than empty; beyond it, or for a null input, the
     * result is null.
     */
    public static com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms createDetachedCopy(com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
      // For example, with maxDepth 1 the top object is copied at depth 0 and its programs at depth
      // 1, where their own links stop; a call at depth 2 returns null.
      if (currentDepth > maxDepth || realmObject == null) {
        return null;
      }
      final CacheData<RealmModel> cachedObject = cache.get(realmObject);
      final com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms standaloneObject;
      // The first visit creates the copy and records it with the current depth before any
      // recursion, so a cycle back to this object finds it in the cache.
      if (cachedObject == null) {
        standaloneObject = new com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms();
        cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
      } else {
        // We can initialize the object, just refresh the field values
        if (currentDepth >= cachedObject.minDepth) return (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms) cachedObject.object;

        // Reached only when this visit is shallower than the recorded one, so the same copy is
        // refilled with more levels of links; for example, seen first at depth 2 and now at depth
        // 1, minDepth becomes 1.
        standaloneObject = (com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }

      final com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface standaloneRealmProxy = (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) standaloneObject;

      final com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface realmRealmProxy = (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxyInterface) realmObject;

      // At the depth limit the list is set to null instead of being copied, which tells the caller
      // that the links were not loaded rather than that none exist.
      if (currentDepth == maxDepth) {
        standaloneRealmProxy.realmSet$programs(null);
      } else {
        final RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> managedprogramsList = realmRealmProxy.realmGet$programs();
        final RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram> standaloneprogramsList = new RealmList<com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram>();
        // The empty list is attached before filling, so it is the same list instance that the loop
        // then appends to.
        standaloneRealmProxy.realmSet$programs(standaloneprogramsList);
        final int nextDepth = currentDepth + 1;
        final int size = managedprogramsList.size();
        for (int i = 0; i < size; i++) {
          // Each element is copied one level deeper through the RealmProgram proxy, sharing this
          // cache so repeated elements map to a single copy.
          final com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmProgram item = com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramRealmProxy.createDetachedCopy(managedprogramsList.get(i), nextDepth, maxDepth, cache);
          standaloneprogramsList.add(item);
        }
      }

      // Scalar fields are copied whatever the depth; only the links are cut off by maxDepth.
      standaloneRealmProxy.realmSet$cachePolicyIdentifier(realmRealmProxy.realmGet$cachePolicyIdentifier());
      standaloneRealmProxy.realmSet$cacheDate(realmRealmProxy.realmGet$cacheDate());

      return standaloneObject;
    }

    /**
     * Renders field values, with the list shown only by its element count; for example a list of 4
     * programs appears as RealmList<RealmProgram>[4].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object returns a fixed marker instead of reading columns, which
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPrograms = proxy[");
        stringBuilder.append("{programs:");
        stringBuilder.append("RealmList<RealmProgram>[").append(realmGet$programs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachePolicyIdentifier:");
        stringBuilder.append(realmGet$cachePolicyIdentifier() != null ? realmGet$cachePolicyIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheDate:");
        stringBuilder.append(realmGet$cacheDate() != null ? realmGet$cacheDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state that the static helpers use to read another proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes on storage identity (Realm path, table name and row index) rather than on field
     * values, so two proxies for the same row hash equally, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its halves; for example index 5 gives 5,
        // while index 4294967297 gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only proxies of exactly this class can compare
        // equal, never a plain unmanaged RealmPrograms.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy aRealmPrograms = (com_zensavo_cookeat_addons_optigrill_program_data_local_bean_RealmProgramsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmPrograms.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPrograms.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, since a row index has meaning only within the same table and file.
        return proxyState.getRow$realm().getIndex() == aRealmPrograms.proxyState.getRow$realm().getIndex();
    }
}
