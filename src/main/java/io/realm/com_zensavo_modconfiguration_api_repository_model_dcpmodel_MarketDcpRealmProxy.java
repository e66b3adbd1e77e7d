/*
 * Maps MarketDcp objects onto rows of a Realm table: five nullable string columns, two lists
 * linking to LocalizationDcp and DefaultApplianceDcp rows, and one single link to a
 * SpecificFieldDcp row. A managed instance reads and writes through the row held in proxyState,
 * using column indexes resolved once into MarketDcpColumnInfo; realm$injectObjectContext must fill
 * proxyState and columnInfo before any accessor runs. Static methods bring data in from a
 * JSONObject or a streaming JsonReader, by copying an unmanaged object (copyOrUpdate and copy), or
 * by bulk insert and insertOrUpdate through the native Table calls, and createDetachedCopy brings
 * data back out as plain objects. Each path passes an identity cache through nested calls on the
 * linked types' proxies, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp;
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp;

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
 * Managed subclass of MarketDcp: every field accessor is overridden to read or write the stored
 * row instead of Java fields, so an instance is only usable once its proxyState is bound. Identity
 * in equals and hashCode comes from the Realm file path, the table name and the row index, not
 * from field contents, so two proxies for the same row compare equal even if obtained separately.
 */
public class com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy extends MarketDcp
    implements RealmObjectProxy, com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface {

    /**
     * Holds the column index of each of the eight persisted fields, looked up by name in the
     * schema, plus the highest column index. Accessors and the static writers index rows with
     * these longs, so an instance must be resolved against the same schema as the table it is used
     * with.
     */
    static final class MarketDcpColumnInfo extends ColumnInfo {
        long nameIndex;
        long profilePerimeterIndex;
        long rcuBaseUrlIndex;
        long rcuMarketIndex;
        long rcuBrandIndex;
        long localesIndex;
        long defaultAppliancesIndex;
        long specificFieldsIndex;
        /**
         * Highest column index in the MarketDcp schema; copy passes it to OsObjectBuilder when it
         * builds a new row.
         */
        long maxColumnIndexValue;

        MarketDcpColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 is the number of columns registered below; adding a persisted field means
            // raising this count and adding a matching addColumnDetails call, a field, and a line
            // in copy(src, dst).
            super(8);
            // Looked up under the internal class name, which must match getSimpleClassName,
            // ClassNameHelper and the name given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MarketDcp");
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.profilePerimeterIndex = addColumnDetails("profilePerimeter", "profilePerimeter", objectSchemaInfo);
            this.rcuBaseUrlIndex = addColumnDetails("rcuBaseUrl", "rcuBaseUrl", objectSchemaInfo);
            this.rcuMarketIndex = addColumnDetails("rcuMarket", "rcuMarket", objectSchemaInfo);
            this.rcuBrandIndex = addColumnDetails("rcuBrand", "rcuBrand", objectSchemaInfo);
            this.localesIndex = addColumnDetails("locales", "locales", objectSchemaInfo);
            this.defaultAppliancesIndex = addColumnDetails("defaultAppliances", "defaultAppliances", objectSchemaInfo);
            this.specificFieldsIndex = addColumnDetails("specificFields", "specificFields", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the superclass records the mutability, then copy(src, this)
         * transfers every index so the new instance points at the same columns.
         */
        MarketDcpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MarketDcpColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MarketDcpColumnInfo src = (MarketDcpColumnInfo) rawSrc;
            final MarketDcpColumnInfo dst = (MarketDcpColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.profilePerimeterIndex = src.profilePerimeterIndex;
            dst.rcuBaseUrlIndex = src.rcuBaseUrlIndex;
            dst.rcuMarketIndex = src.rcuMarketIndex;
            dst.rcuBrandIndex = src.rcuBrandIndex;
            dst.localesIndex = src.localesIndex;
            dst.defaultAppliancesIndex = src.defaultAppliancesIndex;
            dst.specificFieldsIndex = src.specificFieldsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indexes for this proxy, taken from the object context in realm$injectObjectContext
     * rather than passed to a constructor.
     */
    private MarketDcpColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method treats a non-null value as already
     * bound and does nothing.
     */
    private ProxyState<MarketDcp> proxyState;
    /**
     * Wrapper over the stored locales list, created on first realmGet$locales and then reused by
     * later calls.
     */
    private RealmList<LocalizationDcp> localesRealmList;
    /**
     * Wrapper over the stored defaultAppliances list, created on first realmGet$defaultAppliances
     * and then reused.
     */
    private RealmList<DefaultApplianceDcp> defaultAppliancesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * while the object was being built, from the context that newProxyInstance sets just before
     * calling this constructor. Marking construction finished switches every setter from its
     * construction branch to its normal branch.
     */
    com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens at most once; an early return keeps a second call from rebinding this
        // proxy to whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Everything the proxy needs comes from the current object context: the column indexes,
        // the Realm, the row, whether values assigned during construction are kept, and which
        // field names to skip. The last two are read only by setters while isUnderConstruction is
        // true.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MarketDcpColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MarketDcp>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        // Each getter validates the owning Realm before it touches the row; the string comes
        // straight from the stored column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Assignments made while the object is still being built take this branch. They skip
        // checkIfValid and write through the table with the row's index instead of through the Row
        // setters, then return without reaching the normal path.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so for proxies built there any
            // value assigned during construction is dropped and cannot overwrite data already in
            // the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: validate the Realm, then store null as a real null cell rather than as an
        // empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$profilePerimeter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profilePerimeterIndex);
    }

    @Override
    public void realmSet$profilePerimeter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profilePerimeterIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.profilePerimeterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profilePerimeterIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profilePerimeterIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rcuBaseUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuBaseUrlIndex);
    }

    @Override
    public void realmSet$rcuBaseUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuBaseUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rcuBaseUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuBaseUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rcuBaseUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rcuMarket() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuMarketIndex);
    }

    @Override
    public void realmSet$rcuMarket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuMarketIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rcuMarketIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuMarketIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rcuMarketIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$rcuBrand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rcuBrandIndex);
    }

    @Override
    public void realmSet$rcuBrand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rcuBrandIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rcuBrandIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rcuBrandIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rcuBrandIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<LocalizationDcp> realmGet$locales() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (localesRealmList != null) {
            return localesRealmList;
        } else {
            // The RealmList wraps the native list of the row, so caching the wrapper still reads
            // current stored contents on every access.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localesIndex);
            localesRealmList = new RealmList<LocalizationDcp>(LocalizationDcp.class, osList, proxyState.getRealm$realm());
            return localesRealmList;
        }
    }

    @Override
    public void realmSet$locales(RealmList<LocalizationDcp> value) {
        // During construction the list is first normalised and then, with no return, falls through
        // to the same writing code used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts locales in the exclude list when its JSON
            // supplies that key, so a value assigned during construction is ignored here and the
            // JSON value is written later.
            if (proxyState.getExcludeFields$realm().contains("locales")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element has a row: nulls and already
            // managed items are kept, unmanaged items are copied in with copyToRealm. For example
            // [managedA, unmanagedB] becomes [managedA, copy of B]. Outside construction no such
            // copying happens, so elements must already be managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LocalizationDcp> original = value;
                value = new RealmList<LocalizationDcp>();
                for (LocalizationDcp item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localesIndex);
        // When the new list has the same length as the stored one, each position is overwritten in
        // place with setRow; otherwise the stored list is emptied and rebuilt with addRow. A
        // stored list of 3 and a new list of 3 takes the first branch; a new list of 2 clears and
        // adds 2; a null value clears the stored list and returns, so null leaves an empty list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LocalizationDcp linkedObject = value.get(i);
                // Each element is checked by checkValidObject before its row index is read; the
                // cast on the next line needs the element to be a RealmObjectProxy.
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
                LocalizationDcp linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in the order of the given list, so the stored order
                // matches it.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<DefaultApplianceDcp> realmGet$defaultAppliances() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (defaultAppliancesRealmList != null) {
            return defaultAppliancesRealmList;
        } else {
            // Wrapped once and cached, like the locales list, so repeated calls return the same
            // RealmList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.defaultAppliancesIndex);
            defaultAppliancesRealmList = new RealmList<DefaultApplianceDcp>(DefaultApplianceDcp.class, osList, proxyState.getRealm$realm());
            return defaultAppliancesRealmList;
        }
    }

    @Override
    public void realmSet$defaultAppliances(RealmList<DefaultApplianceDcp> value) {
        // Same steps as realmSet$locales for the defaultAppliances column: honour
        // acceptDefaultValue and the exclude list, copy unmanaged elements in while constructing,
        // then write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("defaultAppliances")) {
                return;
            }
            // An unmanaged list is rebuilt with unmanaged elements replaced by copyToRealm
            // results; nulls and managed elements pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DefaultApplianceDcp> original = value;
                value = new RealmList<DefaultApplianceDcp>();
                for (DefaultApplianceDcp item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.defaultAppliancesIndex);
        // Equal lengths overwrite positions in place; any other length, or null, clears the stored
        // list first, and null then stops with the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DefaultApplianceDcp linkedObject = value.get(i);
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
                DefaultApplianceDcp linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public SpecificFieldDcp realmGet$specificFields() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link gives null; otherwise realm.get builds a new proxy for the linked row on
        // each call, with no cache, so two calls can return distinct objects that still compare
        // equal through equals.
        if (proxyState.getRow$realm().isNullLink(columnInfo.specificFieldsIndex)) {
            return null;
        }
        return (SpecificFieldDcp) proxyState.getRealm$realm().get(SpecificFieldDcp.class, proxyState.getRow$realm().getLink(columnInfo.specificFieldsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$specificFields(SpecificFieldDcp value) {
        // While constructing, an unmanaged value is copied into the Realm first so the link can
        // point at a real row; outside construction the value is linked as given and must already
        // be managed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON importer will supply specificFields itself, as with the two
            // list setters.
            if (proxyState.getExcludeFields$realm().contains("specificFields")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link and returns before checkValidObject, which would otherwise
                // run on the null value.
                row.nullifyLink(columnInfo.specificFieldsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's row index, read through its proxy state.
            row.getTable().setLink(columnInfo.specificFieldsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.specificFieldsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.specificFieldsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Expected schema: internal class name MarketDcp, 8 persisted properties and 0 computed
        // ones. Property names here must match the names used in MarketDcpColumnInfo and in the
        // JSON handling, since columns are looked up by them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MarketDcp", 8, 0);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profilePerimeter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rcuBaseUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rcuMarket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rcuBrand", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class by its internal name; LIST columns hold ordered
        // row references and the OBJECT column holds a single one.
        builder.addPersistedLinkProperty("locales", RealmFieldType.LIST, "LocalizationDcp");
        builder.addPersistedLinkProperty("defaultAppliances", RealmFieldType.LIST, "DefaultApplianceDcp");
        builder.addPersistedLinkProperty("specificFields", RealmFieldType.OBJECT, "SpecificFieldDcp");
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema; the result is what
     * realm$injectObjectContext later receives from the context.
     */
    public static MarketDcpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MarketDcpColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MarketDcp";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name for MarketDcp, the same text getSimpleClassName returns.
         */
        public static final String INTERNAL_CLASS_NAME = "MarketDcp";
    }

    @SuppressWarnings("cast")
    public static MarketDcp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three link fields that may be excluded. Naming a field here makes
        // its setter ignore any value assigned while the new object is constructed, since the JSON
        // will provide it.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("locales")) {
            excludeFields.add("locales");
        }
        if (json.has("defaultAppliances")) {
            excludeFields.add("defaultAppliances");
        }
        if (json.has("specificFields")) {
            excludeFields.add("specificFields");
        }
        // Creates the row at once, so the object is managed before any field is set and every
        // later setter writes straight to the row.
        MarketDcp obj = realm.createObjectInternal(MarketDcp.class, true, excludeFields);

        final com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface objProxy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) obj;
        // has distinguishes a missing key, which is skipped, from a present null, which is stored
        // as null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("profilePerimeter")) {
            if (json.isNull("profilePerimeter")) {
                objProxy.realmSet$profilePerimeter(null);
            } else {
                objProxy.realmSet$profilePerimeter((String) json.getString("profilePerimeter"));
            }
        }
        if (json.has("rcuBaseUrl")) {
            if (json.isNull("rcuBaseUrl")) {
                objProxy.realmSet$rcuBaseUrl(null);
            } else {
                objProxy.realmSet$rcuBaseUrl((String) json.getString("rcuBaseUrl"));
            }
        }
        if (json.has("rcuMarket")) {
            if (json.isNull("rcuMarket")) {
                objProxy.realmSet$rcuMarket(null);
            } else {
                objProxy.realmSet$rcuMarket((String) json.getString("rcuMarket"));
            }
        }
        if (json.has("rcuBrand")) {
            if (json.isNull("rcuBrand")) {
                objProxy.realmSet$rcuBrand(null);
            } else {
                objProxy.realmSet$rcuBrand((String) json.getString("rcuBrand"));
            }
        }
        // A present non-null array replaces the list: it is cleared, then each element, which must
        // be a JSON object or getJSONObject throws, is created through the LocalizationDcp proxy
        // and appended. An empty array leaves an empty list, and "locales": null clears it as
        // well.
        if (json.has("locales")) {
            if (json.isNull("locales")) {
                objProxy.realmSet$locales(null);
            } else {
                objProxy.realmGet$locales().clear();
                JSONArray array = json.getJSONArray("locales");
                for (int i = 0; i < array.length(); i++) {
                    LocalizationDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$locales().add(item);
                }
            }
        }
        // Same replacement rule as locales, with each element created through the
        // DefaultApplianceDcp proxy.
        if (json.has("defaultAppliances")) {
            if (json.isNull("defaultAppliances")) {
                objProxy.realmSet$defaultAppliances(null);
            } else {
                objProxy.realmGet$defaultAppliances().clear();
                JSONArray array = json.getJSONArray("defaultAppliances");
                for (int i = 0; i < array.length(); i++) {
                    DefaultApplianceDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$defaultAppliances().add(item);
                }
            }
        }
        // A non-null value must be a JSON object; it is imported through the SpecificFieldDcp
        // proxy and linked, while null clears the link.
        if (json.has("specificFields")) {
            if (json.isNull("specificFields")) {
                objProxy.realmSet$specificFields(null);
            } else {
                SpecificFieldDcp specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("specificFields"), update);
                objProxy.realmSet$specificFields(specificFieldsObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MarketDcp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MarketDcp obj = new MarketDcp();
        final com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface objProxy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null must still be consumed with skipValue, or the reader would stay on
                // the null token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("profilePerimeter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profilePerimeter(null);
                } else {
                    objProxy.realmSet$profilePerimeter((String) reader.nextString());
                }
            } else if (name.equals("rcuBaseUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rcuBaseUrl(null);
                } else {
                    objProxy.realmSet$rcuBaseUrl((String) reader.nextString());
                }
            } else if (name.equals("rcuMarket")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rcuMarket(null);
                } else {
                    objProxy.realmSet$rcuMarket((String) reader.nextString());
                }
            } else if (name.equals("rcuBrand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rcuBrand(null);
                } else {
                    objProxy.realmSet$rcuBrand((String) reader.nextString());
                }
            } else if (name.equals("locales")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locales(null);
                } else {
                    // The list is set first because items are added through the getter; each
                    // nested call consumes exactly one array element.
                    objProxy.realmSet$locales(new RealmList<LocalizationDcp>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocalizationDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$locales().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("defaultAppliances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultAppliances(null);
                } else {
                    objProxy.realmSet$defaultAppliances(new RealmList<DefaultApplianceDcp>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DefaultApplianceDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$defaultAppliances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("specificFields")) {
                // The nested proxy consumes the whole value of specificFields from the stream
                // before it is linked here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specificFields(null);
                } else {
                    SpecificFieldDcp specificFieldsObj = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$specificFields(specificFieldsObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm persists the assembled object together with its lists and link, and the
        // managed copy is returned rather than obj.
        return realm.copyToRealm(obj);
    }

    private static com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Publishes the row, its column indexes, acceptDefaultValue false and an empty exclude
        // list, which realm$injectObjectContext reads while the new proxy is constructed.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MarketDcp.class), false, Collections.<String>emptyList());
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy obj = new com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy();
        // Clearing afterwards keeps a later construction from picking up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MarketDcp for the given object. A proxy bound to a Realm on another thread
     * causes an IllegalArgumentException; a proxy already stored in the same Realm file is
     * returned as is; an object already copied during this operation returns its earlier copy from
     * the cache; anything else goes to copy.
     */
    public static MarketDcp copyOrUpdate(Realm realm, MarketDcpColumnInfo columnInfo, MarketDcp object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Matching is by file path, so a managed object from a different Realm file on the
                // same thread is copied rather than returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies for the whole operation, so an object
        // reached twice through links yields a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketDcp) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always builds a new row; update is only forwarded to the nested copyOrUpdate calls for
     * linked objects. The cache is checked again because this method is public and can be reached
     * without copyOrUpdate.
     */
    public static MarketDcp copy(Realm realm, MarketDcpColumnInfo columnInfo, MarketDcp newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MarketDcp) cachedRealmObject;
        }

        final com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface realmObjectSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) newObject;

        Table table = realm.getTable(MarketDcp.class);
        // The builder collects the plain column values and is sized with maxColumnIndexValue.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.profilePerimeterIndex, realmObjectSource.realmGet$profilePerimeter());
        builder.addString(columnInfo.rcuBaseUrlIndex, realmObjectSource.realmGet$rcuBaseUrl());
        builder.addString(columnInfo.rcuMarketIndex, realmObjectSource.realmGet$rcuMarket());
        builder.addString(columnInfo.rcuBrandIndex, realmObjectSource.realmGet$rcuBrand());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row gets a proxy built with acceptDefaultValue false, and it is cached under the
        // source object before any link is written.
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<LocalizationDcp> localesList = realmObjectSource.realmGet$locales();
        // A null source list leaves the new row's list as created; a non-null one is cleared and
        // refilled in source order.
        if (localesList != null) {
            RealmList<LocalizationDcp> localesRealmList = realmObjectCopy.realmGet$locales();
            localesRealmList.clear();
            for (int i = 0; i < localesList.size(); i++) {
                LocalizationDcp localesItem = localesList.get(i);
                // An element copied earlier in this operation is reused from the cache instead of
                // being copied again, so a shared element maps to one row.
                LocalizationDcp cachelocales = (LocalizationDcp) cache.get(localesItem);
                if (cachelocales != null) {
                    localesRealmList.add(cachelocales);
                } else {
                    localesRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.LocalizationDcpColumnInfo) realm.getSchema().getColumnInfo(LocalizationDcp.class), localesItem, update, cache, flags));
                }
            }
        }

        RealmList<DefaultApplianceDcp> defaultAppliancesList = realmObjectSource.realmGet$defaultAppliances();
        if (defaultAppliancesList != null) {
            RealmList<DefaultApplianceDcp> defaultAppliancesRealmList = realmObjectCopy.realmGet$defaultAppliances();
            defaultAppliancesRealmList.clear();
            for (int i = 0; i < defaultAppliancesList.size(); i++) {
                DefaultApplianceDcp defaultAppliancesItem = defaultAppliancesList.get(i);
                DefaultApplianceDcp cachedefaultAppliances = (DefaultApplianceDcp) cache.get(defaultAppliancesItem);
                if (cachedefaultAppliances != null) {
                    defaultAppliancesRealmList.add(cachedefaultAppliances);
                } else {
                    defaultAppliancesRealmList.add(com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.DefaultApplianceDcpColumnInfo) realm.getSchema().getColumnInfo(DefaultApplianceDcp.class), defaultAppliancesItem, update, cache, flags));
                }
            }
        }

        SpecificFieldDcp specificFieldsObj = realmObjectSource.realmGet$specificFields();
        // The link is always written, null included, so the copy's specificFields matches the
        // source whether or not it is set.
        if (specificFieldsObj == null) {
            realmObjectCopy.realmSet$specificFields(null);
        } else {
            SpecificFieldDcp cachespecificFields = (SpecificFieldDcp) cache.get(specificFieldsObj);
            if (cachespecificFields != null) {
                realmObjectCopy.realmSet$specificFields(cachespecificFields);
            } else {
                realmObjectCopy.realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.copyOrUpdate(realm, (com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.SpecificFieldDcpColumnInfo) realm.getSchema().getColumnInfo(SpecificFieldDcp.class), specificFieldsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through the native Table calls without building a proxy, and
     * returns the row index. A proxy already stored in the same Realm file just gives its own row
     * index and nothing is written.
     */
    public static long insert(Realm realm, MarketDcp object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MarketDcp.class);
        long tableNativePtr = table.getNativePtr();
        MarketDcpColumnInfo columnInfo = (MarketDcpColumnInfo) realm.getSchema().getColumnInfo(MarketDcp.class);
        // The new row index goes into the cache before any nested insert, so an element that links
        // back to this object finds the row instead of creating another.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$name();
        // insert writes a string only when it is non-null; for null the column keeps the value the
        // new row was created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$profilePerimeter();
        if (realmGet$profilePerimeter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterIndex, rowIndex, realmGet$profilePerimeter, false);
        }
        String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBaseUrl();
        if (realmGet$rcuBaseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlIndex, rowIndex, realmGet$rcuBaseUrl, false);
        }
        String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuMarket();
        if (realmGet$rcuMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketIndex, rowIndex, realmGet$rcuMarket, false);
        }
        String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBrand();
        if (realmGet$rcuBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandIndex, rowIndex, realmGet$rcuBrand, false);
        }

        RealmList<LocalizationDcp> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$locales();
        if (localesList != null) {
            // Elements are appended to the new row's list. An element already in the cache reuses
            // its row, so a source list [L1, L1] stores the same row index twice.
            OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesIndex);
            for (LocalizationDcp localesItem : localesList) {
                Long cacheItemIndexlocales = cache.get(localesItem);
                if (cacheItemIndexlocales == null) {
                    cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insert(realm, localesItem, cache);
                }
                localesOsList.addRow(cacheItemIndexlocales);
            }
        }

        RealmList<DefaultApplianceDcp> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$defaultAppliances();
        if (defaultAppliancesList != null) {
            OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesIndex);
            for (DefaultApplianceDcp defaultAppliancesItem : defaultAppliancesList) {
                Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                if (cacheItemIndexdefaultAppliances == null) {
                    cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insert(realm, defaultAppliancesItem, cache);
                }
                defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
            }
        }

        SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$specificFields();
        if (specificFieldsObj != null) {
            // The linked object is inserted only when the cache has no row for it yet; either way
            // the link is set to that row index.
            Long cacheitemIndexspecificFields = cache.get(specificFieldsObj);
            if (cacheitemIndexspecificFields == null) {
                cacheitemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, specificFieldsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsIndex, rowIndex, cacheitemIndexspecificFields, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column indexes are resolved once for the
     * whole iterator. Objects already in the cache are skipped, so an object appearing twice in
     * the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MarketDcp.class);
        long tableNativePtr = table.getNativePtr();
        MarketDcpColumnInfo columnInfo = (MarketDcpColumnInfo) realm.getSchema().getColumnInfo(MarketDcp.class);
        MarketDcp object = null;
        while (objects.hasNext()) {
            object = (MarketDcp) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy already stored in this Realm file is recorded with its existing row
                // index and not rewritten, so later elements that link to it resolve to that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    }
                    String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$profilePerimeter();
                    if (realmGet$profilePerimeter != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterIndex, rowIndex, realmGet$profilePerimeter, false);
                    }
                    String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBaseUrl();
                    if (realmGet$rcuBaseUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlIndex, rowIndex, realmGet$rcuBaseUrl, false);
                    }
                    String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuMarket();
                    if (realmGet$rcuMarket != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketIndex, rowIndex, realmGet$rcuMarket, false);
                    }
                    String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBrand();
                    if (realmGet$rcuBrand != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandIndex, rowIndex, realmGet$rcuBrand, false);
                    }

                    RealmList<LocalizationDcp> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$locales();
                    if (localesList != null) {
                        OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesIndex);
                        for (LocalizationDcp localesItem : localesList) {
                            Long cacheItemIndexlocales = cache.get(localesItem);
                            if (cacheItemIndexlocales == null) {
                                cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insert(realm, localesItem, cache);
                            }
                            localesOsList.addRow(cacheItemIndexlocales);
                        }
                    }

                    RealmList<DefaultApplianceDcp> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$defaultAppliances();
                    if (defaultAppliancesList != null) {
                        OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesIndex);
                        for (DefaultApplianceDcp defaultAppliancesItem : defaultAppliancesList) {
                            Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                            if (cacheItemIndexdefaultAppliances == null) {
                                cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insert(realm, defaultAppliancesItem, cache);
                            }
                            defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
                        }
                    }

                    SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$specificFields();
                    if (specificFieldsObj != null) {
                        Long cacheitemIndexspecificFields = cache.get(specificFieldsObj);
                        if (cacheitemIndexspecificFields == null) {
                            cacheitemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insert(realm, specificFieldsObj, cache);
                        }
                        table.setLink(columnInfo.specificFieldsIndex, rowIndex, cacheitemIndexspecificFields, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, it creates a new row for any object not already stored in this Realm file, but
     * every column is written explicitly: null strings become null cells, the lists are
     * reconciled, and a null link is cleared. Nested objects go through the insertOrUpdate methods
     * of their own proxies.
     */
    public static long insertOrUpdate(Realm realm, MarketDcp object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MarketDcp.class);
        long tableNativePtr = table.getNativePtr();
        MarketDcpColumnInfo columnInfo = (MarketDcpColumnInfo) realm.getSchema().getColumnInfo(MarketDcp.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$profilePerimeter();
        if (realmGet$profilePerimeter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterIndex, rowIndex, realmGet$profilePerimeter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePerimeterIndex, rowIndex, false);
        }
        String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBaseUrl();
        if (realmGet$rcuBaseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlIndex, rowIndex, realmGet$rcuBaseUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuBaseUrlIndex, rowIndex, false);
        }
        String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuMarket();
        if (realmGet$rcuMarket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketIndex, rowIndex, realmGet$rcuMarket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuMarketIndex, rowIndex, false);
        }
        String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBrand();
        if (realmGet$rcuBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandIndex, rowIndex, realmGet$rcuBrand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rcuBrandIndex, rowIndex, false);
        }

        // The list belongs to the row just created. If the source list is empty the sizes match
        // and nothing is written; a source list of 3 takes the other branch, removeAll runs on the
        // empty stored list, and three rows are appended.
        OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesIndex);
        RealmList<LocalizationDcp> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$locales();
        if (localesList != null && localesList.size() == localesOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objectCount = localesList.size();
            for (int i = 0; i < objectCount; i++) {
                LocalizationDcp localesItem = localesList.get(i);
                Long cacheItemIndexlocales = cache.get(localesItem);
                if (cacheItemIndexlocales == null) {
                    cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, localesItem, cache);
                }
                // Positions are overwritten in source order, reusing cached row indexes for
                // elements already written in this operation.
                localesOsList.setRow(i, cacheItemIndexlocales);
            }
        } else {
            localesOsList.removeAll();
            if (localesList != null) {
                for (LocalizationDcp localesItem : localesList) {
                    Long cacheItemIndexlocales = cache.get(localesItem);
                    if (cacheItemIndexlocales == null) {
                        cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, localesItem, cache);
                    }
                    localesOsList.addRow(cacheItemIndexlocales);
                }
            }
        }

        // Same reconciliation as locales for the defaultAppliances column; a null source list
        // leaves the stored list emptied by removeAll.
        OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesIndex);
        RealmList<DefaultApplianceDcp> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$defaultAppliances();
        if (defaultAppliancesList != null && defaultAppliancesList.size() == defaultAppliancesOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objectCount = defaultAppliancesList.size();
            for (int i = 0; i < objectCount; i++) {
                DefaultApplianceDcp defaultAppliancesItem = defaultAppliancesList.get(i);
                Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                if (cacheItemIndexdefaultAppliances == null) {
                    cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                }
                defaultAppliancesOsList.setRow(i, cacheItemIndexdefaultAppliances);
            }
        } else {
            defaultAppliancesOsList.removeAll();
            if (defaultAppliancesList != null) {
                for (DefaultApplianceDcp defaultAppliancesItem : defaultAppliancesList) {
                    Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                    if (cacheItemIndexdefaultAppliances == null) {
                        cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                    }
                    defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
                }
            }
        }

        SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$specificFields();
        if (specificFieldsObj != null) {
            Long cacheitemIndexspecificFields = cache.get(specificFieldsObj);
            if (cacheitemIndexspecificFields == null) {
                cacheitemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsIndex, rowIndex, cacheitemIndexspecificFields, false);
        } else {
            // A null specificFields is written as an explicit null link rather than being skipped
            // as in insert.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.specificFieldsIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object writes; cached objects are skipped and
     * objects already stored in this Realm file are only recorded in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MarketDcp.class);
        long tableNativePtr = table.getNativePtr();
        MarketDcpColumnInfo columnInfo = (MarketDcpColumnInfo) realm.getSchema().getColumnInfo(MarketDcp.class);
        MarketDcp object = null;
        while (objects.hasNext()) {
            object = (MarketDcp) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    String realmGet$name = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                    }
                    String realmGet$profilePerimeter = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$profilePerimeter();
                    if (realmGet$profilePerimeter != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.profilePerimeterIndex, rowIndex, realmGet$profilePerimeter, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.profilePerimeterIndex, rowIndex, false);
                    }
                    String realmGet$rcuBaseUrl = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBaseUrl();
                    if (realmGet$rcuBaseUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rcuBaseUrlIndex, rowIndex, realmGet$rcuBaseUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.rcuBaseUrlIndex, rowIndex, false);
                    }
                    String realmGet$rcuMarket = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuMarket();
                    if (realmGet$rcuMarket != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rcuMarketIndex, rowIndex, realmGet$rcuMarket, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.rcuMarketIndex, rowIndex, false);
                    }
                    String realmGet$rcuBrand = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$rcuBrand();
                    if (realmGet$rcuBrand != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.rcuBrandIndex, rowIndex, realmGet$rcuBrand, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.rcuBrandIndex, rowIndex, false);
                    }

                    // Built on the row just created, so the equal-size branch is reached only when
                    // the source list size matches the stored size.
                    OsList localesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localesIndex);
                    RealmList<LocalizationDcp> localesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$locales();
                    if (localesList != null && localesList.size() == localesOsList.size()) {
                        // For lists of equal lengths, each element is set directly
                        int objectCount = localesList.size();
                        for (int i = 0; i < objectCount; i++) {
                            LocalizationDcp localesItem = localesList.get(i);
                            Long cacheItemIndexlocales = cache.get(localesItem);
                            if (cacheItemIndexlocales == null) {
                                cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, localesItem, cache);
                            }
                            localesOsList.setRow(i, cacheItemIndexlocales);
                        }
                    } else {
                        localesOsList.removeAll();
                        if (localesList != null) {
                            for (LocalizationDcp localesItem : localesList) {
                                Long cacheItemIndexlocales = cache.get(localesItem);
                                if (cacheItemIndexlocales == null) {
                                    cacheItemIndexlocales = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.insertOrUpdate(realm, localesItem, cache);
                                }
                                localesOsList.addRow(cacheItemIndexlocales);
                            }
                        }
                    }

                    // Same size-based choice between in-place setRow and removeAll plus addRow as
                    // for locales.
                    OsList defaultAppliancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultAppliancesIndex);
                    RealmList<DefaultApplianceDcp> defaultAppliancesList = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$defaultAppliances();
                    if (defaultAppliancesList != null && defaultAppliancesList.size() == defaultAppliancesOsList.size()) {
                        // For lists of equal lengths, each element is set directly
                        int objectCount = defaultAppliancesList.size();
                        for (int i = 0; i < objectCount; i++) {
                            DefaultApplianceDcp defaultAppliancesItem = defaultAppliancesList.get(i);
                            Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                            if (cacheItemIndexdefaultAppliances == null) {
                                cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                            }
                            defaultAppliancesOsList.setRow(i, cacheItemIndexdefaultAppliances);
                        }
                    } else {
                        defaultAppliancesOsList.removeAll();
                        if (defaultAppliancesList != null) {
                            for (DefaultApplianceDcp defaultAppliancesItem : defaultAppliancesList) {
                                Long cacheItemIndexdefaultAppliances = cache.get(defaultAppliancesItem);
                                if (cacheItemIndexdefaultAppliances == null) {
                                    cacheItemIndexdefaultAppliances = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.insertOrUpdate(realm, defaultAppliancesItem, cache);
                                }
                                defaultAppliancesOsList.addRow(cacheItemIndexdefaultAppliances);
                            }
                        }
                    }

                    SpecificFieldDcp specificFieldsObj = ((com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) object).realmGet$specificFields();
                    if (specificFieldsObj != null) {
                        Long cacheitemIndexspecificFields = cache.get(specificFieldsObj);
                        if (cacheitemIndexspecificFields == null) {
                            cacheitemIndexspecificFields = com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.insertOrUpdate(realm, specificFieldsObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.specificFieldsIndex, rowIndex, cacheitemIndexspecificFields, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.specificFieldsIndex, rowIndex);
                    }
                }
            }
        }
    }

    /**
     * Returns an unmanaged MarketDcp holding the values of realmObject, following lists and links
     * up to maxDepth levels below currentDepth. Null input or a depth beyond maxDepth returns
     * null. The cache maps managed objects to their copies and the shallowest depth at which each
     * was filled, so shared and circular references give one copy.
     */
    public static MarketDcp createDetachedCopy(MarketDcp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarketDcp unmanagedObject;
        if (cachedObject == null) {
            // The new copy is registered before any recursion, so a link leading back to this
            // object returns this copy instead of recursing forever.
            unmanagedObject = new MarketDcp();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or a shallower one is already filled at least as deep
                // as this visit could fill it. Example with maxDepth 2: an object first met at
                // depth 2 has null lists; met again at depth 1, it is refilled here with minDepth
                // set to 1 so its lists get copied.
                return (MarketDcp)cachedObject.object;
            } else {
                unmanagedObject = (MarketDcp) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface unmanagedCopy = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) unmanagedObject;
        com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface realmSource = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$profilePerimeter(realmSource.realmGet$profilePerimeter());
        unmanagedCopy.realmSet$rcuBaseUrl(realmSource.realmGet$rcuBaseUrl());
        unmanagedCopy.realmSet$rcuMarket(realmSource.realmGet$rcuMarket());
        unmanagedCopy.realmSet$rcuBrand(realmSource.realmGet$rcuBrand());

        // Deep copy of locales
        if (currentDepth == maxDepth) {
            // At maxDepth lists are set to null, not to empty lists, since their elements would
            // lie beyond the allowed depth.
            unmanagedCopy.realmSet$locales(null);
        } else {
            // Elements are copied one level deeper; with currentDepth 0 and maxDepth 1, each
            // element is copied at depth 1 and its own lists come back null.
            RealmList<LocalizationDcp> managedlocalesList = realmSource.realmGet$locales();
            RealmList<LocalizationDcp> unmanagedlocalesList = new RealmList<LocalizationDcp>();
            unmanagedCopy.realmSet$locales(unmanagedlocalesList);
            int nextDepth = currentDepth + 1;
            int size = managedlocalesList.size();
            for (int i = 0; i < size; i++) {
                LocalizationDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_LocalizationDcpRealmProxy.createDetachedCopy(managedlocalesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocalesList.add(item);
            }
        }

        // Deep copy of defaultAppliances
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$defaultAppliances(null);
        } else {
            // Same rule as locales: each element is copied at currentDepth + 1 and added in the
            // same order.
            RealmList<DefaultApplianceDcp> manageddefaultAppliancesList = realmSource.realmGet$defaultAppliances();
            RealmList<DefaultApplianceDcp> unmanageddefaultAppliancesList = new RealmList<DefaultApplianceDcp>();
            unmanagedCopy.realmSet$defaultAppliances(unmanageddefaultAppliancesList);
            int nextDepth = currentDepth + 1;
            int size = manageddefaultAppliancesList.size();
            for (int i = 0; i < size; i++) {
                DefaultApplianceDcp item = com_zensavo_modconfiguration_api_repository_model_dcpmodel_DefaultApplianceDcpRealmProxy.createDetachedCopy(manageddefaultAppliancesList.get(i), nextDepth, maxDepth, cache);
                unmanageddefaultAppliancesList.add(item);
            }
        }

        // Deep copy of specificFields
        unmanagedCopy.realmSet$specificFields(com_zensavo_modconfiguration_api_repository_model_dcpmodel_SpecificFieldDcpRealmProxy.createDetachedCopy(realmSource.realmGet$specificFields(), currentDepth + 1, maxDepth, cache));

        // The specificFields copy uses currentDepth + 1, so at currentDepth equal to maxDepth the
        // nested call sees a depth beyond maxDepth and the link comes back null.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed message instead of reading columns,
        // which would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result looks like MarketDcp =
        // proxy[{name:X},{profilePerimeter:null},...,{locales:RealmList<LocalizationDcp>[2]},...],
        // with null strings printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("MarketDcp = proxy[");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{profilePerimeter:");
            stringBuilder.append(realmGet$profilePerimeter() != null ? realmGet$profilePerimeter() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{rcuBaseUrl:");
            stringBuilder.append(realmGet$rcuBaseUrl() != null ? realmGet$rcuBaseUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{rcuMarket:");
            stringBuilder.append(realmGet$rcuMarket() != null ? realmGet$rcuMarket() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{rcuBrand:");
            stringBuilder.append(realmGet$rcuBrand() != null ? realmGet$rcuBrand() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{locales:");
            // Lists are shown only by element count, not by contents.
            stringBuilder.append("RealmList<LocalizationDcp>[").append(realmGet$locales().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{defaultAppliances:");
            stringBuilder.append("RealmList<DefaultApplianceDcp>[").append(realmGet$defaultAppliances().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{specificFields:");
            // The link is shown only by its type name or null; the linked object is not printed.
            stringBuilder.append(realmGet$specificFields() != null ? "SpecificFieldDcp" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies read this to get a linked object's row index; it is null until
        // realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the same three values equals compares, so equal proxies always get equal hash
        // codes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded into 32 bits by XOR of its halves: row 5 contributes 5, and row
        // 4294967296 (2 to the 32nd) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal, so an unmanaged MarketDcp never
        // equals a proxy even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy aMarketDcp = (com_zensavo_modconfiguration_api_repository_model_dcpmodel_MarketDcpRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMarketDcp.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMarketDcp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aMarketDcp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
