/*
 * Binds the Appliance model to one row of the Realm table named "Appliance" and moves Appliance
 * data between plain objects, JSON and that table. Each instance reads and writes its row through
 * column indexes cached in ApplianceColumnInfo; realm$injectObjectContext fills those indexes and
 * the row from the thread-local object context, so callers set that context right before
 * construction and clear it right after. Setters follow one path while the proxy is under
 * construction, where they only apply accepted default values, and another afterwards, where they
 * check the Realm and write the row directly. The static routines (copy, update, insert,
 * insertOrUpdate, JSON import and detached copy) share a cache keyed by source object, so an
 * object reached twice, even through a cycle, maps to one row. Related objects are handled by
 * calling the same-named static method on the matching proxy class for their type.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceMedias;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString;

import io.realm.exceptions.RealmException;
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
 * Subclasses Appliance so a row-backed instance can be handed out anywhere an Appliance is
 * expected, and implements RealmObjectProxy so other Realm code can reach its proxyState and row.
 */
@SuppressWarnings("all")
public class com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy extends com.zensavo.gsmodappliance.data.model.appliance.Appliance
        implements RealmObjectProxy,
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface {

    /**
     * Per-field column indexes resolved once from the live schema, so each getter and setter does
     * a plain field read instead of a name lookup. Every index field here must also appear in the
     * constructor, in copy(ColumnInfo, ColumnInfo) and in createExpectedObjectSchemaInfo, or the
     * proxy reads the wrong column.
     */
    static final class ApplianceColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long langIndex;
        long marketIndex;
        long mediasIndex;
        long domainsIndex;
        long classificationsIndex;
        long resourceUriIndex;
        long mApplianceGroupIndex;
        long connectableIndex;
        long applianceFamilyIndex;
        long capacitiesIndex;
        long thingTypeIndex;
        /**
         * Highest column index in the schema; copy and update pass it to OsObjectBuilder to size
         * the builder for every column of the row.
         */
        long maxColumnIndexValue;

        /**
         * Looks up each property in the "Appliance" object schema; the two identical strings are
         * the field name and the stored column name, which coincide for every field of this model.
         */
        ApplianceColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed here matches the 13 addColumnDetails calls below; adding a field means
            // raising this count too.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Appliance");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.langIndex = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.marketIndex = addColumnDetails("market", "market", objectSchemaInfo);
            this.mediasIndex = addColumnDetails("medias", "medias", objectSchemaInfo);
            this.domainsIndex = addColumnDetails("domains", "domains", objectSchemaInfo);
            this.classificationsIndex = addColumnDetails("classifications", "classifications", objectSchemaInfo);
            this.resourceUriIndex = addColumnDetails("resourceUri", "resourceUri", objectSchemaInfo);
            this.mApplianceGroupIndex = addColumnDetails("mApplianceGroup", "mApplianceGroup", objectSchemaInfo);
            this.connectableIndex = addColumnDetails("connectable", "connectable", objectSchemaInfo);
            this.applianceFamilyIndex = addColumnDetails("applianceFamily", "applianceFamily", objectSchemaInfo);
            this.capacitiesIndex = addColumnDetails("capacities", "capacities", objectSchemaInfo);
            this.thingTypeIndex = addColumnDetails("thingType", "thingType", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); copy(src, this) fills the indexes, and mutable
         * is handed to the ColumnInfo base.
         */
        ApplianceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new holder with the same indexes, mutable or not as asked.
            return new ApplianceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApplianceColumnInfo src = (ApplianceColumnInfo) rawSrc;
            final ApplianceColumnInfo dst = (ApplianceColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.langIndex = src.langIndex;
            dst.marketIndex = src.marketIndex;
            dst.mediasIndex = src.mediasIndex;
            dst.domainsIndex = src.domainsIndex;
            dst.classificationsIndex = src.classificationsIndex;
            dst.resourceUriIndex = src.resourceUriIndex;
            dst.mApplianceGroupIndex = src.mApplianceGroupIndex;
            dst.connectableIndex = src.connectableIndex;
            dst.applianceFamilyIndex = src.applianceFamilyIndex;
            dst.capacitiesIndex = src.capacitiesIndex;
            dst.thingTypeIndex = src.thingTypeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences both, so they must be
     * set before any getter or setter is used.
     */
    private ApplianceColumnInfo columnInfo;
    private ProxyState<Appliance> proxyState;
    /**
     * Lazily built list wrappers over the row's link lists, created on first getter call and
     * reused afterwards; a set call writes the row and leaves the cached wrapper in place, since
     * it reads the same underlying list.
     */
    private RealmList<ApplianceMedias> mediasRealmList;
    private RealmList<ApplianceRealmString> domainsRealmList;
    private RealmList<ApplianceClassification> classificationsRealmList;
    private RealmList<ApplianceCapacity> capacitiesRealmList;

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be non-null when this body runs; within this class only
     * realm$injectObjectContext assigns it, so a proxy built without a filled object context fails
     * here with NullPointerException. After this call the setters stop taking their
     * under-construction path.
     */
    com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection a one-time step: a second call keeps the first row and column info
        // instead of rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the caller stored with objectContext.set; newProxyInstance, copyOrUpdate
        // and createOrUpdateUsingJsonObject each fill it just before constructing a proxy and
        // clear it after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApplianceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Appliance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide, while the object is under construction,
        // which field-initializer values the setters write into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Checks the owning Realm before the row is touched, so a read through a closed or
        // unusable Realm fails here rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction the primary key value coming from a field initializer is
        // dropped, because the row was already created with its key by createObjectInternal or
        // OsObjectBuilder.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Throwing an exception because try to set primary key after the object has been created.
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, even one that passes the value the row already
        // holds; changing the key means creating a new object instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Returns null when the column holds null; the schema marks name as not required.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Under construction, the write only happens if the context accepts default values;
        // newProxyInstance and the update lookups pass false, so wrapping an existing row never
        // overwrites it with initializer values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the Table with the final flag true, marking this as a
                // default-value write rather than a user write.
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction null clears the column, since name is nullable; any other value is
        // stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lang() {
        // Same read path as realmGet$name, for the lang column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.langIndex);
    }

    @Override
    public void realmSet$lang(String value) {
        // Same two-path logic as realmSet$name: default values only when accepted during
        // construction, direct row writes afterwards, null clearing the nullable column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.langIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.langIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$market() {
        // Same read path as realmGet$name, for the market column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marketIndex);
    }

    @Override
    public void realmSet$market(String value) {
        // Same two-path logic as realmSet$name, applied to the market column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marketIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.marketIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.marketIndex, value);
    }

    @Override
    public RealmList<ApplianceMedias> realmGet$medias() {
        // The wrapper built on first call is a live view over the row's list, so caching it does
        // not go stale when the list is later changed through this proxy or realmSet$medias.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediasRealmList != null) {
            return mediasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasIndex);
            mediasRealmList = new RealmList<ApplianceMedias>(ApplianceMedias.class, osList, proxyState.getRealm$realm());
            return mediasRealmList;
        }
    }

    /**
     * During construction this only prepares the value and then falls through to the common write
     * below; there is no return after the preparation.
     */
    @Override
    public void realmSet$medias(RealmList<ApplianceMedias> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped during construction because the JSON
            // import fills them right afterwards, and writing the initializer value first would
            // create objects that are then discarded.
            if (proxyState.getExcludeFields$realm().contains("medias")) {
                return;
            }
            // An unmanaged list is rebuilt with managed elements: nulls and already-managed items
            // are kept as they are, and each other item is copied into the Realm with copyToRealm.
            // A managed list is used as is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceMedias> original = value;
                value = new RealmList<ApplianceMedias>();
                for (ApplianceMedias item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Common write path for both phases: the row's link list is replaced so that it holds the
        // elements of value in order.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mediasIndex);
        // Equal lengths are overwritten slot by slot with setRow; any other case clears and
        // re-appends. For example, 3 stored and 3 given means 3 setRow calls, while 3 stored and 2
        // given means removeAll followed by 2 addRow calls.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its row index is read through the
                // RealmObjectProxy cast, which assumes a managed proxy.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            // A null value leaves the stored list empty rather than absent, because removeAll has
            // already run.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<ApplianceRealmString> realmGet$domains() {
        // Same lazy, cached live wrapper as realmGet$medias, over the domains link list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.domainsIndex);
            domainsRealmList = new RealmList<ApplianceRealmString>(ApplianceRealmString.class, osList, proxyState.getRealm$realm());
            return domainsRealmList;
        }
    }

    /**
     * Same construction handling and replacement logic as realmSet$medias, with "domains" as the
     * excluded-field key and ApplianceRealmString elements.
     */
    @Override
    public void realmSet$domains(RealmList<ApplianceRealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceRealmString> original = value;
                value = new RealmList<ApplianceRealmString>();
                for (ApplianceRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.domainsIndex);
        // Equal sizes are overwritten in place; otherwise the list is cleared and refilled, and a
        // null value leaves it empty.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<ApplianceClassification> realmGet$classifications() {
        // Same lazy, cached live wrapper as realmGet$medias, over the classifications link list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classificationsRealmList != null) {
            return classificationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.classificationsIndex);
            classificationsRealmList = new RealmList<ApplianceClassification>(ApplianceClassification.class, osList, proxyState.getRealm$realm());
            return classificationsRealmList;
        }
    }

    /**
     * Same construction handling and replacement logic as realmSet$medias, keyed on
     * "classifications".
     */
    @Override
    public void realmSet$classifications(RealmList<ApplianceClassification> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("classifications")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceClassification> original = value;
                value = new RealmList<ApplianceClassification>();
                for (ApplianceClassification item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.classificationsIndex);
        // Equal sizes take the setRow path; a size change or null value clears the list first.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$resourceUri() {
        // Same read path as realmGet$name, for the resourceUri column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resourceUriIndex);
    }

    @Override
    public void realmSet$resourceUri(String value) {
        // Same two-path logic as realmSet$name, applied to the resourceUri column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resourceUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.resourceUriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resourceUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resourceUriIndex, value);
    }

    @Override
    public ApplianceGroup realmGet$mApplianceGroup() {
        // Unlike the list fields, no wrapper is cached: each call either returns null for an empty
        // link or asks the Realm for a fresh object on the linked row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mApplianceGroupIndex)) {
            return null;
        }
        // Builds the linked object with acceptDefaultValue false and no excluded fields, so
        // wrapping the target row never writes defaults into it.
        return proxyState.getRealm$realm().get(ApplianceGroup.class, proxyState.getRow$realm().getLink(columnInfo.mApplianceGroupIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mApplianceGroup(ApplianceGroup value) {
        // During construction an unmanaged group is first copied into the Realm, so the link can
        // point at a real row; a null value clears the link.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mApplianceGroup")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mApplianceGroupIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes the link through the Table with the default flag true, then returns
                // without reaching the direct path below.
                row.getTable().setLink(columnInfo.mApplianceGroupIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction null clears the link; any other value must pass checkValidObject, and
        // the link stores that object's row index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mApplianceGroupIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mApplianceGroupIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public boolean realmGet$connectable() {
        // connectable is a required boolean column, so the read has no null case.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.connectableIndex);
    }

    @Override
    public void realmSet$connectable(boolean value) {
        // During construction the value is written only when defaults are accepted; there is no
        // null branch because the type is primitive.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.connectableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.connectableIndex, value);
    }

    @Override
    public ApplianceFamily realmGet$applianceFamily() {
        // Same link read as realmGet$mApplianceGroup: null for an empty link, otherwise a new
        // object on the linked row each call.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.applianceFamilyIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApplianceFamily.class, proxyState.getRow$realm().getLink(columnInfo.applianceFamilyIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$applianceFamily(ApplianceFamily value) {
        // Same construction and direct-write paths as realmSet$mApplianceGroup, keyed on
        // "applianceFamily" and linking ApplianceFamily rows.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("applianceFamily")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.applianceFamilyIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.applianceFamilyIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.applianceFamilyIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.applianceFamilyIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public RealmList<ApplianceCapacity> realmGet$capacities() {
        // Same lazy, cached live wrapper as realmGet$medias, over the capacities link list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (capacitiesRealmList != null) {
            return capacitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.capacitiesIndex);
            capacitiesRealmList = new RealmList<ApplianceCapacity>(ApplianceCapacity.class, osList, proxyState.getRealm$realm());
            return capacitiesRealmList;
        }
    }

    /**
     * Same construction handling and replacement logic as realmSet$medias, keyed on "capacities".
     */
    @Override
    public void realmSet$capacities(RealmList<ApplianceCapacity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("capacities")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ApplianceCapacity> original = value;
                value = new RealmList<ApplianceCapacity>();
                for (ApplianceCapacity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.capacitiesIndex);
        // Slot-by-slot overwrite for equal sizes; otherwise clear and append, with null leaving
        // the list empty.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thingType() {
        // Same read path as realmGet$name, for the thingType column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thingTypeIndex);
    }

    @Override
    public void realmSet$thingType(String value) {
        // Same two-path logic as realmSet$name, applied to the thingType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thingTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thingTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thingTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thingTypeIndex, value);
    }

    /**
     * Describes the table layout this model expects: 13 persisted properties and no computed ones.
     * The boolean arguments are primary key, indexed and required, so id is an indexed primary key
     * that may be null (hence the findFirstNull lookups elsewhere), connectable is the only
     * required column, and the list and object properties name the target class of their links.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Appliance", 13, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("market", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("medias", RealmFieldType.LIST, "ApplianceMedias");
        builder.addPersistedLinkProperty("domains", RealmFieldType.LIST, "ApplianceRealmString");
        builder.addPersistedLinkProperty("classifications", RealmFieldType.LIST, "ApplianceClassification");
        builder.addPersistedProperty("resourceUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mApplianceGroup", RealmFieldType.OBJECT, "ApplianceGroup");
        builder.addPersistedProperty("connectable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("applianceFamily", RealmFieldType.OBJECT, "ApplianceFamily");
        builder.addPersistedLinkProperty("capacities", RealmFieldType.LIST, "ApplianceCapacity");
        builder.addPersistedProperty("thingType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against a concrete schema; the result is what the other methods
     * later receive through realm.getSchema().getColumnInfo(Appliance.class).
     */
    public static ApplianceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApplianceColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and class as stored, the same "Appliance" used in the schema builder and
     * column info.
     */
    public static String getSimpleClassName() {
        return "Appliance";
    }

    /**
     * Exposes the same stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Appliance";
    }

    /**
     * Creates or updates one Appliance from a JSONObject. With update set, an existing row with
     * the same id is reused; otherwise a new row is created with the id from the JSON, and each
     * other key present is then written through the proxy setters. Keys that are absent leave the
     * column as it was, so an update only touches the fields the JSON names.
     */
    public static Appliance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // One slot for each of the six relation fields that may be added to the exclusion list
        // below.
        final List<String> excludeFields = new ArrayList<String>(6);
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Appliance.class);
            final long pkColumnIndex = ((ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so a JSON without "id"
            // searches for a row with a null key here.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false keeps field-initializer values from overwriting the
                    // existing row while the proxy is built, and the finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Appliance.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id, and for a JSON without "id" that
        // found no null-key row, which then fails at the id check below.
        if (obj == null) {
            // Relation keys present in the JSON are excluded from default values, so initializers
            // do not create linked objects that the JSON is about to replace.
            if (json.has("medias")) {
                excludeFields.add("medias");
            }
            if (json.has("domains")) {
                excludeFields.add("domains");
            }
            if (json.has("classifications")) {
                excludeFields.add("classifications");
            }
            if (json.has("mApplianceGroup")) {
                excludeFields.add("mApplianceGroup");
            }
            if (json.has("applianceFamily")) {
                excludeFields.add("applianceFamily");
            }
            if (json.has("capacities")) {
                excludeFields.add("capacities");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // acceptDefaultValue true here, so initializer values are written for scalar
                    // fields and for relation fields not in excludeFields; an explicit JSON null
                    // id creates a row with a null primary key.
                    obj = (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy) realm.createObjectInternal(Appliance.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy) realm.createObjectInternal(Appliance.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A JSON without "id" cannot be inserted, because the key must be known when the
                // row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface objProxy = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) obj;
        // Each scalar key follows the same pattern: null clears the column, any other value is
        // read as a string by org.json.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                objProxy.realmSet$lang(null);
            } else {
                objProxy.realmSet$lang((String) json.getString("lang"));
            }
        }
        if (json.has("market")) {
            if (json.isNull("market")) {
                objProxy.realmSet$market(null);
            } else {
                objProxy.realmSet$market((String) json.getString("market"));
            }
        }
        // A JSON null empties the list through the setter; an array clears the list and appends
        // each element created or updated by the ApplianceMedias proxy with the same update flag,
        // keeping array order. A value that is not an array makes getJSONArray throw
        // JSONException.
        if (json.has("medias")) {
            if (json.isNull("medias")) {
                objProxy.realmSet$medias(null);
            } else {
                objProxy.realmGet$medias().clear();
                JSONArray array = json.getJSONArray("medias");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceMedias item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$medias().add(item);
                }
            }
        }
        // Same clear-and-append handling as medias, with each element built by the
        // ApplianceRealmString proxy.
        if (json.has("domains")) {
            if (json.isNull("domains")) {
                objProxy.realmSet$domains(null);
            } else {
                objProxy.realmGet$domains().clear();
                JSONArray array = json.getJSONArray("domains");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceRealmString item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$domains().add(item);
                }
            }
        }
        // Same clear-and-append handling as medias, with each element built by the
        // ApplianceClassification proxy.
        if (json.has("classifications")) {
            if (json.isNull("classifications")) {
                objProxy.realmSet$classifications(null);
            } else {
                objProxy.realmGet$classifications().clear();
                JSONArray array = json.getJSONArray("classifications");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceClassification item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$classifications().add(item);
                }
            }
        }
        if (json.has("resourceUri")) {
            if (json.isNull("resourceUri")) {
                objProxy.realmSet$resourceUri(null);
            } else {
                objProxy.realmSet$resourceUri((String) json.getString("resourceUri"));
            }
        }
        // A nested JSON object is created or updated by the ApplianceGroup proxy with the same
        // update flag and then linked; a JSON null clears the link.
        if (json.has("mApplianceGroup")) {
            if (json.isNull("mApplianceGroup")) {
                objProxy.realmSet$mApplianceGroup(null);
            } else {
                ApplianceGroup mApplianceGroupObj = com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mApplianceGroup"), update);
                objProxy.realmSet$mApplianceGroup(mApplianceGroupObj);
            }
        }
        // The column is required, so a JSON null is rejected with IllegalArgumentException; fields
        // handled earlier in this method have already been written by then.
        if (json.has("connectable")) {
            if (json.isNull("connectable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'connectable' to null.");
            } else {
                objProxy.realmSet$connectable((boolean) json.getBoolean("connectable"));
            }
        }
        // Same nested create-or-update and linking as mApplianceGroup, through the ApplianceFamily
        // proxy.
        if (json.has("applianceFamily")) {
            if (json.isNull("applianceFamily")) {
                objProxy.realmSet$applianceFamily(null);
            } else {
                ApplianceFamily applianceFamilyObj = com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("applianceFamily"), update);
                objProxy.realmSet$applianceFamily(applianceFamilyObj);
            }
        }
        // Same clear-and-append handling as medias, with each element built by the
        // ApplianceCapacity proxy.
        if (json.has("capacities")) {
            if (json.isNull("capacities")) {
                objProxy.realmSet$capacities(null);
            } else {
                objProxy.realmGet$capacities().clear();
                JSONArray array = json.getJSONArray("capacities");
                for (int i = 0; i < array.length(); i++) {
                    ApplianceCapacity item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$capacities().add(item);
                }
            }
        }
        if (json.has("thingType")) {
            if (json.isNull("thingType")) {
                objProxy.realmSet$thingType(null);
            } else {
                objProxy.realmSet$thingType((String) json.getString("thingType"));
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a new one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Appliance and copies it into the Realm only once
     * the whole object has been read. Keys may come in any order, unknown keys are skipped, and a
     * repeated key replaces the earlier value because each list key starts with a fresh RealmList.
     */
    public static Appliance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Appliance obj = new Appliance();
        final com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface objProxy = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) obj;
        reader.beginObject();
        // Set even when "id" is an explicit null, so only a missing key is rejected, and only
        // after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader stays on the next name; this
                    // pattern repeats for every nullable key below.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("lang")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lang((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                }
            } else if (name.equals("market")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$market((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$market(null);
                }
            } else if (name.equals("medias")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh list is set before reading the array, and elements are appended in
                    // array order; reader.beginArray throws if the value is not an array.
                    objProxy.realmSet$medias(new RealmList<ApplianceMedias>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceMedias item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$medias().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$medias(null);
                }
            } else if (name.equals("domains")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$domains(new RealmList<ApplianceRealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceRealmString item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$domains().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$domains(null);
                }
            } else if (name.equals("classifications")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classifications(new RealmList<ApplianceClassification>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceClassification item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$classifications().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classifications(null);
                }
            } else if (name.equals("resourceUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$resourceUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$resourceUri(null);
                }
            } else if (name.equals("mApplianceGroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The nested object is parsed by the ApplianceGroup proxy from the same
                    // reader, which therefore resumes just past that object.
                    ApplianceGroup mApplianceGroupObj = com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mApplianceGroup(mApplianceGroupObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mApplianceGroup(null);
                }
            } else if (name.equals("connectable")) {
                // A null value is consumed and then rejected with IllegalArgumentException because
                // connectable is required; nothing has been copied into the Realm by then.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$connectable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'connectable' to null.");
                }
            } else if (name.equals("applianceFamily")) {
                if (reader.peek() != JsonToken.NULL) {
                    ApplianceFamily applianceFamilyObj = com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$applianceFamily(applianceFamilyObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$applianceFamily(null);
                }
            } else if (name.equals("capacities")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$capacities(new RealmList<ApplianceCapacity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ApplianceCapacity item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$capacities().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$capacities(null);
                }
            } else if (name.equals("thingType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thingType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thingType(null);
                }
            } else {
                // Unknown names are skipped value and all, including nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so a missing id is reported after the full object
        // has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only this step touches the Realm; the returned value is the managed copy, while obj
        // stays an unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context just for the
     * constructor and clearing it afterwards.
     */
    private static com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false with no excluded fields; the column info is taken from the
        // Realm's schema rather than passed in.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Appliance.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy obj = new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copyToRealm and copyToRealmOrUpdate of one Appliance. A managed object of
     * the same Realm file is returned unchanged, a cache hit returns the earlier result, and
     * otherwise the id decides between updating a matching row and creating a new one.
     */
    public static Appliance copyOrUpdate(Realm realm, ApplianceColumnInfo columnInfo, Appliance object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object owned by a Realm on another thread is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives in this Realm; a managed
                // object from a different file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked before any lookup, so an object met twice while walking the graph
        // maps to the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Appliance) cachedRealmObject;
        }
        Appliance realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Appliance.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is a legal key here, so it is matched with findFirstNull rather than
            // compared as a string.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row turns the update into a plain copy; the original update flag is
            // still passed on, so related objects are still updated by key.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row without default values, and caches the proxy before
                    // update runs so a cycle leading back to this object resolves to that row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and an id already stored, the matching row is rewritten by
        // update; with update true and an id not stored, or update false, a new row is made by
        // copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object that is not yet in this Realm: scalar columns and the
     * primary key go in through OsObjectBuilder, then relations are attached through the new
     * proxy's setters.
     */
    public static Appliance copy(Realm realm, ApplianceColumnInfo columnInfo, Appliance newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Appliance) cachedRealmObject;
        }

        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface realmObjectSource = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) newObject;

        Table table = realm.getTable(Appliance.class);
        // The builder collects values per column index up to maxColumnIndexValue, and flags are
        // passed through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.langIndex, realmObjectSource.realmGet$lang());
        builder.addString(columnInfo.marketIndex, realmObjectSource.realmGet$market());
        builder.addString(columnInfo.resourceUriIndex, realmObjectSource.realmGet$resourceUri());
        builder.addBoolean(columnInfo.connectableIndex, realmObjectSource.realmGet$connectable());
        builder.addString(columnInfo.thingTypeIndex, realmObjectSource.realmGet$thingType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy wraps the created row; because it is past construction, the setters used
        // below write straight to the row.
        io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ApplianceMedias> mediasList = realmObjectSource.realmGet$medias();
        // A null source list leaves the new row's list as it is; otherwise the list is cleared and
        // refilled in source order, reusing cached proxies and recursing through the
        // ApplianceMedias proxy for the others.
        if (mediasList != null) {
            RealmList<ApplianceMedias> mediasRealmList = realmObjectCopy.realmGet$medias();
            mediasRealmList.clear();
            for (int i = 0; i < mediasList.size(); i++) {
                ApplianceMedias mediasItem = mediasList.get(i);
                ApplianceMedias cachemedias = (ApplianceMedias) cache.get(mediasItem);
                if (cachemedias != null) {
                    mediasRealmList.add(cachemedias);
                } else {
                    mediasRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(ApplianceMedias.class), mediasItem, update, cache, flags));
                }
            }
        }

        RealmList<ApplianceRealmString> domainsList = realmObjectSource.realmGet$domains();
        // Same fill pattern as medias, through the ApplianceRealmString proxy.
        if (domainsList != null) {
            RealmList<ApplianceRealmString> domainsRealmList = realmObjectCopy.realmGet$domains();
            domainsRealmList.clear();
            for (int i = 0; i < domainsList.size(); i++) {
                ApplianceRealmString domainsItem = domainsList.get(i);
                ApplianceRealmString cachedomains = (ApplianceRealmString) cache.get(domainsItem);
                if (cachedomains != null) {
                    domainsRealmList.add(cachedomains);
                } else {
                    domainsRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.ApplianceRealmStringColumnInfo) realm.getSchema().getColumnInfo(ApplianceRealmString.class), domainsItem, update, cache, flags));
                }
            }
        }

        RealmList<ApplianceClassification> classificationsList = realmObjectSource.realmGet$classifications();
        // Same fill pattern as medias, through the ApplianceClassification proxy.
        if (classificationsList != null) {
            RealmList<ApplianceClassification> classificationsRealmList = realmObjectCopy.realmGet$classifications();
            classificationsRealmList.clear();
            for (int i = 0; i < classificationsList.size(); i++) {
                ApplianceClassification classificationsItem = classificationsList.get(i);
                ApplianceClassification cacheclassifications = (ApplianceClassification) cache.get(classificationsItem);
                if (cacheclassifications != null) {
                    classificationsRealmList.add(cacheclassifications);
                } else {
                    classificationsRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(ApplianceClassification.class), classificationsItem, update, cache, flags));
                }
            }
        }

        ApplianceGroup mApplianceGroupObj = realmObjectSource.realmGet$mApplianceGroup();
        // A null source link clears the link on the new row; otherwise the cached proxy is reused
        // or the ApplianceGroup proxy copies or updates the object.
        if (mApplianceGroupObj == null) {
            realmObjectCopy.realmSet$mApplianceGroup(null);
        } else {
            ApplianceGroup cachemApplianceGroup = (ApplianceGroup) cache.get(mApplianceGroupObj);
            if (cachemApplianceGroup != null) {
                realmObjectCopy.realmSet$mApplianceGroup(cachemApplianceGroup);
            } else {
                realmObjectCopy.realmSet$mApplianceGroup(com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(ApplianceGroup.class), mApplianceGroupObj, update, cache, flags));
            }
        }

        ApplianceFamily applianceFamilyObj = realmObjectSource.realmGet$applianceFamily();
        // Same handling as mApplianceGroup, through the ApplianceFamily proxy.
        if (applianceFamilyObj == null) {
            realmObjectCopy.realmSet$applianceFamily(null);
        } else {
            ApplianceFamily cacheapplianceFamily = (ApplianceFamily) cache.get(applianceFamilyObj);
            if (cacheapplianceFamily != null) {
                realmObjectCopy.realmSet$applianceFamily(cacheapplianceFamily);
            } else {
                realmObjectCopy.realmSet$applianceFamily(com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(ApplianceFamily.class), applianceFamilyObj, update, cache, flags));
            }
        }

        RealmList<ApplianceCapacity> capacitiesList = realmObjectSource.realmGet$capacities();
        // Same fill pattern as medias, through the ApplianceCapacity proxy.
        if (capacitiesList != null) {
            RealmList<ApplianceCapacity> capacitiesRealmList = realmObjectCopy.realmGet$capacities();
            capacitiesRealmList.clear();
            for (int i = 0; i < capacitiesList.size(); i++) {
                ApplianceCapacity capacitiesItem = capacitiesList.get(i);
                ApplianceCapacity cachecapacities = (ApplianceCapacity) cache.get(capacitiesItem);
                if (cachecapacities != null) {
                    capacitiesRealmList.add(cachecapacities);
                } else {
                    capacitiesRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(ApplianceCapacity.class), capacitiesItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy over the new row, the same instance already stored in the cache.
        return realmObjectCopy;
    }

    /**
     * Inserts one object straight into the table without creating a proxy for it, and returns its
     * row index. A managed object of the same Realm file returns its own row index, and a key that
     * already exists is an error rather than an update.
     */
    public static long insert(Realm realm, Appliance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Appliance.class);
        // The native table pointer lets each column be written with static Table calls instead of
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id is looked up as a null key, matching the nullable primary key in the schema.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Any existing row with this key, including one with a null key when the id is null,
            // aborts the insert with an exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before relations are written, so a nested object that refers
        // back to this one reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$name();
        // Null strings are not written, so a new row keeps the column's initial value; the final
        // false marks these as ordinary writes rather than defaults.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$lang = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
        }
        String realmGet$market = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$market();
        if (realmGet$market != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
        }

        RealmList<ApplianceMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$medias();
        // Items are appended in list order; an item already in the cache reuses its row, and the
        // others are inserted through the ApplianceMedias proxy, which may throw on their own
        // duplicate keys.
        if (mediasList != null) {
            OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
            for (ApplianceMedias mediasItem : mediasList) {
                Long cacheItemIndexmedias = cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insert(realm, mediasItem, cache);
                }
                mediasOsList.addRow(cacheItemIndexmedias);
            }
        }

        RealmList<ApplianceRealmString> domainsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$domains();
        // Same append pattern as medias, through the ApplianceRealmString proxy.
        if (domainsList != null) {
            OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsIndex);
            for (ApplianceRealmString domainsItem : domainsList) {
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insert(realm, domainsItem, cache);
                }
                domainsOsList.addRow(cacheItemIndexdomains);
            }
        }

        RealmList<ApplianceClassification> classificationsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$classifications();
        // Same append pattern as medias, through the ApplianceClassification proxy.
        if (classificationsList != null) {
            OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
            for (ApplianceClassification classificationsItem : classificationsList) {
                Long cacheItemIndexclassifications = cache.get(classificationsItem);
                if (cacheItemIndexclassifications == null) {
                    cacheItemIndexclassifications = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insert(realm, classificationsItem, cache);
                }
                classificationsOsList.addRow(cacheItemIndexclassifications);
            }
        }

        String realmGet$resourceUri = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
        }

        ApplianceGroup mApplianceGroupObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$mApplianceGroup();
        // The link is set only for a non-null group; otherwise the new row keeps its initial link
        // value.
        if (mApplianceGroupObj != null) {
            Long cacheItemIndexmApplianceGroup = cache.get(mApplianceGroupObj);
            if (cacheItemIndexmApplianceGroup == null) {
                cacheItemIndexmApplianceGroup = com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insert(realm, mApplianceGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mApplianceGroupIndex, rowIndex, cacheItemIndexmApplianceGroup, false);
        }
        // Written unconditionally because the primitive field always has a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$connectable(), false);

        ApplianceFamily applianceFamilyObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$applianceFamily();
        // Same link handling as mApplianceGroup, through the ApplianceFamily proxy.
        if (applianceFamilyObj != null) {
            Long cacheItemIndexapplianceFamily = cache.get(applianceFamilyObj);
            if (cacheItemIndexapplianceFamily == null) {
                cacheItemIndexapplianceFamily = com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insert(realm, applianceFamilyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, rowIndex, cacheItemIndexapplianceFamily, false);
        }

        RealmList<ApplianceCapacity> capacitiesList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$capacities();
        // Same append pattern as medias, through the ApplianceCapacity proxy.
        if (capacitiesList != null) {
            OsList capacitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capacitiesIndex);
            for (ApplianceCapacity capacitiesItem : capacitiesList) {
                Long cacheItemIndexcapacities = cache.get(capacitiesItem);
                if (cacheItemIndexcapacities == null) {
                    cacheItemIndexcapacities = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insert(realm, capacitiesItem, cache);
                }
                capacitiesOsList.addRow(cacheItemIndexcapacities);
            }
        }

        String realmGet$thingType = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$thingType();
        if (realmGet$thingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, rowIndex, realmGet$thingType, false);
        }
        // Returns the index of the row created for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once, and each object
     * then goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            Appliance object = (Appliance) objects.next();
            // Objects already in the cache, for example because an earlier element in the batch
            // linked to them, are skipped so they are not inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file is recorded with its existing row index
                    // and not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key aborts the whole batch at this element; rows inserted for
                    // earlier elements are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before relations for the same cycle reason as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$name = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$lang = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$lang();
                if (realmGet$lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
                }
                String realmGet$market = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$market();
                if (realmGet$market != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
                }

                RealmList<ApplianceMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$medias();
                if (mediasList != null) {
                    OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
                    for (ApplianceMedias mediasItem : mediasList) {
                        Long cacheItemIndexmedias = cache.get(mediasItem);
                        if (cacheItemIndexmedias == null) {
                            cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insert(realm, mediasItem, cache);
                        }
                        mediasOsList.addRow(cacheItemIndexmedias);
                    }
                }

                RealmList<ApplianceRealmString> domainsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null) {
                    OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsIndex);
                    for (ApplianceRealmString domainsItem : domainsList) {
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insert(realm, domainsItem, cache);
                        }
                        domainsOsList.addRow(cacheItemIndexdomains);
                    }
                }

                RealmList<ApplianceClassification> classificationsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$classifications();
                if (classificationsList != null) {
                    OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
                    for (ApplianceClassification classificationsItem : classificationsList) {
                        Long cacheItemIndexclassifications = cache.get(classificationsItem);
                        if (cacheItemIndexclassifications == null) {
                            cacheItemIndexclassifications = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insert(realm, classificationsItem, cache);
                        }
                        classificationsOsList.addRow(cacheItemIndexclassifications);
                    }
                }

                String realmGet$resourceUri = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
                }

                ApplianceGroup mApplianceGroupObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$mApplianceGroup();
                if (mApplianceGroupObj != null) {
                    Long cacheItemIndexmApplianceGroup = cache.get(mApplianceGroupObj);
                    if (cacheItemIndexmApplianceGroup == null) {
                        cacheItemIndexmApplianceGroup = com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insert(realm, mApplianceGroupObj, cache);
                    }
                    // Links are written through the Table instance here rather than the static
                    // native call; the target row index comes from the cache or from inserting the
                    // group.
                    table.setLink(columnInfo.mApplianceGroupIndex, rowIndex, cacheItemIndexmApplianceGroup, false);
                }
                // The primitive is always written, as in the single-object insert.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$connectable(), false);

                ApplianceFamily applianceFamilyObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$applianceFamily();
                if (applianceFamilyObj != null) {
                    Long cacheItemIndexapplianceFamily = cache.get(applianceFamilyObj);
                    if (cacheItemIndexapplianceFamily == null) {
                        cacheItemIndexapplianceFamily = com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insert(realm, applianceFamilyObj, cache);
                    }
                    table.setLink(columnInfo.applianceFamilyIndex, rowIndex, cacheItemIndexapplianceFamily, false);
                }

                RealmList<ApplianceCapacity> capacitiesList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$capacities();
                if (capacitiesList != null) {
                    OsList capacitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capacitiesIndex);
                    for (ApplianceCapacity capacitiesItem : capacitiesList) {
                        Long cacheItemIndexcapacities = cache.get(capacitiesItem);
                        if (cacheItemIndexcapacities == null) {
                            cacheItemIndexcapacities = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insert(realm, capacitiesItem, cache);
                        }
                        capacitiesOsList.addRow(cacheItemIndexcapacities);
                    }
                }

                String realmGet$thingType = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$thingType();
                if (realmGet$thingType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, rowIndex, realmGet$thingType, false);
                }
            }
        }
    }

    /**
     * Writes one object into the table without creating a proxy: an existing row with the same id
     * is overwritten, otherwise a row is created. Unlike insert, null fields and links are written
     * explicitly, so afterwards the row matches the object rather than keeping older values.
     */
    public static long insertOrUpdate(Realm realm, Appliance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No exception for an existing key: a match is reused and every column is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before relations so nested objects that point back here resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // An explicit null clears whatever an earlier write stored in the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$lang = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowIndex, false);
        }
        String realmGet$market = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$market();
        if (realmGet$market != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, rowIndex, false);
        }

        // The list wrapper is taken from the stored row first, so its current size can be compared
        // with the incoming list.
        OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
        RealmList<ApplianceMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$medias();
        // Equal lengths overwrite each slot with setRow; otherwise the list is cleared and
        // refilled. For example, 4 stored and 2 given leaves exactly those 2, and a null list
        // leaves it empty.
        if (mediasList != null && mediasList.size() == mediasOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = mediasList.size();
            for (int i = 0; i < objects; i++) {
                ApplianceMedias mediasItem = mediasList.get(i);
                Long cacheItemIndexmedias = cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    // Nested items not yet cached are written through the ApplianceMedias proxy's
                    // insertOrUpdate, so they too are matched by their own keys.
                    cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                }
                mediasOsList.setRow(i, cacheItemIndexmedias);
            }
        } else {
            mediasOsList.removeAll();
            if (mediasList != null) {
                for (ApplianceMedias mediasItem : mediasList) {
                    Long cacheItemIndexmedias = cache.get(mediasItem);
                    if (cacheItemIndexmedias == null) {
                        cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                    }
                    mediasOsList.addRow(cacheItemIndexmedias);
                }
            }
        }

        // Same compare-then-overwrite or clear-and-refill logic as medias, through the
        // ApplianceRealmString proxy.
        OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsIndex);
        RealmList<ApplianceRealmString> domainsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$domains();
        if (domainsList != null && domainsList.size() == domainsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = domainsList.size();
            for (int i = 0; i < objects; i++) {
                ApplianceRealmString domainsItem = domainsList.get(i);
                Long cacheItemIndexdomains = cache.get(domainsItem);
                if (cacheItemIndexdomains == null) {
                    cacheItemIndexdomains = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                }
                domainsOsList.setRow(i, cacheItemIndexdomains);
            }
        } else {
            domainsOsList.removeAll();
            if (domainsList != null) {
                for (ApplianceRealmString domainsItem : domainsList) {
                    Long cacheItemIndexdomains = cache.get(domainsItem);
                    if (cacheItemIndexdomains == null) {
                        cacheItemIndexdomains = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                    }
                    domainsOsList.addRow(cacheItemIndexdomains);
                }
            }
        }

        // Same list logic as medias, through the ApplianceClassification proxy.
        OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
        RealmList<ApplianceClassification> classificationsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$classifications();
        if (classificationsList != null && classificationsList.size() == classificationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = classificationsList.size();
            for (int i = 0; i < objects; i++) {
                ApplianceClassification classificationsItem = classificationsList.get(i);
                Long cacheItemIndexclassifications = cache.get(classificationsItem);
                if (cacheItemIndexclassifications == null) {
                    cacheItemIndexclassifications = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                }
                classificationsOsList.setRow(i, cacheItemIndexclassifications);
            }
        } else {
            classificationsOsList.removeAll();
            if (classificationsList != null) {
                for (ApplianceClassification classificationsItem : classificationsList) {
                    Long cacheItemIndexclassifications = cache.get(classificationsItem);
                    if (cacheItemIndexclassifications == null) {
                        cacheItemIndexclassifications = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                    }
                    classificationsOsList.addRow(cacheItemIndexclassifications);
                }
            }
        }

        // Set or explicitly nulled, like the other string columns.
        String realmGet$resourceUri = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$resourceUri();
        if (realmGet$resourceUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, false);
        }

        ApplianceGroup mApplianceGroupObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$mApplianceGroup();
        // A non-null group is linked by its cached or newly written row index; a null one clears
        // any link the reused row had.
        if (mApplianceGroupObj != null) {
            Long cacheItemIndexmApplianceGroup = cache.get(mApplianceGroupObj);
            if (cacheItemIndexmApplianceGroup == null) {
                cacheItemIndexmApplianceGroup = com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insertOrUpdate(realm, mApplianceGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mApplianceGroupIndex, rowIndex, cacheItemIndexmApplianceGroup, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mApplianceGroupIndex, rowIndex);
        }
        // Always written, as the field is primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$connectable(), false);

        ApplianceFamily applianceFamilyObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$applianceFamily();
        // Same set-or-clear link logic as mApplianceGroup, through the ApplianceFamily proxy.
        if (applianceFamilyObj != null) {
            Long cacheItemIndexapplianceFamily = cache.get(applianceFamilyObj);
            if (cacheItemIndexapplianceFamily == null) {
                cacheItemIndexapplianceFamily = com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insertOrUpdate(realm, applianceFamilyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, rowIndex, cacheItemIndexapplianceFamily, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.applianceFamilyIndex, rowIndex);
        }

        // Same list logic as medias, through the ApplianceCapacity proxy.
        OsList capacitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capacitiesIndex);
        RealmList<ApplianceCapacity> capacitiesList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$capacities();
        if (capacitiesList != null && capacitiesList.size() == capacitiesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = capacitiesList.size();
            for (int i = 0; i < objects; i++) {
                ApplianceCapacity capacitiesItem = capacitiesList.get(i);
                Long cacheItemIndexcapacities = cache.get(capacitiesItem);
                if (cacheItemIndexcapacities == null) {
                    cacheItemIndexcapacities = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                }
                capacitiesOsList.setRow(i, cacheItemIndexcapacities);
            }
        } else {
            capacitiesOsList.removeAll();
            if (capacitiesList != null) {
                for (ApplianceCapacity capacitiesItem : capacitiesList) {
                    Long cacheItemIndexcapacities = cache.get(capacitiesItem);
                    if (cacheItemIndexcapacities == null) {
                        cacheItemIndexcapacities = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                    }
                    capacitiesOsList.addRow(cacheItemIndexcapacities);
                }
            }
        }

        // Set or cleared like the other string columns.
        String realmGet$thingType = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$thingType();
        if (realmGet$thingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, rowIndex, realmGet$thingType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeIndex, rowIndex, false);
        }
        // Returns the row index, whether reused or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared lookups are done once before the loop, and each
     * uncached object follows the single-object steps.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Appliance.class);
        long tableNativePtr = table.getNativePtr();
        ApplianceColumnInfo columnInfo = (ApplianceColumnInfo) realm.getSchema().getColumnInfo(Appliance.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            Appliance object = (Appliance) objects.next();
            // Objects cached earlier in the batch, directly or as nested objects, are not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file keeps its own row and is only recorded
                    // in the cache.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; an existing key reuses it, so duplicates within
                // the batch are merged into one row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$lang = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$lang();
                if (realmGet$lang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowIndex, false);
                }
                String realmGet$market = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$market();
                if (realmGet$market != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, rowIndex, false);
                }

                // Same list comparison as the single-object form; the loop counter gets a
                // field-specific name so it does not clash with the objects iterator.
                OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
                RealmList<ApplianceMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$medias();
                if (mediasList != null && mediasList.size() == mediasOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsmedias = mediasList.size();
                    for (int i = 0; i < objectsmedias; i++) {
                        ApplianceMedias mediasItem = mediasList.get(i);
                        Long cacheItemIndexmedias = cache.get(mediasItem);
                        if (cacheItemIndexmedias == null) {
                            cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                        }
                        mediasOsList.setRow(i, cacheItemIndexmedias);
                    }
                } else {
                    mediasOsList.removeAll();
                    if (mediasList != null) {
                        for (ApplianceMedias mediasItem : mediasList) {
                            Long cacheItemIndexmedias = cache.get(mediasItem);
                            if (cacheItemIndexmedias == null) {
                                cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                            }
                            mediasOsList.addRow(cacheItemIndexmedias);
                        }
                    }
                }

                // Same list logic, through the ApplianceRealmString proxy.
                OsList domainsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.domainsIndex);
                RealmList<ApplianceRealmString> domainsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$domains();
                if (domainsList != null && domainsList.size() == domainsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsdomains = domainsList.size();
                    for (int i = 0; i < objectsdomains; i++) {
                        ApplianceRealmString domainsItem = domainsList.get(i);
                        Long cacheItemIndexdomains = cache.get(domainsItem);
                        if (cacheItemIndexdomains == null) {
                            cacheItemIndexdomains = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                        }
                        domainsOsList.setRow(i, cacheItemIndexdomains);
                    }
                } else {
                    domainsOsList.removeAll();
                    if (domainsList != null) {
                        for (ApplianceRealmString domainsItem : domainsList) {
                            Long cacheItemIndexdomains = cache.get(domainsItem);
                            if (cacheItemIndexdomains == null) {
                                cacheItemIndexdomains = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.insertOrUpdate(realm, domainsItem, cache);
                            }
                            domainsOsList.addRow(cacheItemIndexdomains);
                        }
                    }
                }

                // Same list logic, through the ApplianceClassification proxy.
                OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
                RealmList<ApplianceClassification> classificationsList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$classifications();
                if (classificationsList != null && classificationsList.size() == classificationsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsclassifications = classificationsList.size();
                    for (int i = 0; i < objectsclassifications; i++) {
                        ApplianceClassification classificationsItem = classificationsList.get(i);
                        Long cacheItemIndexclassifications = cache.get(classificationsItem);
                        if (cacheItemIndexclassifications == null) {
                            cacheItemIndexclassifications = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                        }
                        classificationsOsList.setRow(i, cacheItemIndexclassifications);
                    }
                } else {
                    classificationsOsList.removeAll();
                    if (classificationsList != null) {
                        for (ApplianceClassification classificationsItem : classificationsList) {
                            Long cacheItemIndexclassifications = cache.get(classificationsItem);
                            if (cacheItemIndexclassifications == null) {
                                cacheItemIndexclassifications = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.insertOrUpdate(realm, classificationsItem, cache);
                            }
                            classificationsOsList.addRow(cacheItemIndexclassifications);
                        }
                    }
                }

                String realmGet$resourceUri = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$resourceUri();
                if (realmGet$resourceUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, realmGet$resourceUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resourceUriIndex, rowIndex, false);
                }

                // A non-null group is linked and a null one clears the link.
                ApplianceGroup mApplianceGroupObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$mApplianceGroup();
                if (mApplianceGroupObj != null) {
                    Long cacheItemIndexmApplianceGroup = cache.get(mApplianceGroupObj);
                    if (cacheItemIndexmApplianceGroup == null) {
                        cacheItemIndexmApplianceGroup = com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.insertOrUpdate(realm, mApplianceGroupObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mApplianceGroupIndex, rowIndex, cacheItemIndexmApplianceGroup, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mApplianceGroupIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.connectableIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$connectable(), false);

                // Same set-or-clear link logic, through the ApplianceFamily proxy.
                ApplianceFamily applianceFamilyObj = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$applianceFamily();
                if (applianceFamilyObj != null) {
                    Long cacheItemIndexapplianceFamily = cache.get(applianceFamilyObj);
                    if (cacheItemIndexapplianceFamily == null) {
                        cacheItemIndexapplianceFamily = com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.insertOrUpdate(realm, applianceFamilyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.applianceFamilyIndex, rowIndex, cacheItemIndexapplianceFamily, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.applianceFamilyIndex, rowIndex);
                }

                // Same list logic, through the ApplianceCapacity proxy.
                OsList capacitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.capacitiesIndex);
                RealmList<ApplianceCapacity> capacitiesList = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$capacities();
                if (capacitiesList != null && capacitiesList.size() == capacitiesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectscapacities = capacitiesList.size();
                    for (int i = 0; i < objectscapacities; i++) {
                        ApplianceCapacity capacitiesItem = capacitiesList.get(i);
                        Long cacheItemIndexcapacities = cache.get(capacitiesItem);
                        if (cacheItemIndexcapacities == null) {
                            cacheItemIndexcapacities = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                        }
                        capacitiesOsList.setRow(i, cacheItemIndexcapacities);
                    }
                } else {
                    capacitiesOsList.removeAll();
                    if (capacitiesList != null) {
                        for (ApplianceCapacity capacitiesItem : capacitiesList) {
                            Long cacheItemIndexcapacities = cache.get(capacitiesItem);
                            if (cacheItemIndexcapacities == null) {
                                cacheItemIndexcapacities = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.insertOrUpdate(realm, capacitiesItem, cache);
                            }
                            capacitiesOsList.addRow(cacheItemIndexcapacities);
                        }
                    }
                }

                // Last column of the row; set or cleared like the other strings.
                String realmGet$thingType = ((com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) object).realmGet$thingType();
                if (realmGet$thingType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thingTypeIndex, rowIndex, realmGet$thingType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thingTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Appliance from a managed one, following relations down to maxDepth. For
     * example, with maxDepth 1 the root at depth 0 gets full lists whose elements are copied at
     * depth 1; those elements get null lists, and their links are cut off because depth 2 returns
     * null.
     */
    public static Appliance createDetachedCopy(Appliance realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The null check also covers empty links, because the callers pass getter results straight
        // in.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Appliance unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Appliance();
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // returns that same instance instead of recursing without end.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Appliance)cachedObject.object;
            }
            unmanagedObject = (Appliance)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface unmanagedCopy = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) unmanagedObject;
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface realmSource = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) realmObject;
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of lang
        unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());
        // Deep copy of market
        unmanagedCopy.realmSet$market(realmSource.realmGet$market());
        // Deep copy of medias
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$medias(null);
        } else {
            RealmList<ApplianceMedias> managedmediasList = realmSource.realmGet$medias();
            RealmList<ApplianceMedias> unmanagedmediasList = new RealmList<ApplianceMedias>();
            // The empty list is attached before elements are copied, so recursive copies that
            // reach this object already see the list on it.
            unmanagedCopy.realmSet$medias(unmanagedmediasList);
            int nextDepth = currentDepth + 1;
            int size = managedmediasList.size();
            for (int i = 0; i < size; i++) {
                ApplianceMedias item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.createDetachedCopy(managedmediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedmediasList.add(item);
            }
        }
        // Deep copy of domains
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$domains(null);
        } else {
            RealmList<ApplianceRealmString> manageddomainsList = realmSource.realmGet$domains();
            RealmList<ApplianceRealmString> unmanageddomainsList = new RealmList<ApplianceRealmString>();
            unmanagedCopy.realmSet$domains(unmanageddomainsList);
            int nextDepth = currentDepth + 1;
            int size = manageddomainsList.size();
            for (int i = 0; i < size; i++) {
                ApplianceRealmString item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.createDetachedCopy(manageddomainsList.get(i), nextDepth, maxDepth, cache);
                unmanageddomainsList.add(item);
            }
        }
        // Deep copy of classifications
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$classifications(null);
        } else {
            RealmList<ApplianceClassification> managedclassificationsList = realmSource.realmGet$classifications();
            RealmList<ApplianceClassification> unmanagedclassificationsList = new RealmList<ApplianceClassification>();
            unmanagedCopy.realmSet$classifications(unmanagedclassificationsList);
            int nextDepth = currentDepth + 1;
            int size = managedclassificationsList.size();
            for (int i = 0; i < size; i++) {
                ApplianceClassification item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.createDetachedCopy(managedclassificationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedclassificationsList.add(item);
            }
        }
        // Deep copy of resourceUri
        unmanagedCopy.realmSet$resourceUri(realmSource.realmGet$resourceUri());
        // Deep copy of mApplianceGroup
        unmanagedCopy.realmSet$mApplianceGroup(com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.createDetachedCopy(realmSource.realmGet$mApplianceGroup(), currentDepth + 1, maxDepth, cache));
        // Deep copy of connectable
        unmanagedCopy.realmSet$connectable(realmSource.realmGet$connectable());
        // Deep copy of applianceFamily
        unmanagedCopy.realmSet$applianceFamily(com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.createDetachedCopy(realmSource.realmGet$applianceFamily(), currentDepth + 1, maxDepth, cache));
        // Deep copy of capacities
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$capacities(null);
        } else {
            RealmList<ApplianceCapacity> managedcapacitiesList = realmSource.realmGet$capacities();
            RealmList<ApplianceCapacity> unmanagedcapacitiesList = new RealmList<ApplianceCapacity>();
            unmanagedCopy.realmSet$capacities(unmanagedcapacitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedcapacitiesList.size();
            for (int i = 0; i < size; i++) {
                ApplianceCapacity item = com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.createDetachedCopy(managedcapacitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcapacitiesList.add(item);
            }
        }
        // Deep copy of thingType
        unmanagedCopy.realmSet$thingType(realmSource.realmGet$thingType());
        // The unmanaged instance, which is the cached one when the object was reached again at a
        // smaller depth.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject through one builder write. Lists
     * are replaced in full, with a null source list written as an empty one, and null links are
     * cleared; related objects are always copied with update true.
     */
    static Appliance update(Realm realm, ApplianceColumnInfo columnInfo, Appliance realmObject, Appliance newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface realmObjectTarget = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) realmObject;
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface realmObjectSource = (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmProxyInterface) newObject;
        Table table = realm.getTable(Appliance.class);
        // All values, including the unchanged primary key, are collected first and written
        // together by updateExistingObject below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.langIndex, realmObjectSource.realmGet$lang());
        builder.addString(columnInfo.marketIndex, realmObjectSource.realmGet$market());
        RealmList<ApplianceMedias> mediasList = realmObjectSource.realmGet$medias();
        // Each element reuses a cached proxy or is copied with update true, so nested objects with
        // known keys are updated rather than duplicated.
        if (mediasList != null) {
            RealmList<ApplianceMedias> mediasRealmList = new RealmList<ApplianceMedias>();
            for (int i = 0; i < mediasList.size(); i++) {
                ApplianceMedias mediasItem = mediasList.get(i);
                ApplianceMedias cachemedias = (ApplianceMedias) cache.get(mediasItem);
                if (cachemedias != null) {
                    mediasRealmList.add(cachemedias);
                } else {
                    mediasRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceMediasRealmProxy.ApplianceMediasColumnInfo) realm.getSchema().getColumnInfo(ApplianceMedias.class), mediasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediasIndex, mediasRealmList);
        } else {
            // A null list is written as an empty list, which clears whatever the row held.
            builder.addObjectList(columnInfo.mediasIndex, new RealmList<ApplianceMedias>());
        }
        RealmList<ApplianceRealmString> domainsList = realmObjectSource.realmGet$domains();
        // Same rebuild as medias, through the ApplianceRealmString proxy.
        if (domainsList != null) {
            RealmList<ApplianceRealmString> domainsRealmList = new RealmList<ApplianceRealmString>();
            for (int i = 0; i < domainsList.size(); i++) {
                ApplianceRealmString domainsItem = domainsList.get(i);
                ApplianceRealmString cachedomains = (ApplianceRealmString) cache.get(domainsItem);
                if (cachedomains != null) {
                    domainsRealmList.add(cachedomains);
                } else {
                    domainsRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceRealmStringRealmProxy.ApplianceRealmStringColumnInfo) realm.getSchema().getColumnInfo(ApplianceRealmString.class), domainsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.domainsIndex, domainsRealmList);
        } else {
            builder.addObjectList(columnInfo.domainsIndex, new RealmList<ApplianceRealmString>());
        }
        RealmList<ApplianceClassification> classificationsList = realmObjectSource.realmGet$classifications();
        // Same rebuild as medias, through the ApplianceClassification proxy.
        if (classificationsList != null) {
            RealmList<ApplianceClassification> classificationsRealmList = new RealmList<ApplianceClassification>();
            for (int i = 0; i < classificationsList.size(); i++) {
                ApplianceClassification classificationsItem = classificationsList.get(i);
                ApplianceClassification cacheclassifications = (ApplianceClassification) cache.get(classificationsItem);
                if (cacheclassifications != null) {
                    classificationsRealmList.add(cacheclassifications);
                } else {
                    classificationsRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceClassificationRealmProxy.ApplianceClassificationColumnInfo) realm.getSchema().getColumnInfo(ApplianceClassification.class), classificationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.classificationsIndex, classificationsRealmList);
        } else {
            builder.addObjectList(columnInfo.classificationsIndex, new RealmList<ApplianceClassification>());
        }
        builder.addString(columnInfo.resourceUriIndex, realmObjectSource.realmGet$resourceUri());
        ApplianceGroup mApplianceGroupObj = realmObjectSource.realmGet$mApplianceGroup();
        // A null group writes a null link; otherwise the cached proxy or an updated copy is
        // linked.
        if (mApplianceGroupObj == null) {
            builder.addNull(columnInfo.mApplianceGroupIndex);
        } else {
            ApplianceGroup cachemApplianceGroup = (ApplianceGroup) cache.get(mApplianceGroupObj);
            if (cachemApplianceGroup != null) {
                builder.addObject(columnInfo.mApplianceGroupIndex, cachemApplianceGroup);
            } else {
                builder.addObject(columnInfo.mApplianceGroupIndex, com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceGroupRealmProxy.ApplianceGroupColumnInfo) realm.getSchema().getColumnInfo(ApplianceGroup.class), mApplianceGroupObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.connectableIndex, realmObjectSource.realmGet$connectable());
        ApplianceFamily applianceFamilyObj = realmObjectSource.realmGet$applianceFamily();
        // Same link handling as mApplianceGroup, through the ApplianceFamily proxy.
        if (applianceFamilyObj == null) {
            builder.addNull(columnInfo.applianceFamilyIndex);
        } else {
            ApplianceFamily cacheapplianceFamily = (ApplianceFamily) cache.get(applianceFamilyObj);
            if (cacheapplianceFamily != null) {
                builder.addObject(columnInfo.applianceFamilyIndex, cacheapplianceFamily);
            } else {
                builder.addObject(columnInfo.applianceFamilyIndex, com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceFamilyRealmProxy.ApplianceFamilyColumnInfo) realm.getSchema().getColumnInfo(ApplianceFamily.class), applianceFamilyObj, true, cache, flags));
            }
        }
        RealmList<ApplianceCapacity> capacitiesList = realmObjectSource.realmGet$capacities();
        // Same rebuild as medias, through the ApplianceCapacity proxy.
        if (capacitiesList != null) {
            RealmList<ApplianceCapacity> capacitiesRealmList = new RealmList<ApplianceCapacity>();
            for (int i = 0; i < capacitiesList.size(); i++) {
                ApplianceCapacity capacitiesItem = capacitiesList.get(i);
                ApplianceCapacity cachecapacities = (ApplianceCapacity) cache.get(capacitiesItem);
                if (cachecapacities != null) {
                    capacitiesRealmList.add(cachecapacities);
                } else {
                    capacitiesRealmList.add(com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxy.ApplianceCapacityColumnInfo) realm.getSchema().getColumnInfo(ApplianceCapacity.class), capacitiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.capacitiesIndex, capacitiesRealmList);
        } else {
            builder.addObjectList(columnInfo.capacitiesIndex, new RealmList<ApplianceCapacity>());
        }
        builder.addString(columnInfo.thingTypeIndex, realmObjectSource.realmGet$thingType());
        // All collected values are written to the row here; nothing above has changed the row yet.
        builder.updateExistingObject();
        // Returns the proxy passed in, which now reflects the new values because it reads the
        // updated row.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text instead of reading columns, which would fail on a
        // removed row or closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Appliance = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{market:");
        stringBuilder.append(realmGet$market() != null ? realmGet$market() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medias:");
        stringBuilder.append("RealmList<ApplianceMedias>[").append(realmGet$medias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domains:");
        stringBuilder.append("RealmList<ApplianceRealmString>[").append(realmGet$domains().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classifications:");
        stringBuilder.append("RealmList<ApplianceClassification>[").append(realmGet$classifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceUri:");
        stringBuilder.append(realmGet$resourceUri() != null ? realmGet$resourceUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mApplianceGroup:");
        // Only the type name is printed for a link, so printing never walks into the related
        // object.
        stringBuilder.append(realmGet$mApplianceGroup() != null ? "ApplianceGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connectable:");
        stringBuilder.append(realmGet$connectable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applianceFamily:");
        stringBuilder.append(realmGet$applianceFamily() != null ? "ApplianceFamily" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacities:");
        stringBuilder.append("RealmList<ApplianceCapacity>[").append(realmGet$capacities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thingType:");
        stringBuilder.append(realmGet$thingType() != null ? realmGet$thingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
