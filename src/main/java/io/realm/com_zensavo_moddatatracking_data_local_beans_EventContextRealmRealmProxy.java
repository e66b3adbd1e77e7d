/*
 * Maps the EventContextRealm model onto a Realm table of eight nullable string columns, and lets a
 * managed instance read and write those columns through the row it is bound to. A nested
 * column-info class resolves each property name to a column index once per schema. The proxy's
 * getters and setters then use those indices through a ProxyState, which realm$injectObjectContext
 * fills from the per-thread object context that newProxyInstance sets just before construction.
 * Static helpers bring data in from a JSON object or stream, by copying an unmanaged object
 * through OsObjectBuilder, or by writing rows straight into the table with insert and
 * insertOrUpdate, and createDetachedCopy brings data back out to an unmanaged object. Equality and
 * hashing follow realm path, table name and row index, never field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.data.local.beans.EventContextRealm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that on a managed instance each field read or write goes to the database
 * row instead of a Java field. The proxy holds no field values of its own; everything it returns
 * is read from the row at call time, so two proxies on the same row always see the same data.
 */
public class com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy extends EventContextRealm
    implements RealmObjectProxy, com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface {

    /**
     * Holds, for one opened schema, the column index of each of the eight properties plus the
     * highest column index. Indices are found by property name, not by position, so they stay
     * correct whatever order the columns have in the file. One instance is shared by every proxy
     * of this class in a realm and is read on every get and set.
     */
    static final class EventContextRealmColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the table, passed to OsObjectBuilder in copy so the builder can
         * size its column slots.
         */
        long maxColumnIndexValue;
        long mAppVersionIndex;
        long mAppLocaleIndex;
        long mAppLangIndex;
        long mAppMarketIndex;
        long mAppModelIndex;
        long mOsVersionIndex;
        long mAppPlatformIndex;
        long mDeviceTypeIndex;

        /**
         * The 8 passed to super must match the number of addColumnDetails calls below; adding a
         * property means raising it and adding one more lookup. Both name arguments are identical
         * because the stored column name equals the Java field name for every property here.
         */
        EventContextRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventContextRealm");
            this.mAppVersionIndex = addColumnDetails("mAppVersion", "mAppVersion", objectSchemaInfo);
            this.mAppLocaleIndex = addColumnDetails("mAppLocale", "mAppLocale", objectSchemaInfo);
            this.mAppLangIndex = addColumnDetails("mAppLang", "mAppLang", objectSchemaInfo);
            this.mAppMarketIndex = addColumnDetails("mAppMarket", "mAppMarket", objectSchemaInfo);
            this.mAppModelIndex = addColumnDetails("mAppModel", "mAppModel", objectSchemaInfo);
            this.mOsVersionIndex = addColumnDetails("mOsVersion", "mOsVersion", objectSchemaInfo);
            this.mAppPlatformIndex = addColumnDetails("mAppPlatform", "mAppPlatform", objectSchemaInfo);
            this.mDeviceTypeIndex = addColumnDetails("mDeviceType", "mDeviceType", objectSchemaInfo);
            // Read only after all columns are registered, so it reflects the table as described by
            // this schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor copies only the state it knows about; copy(src, this) then fills
         * the eight index fields and the maximum, which the base class has no knowledge of.
         */
        EventContextRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Makes a snapshot of this column info with the requested mutability by running the copy
         * constructor above on this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventContextRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast without a check, so passing column info of any other model class
         * fails with a ClassCastException. Every index field and the maximum are copied, so a
         * destination is fully overwritten rather than merged.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventContextRealmColumnInfo src = (EventContextRealmColumnInfo) rawSrc;
            final EventContextRealmColumnInfo dst = (EventContextRealmColumnInfo) rawDst;
            dst.mAppVersionIndex = src.mAppVersionIndex;
            dst.mAppLocaleIndex = src.mAppLocaleIndex;
            dst.mAppLangIndex = src.mAppLangIndex;
            dst.mAppMarketIndex = src.mAppMarketIndex;
            dst.mAppModelIndex = src.mAppModelIndex;
            dst.mOsVersionIndex = src.mOsVersionIndex;
            dst.mAppPlatformIndex = src.mAppPlatformIndex;
            dst.mDeviceTypeIndex = src.mDeviceTypeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the same description object is returned each time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every getter and setter reads its index fields, so it
     * must be in place before any field access.
     */
    private EventContextRealmColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded fields for this
     * instance; null until realm$injectObjectContext runs.
     */
    private ProxyState<EventContextRealm> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the per-thread context by the time this runs. Marking construction finished ends the
     * window in which setters treat writes as default values, so writes made after this point take
     * the normal checked path.
     */
    com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Does nothing if proxyState is already set, so repeated calls keep the first binding.
     * Otherwise it copies the realm, row, column info, default-value flag and excluded field list
     * out of the per-thread context into a new ProxyState, which is why a caller such as
     * newProxyInstance must fill that context before constructing the proxy and clear it
     * afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventContextRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventContextRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning realm is still usable before touching the row, so a read after close
     * or from another thread fails in checkIfValid instead of reaching the row. A column holding
     * null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAppVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAppVersionIndex);
    }

    /**
     * Writes take one of two paths. While the object is under construction, field initializers of
     * the model run through this setter; if default values are not accepted the value is dropped,
     * so the row keeps what it already holds, and otherwise it is written through the table with
     * the trailing true marking it as a default. After construction the realm is checked first,
     * then null clears the column and any other value overwrites it. With newProxyInstance passing
     * false, an initializer assigning a version string leaves the row untouched.
     */
    public void realmSet$mAppVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table using the row index
            // rather than through the row itself, which is what lets it carry the default-value
            // flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAppVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAppVersionIndex, row.getIndex(), value, true);
            return;
        }
        // Only writes made after construction check the realm, since under construction the realm
        // was just supplied by the context.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAppVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAppVersionIndex, value);
    }

    /**
     * Reads the locale column with the same realm check as realmGet$mAppVersion.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAppLocale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAppLocaleIndex);
    }

    /**
     * Same two-path write as realmSet$mAppVersion, aimed at the locale column: dropped or written
     * as a default during construction, checked and written normally afterwards.
     */
    public void realmSet$mAppLocale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAppLocaleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAppLocaleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAppLocaleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAppLocaleIndex, value);
    }

    /**
     * Reads the language column after checking that the realm is still usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAppLang() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAppLangIndex);
    }

    /**
     * Same construction-time and normal-time rules as realmSet$mAppVersion, applied to the
     * language column; null clears it on either path.
     */
    public void realmSet$mAppLang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAppLangIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAppLangIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAppLangIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAppLangIndex, value);
    }

    /**
     * Reads the market column after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAppMarket() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAppMarketIndex);
    }

    /**
     * Writes the market column under the same construction-time and checked normal-time rules as
     * the other setters.
     */
    public void realmSet$mAppMarket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAppMarketIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAppMarketIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAppMarketIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAppMarketIndex, value);
    }

    /**
     * Reads the model column after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAppModel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAppModelIndex);
    }

    /**
     * Writes the model column; construction-time writes depend on the default-value flag, later
     * writes check the realm first.
     */
    public void realmSet$mAppModel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAppModelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAppModelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAppModelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAppModelIndex, value);
    }

    /**
     * Reads the OS version column after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mOsVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mOsVersionIndex);
    }

    /**
     * Writes the OS version column under the same two-path rules; a null value stores null rather
     * than an empty string.
     */
    public void realmSet$mOsVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mOsVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mOsVersionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mOsVersionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mOsVersionIndex, value);
    }

    /**
     * Reads the platform column after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mAppPlatform() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mAppPlatformIndex);
    }

    /**
     * Writes the platform column under the same two-path rules as realmSet$mAppVersion.
     */
    public void realmSet$mAppPlatform(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAppPlatformIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mAppPlatformIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAppPlatformIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mAppPlatformIndex, value);
    }

    /**
     * Reads the device type column after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mDeviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDeviceTypeIndex);
    }

    /**
     * Writes the device type column under the same two-path rules; like every setter here it
     * returns right after the write, so only one path runs per call.
     */
    public void realmSet$mDeviceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDeviceTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mDeviceTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDeviceTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mDeviceTypeIndex, value);
    }

    /**
     * Describes the table this class expects: eight persisted properties and no computed ones.
     * Every property is a STRING with the primary-key, indexed and required flags all false, so
     * each column is nullable, unindexed and there is no key to find an existing row by. Adding a
     * property means changing the count 8 here and in the column-info constructor together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventContextRealm", 8, 0);
        builder.addPersistedProperty("mAppVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mAppLocale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mAppLang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mAppMarket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mAppModel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mOsVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mAppPlatform", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mDeviceType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the given schema; it needs an EventContextRealm entry in that schema
     * to look up the eight columns.
     */
    public static EventContextRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventContextRealmColumnInfo(schemaInfo);
    }

    /**
     * Returns the table's internal class name, which matches the name used in the schema
     * description and column lookups.
     */
    public static String getSimpleClassName() {
        return "EventContextRealm";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EventContextRealm";
    }

    /**
     * Creates a new managed object with default values accepted, then sets only the properties
     * whose keys are present; absent keys leave the object's defaults, and a JSON null stores
     * null. Each call creates a new object. For example {"mAppLang":"en","mAppModel":null} sets
     * the language to "en", sets the model to null and leaves the other six columns as created.
     * Keys outside the eight names are ignored because only these names are looked up.
     */
    @SuppressWarnings("cast")
    public static EventContextRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // An empty exclude list means no field is withheld from default-value handling while the
        // object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        EventContextRealm obj = realm.createObjectInternal(EventContextRealm.class, true, excludeFields);
        final com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface objProxy = (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) obj;
        // has is checked before isNull so a missing key and an explicit null are told apart:
        // missing keeps the default, null writes null.
        if (json.has("mAppVersion")) {
            if (json.isNull("mAppVersion")) {
                objProxy.realmSet$mAppVersion(null);
            } else {
                objProxy.realmSet$mAppVersion((String) json.getString("mAppVersion"));
            }
        }
        if (json.has("mAppLocale")) {
            if (json.isNull("mAppLocale")) {
                objProxy.realmSet$mAppLocale(null);
            } else {
                objProxy.realmSet$mAppLocale((String) json.getString("mAppLocale"));
            }
        }
        if (json.has("mAppLang")) {
            if (json.isNull("mAppLang")) {
                objProxy.realmSet$mAppLang(null);
            } else {
                objProxy.realmSet$mAppLang((String) json.getString("mAppLang"));
            }
        }
        if (json.has("mAppMarket")) {
            if (json.isNull("mAppMarket")) {
                objProxy.realmSet$mAppMarket(null);
            } else {
                objProxy.realmSet$mAppMarket((String) json.getString("mAppMarket"));
            }
        }
        if (json.has("mAppModel")) {
            if (json.isNull("mAppModel")) {
                objProxy.realmSet$mAppModel(null);
            } else {
                objProxy.realmSet$mAppModel((String) json.getString("mAppModel"));
            }
        }
        if (json.has("mOsVersion")) {
            if (json.isNull("mOsVersion")) {
                objProxy.realmSet$mOsVersion(null);
            } else {
                objProxy.realmSet$mOsVersion((String) json.getString("mOsVersion"));
            }
        }
        if (json.has("mAppPlatform")) {
            if (json.isNull("mAppPlatform")) {
                objProxy.realmSet$mAppPlatform(null);
            } else {
                objProxy.realmSet$mAppPlatform((String) json.getString("mAppPlatform"));
            }
        }
        if (json.has("mDeviceType")) {
            if (json.isNull("mDeviceType")) {
                objProxy.realmSet$mDeviceType(null);
            } else {
                objProxy.realmSet$mDeviceType((String) json.getString("mDeviceType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain EventContextRealm in memory, then
     * persists it with copyToRealm in a single step, so a parse failure part-way through leaves
     * nothing in the realm. Keys may come in any order; a key repeated in the stream ends with its
     * last value.
     */
    @SuppressWarnings("cast")
    public static EventContextRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        EventContextRealm obj = new EventContextRealm();
        final com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface objProxy = (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mAppVersion")) {
                // Peeking first lets a JSON null be handled without calling nextString, which does
                // not accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAppVersion((String) reader.nextString());
                } else {
                    // The null token must be consumed before the setter runs; otherwise the next
                    // nextName call would meet the unread null and fail.
                    reader.skipValue();
                    objProxy.realmSet$mAppVersion(null);
                }
            } else if (name.equals("mAppLocale")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAppLocale((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mAppLocale(null);
                }
            } else if (name.equals("mAppLang")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAppLang((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mAppLang(null);
                }
            } else if (name.equals("mAppMarket")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAppMarket((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mAppMarket(null);
                }
            } else if (name.equals("mAppModel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAppModel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mAppModel(null);
                }
            } else if (name.equals("mOsVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mOsVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mOsVersion(null);
                }
            } else if (name.equals("mAppPlatform")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mAppPlatform((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mAppPlatform(null);
                }
            } else if (name.equals("mDeviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mDeviceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mDeviceType(null);
                }
            } else {
                // Values under unknown names are skipped whole, so extra keys, including nested
                // objects or arrays, do not break parsing.
                reader.skipValue();
            }
        }
        // Closing the object is required before the reader can move on to whatever follows this
        // object in the stream.
        reader.endObject();
        // The unmanaged object is handed to copyToRealm, which returns the managed copy the caller
        // receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by filling the per-thread context, constructing the
     * proxy, which picks the context up in realm$injectObjectContext, and clearing the context
     * right after. Default values are refused, so model field initializers cannot overwrite data
     * already written to the row; clearing keeps this row from being picked up by an unrelated
     * construction later on the same thread.
     */
    private static com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventContextRealm.class), false, Collections.<String> emptyList());
        com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy obj = new com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path, and throws
     * when it belongs to a realm on another thread. It then returns an earlier copy from the cache
     * if there is one and copies only as a last resort. The thread check runs before the path
     * check, so an object on another thread is rejected even if its realm file is the same.
     */
    public static EventContextRealm copyOrUpdate(Realm realm, EventContextRealmColumnInfo columnInfo, EventContextRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An unmanaged object, or a proxy not bound to any realm, skips these checks and is
            // copied.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same realm file on the same thread, so the row already
                // exists and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventContextRealm) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all eight values of the source object into a new row and returns a proxy bound to
     * that row. The cache is checked again because this method can be reached without
     * copyOrUpdate; a hit returns the copy made earlier in the same operation, so one source
     * object referenced twice yields one row, not two.
     */
    public static EventContextRealm copy(Realm realm, EventContextRealmColumnInfo columnInfo, EventContextRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventContextRealm) cachedRealmObject;
        }

        // The source may be unmanaged or managed; reading through the interface works for both.
        com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface realmObjectSource = (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(EventContextRealm.class);
        // The builder collects all values first and creates the row in one step with
        // createNewObject, so the row never exists with only some columns set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.mAppVersionIndex, realmObjectSource.realmGet$mAppVersion());
        builder.addString(columnInfo.mAppLocaleIndex, realmObjectSource.realmGet$mAppLocale());
        builder.addString(columnInfo.mAppLangIndex, realmObjectSource.realmGet$mAppLang());
        builder.addString(columnInfo.mAppMarketIndex, realmObjectSource.realmGet$mAppMarket());
        builder.addString(columnInfo.mAppModelIndex, realmObjectSource.realmGet$mAppModel());
        builder.addString(columnInfo.mOsVersionIndex, realmObjectSource.realmGet$mOsVersion());
        builder.addString(columnInfo.mAppPlatformIndex, realmObjectSource.realmGet$mAppPlatform());
        builder.addString(columnInfo.mDeviceTypeIndex, realmObjectSource.realmGet$mDeviceType());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built after the row exists, since newProxyInstance binds it to that row.
        com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the source-to-copy pair lets later references to the same source in this
        // operation reuse the copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row directly through the table's native pointer and returns its
     * row index, without creating a proxy. An object already managed by a realm at the same path
     * returns its existing row index instead. Null fields are not written, so the new row keeps
     * its initial value in those columns. Every call that reaches createRow appends a row.
     */
    public static long insert(Realm realm, EventContextRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        // The row is created before any field is written, so the index is known for both the cache
        // and each native set call.
        long rowIndex = OsObject.createRow(table);
        // The cache records the row as soon as it exists, so a later lookup of the same object
        // within this operation finds it.
        cache.put(object, rowIndex);
        String realmGet$mAppVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
        if (realmGet$mAppVersion != null) {
            // The final false means the value is written as a normal value, not as a default.
            Table.nativeSetString(tableNativePtr, columnInfo.mAppVersionIndex, rowIndex, realmGet$mAppVersion, false);
        }
        String realmGet$mAppLocale = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
        if (realmGet$mAppLocale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppLocaleIndex, rowIndex, realmGet$mAppLocale, false);
        }
        String realmGet$mAppLang = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
        if (realmGet$mAppLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppLangIndex, rowIndex, realmGet$mAppLang, false);
        }
        String realmGet$mAppMarket = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
        if (realmGet$mAppMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppMarketIndex, rowIndex, realmGet$mAppMarket, false);
        }
        String realmGet$mAppModel = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
        if (realmGet$mAppModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppModelIndex, rowIndex, realmGet$mAppModel, false);
        }
        String realmGet$mOsVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
        if (realmGet$mOsVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mOsVersionIndex, rowIndex, realmGet$mOsVersion, false);
        }
        String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
        if (realmGet$mAppPlatform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppPlatformIndex, rowIndex, realmGet$mAppPlatform, false);
        }
        String realmGet$mDeviceType = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
        if (realmGet$mDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDeviceTypeIndex, rowIndex, realmGet$mDeviceType, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, looking up the table, native pointer and column info
     * once for the whole batch. An object already in the cache is skipped, so duplicates in the
     * iterator produce one row; an object already managed by a realm at the same path is recorded
     * under its existing index; each remaining object gets a new row with its non-null fields
     * written. Every element is cast to EventContextRealm, so any other model type in the iterator
     * throws a ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        // Declared outside the loop and reassigned for each element; it holds the last element
        // when the loop ends.
        EventContextRealm object = null;
        while (objects.hasNext()) {
            object = (EventContextRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects in the same realm are cached with their own row index so callers
                // can resolve them without a new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$mAppVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
            if (realmGet$mAppVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppVersionIndex, rowIndex, realmGet$mAppVersion, false);
            }
            String realmGet$mAppLocale = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
            if (realmGet$mAppLocale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppLocaleIndex, rowIndex, realmGet$mAppLocale, false);
            }
            String realmGet$mAppLang = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
            if (realmGet$mAppLang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppLangIndex, rowIndex, realmGet$mAppLang, false);
            }
            String realmGet$mAppMarket = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
            if (realmGet$mAppMarket != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppMarketIndex, rowIndex, realmGet$mAppMarket, false);
            }
            String realmGet$mAppModel = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
            if (realmGet$mAppModel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppModelIndex, rowIndex, realmGet$mAppModel, false);
            }
            String realmGet$mOsVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
            if (realmGet$mOsVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mOsVersionIndex, rowIndex, realmGet$mOsVersion, false);
            }
            String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
            if (realmGet$mAppPlatform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppPlatformIndex, rowIndex, realmGet$mAppPlatform, false);
            }
            String realmGet$mDeviceType = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
            if (realmGet$mDeviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mDeviceTypeIndex, rowIndex, realmGet$mDeviceType, false);
            }
        }
    }

    /**
     * Like insert, but a null field is written as an explicit null instead of being skipped, so
     * every one of the eight columns is set from the object. It still creates a fresh row with
     * OsObject.createRow on each call that gets past the same-realm check and returns that new
     * index; with no primary key in the schema, there is no existing row for it to look up.
     */
    public static long insertOrUpdate(Realm realm, EventContextRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mAppVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
        if (realmGet$mAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppVersionIndex, rowIndex, realmGet$mAppVersion, false);
        } else {
            // Writing null explicitly makes the column's final state depend only on the object,
            // whatever the row held initially.
            Table.nativeSetNull(tableNativePtr, columnInfo.mAppVersionIndex, rowIndex, false);
        }
        String realmGet$mAppLocale = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
        if (realmGet$mAppLocale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppLocaleIndex, rowIndex, realmGet$mAppLocale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAppLocaleIndex, rowIndex, false);
        }
        String realmGet$mAppLang = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
        if (realmGet$mAppLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppLangIndex, rowIndex, realmGet$mAppLang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAppLangIndex, rowIndex, false);
        }
        String realmGet$mAppMarket = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
        if (realmGet$mAppMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppMarketIndex, rowIndex, realmGet$mAppMarket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAppMarketIndex, rowIndex, false);
        }
        String realmGet$mAppModel = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
        if (realmGet$mAppModel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppModelIndex, rowIndex, realmGet$mAppModel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAppModelIndex, rowIndex, false);
        }
        String realmGet$mOsVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
        if (realmGet$mOsVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mOsVersionIndex, rowIndex, realmGet$mOsVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mOsVersionIndex, rowIndex, false);
        }
        String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
        if (realmGet$mAppPlatform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mAppPlatformIndex, rowIndex, realmGet$mAppPlatform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAppPlatformIndex, rowIndex, false);
        }
        String realmGet$mDeviceType = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
        if (realmGet$mDeviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDeviceTypeIndex, rowIndex, realmGet$mDeviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDeviceTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules as the batch insert: cached
     * objects are skipped, same-realm managed objects are recorded under their index, and every
     * other object gets a new row with all eight columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventContextRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventContextRealmColumnInfo columnInfo = (EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class);
        EventContextRealm object = null;
        while (objects.hasNext()) {
            object = (EventContextRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each object that is neither cached nor already managed gets its own new row, even
            // when its field values equal those of an earlier object.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$mAppVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppVersion();
            if (realmGet$mAppVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppVersionIndex, rowIndex, realmGet$mAppVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAppVersionIndex, rowIndex, false);
            }
            String realmGet$mAppLocale = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLocale();
            if (realmGet$mAppLocale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppLocaleIndex, rowIndex, realmGet$mAppLocale, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAppLocaleIndex, rowIndex, false);
            }
            String realmGet$mAppLang = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppLang();
            if (realmGet$mAppLang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppLangIndex, rowIndex, realmGet$mAppLang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAppLangIndex, rowIndex, false);
            }
            String realmGet$mAppMarket = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppMarket();
            if (realmGet$mAppMarket != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppMarketIndex, rowIndex, realmGet$mAppMarket, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAppMarketIndex, rowIndex, false);
            }
            String realmGet$mAppModel = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppModel();
            if (realmGet$mAppModel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppModelIndex, rowIndex, realmGet$mAppModel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAppModelIndex, rowIndex, false);
            }
            String realmGet$mOsVersion = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mOsVersion();
            if (realmGet$mOsVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mOsVersionIndex, rowIndex, realmGet$mOsVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mOsVersionIndex, rowIndex, false);
            }
            String realmGet$mAppPlatform = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mAppPlatform();
            if (realmGet$mAppPlatform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mAppPlatformIndex, rowIndex, realmGet$mAppPlatform, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mAppPlatformIndex, rowIndex, false);
            }
            String realmGet$mDeviceType = ((com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) object).realmGet$mDeviceType();
            if (realmGet$mDeviceType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mDeviceTypeIndex, rowIndex, realmGet$mDeviceType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mDeviceTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged EventContextRealm holding the eight values of the given object. Returns
     * null when the object is null or currentDepth exceeds maxDepth; for example maxDepth 0 with
     * currentDepth 0 still copies. The cache keeps the shallowest depth each object was seen at:
     * seen at depth 2 and then at 1, the same copy is refilled and its minDepth lowered to 1; seen
     * at 1 and then at 2, the cached copy is returned unchanged.
     */
    public static EventContextRealm createDetachedCopy(EventContextRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventContextRealm unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its fields are filled, so a lookup of the same source
            // during the copy finds this object.
            unmanagedObject = new EventContextRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventContextRealm)cachedObject.object;
            }
            unmanagedObject = (EventContextRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface unmanagedCopy = (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) unmanagedObject;
        com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface realmSource = (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxyInterface) realmObject;
        // Each value is read through the source's getter, so on a managed source this is where the
        // realm validity checks run.
        unmanagedCopy.realmSet$mAppVersion(realmSource.realmGet$mAppVersion());
        unmanagedCopy.realmSet$mAppLocale(realmSource.realmGet$mAppLocale());
        unmanagedCopy.realmSet$mAppLang(realmSource.realmGet$mAppLang());
        unmanagedCopy.realmSet$mAppMarket(realmSource.realmGet$mAppMarket());
        unmanagedCopy.realmSet$mAppModel(realmSource.realmGet$mAppModel());
        unmanagedCopy.realmSet$mOsVersion(realmSource.realmGet$mOsVersion());
        unmanagedCopy.realmSet$mAppPlatform(realmSource.realmGet$mAppPlatform());
        unmanagedCopy.realmSet$mDeviceType(realmSource.realmGet$mDeviceType());

        // The returned object is not bound to any realm; changing it does not change the row it
        // was copied from.
        return unmanagedObject;
    }

    /**
     * Gives the static helpers and other proxies access to this instance's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its contents: realm path, table name and row index,
     * combined with the usual 17 and 31 multipliers. The row index is folded to an int by xoring
     * its high and low 32 bits, so index 5 contributes 5 at the last step. Changing a field value
     * leaves the hash unchanged, which keeps a managed proxy stable inside a HashSet.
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
     * Two proxies are equal when they are of this same class and point at the same row: same realm
     * path, same table name and same row index, with null paths or names equal only to null. Field
     * values are not compared, so two proxies of one row are equal even as separate objects, while
     * a plain EventContextRealm never equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy aEventContextRealm = (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventContextRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventContextRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last because path and table name must match first for two equal row indices to
        // mean the same row.
        if (proxyState.getRow$realm().getIndex() != aEventContextRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
