/*
 * Backs the Product model with a database row: each realmGet$/realmSet$ accessor reads or writes
 * one column of the bound row through proxyState, using the column keys held in ProductColumnInfo.
 * The static methods move Product data between forms. JSON objects and streams become managed
 * rows, unmanaged objects are copied or bulk-inserted into a Realm, and managed rows are turned
 * back into detached copies up to a depth limit. Links to CoupleID, Capacity, Iot and
 * ResourceMedia go through the same-kind static method of each target's proxy class, passing an
 * identity cache where the method has one, so a shared or cyclic reference yields one row or one
 * copy. A proxy only works after realm$injectObjectContext has taken the realm, row and column
 * info that newProxyInstance stages in the thread's object context, and its setters behave
 * differently while construction is still under way.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.mod.user.data.model.Capacity;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.Iot;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.model.ResourceMedia;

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
 * Static methods cast even plain, unmanaged Product instances to the proxy interface, so the
 * accessors named there are the shared way to read and write either kind of object.
 */
public class com_zensavo_mod_user_data_model_ProductRealmProxy extends Product
    implements RealmObjectProxy, com_zensavo_mod_user_data_model_ProductRealmProxyInterface {

    /**
     * Maps each persisted Product field to its column key in the "Product" table. An instance is
     * built against a live schema, and ColumnInfo can clone it with a chosen mutability through
     * the two copy methods.
     */
    static final class ProductColumnInfo extends ColumnInfo {
        /**
         * Each of these longs holds the column key the schema reports for the field of the same
         * name; accessors and static writers pass them straight to Row, Table and OsList calls, so
         * they only make sense against the table they were read from.
         */
        long identifierIndex;
        long externalIdIndex;
        long acquisitionDateIndex;
        long applianceIndex;
        long firmwareVersionIndex;
        long bleFirmwareVersionIndex;
        long nameIndex;
        long serialNumberIndex;
        long resourceMediasIndex;
        long capacityIndex;
        long domainsIndex;
        long kitchenwaresIndex;
        long iotIndex;
        /**
         * Highest column index reported by the object schema; copy hands it to OsObjectBuilder
         * together with the table.
         */
        long maxColumnIndexValue;

        ProductColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 equals the number of columns registered below and the property count given to the
            // schema builder in createExpectedObjectSchemaInfo; adding a field means changing this
            // constructor, the copy method, the builder count and the builder calls together.
            super(13);
            // Looks the object schema up by the internal name "Product", the same name used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product");
            // For every column the two name arguments are identical, so the Java field name and
            // the stored column name are the same string.
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.externalIdIndex = addColumnDetails("externalId", "externalId", objectSchemaInfo);
            this.acquisitionDateIndex = addColumnDetails("acquisitionDate", "acquisitionDate", objectSchemaInfo);
            this.applianceIndex = addColumnDetails("appliance", "appliance", objectSchemaInfo);
            this.firmwareVersionIndex = addColumnDetails("firmwareVersion", "firmwareVersion", objectSchemaInfo);
            this.bleFirmwareVersionIndex = addColumnDetails("bleFirmwareVersion", "bleFirmwareVersion", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.serialNumberIndex = addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            this.resourceMediasIndex = addColumnDetails("resourceMedias", "resourceMedias", objectSchemaInfo);
            this.capacityIndex = addColumnDetails("capacity", "capacity", objectSchemaInfo);
            this.domainsIndex = addColumnDetails("domains", "domains", objectSchemaInfo);
            this.kitchenwaresIndex = addColumnDetails("kitchenwares", "kitchenwares", objectSchemaInfo);
            this.iotIndex = addColumnDetails("iot", "iot", objectSchemaInfo);
            // Taken from the schema after all columns are registered rather than counted here.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copying constructor: the superclass takes over its own state from src with the given
         * mutability, and copy(src, this) then fills in the Product-specific keys.
         */
        ProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
            final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.externalIdIndex = src.externalIdIndex;
            dst.acquisitionDateIndex = src.acquisitionDateIndex;
            dst.applianceIndex = src.applianceIndex;
            dst.firmwareVersionIndex = src.firmwareVersionIndex;
            dst.bleFirmwareVersionIndex = src.bleFirmwareVersionIndex;
            dst.nameIndex = src.nameIndex;
            dst.serialNumberIndex = src.serialNumberIndex;
            dst.resourceMediasIndex = src.resourceMediasIndex;
            dst.capacityIndex = src.capacityIndex;
            dst.domainsIndex = src.domainsIndex;
            dst.kitchenwaresIndex = src.kitchenwaresIndex;
            dst.iotIndex = src.iotIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller; it describes the table layout
     * this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned by realm$injectObjectContext from the thread's object context and null until then.
     */
    private ProductColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this proxy; every accessor
     * dereferences it, so it must be injected before any getter or setter runs.
     */
    private ProxyState<Product> proxyState;
    /**
     * Lazily built wrappers around this row's list columns; once set, the getters return the same
     * RealmList instance each time, and each wrapper stays bound to this row.
     */
    private RealmList<ResourceMedia> resourceMediasRealmList;
    private RealmList<String> domainsRealmList;
    private RealmList<String> kitchenwaresRealmList;

    /**
     * proxyState must already be non-null when this body runs or the call throws
     * NullPointerException; realm$injectObjectContext is what assigns it. Marking construction
     * finished switches every setter from its construction branch to its checked managed branch.
     */
    com_zensavo_mod_user_data_model_ProductRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once proxyState exists, later calls return at once and
        // cannot rebind the proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance fills just before it calls the
        // constructor; the cast assumes the context was staged with Product column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ProductColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Product>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list decide what setters do during construction:
        // newProxyInstance stages false and an empty list, while createOrUpdateUsingJsonObject
        // passes true and its own exclude list to createObjectInternal.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public CoupleID realmGet$identifier() {
        // checkIfValid runs before any row access, so a Realm that can no longer be used fails
        // here rather than deep inside a row read.
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without building anything; otherwise the target's row key is
        // read and Realm.get builds a CoupleID for it on every call, with default values refused
        // and nothing excluded, unlike the list getters which cache.
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierIndex)) {
            return null;
        }
        return (CoupleID) proxyState.getRealm$realm().get(CoupleID.class, proxyState.getRow$realm().getLink(columnInfo.identifierIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two modes chosen by isUnderConstruction: during construction it may first copy an
     * unmanaged value into the realm and writes through the row's Table, afterwards it checks the
     * realm and the value and writes through the Row.
     */
    public void realmSet$identifier(CoupleID value) {
        if (proxyState.isUnderConstruction()) {
            // Assignments made during construction are dropped when default values are not
            // accepted, as for proxies made by newProxyInstance, so the stored link is left as it
            // was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is left for the caller to fill; createOrUpdateUsingJsonObject
            // excludes identifier whenever its JSON carries that key.
            if (proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            // A link can only point at a row, so an unmanaged CoupleID is copied into this realm
            // first and the managed copy, not the passed object, becomes the link target.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(value);
                // The target is addressed by the row index of its own proxy row; the Table call is
                // given the row index of this object explicitly because it works on the table, not
                // on the row.
                row.getTable().setLink(columnInfo.identifierIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Outside construction an unmanaged value is not copied; it goes straight to
            // checkValidObject before its row index is read.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.identifierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$externalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalIdIndex);
    }

    /**
     * Same two-mode shape as realmSet$identifier but with no exclude check and no copying, which a
     * string column does not need; null is written as a column null, not as an empty string.
     */
    public void realmSet$externalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.externalIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.externalIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.externalIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$acquisitionDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.acquisitionDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.acquisitionDateIndex);
    }

    /**
     * Stores the Date in the date column; in both modes null clears the column with setNull.
     */
    public void realmSet$acquisitionDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acquisitionDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.acquisitionDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.acquisitionDateIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.acquisitionDateIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$appliance() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applianceIndex);
    }

    /**
     * Two-mode string setter for appliance; during construction a value is only written when
     * default values are accepted.
     */
    public void realmSet$appliance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.applianceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applianceIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applianceIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$firmwareVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firmwareVersionIndex);
    }

    /**
     * Two-mode string setter for firmwareVersion; null becomes a column null in both branches.
     */
    public void realmSet$firmwareVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firmwareVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firmwareVersionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firmwareVersionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.firmwareVersionIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$bleFirmwareVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bleFirmwareVersionIndex);
    }

    /**
     * Two-mode string setter for bleFirmwareVersion, identical in shape to the firmwareVersion
     * setter but bound to its own column key.
     */
    public void realmSet$bleFirmwareVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bleFirmwareVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bleFirmwareVersionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bleFirmwareVersionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bleFirmwareVersionIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Two-mode string setter for name; during construction a refused default leaves the column
     * unchanged.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$serialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serialNumberIndex);
    }

    /**
     * Two-mode string setter for serialNumber; like the other string setters it has no exclude
     * check.
     */
    public void realmSet$serialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serialNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serialNumberIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serialNumberIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<ResourceMedia> realmGet$resourceMedias() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
            resourceMediasRealmList = new RealmList<ResourceMedia>(ResourceMedia.class, osList, proxyState.getRealm$realm());
            return resourceMediasRealmList;
        }
    }

    /**
     * Replaces the row's ResourceMedia links with the items of value, copying unmanaged items only
     * during construction; null value empties the list.
     */
    public void realmSet$resourceMedias(RealmList<ResourceMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("resourceMedias")) {
                return;
            }
            // During construction an unmanaged list is rebuilt into a new one: null and managed
            // items are kept, unmanaged ones are replaced by their copyToRealm result, and the
            // caller's list itself is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ResourceMedia> original = value;
                value = new RealmList<ResourceMedia>();
                for (ResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both modes meet here once the construction checks pass; after construction the list must
        // already hold objects that pass checkValidObject, since each item's row index is read
        // right after.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
        // Example: the row holds 3 links and value has 3 items, so three setRow calls overwrite
        // positions 0 to 2; if value had 2 items, the list would be emptied and 2 rows appended.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null test, so passing null leaves the column as an empty
            // list rather than as it was.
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
    public Capacity realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.capacityIndex)) {
            return null;
        }
        return (Capacity) proxyState.getRealm$realm().get(Capacity.class, proxyState.getRow$realm().getLink(columnInfo.capacityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$identifier for the capacity link, including the copy of an unmanaged
     * value and the "capacity" exclude check during construction.
     */
    public void realmSet$capacity(Capacity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("capacity")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.capacityIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.capacityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.capacityIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.capacityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<String> realmGet$domains() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (domainsRealmList != null) {
            return domainsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.domainsIndex, RealmFieldType.STRING_LIST);
            domainsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return domainsRealmList;
        }
    }

    /**
     * Unlike realmSet$resourceMedias, always rebuilds the whole list, with no in-place path: for
     * example ["a", null] empties the column, then calls addString("a") and addNull(), keeping
     * order and nulls.
     */
    public void realmSet$domains(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("domains")) {
                return;
            }
        }

        // Strings need no copying, so once the default-value and exclude checks pass, both modes
        // share this path.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.domainsIndex, RealmFieldType.STRING_LIST);
        // Emptied before the null test, so null input leaves an empty list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<String> realmGet$kitchenwares() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (kitchenwaresRealmList != null) {
            return kitchenwaresRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.kitchenwaresIndex, RealmFieldType.STRING_LIST);
            kitchenwaresRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return kitchenwaresRealmList;
        }
    }

    /**
     * Replaces every string in kitchenwares with the items of value in order, storing null items
     * as list nulls.
     */
    public void realmSet$kitchenwares(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("kitchenwares")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.kitchenwaresIndex, RealmFieldType.STRING_LIST);
        // Cleared before the null test, so null input ends as an empty list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @SuppressWarnings("cast")
    public Iot realmGet$iot() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.iotIndex)) {
            return null;
        }
        return (Iot) proxyState.getRealm$realm().get(Iot.class, proxyState.getRow$realm().getLink(columnInfo.iotIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as the other single-link setters, excluded under the name "iot" during
     * construction and copying an unmanaged Iot into the realm first.
     */
    public void realmSet$iot(Iot value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("iot")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.iotIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.iotIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.iotIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.iotIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares 13 persisted and 0 computed properties in the same order ProductColumnInfo
     * registers them; link properties name their target class by its internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 13, 0);
        builder.addPersistedLinkProperty("identifier", RealmFieldType.OBJECT, "CoupleID");
        // The three false flags leave the column without primary key, index or required marker, so
        // each of these plain columns may hold null.
        builder.addPersistedProperty("externalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("acquisitionDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("appliance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bleFirmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serialNumber", RealmFieldType.STRING, false, false, false);
        // resourceMedias is a LIST of links to ResourceMedia, while identifier, capacity and iot
        // are single OBJECT links.
        builder.addPersistedLinkProperty("resourceMedias", RealmFieldType.LIST, "ResourceMedia");
        builder.addPersistedLinkProperty("capacity", RealmFieldType.OBJECT, "Capacity");
        // domains and kitchenwares hold plain strings in STRING_LIST columns; the false flag
        // leaves their elements nullable, which matches the addNull calls in the setters and
        // insert methods.
        builder.addPersistedValueListProperty("domains", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("kitchenwares", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("iot", RealmFieldType.OBJECT, "Iot");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load, not a fresh one.
        return expectedObjectSchemaInfo;
    }

    public static ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the column keys against an actual schema; accessors and static writers index
        // with the result.
        return new ProductColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed Product from a JSON object: a present key overwrites its field, an
     * absent key leaves what construction set, and a JSON null stores null. The update flag only
     * reaches the nested CoupleID, ResourceMedia, Capacity and Iot creations, and JSON type
     * mismatches surface as JSONException.
     */
    public static Product createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list fields the JSON will supply so construction leaves them
        // alone; the initial capacity of 6 equals the number of candidate fields.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        if (json.has("capacity")) {
            excludeFields.add("capacity");
        }
        if (json.has("domains")) {
            excludeFields.add("domains");
        }
        if (json.has("kitchenwares")) {
            excludeFields.add("kitchenwares");
        }
        if (json.has("iot")) {
            excludeFields.add("iot");
        }
        // The true argument lets construction apply default values to every field not in
        // excludeFields.
        Product obj = realm.createObjectInternal(Product.class, true, excludeFields);

        // The setters below run on the managed proxy after construction, so they take the checked
        // branch.
        final com_zensavo_mod_user_data_model_ProductRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) obj;
        // A nested object is created through its own proxy class first and then linked; if
        // getJSONObject finds something other than an object, JSONException ends the import.
        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                objProxy.realmSet$identifier(null);
            } else {
                CoupleID identifierObj = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                objProxy.realmSet$identifier(identifierObj);
            }
        }
        if (json.has("externalId")) {
            if (json.isNull("externalId")) {
                objProxy.realmSet$externalId(null);
            } else {
                objProxy.realmSet$externalId((String) json.getString("externalId"));
            }
        }
        // acquisitionDate accepts either a date string or a number of epoch milliseconds.
        if (json.has("acquisitionDate")) {
            if (json.isNull("acquisitionDate")) {
                objProxy.realmSet$acquisitionDate(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other non-null value is
                // read with getLong as milliseconds since the epoch, so 86400000 becomes one day
                // after the epoch.
                Object timestamp = json.get("acquisitionDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$acquisitionDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$acquisitionDate(new Date(json.getLong("acquisitionDate")));
                }
            }
        }
        if (json.has("appliance")) {
            if (json.isNull("appliance")) {
                objProxy.realmSet$appliance(null);
            } else {
                objProxy.realmSet$appliance((String) json.getString("appliance"));
            }
        }
        if (json.has("firmwareVersion")) {
            if (json.isNull("firmwareVersion")) {
                objProxy.realmSet$firmwareVersion(null);
            } else {
                objProxy.realmSet$firmwareVersion((String) json.getString("firmwareVersion"));
            }
        }
        if (json.has("bleFirmwareVersion")) {
            if (json.isNull("bleFirmwareVersion")) {
                objProxy.realmSet$bleFirmwareVersion(null);
            } else {
                objProxy.realmSet$bleFirmwareVersion((String) json.getString("bleFirmwareVersion"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("serialNumber")) {
            if (json.isNull("serialNumber")) {
                objProxy.realmSet$serialNumber(null);
            } else {
                objProxy.realmSet$serialNumber((String) json.getString("serialNumber"));
            }
        }
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                objProxy.realmSet$resourceMedias(null);
            } else {
                // Clearing first makes the array replace the link list completely; for an array of
                // two objects, two ResourceMedia are created and appended in array order.
                objProxy.realmGet$resourceMedias().clear();
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ResourceMedia resourceMediaObj = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$resourceMedias().add(resourceMediaObj);
                }
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                objProxy.realmSet$capacity(null);
            } else {
                Capacity capacityObj = com_zensavo_mod_user_data_model_CapacityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("capacity"), update);
                objProxy.realmSet$capacity(capacityObj);
            }
        }
        // Called whether or not the key exists; ProxyUtils decides how an absent, null or array
        // value affects each string list.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$domains(), json, "domains");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$kitchenwares(), json, "kitchenwares");
        if (json.has("iot")) {
            if (json.isNull("iot")) {
                objProxy.realmSet$iot(null);
            } else {
                Iot iotObj = com_zensavo_mod_user_data_model_IotRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("iot"), update);
                objProxy.realmSet$iot(iotObj);
            }
        }
        // The result is the managed object from createObjectInternal itself, not a copy.
        return obj;
    }

    @SuppressWarnings("cast")
    public static Product createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Product obj = new Product();
        final com_zensavo_mod_user_data_model_ProductRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                // A JSON null still has to be consumed with skipValue, otherwise the reader would
                // stay on that token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                } else {
                    CoupleID identifierObj = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$identifier(identifierObj);
                }
            } else if (name.equals("externalId")) {
                // A non-null value is read with nextString; a null is consumed and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$externalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$externalId(null);
                }
            } else if (name.equals("acquisitionDate")) {
                // Three token cases: null, a number of epoch milliseconds, or anything else read
                // as a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$acquisitionDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only 0 and above become a Date; for example -1 is read and discarded,
                    // leaving the field as Product's construction left it.
                    if (timestamp > -1) {
                        objProxy.realmSet$acquisitionDate(new Date(timestamp));
                    }
                } else {
                    // A token that is neither null nor a number is read with nextString and parsed
                    // by JsonUtils.stringToDate; a token nextString cannot read makes it throw.
                    objProxy.realmSet$acquisitionDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("appliance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appliance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appliance(null);
                }
            } else if (name.equals("firmwareVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firmwareVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firmwareVersion(null);
                }
            } else if (name.equals("bleFirmwareVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bleFirmwareVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bleFirmwareVersion(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("serialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serialNumber(null);
                }
            } else if (name.equals("resourceMedias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resourceMedias(null);
                } else {
                    // A fresh unmanaged list is set first so the loop can append to it through the
                    // getter; items are read one object at a time until the array ends.
                    objProxy.realmSet$resourceMedias(new RealmList<ResourceMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ResourceMedia item = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$capacity(null);
                } else {
                    Capacity capacityObj = com_zensavo_mod_user_data_model_CapacityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$capacity(capacityObj);
                }
            } else if (name.equals("domains")) {
                // The whole value under this name is consumed by
                // ProxyUtils.createRealmListWithJsonStream, and the returned list replaces
                // domains.
                objProxy.realmSet$domains(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("kitchenwares")) {
                // Same handling as domains, for the kitchenwares list.
                objProxy.realmSet$kitchenwares(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("iot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iot(null);
                } else {
                    Iot iotObj = com_zensavo_mod_user_data_model_IotRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$iot(iotObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys do not
                // fail the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed result of copyToRealm rather than obj, which stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy without letting construction change it.
     */
    private static com_zensavo_mod_user_data_model_ProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for a proxy built on an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Stages realm, row and Product column info for realm$injectObjectContext, with default
        // values refused and nothing excluded, so the constructor cannot overwrite values the row
        // already holds.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Product.class), false, Collections.<String>emptyList());
        com_zensavo_mod_user_data_model_ProductRealmProxy obj = new com_zensavo_mod_user_data_model_ProductRealmProxy();
        // Cleared right after construction so the staged row cannot leak into the next proxy built
        // on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it already lives in a Realm at the same path, a cached copy when
     * one was made earlier in this operation, and otherwise the result of copy.
     */
    public static Product copyOrUpdate(Realm realm, ProductColumnInfo columnInfo, Product object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but another thread still throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object is already managed here; a managed
                // object from a Realm at another path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a Product reached twice within one operation
        // maps to one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and returns its proxy; update and flags are handed on to the
     * linked copies, and flags also to OsObjectBuilder.
     */
    public static Product copy(Realm realm, ProductColumnInfo columnInfo, Product newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache lookup so callers that reach copy directly still get one row per
        // source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        com_zensavo_mod_user_data_model_ProductRealmProxyInterface realmObjectSource = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) newObject;

        Table table = realm.getTable(Product.class);
        // The builder collects every non-link column so the row is created with all of them in one
        // step.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.externalIdIndex, realmObjectSource.realmGet$externalId());
        builder.addDate(columnInfo.acquisitionDateIndex, realmObjectSource.realmGet$acquisitionDate());
        builder.addString(columnInfo.applianceIndex, realmObjectSource.realmGet$appliance());
        builder.addString(columnInfo.firmwareVersionIndex, realmObjectSource.realmGet$firmwareVersion());
        builder.addString(columnInfo.bleFirmwareVersionIndex, realmObjectSource.realmGet$bleFirmwareVersion());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.serialNumberIndex, realmObjectSource.realmGet$serialNumber());
        // Both string lists go into the builder as whole lists, like the plain columns.
        builder.addStringList(columnInfo.domainsIndex, realmObjectSource.realmGet$domains());
        builder.addStringList(columnInfo.kitchenwaresIndex, realmObjectSource.realmGet$kitchenwares());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built with default values refused, so its construction leaves the fresh row
        // as the builder wrote it.
        com_zensavo_mod_user_data_model_ProductRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CoupleID identifierObj = realmObjectSource.realmGet$identifier();
        // A null source link is written as null explicitly; otherwise the cached copy is used if
        // present, else copyOrUpdate, which hands back the object unchanged when it already
        // belongs to this realm.
        if (identifierObj == null) {
            realmObjectCopy.realmSet$identifier(null);
        } else {
            CoupleID cacheidentifier = (CoupleID) cache.get(identifierObj);
            if (cacheidentifier != null) {
                realmObjectCopy.realmSet$identifier(cacheidentifier);
            } else {
                realmObjectCopy.realmSet$identifier(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_CoupleIDRealmProxy.CoupleIDColumnInfo) realm.getSchema().getColumnInfo(CoupleID.class), identifierObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as created; otherwise it is cleared and
        // refilled in source order, each item taken from the cache or from copyOrUpdate.
        RealmList<ResourceMedia> resourceMediasList = realmObjectSource.realmGet$resourceMedias();
        if (resourceMediasList != null) {
            RealmList<ResourceMedia> resourceMediasRealmList = realmObjectCopy.realmGet$resourceMedias();
            resourceMediasRealmList.clear();
            for (int i = 0; i < resourceMediasList.size(); i++) {
                ResourceMedia resourceMediasItem = resourceMediasList.get(i);
                ResourceMedia cacheresourceMedias = (ResourceMedia) cache.get(resourceMediasItem);
                if (cacheresourceMedias != null) {
                    resourceMediasRealmList.add(cacheresourceMedias);
                } else {
                    resourceMediasRealmList.add(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.ResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ResourceMedia.class), resourceMediasItem, update, cache, flags));
                }
            }
        }

        // Same cache-or-copy rule as identifier, for the capacity link.
        Capacity capacityObj = realmObjectSource.realmGet$capacity();
        if (capacityObj == null) {
            realmObjectCopy.realmSet$capacity(null);
        } else {
            Capacity cachecapacity = (Capacity) cache.get(capacityObj);
            if (cachecapacity != null) {
                realmObjectCopy.realmSet$capacity(cachecapacity);
            } else {
                realmObjectCopy.realmSet$capacity(com_zensavo_mod_user_data_model_CapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_CapacityRealmProxy.CapacityColumnInfo) realm.getSchema().getColumnInfo(Capacity.class), capacityObj, update, cache, flags));
            }
        }

        // Same cache-or-copy rule for the iot link, the last field set before the proxy is
        // returned.
        Iot iotObj = realmObjectSource.realmGet$iot();
        if (iotObj == null) {
            realmObjectCopy.realmSet$iot(null);
        } else {
            Iot cacheiot = (Iot) cache.get(iotObj);
            if (cacheiot != null) {
                realmObjectCopy.realmSet$iot(cacheiot);
            } else {
                realmObjectCopy.realmSet$iot(com_zensavo_mod_user_data_model_IotRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_IotRealmProxy.IotColumnInfo) realm.getSchema().getColumnInfo(Iot.class), iotObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with direct table calls, without building proxies, and returns
     * the row key; an object already managed in a Realm at this path is not written again and its
     * row index is returned.
     */
    public static long insert(Realm realm, Product object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        // The new key is cached before any link is followed, so a cycle back to object reuses this
        // key instead of inserting a second row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_zensavo_mod_user_data_model_ProductRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) object;

        CoupleID identifierObj = objProxy.realmGet$identifier();
        // A target already reached in this operation reuses its cached key; otherwise it is
        // inserted first and its returned key is linked.
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
        }

        String realmGet$externalId = objProxy.realmGet$externalId();
        // Null values are skipped, leaving the new row's column as the table created it.
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
        }

        Date realmGet$acquisitionDate = objProxy.realmGet$acquisitionDate();
        if (realmGet$acquisitionDate != null) {
            // Dates are stored as timestamps built from getTime(), milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateIndex, objKey, realmGet$acquisitionDate.getTime(), false);
        }

        String realmGet$appliance = objProxy.realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, objKey, realmGet$appliance, false);
        }

        String realmGet$firmwareVersion = objProxy.realmGet$firmwareVersion();
        if (realmGet$firmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionIndex, objKey, realmGet$firmwareVersion, false);
        }

        String realmGet$bleFirmwareVersion = objProxy.realmGet$bleFirmwareVersion();
        if (realmGet$bleFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionIndex, objKey, realmGet$bleFirmwareVersion, false);
        }

        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }

        String realmGet$serialNumber = objProxy.realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, objKey, realmGet$serialNumber, false);
        }

        RealmList<ResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
        if (resourceMediasList != null) {
            // The OsList is bound to the new row's list column and items are appended in order;
            // for [a, b, a], a is inserted once and its cached key is appended twice.
            OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
            for (ResourceMedia resourceMediasItem : resourceMediasList) {
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                }
                resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
            }
        }

        Capacity capacityObj = objProxy.realmGet$capacity();
        if (capacityObj != null) {
            Long cachecapacity = cache.get(capacityObj);
            if (cachecapacity == null) {
                cachecapacity = com_zensavo_mod_user_data_model_CapacityRealmProxy.insert(realm, capacityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capacityIndex, objKey, cachecapacity, false);
        }

        RealmList<java.lang.String> domainsList = objProxy.realmGet$domains();
        // A null source list leaves the column as created; null elements are stored as list nulls.
        if (domainsList != null) {
            OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
            for (java.lang.String domainsItem : domainsList) {
                if (domainsItem == null) {
                    domainsOsList.addNull();
                } else {
                    domainsOsList.addString(domainsItem);
                }
            }
        }

        RealmList<java.lang.String> kitchenwaresList = objProxy.realmGet$kitchenwares();
        if (kitchenwaresList != null) {
            OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.kitchenwaresIndex);
            for (java.lang.String kitchenwaresItem : kitchenwaresList) {
                if (kitchenwaresItem == null) {
                    kitchenwaresOsList.addNull();
                } else {
                    kitchenwaresOsList.addString(kitchenwaresItem);
                }
            }
        }

        // The iot link follows the same cached-key-or-insert rule as the other links.
        Iot iotObj = objProxy.realmGet$iot();
        if (iotObj != null) {
            Long cacheiot = cache.get(iotObj);
            if (cacheiot == null) {
                cacheiot = com_zensavo_mod_user_data_model_IotRealmProxy.insert(realm, iotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iotIndex, objKey, cacheiot, false);
        }
        // Callers store this key in their cache, so later links to this Product reuse the row.
        return objKey;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are looked up once
     * for all objects. Objects already in cache, including a duplicate earlier in the same
     * iterator, are skipped, and each element must be a Product or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at this path is only recorded in the cache, so
                // later links to it use its existing row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                // Cached before links are followed, which keeps cycles inside one batch from
                // inserting the same object twice.
                cache.put(object, objKey);
                com_zensavo_mod_user_data_model_ProductRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) object;

                CoupleID identifierObj = objProxy.realmGet$identifier();
                if (identifierObj != null) {
                    Long cacheidentifier = cache.get(identifierObj);
                    if (cacheidentifier == null) {
                        cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, identifierObj, cache);
                    }
                    // Sets the link through table.setLink, taking the same column, row key and
                    // target key as the native call in the single-object insert.
                    table.setLink(columnInfo.identifierIndex, objKey, cacheidentifier, false);
                }

                String realmGet$externalId = objProxy.realmGet$externalId();
                if (realmGet$externalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
                }

                Date realmGet$acquisitionDate = objProxy.realmGet$acquisitionDate();
                // Null dates are skipped as in the single-object insert; non-null ones go in as
                // epoch milliseconds.
                if (realmGet$acquisitionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateIndex, objKey, realmGet$acquisitionDate.getTime(), false);
                }

                String realmGet$appliance = objProxy.realmGet$appliance();
                if (realmGet$appliance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, objKey, realmGet$appliance, false);
                }

                String realmGet$firmwareVersion = objProxy.realmGet$firmwareVersion();
                if (realmGet$firmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionIndex, objKey, realmGet$firmwareVersion, false);
                }

                String realmGet$bleFirmwareVersion = objProxy.realmGet$bleFirmwareVersion();
                if (realmGet$bleFirmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionIndex, objKey, realmGet$bleFirmwareVersion, false);
                }

                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                }

                String realmGet$serialNumber = objProxy.realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, objKey, realmGet$serialNumber, false);
                }

                RealmList<ResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
                if (resourceMediasList != null) {
                    // Items are appended in order; one already inserted in this batch is linked by
                    // its cached key.
                    OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
                    for (ResourceMedia resourceMediasItem : resourceMediasList) {
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                        }
                        resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                    }
                }

                Capacity capacityObj = objProxy.realmGet$capacity();
                if (capacityObj != null) {
                    Long cachecapacity = cache.get(capacityObj);
                    if (cachecapacity == null) {
                        cachecapacity = com_zensavo_mod_user_data_model_CapacityRealmProxy.insert(realm, capacityObj, cache);
                    }
                    table.setLink(columnInfo.capacityIndex, objKey, cachecapacity, false);
                }

                RealmList<java.lang.String> domainsList = objProxy.realmGet$domains();
                // A null string list is skipped; otherwise each element is appended, nulls as list
                // nulls.
                if (domainsList != null) {
                    OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
                    for (java.lang.String domainsItem : domainsList) {
                        if (domainsItem == null) {
                            domainsOsList.addNull();
                        } else {
                            domainsOsList.addString(domainsItem);
                        }
                    }
                }

                RealmList<java.lang.String> kitchenwaresList = objProxy.realmGet$kitchenwares();
                if (kitchenwaresList != null) {
                    OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.kitchenwaresIndex);
                    for (java.lang.String kitchenwaresItem : kitchenwaresList) {
                        if (kitchenwaresItem == null) {
                            kitchenwaresOsList.addNull();
                        } else {
                            kitchenwaresOsList.addString(kitchenwaresItem);
                        }
                    }
                }

                // The last link of each object; after it the loop moves to the next element of the
                // iterator.
                Iot iotObj = objProxy.realmGet$iot();
                if (iotObj != null) {
                    Long cacheiot = cache.get(iotObj);
                    if (cacheiot == null) {
                        cacheiot = com_zensavo_mod_user_data_model_IotRealmProxy.insert(realm, iotObj, cache);
                    }
                    table.setLink(columnInfo.iotIndex, objKey, cacheiot, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but every column is written: null values become column nulls or cleared
     * links, and list columns are replaced rather than appended to. Nested objects go through
     * insertOrUpdate of their own proxy classes.
     */
    public static long insertOrUpdate(Realm realm, Product object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_zensavo_mod_user_data_model_ProductRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) object;

        CoupleID identifierObj = objProxy.realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
        } else {
            // Clears the link explicitly, where insert leaves it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, objKey);
        }

        String realmGet$externalId = objProxy.realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
        } else {
            // Writes an explicit null where insert would skip the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
        }

        Date realmGet$acquisitionDate = objProxy.realmGet$acquisitionDate();
        if (realmGet$acquisitionDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateIndex, objKey, realmGet$acquisitionDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acquisitionDateIndex, objKey, false);
        }

        String realmGet$appliance = objProxy.realmGet$appliance();
        if (realmGet$appliance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, objKey, realmGet$appliance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceIndex, objKey, false);
        }

        String realmGet$firmwareVersion = objProxy.realmGet$firmwareVersion();
        if (realmGet$firmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionIndex, objKey, realmGet$firmwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firmwareVersionIndex, objKey, false);
        }

        String realmGet$bleFirmwareVersion = objProxy.realmGet$bleFirmwareVersion();
        if (realmGet$bleFirmwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionIndex, objKey, realmGet$bleFirmwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bleFirmwareVersionIndex, objKey, false);
        }

        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }

        String realmGet$serialNumber = objProxy.realmGet$serialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, objKey, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, objKey, false);
        }

        // The OsList is taken before the source list so their sizes can be compared.
        OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
        RealmList<ResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
        // Equal sizes, say 2 and 2, overwrite positions 0 and 1 with setRow; otherwise, or when
        // the source list is null, the column is emptied and refilled, ending empty for null.
        if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
            // Equal lengths: overwrite each element in place instead of clearing the list.
            int objects = resourceMediasList.size();
            for (int i = 0; i < objects; i++) {
                ResourceMedia resourceMediasItem = resourceMediasList.get(i);
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                }
                resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
            }
        } else {
            resourceMediasOsList.removeAll();
            if (resourceMediasList != null) {
                for (ResourceMedia resourceMediasItem : resourceMediasList) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }
        }

        Capacity capacityObj = objProxy.realmGet$capacity();
        if (capacityObj != null) {
            Long cachecapacity = cache.get(capacityObj);
            if (cachecapacity == null) {
                cachecapacity = com_zensavo_mod_user_data_model_CapacityRealmProxy.insertOrUpdate(realm, capacityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.capacityIndex, objKey, cachecapacity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.capacityIndex, objKey);
        }

        OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
        // Emptied before the null test, so a null source list still ends as an empty column.
        domainsOsList.removeAll();
        RealmList<java.lang.String> domainsList = objProxy.realmGet$domains();
        if (domainsList != null) {
            for (java.lang.String domainsItem : domainsList) {
                if (domainsItem == null) {
                    domainsOsList.addNull();
                } else {
                    domainsOsList.addString(domainsItem);
                }
            }
        }

        OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.kitchenwaresIndex);
        // Same replace-all rule as domains, for the kitchenwares column.
        kitchenwaresOsList.removeAll();
        RealmList<java.lang.String> kitchenwaresList = objProxy.realmGet$kitchenwares();
        if (kitchenwaresList != null) {
            for (java.lang.String kitchenwaresItem : kitchenwaresList) {
                if (kitchenwaresItem == null) {
                    kitchenwaresOsList.addNull();
                } else {
                    kitchenwaresOsList.addString(kitchenwaresItem);
                }
            }
        }

        Iot iotObj = objProxy.realmGet$iot();
        if (iotObj != null) {
            Long cacheiot = cache.get(iotObj);
            if (cacheiot == null) {
                cacheiot = com_zensavo_mod_user_data_model_IotRealmProxy.insertOrUpdate(realm, iotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.iotIndex, objKey, cacheiot, false);
        } else {
            // Clears the iot link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.iotIndex, objKey);
        }
        // The key returned is the row created above or, for an object already managed here, its
        // existing index.
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table, pointer and column info lookup; each object
     * not yet in cache is written with the same null-clearing and list-replacing rules as the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        com_zensavo_mod_user_data_model_ProductRealmProxy.ProductColumnInfo columnInfo = (com_zensavo_mod_user_data_model_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at this path is recorded by its row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_zensavo_mod_user_data_model_ProductRealmProxyInterface objProxy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) object;

                CoupleID identifierObj = objProxy.realmGet$identifier();
                if (identifierObj != null) {
                    Long cacheidentifier = cache.get(identifierObj);
                    if (cacheidentifier == null) {
                        cacheidentifier = com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, objKey, cacheidentifier, false);
                } else {
                    // A null source link is cleared rather than left as it was.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, objKey);
                }

                String realmGet$externalId = objProxy.realmGet$externalId();
                if (realmGet$externalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalIdIndex, objKey, realmGet$externalId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalIdIndex, objKey, false);
                }

                Date realmGet$acquisitionDate = objProxy.realmGet$acquisitionDate();
                if (realmGet$acquisitionDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.acquisitionDateIndex, objKey, realmGet$acquisitionDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acquisitionDateIndex, objKey, false);
                }

                String realmGet$appliance = objProxy.realmGet$appliance();
                if (realmGet$appliance != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, objKey, realmGet$appliance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceIndex, objKey, false);
                }

                String realmGet$firmwareVersion = objProxy.realmGet$firmwareVersion();
                if (realmGet$firmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firmwareVersionIndex, objKey, realmGet$firmwareVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firmwareVersionIndex, objKey, false);
                }

                String realmGet$bleFirmwareVersion = objProxy.realmGet$bleFirmwareVersion();
                if (realmGet$bleFirmwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bleFirmwareVersionIndex, objKey, realmGet$bleFirmwareVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bleFirmwareVersionIndex, objKey, false);
                }

                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                }

                String realmGet$serialNumber = objProxy.realmGet$serialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, objKey, realmGet$serialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, objKey, false);
                }

                OsList resourceMediasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.resourceMediasIndex);
                RealmList<ResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
                // Equal lengths overwrite positions in place with setRow; any other case,
                // including a null source list, empties the column first.
                if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
                    // Equal lengths: overwrite each element in place instead of clearing the list.
                    int objectCount = resourceMediasList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ResourceMedia resourceMediasItem = resourceMediasList.get(i);
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                        }
                        resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
                    }
                } else {
                    resourceMediasOsList.removeAll();
                    if (resourceMediasList != null) {
                        for (ResourceMedia resourceMediasItem : resourceMediasList) {
                            Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                            if (cacheItemIndexresourceMedias == null) {
                                cacheItemIndexresourceMedias = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                            }
                            resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                        }
                    }
                }

                Capacity capacityObj = objProxy.realmGet$capacity();
                if (capacityObj != null) {
                    Long cachecapacity = cache.get(capacityObj);
                    if (cachecapacity == null) {
                        cachecapacity = com_zensavo_mod_user_data_model_CapacityRealmProxy.insertOrUpdate(realm, capacityObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.capacityIndex, objKey, cachecapacity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.capacityIndex, objKey);
                }

                OsList domainsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.domainsIndex);
                // Cleared before the null test, so null leaves an empty list.
                domainsOsList.removeAll();
                RealmList<java.lang.String> domainsList = objProxy.realmGet$domains();
                if (domainsList != null) {
                    for (java.lang.String domainsItem : domainsList) {
                        if (domainsItem == null) {
                            domainsOsList.addNull();
                        } else {
                            domainsOsList.addString(domainsItem);
                        }
                    }
                }

                OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.kitchenwaresIndex);
                // Same replace-all rule for kitchenwares.
                kitchenwaresOsList.removeAll();
                RealmList<java.lang.String> kitchenwaresList = objProxy.realmGet$kitchenwares();
                if (kitchenwaresList != null) {
                    for (java.lang.String kitchenwaresItem : kitchenwaresList) {
                        if (kitchenwaresItem == null) {
                            kitchenwaresOsList.addNull();
                        } else {
                            kitchenwaresOsList.addString(kitchenwaresItem);
                        }
                    }
                }

                Iot iotObj = objProxy.realmGet$iot();
                if (iotObj != null) {
                    Long cacheiot = cache.get(iotObj);
                    if (cacheiot == null) {
                        cacheiot = com_zensavo_mod_user_data_model_IotRealmProxy.insertOrUpdate(realm, iotObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.iotIndex, objKey, cacheiot, false);
                } else {
                    // Clears the iot link when the source has none; the loop then moves to the
                    // next object.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.iotIndex, objKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Product, following links down to maxDepth and sharing
     * copies through cache so an object seen twice yields one copy.
     */
    public static Product createDetachedCopy(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the Product at depth 0 is copied, its CoupleID at depth 1 is
        // copied too, and whatever that CoupleID links to at depth 2 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Product();
            // The new copy is cached before its fields are filled, so a link cycle back to
            // realmObject finds this instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier visit at the same or a shallower depth already reached at least this
                // far, so its copy is returned as it is.
                return (Product)cachedObject.object;
            }
            // An earlier copy made deeper, say at depth 3 when this visit is at depth 1, is reused
            // so references to it stay shared, and it is refilled below with the greater reach
            // after minDepth is lowered.
            unmanagedObject = (Product) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_mod_user_data_model_ProductRealmProxyInterface unmanagedCopy = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) unmanagedObject;
        com_zensavo_mod_user_data_model_ProductRealmProxyInterface realmSource = (com_zensavo_mod_user_data_model_ProductRealmProxyInterface) realmObject;
        // Every link below is copied one level deeper than this object.
        int nextDepth = currentDepth + 1;

        // Deep copy of identifier
        unmanagedCopy.realmSet$identifier(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createDetachedCopy(realmSource.realmGet$identifier(), nextDepth, maxDepth, cache));
        // Plain fields are copied by value at any depth; only links and the link list are limited
        // by depth.
        unmanagedCopy.realmSet$externalId(realmSource.realmGet$externalId());
        unmanagedCopy.realmSet$acquisitionDate(realmSource.realmGet$acquisitionDate());
        unmanagedCopy.realmSet$appliance(realmSource.realmGet$appliance());
        unmanagedCopy.realmSet$firmwareVersion(realmSource.realmGet$firmwareVersion());
        unmanagedCopy.realmSet$bleFirmwareVersion(realmSource.realmGet$bleFirmwareVersion());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$serialNumber(realmSource.realmGet$serialNumber());

        // Deep copy of resourceMedias
        if (currentDepth == maxDepth) {
            // At the depth limit the link list is set to null, not to an empty list.
            unmanagedCopy.realmSet$resourceMedias(null);
        } else {
            RealmList<ResourceMedia> managedresourceMediasList = realmSource.realmGet$resourceMedias();
            RealmList<ResourceMedia> unmanagedresourceMediasList = new RealmList<ResourceMedia>();
            // The new list is attached before it is filled; each item is copied at nextDepth,
            // which cannot exceed maxDepth here because currentDepth is below it.
            unmanagedCopy.realmSet$resourceMedias(unmanagedresourceMediasList);
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                ResourceMedia item = com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }

        // Deep copy of capacity
        unmanagedCopy.realmSet$capacity(com_zensavo_mod_user_data_model_CapacityRealmProxy.createDetachedCopy(realmSource.realmGet$capacity(), nextDepth, maxDepth, cache));
        // String lists are copied in full into new unmanaged lists whatever the depth.
        unmanagedCopy.realmSet$domains(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$domains().addAll(realmSource.realmGet$domains());
        unmanagedCopy.realmSet$kitchenwares(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$kitchenwares().addAll(realmSource.realmGet$kitchenwares());

        // Deep copy of iot
        unmanagedCopy.realmSet$iot(com_zensavo_mod_user_data_model_IotRealmProxy.createDetachedCopy(realmSource.realmGet$iot(), nextDepth, maxDepth, cache));

        // Returns the possibly refilled cached instance, so every path to this Product in one call
        // shares the same copy.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints a fixed marker instead of touching its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("identifier:");
        // Linked objects are shown only by their class name or "null", so printing does not follow
        // links.
        stringBuilder.append(realmGet$identifier() != null ? "CoupleID" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        // Each non-null getter is called twice, once for the test and once to append, and each
        // call reads the row again.
        stringBuilder.append(realmGet$externalId() != null ? realmGet$externalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acquisitionDate:");
        stringBuilder.append(realmGet$acquisitionDate() != null ? realmGet$acquisitionDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appliance:");
        stringBuilder.append(realmGet$appliance() != null ? realmGet$appliance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firmwareVersion:");
        stringBuilder.append(realmGet$firmwareVersion() != null ? realmGet$firmwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bleFirmwareVersion:");
        stringBuilder.append(realmGet$bleFirmwareVersion() != null ? realmGet$bleFirmwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(realmGet$serialNumber() != null ? realmGet$serialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceMedias:");
        // Lists are shown only by size, for example RealmList<ResourceMedia>[2] for two links.
        stringBuilder.append("RealmList<ResourceMedia>[").append(realmGet$resourceMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity() != null ? "Capacity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domains:");
        stringBuilder.append("RealmList<String>[").append(realmGet$domains().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kitchenwares:");
        stringBuilder.append("RealmList<String>[").append(realmGet$kitchenwares().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iot:");
        stringBuilder.append(realmGet$iot() != null ? "Iot" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // A fresh object with nothing set prints as Product =
        // proxy[{identifier:null},{externalId:null}, ... ,{iot:null}], with list sizes in place of
        // list contents.
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    public static String getSimpleClassName() {
        // Must stay equal to the internal name used in the schema builder and column info lookups.
        return "Product";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal name as getSimpleClassName, available as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "Product";
    }
}
