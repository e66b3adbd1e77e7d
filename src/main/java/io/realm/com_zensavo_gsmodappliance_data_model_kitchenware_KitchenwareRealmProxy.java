/*
 * Maps the Kitchenware model onto a row of the Realm "Kitchenware" table and moves whole object
 * graphs into and out of that table. Instance accessors read and write the bound row through the
 * column indices held in KitchenwareColumnInfo, and ProxyState carries the Realm, the row and the
 * construction flags. Every place in this class that creates a proxy first fills the thread-local
 * BaseRealm.objectContext, then calls the constructor, whose injection hook copies that context
 * into ProxyState, and then clears it. The static methods import from JSON objects or streams,
 * copy or update unmanaged objects, bulk-insert straight into the native table and make
 * depth-limited unmanaged copies. Each of them passes an identity cache through the recursion into
 * the name, medias and availabilities child proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareAvailability;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareMedias;
import com.zensavo.gsmodappliance.data.model.kitchenware.KitchenwareName;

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

public class com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy extends Kitchenware
        implements RealmObjectProxy, com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface {

    /**
     * Holds the column index of each of the eleven persisted Kitchenware properties, looked up by
     * name in the "Kitchenware" object schema. Every accessor and static writer in this class
     * addresses cells only through these values, so they must match the schema of the open file.
     */
    static final class KitchenwareColumnInfo extends ColumnInfo {
        long idIndex;
        long keyIndex;
        long nameIndex;
        long mediasIndex;
        long isDefaultIndex;
        long isSelectableIndex;
        long isConnectableIndex;
        long natureIndex;
        long availabilitiesIndex;
        long translatedNameIndex;
        long timestampIndex;
        /**
         * Highest column index in the object schema; it is passed to OsObjectBuilder so that its
         * value buffer can hold every column.
         */
        long maxColumnIndexValue;

        KitchenwareColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class equals the number of addColumnDetails calls
            // below, so adding a persisted property means raising both together.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Kitchenware");
            // Each call pairs the Java field name with the internal column name, which are
            // identical here, and returns the index the schema holds for that column.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.mediasIndex = addColumnDetails("medias", "medias", objectSchemaInfo);
            this.isDefaultIndex = addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
            this.isSelectableIndex = addColumnDetails("isSelectable", "isSelectable", objectSchemaInfo);
            this.isConnectableIndex = addColumnDetails("isConnectable", "isConnectable", objectSchemaInfo);
            this.natureIndex = addColumnDetails("nature", "nature", objectSchemaInfo);
            this.availabilitiesIndex = addColumnDetails("availabilities", "availabilities", objectSchemaInfo);
            this.translatedNameIndex = addColumnDetails("translatedName", "translatedName", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            // Read after every column is registered, from the same object schema the indices came
            // from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of another column info, keeping the given mutability flag in the base
         * class, then copies every index field through copy(src, dst).
         */
        KitchenwareColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info without knowing the subclass, so the duplicate
         * keeps every Kitchenware index.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KitchenwareColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast without a check, so both must be KitchenwareColumnInfo
         * instances. Each index field, maxColumnIndexValue included, is copied so that the
         * destination addresses exactly the same columns as the source.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KitchenwareColumnInfo src = (KitchenwareColumnInfo) rawSrc;
            final KitchenwareColumnInfo dst = (KitchenwareColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.keyIndex = src.keyIndex;
            dst.nameIndex = src.nameIndex;
            dst.mediasIndex = src.mediasIndex;
            dst.isDefaultIndex = src.isDefaultIndex;
            dst.isSelectableIndex = src.isSelectableIndex;
            dst.isConnectableIndex = src.isConnectableIndex;
            dst.natureIndex = src.natureIndex;
            dst.availabilitiesIndex = src.availabilitiesIndex;
            dst.translatedNameIndex = src.translatedNameIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo as the schema
     * this proxy expects the table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set during injection from the thread-local context and null until then, so no accessor can
     * work before injection.
     */
    private KitchenwareColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it supplies the Realm, the bound row,
     * whether default values are accepted and which fields are excluded.
     */
    private ProxyState<Kitchenware> proxyState;
    /**
     * Lazily created wrapper over the row's name link list, reused by later getter calls so that
     * they return one RealmList instance; the medias and availabilities fields below work the same
     * way.
     */
    private RealmList<KitchenwareName> nameRealmList;
    private RealmList<KitchenwareMedias> mediasRealmList;
    private RealmList<KitchenwareAvailability> availabilitiesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * when this runs; the callers in this class ensure that by setting BaseRealm.objectContext
     * before each new.
     */
    com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy() {
        // Until this call isUnderConstruction reports true, so setters take their construction
        // branch, which honours the accept-default flag and exclude list, instead of the plain row
        // writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local context into a fresh ProxyState. The early return makes a second call a no-op,
     * so an already bound proxy is never rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it must have been set on this thread just before
        // construction, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KitchenwareColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Kitchenware>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the bound row. checkIfValid runs first, so a closed
     * Realm or one used from the wrong thread fails here rather than inside the native read.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * While under construction the call is ignored, because the primary key was already fixed when
     * the row was created with it. Once the proxy is built, any call throws, even one passing the
     * stored value.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is the primary key.
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after the validity check, so a closed or wrong-thread Realm reports that
        // problem first and only a valid object gets the primary key error.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the nullable key column of the bound row after the usual validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * Two write paths. While under construction, the value goes through the Table with the default
     * flag set, and only if defaults are accepted. Afterwards the Row is written directly after a
     * validity check. In either path a null value clears the cell.
     */
    @Override
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies bound to existing rows are built with default values refused, so a value set
            // during construction is dropped instead of overwriting stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an explicit
                // change.
                row.getTable().setNull(columnInfo.keyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyIndex, row.getIndex(), value, true);
            return;
        }
        // From here on the object is fully built, so the write is an ordinary change to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
    }

    /**
     * Builds the RealmList over the row's native name list on the first call and caches it; later
     * calls return the cached wrapper, which stays tied to the same row.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<KitchenwareName> realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nameRealmList != null) {
            return nameRealmList;
        } else {
            // getModelList gives the native list of links stored in the name column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nameIndex);
            nameRealmList = new RealmList<KitchenwareName>(KitchenwareName.class, osList, proxyState.getRealm$realm());
            return nameRealmList;
        }
    }

    /**
     * Replaces the stored name links with the given list. During construction it returns early
     * when defaults are refused or when "name" is excluded, as JSON import does for lists it fills
     * itself. Otherwise an unmanaged list is first rebuilt with each unmanaged item copied into
     * the Realm, and execution then falls through to the shared write code below.
     */
    @Override
    public void realmSet$name(RealmList<KitchenwareName> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("name")) {
                return;
            }
            // A managed list already holds Realm objects, so only an unmanaged list needs its
            // items brought in.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<KitchenwareName> original = value;
                value = new RealmList<KitchenwareName>();
                for (KitchenwareName item : original) {
                    // Nulls and already managed items are kept as they are; only unmanaged items
                    // go through copyToRealm, so that the link can point at a row.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nameIndex);
        // Matching sizes reuse the existing slots: with 3 stored links and 3 new ones, three
        // setRow calls replace them in place. With 3 stored and 2 new, the list is emptied and 2
        // rows are appended; with a null value it is only emptied.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal size, overwrite every row.
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // The cast on the next line assumes a managed proxy, so each element is checked
                // first.
                proxyState.checkValidObject(linkedObject);
                // Only the row index of the linked object is stored in the native list.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, remove all rows and add every row.
            osList.removeAll();
            // A null value therefore leaves the list empty rather than untouched.
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as the name getter, over the medias link list.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<KitchenwareMedias> realmGet$medias() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mediasRealmList != null) {
            return mediasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasIndex);
            mediasRealmList = new RealmList<KitchenwareMedias>(KitchenwareMedias.class, osList, proxyState.getRealm$realm());
            return mediasRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$name, applied to the medias link list, with "medias" as
     * the excluded field name.
     */
    @Override
    public void realmSet$medias(RealmList<KitchenwareMedias> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("medias")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<KitchenwareMedias> original = value;
                value = new RealmList<KitchenwareMedias>();
                for (KitchenwareMedias item : original) {
                    // As with names, only unmanaged items are copied into the Realm before
                    // linking.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediasIndex);
        // Same choice as the name setter: overwrite in place for equal sizes, otherwise clear and
        // append.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal size, overwrite every row.
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, remove all rows and add every row.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The column is nullable, so the null check comes first and a null cell is returned as Java
     * null instead of being read as a boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isDefault() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDefaultIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDefaultIndex);
    }

    /**
     * Follows the key setter's two paths; a null Boolean clears the cell, and any other value is
     * unboxed and stored.
     */
    @Override
    public void realmSet$isDefault(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDefaultIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isDefaultIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDefaultIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isDefaultIndex, value);
    }

    /**
     * Same nullable read as isDefault, for the isSelectable column.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isSelectable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isSelectableIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectableIndex);
    }

    /**
     * Same construction and normal write paths as the isDefault setter, for the isSelectable
     * column.
     */
    @Override
    public void realmSet$isSelectable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isSelectableIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isSelectableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isSelectableIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectableIndex, value);
    }

    /**
     * Same nullable read as isDefault, for the isConnectable column.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isConnectable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isConnectableIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isConnectableIndex);
    }

    /**
     * Same construction and normal write paths as the isDefault setter, for the isConnectable
     * column.
     */
    @Override
    public void realmSet$isConnectable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isConnectableIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isConnectableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isConnectableIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isConnectableIndex, value);
    }

    /**
     * Returns the nullable nature string from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$nature() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.natureIndex);
    }

    /**
     * Same two write paths as the key setter, for the nature column.
     */
    @Override
    public void realmSet$nature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.natureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.natureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.natureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.natureIndex, value);
    }

    /**
     * Lazy, cached wrapper over the availabilities link list, as with name.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<KitchenwareAvailability> realmGet$availabilities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (availabilitiesRealmList != null) {
            return availabilitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availabilitiesIndex);
            availabilitiesRealmList = new RealmList<KitchenwareAvailability>(KitchenwareAvailability.class, osList, proxyState.getRealm$realm());
            return availabilitiesRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$name, for the availabilities list, excluded under the
     * name "availabilities".
     */
    @Override
    public void realmSet$availabilities(RealmList<KitchenwareAvailability> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("availabilities")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<KitchenwareAvailability> original = value;
                value = new RealmList<KitchenwareAvailability>();
                for (KitchenwareAvailability item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.availabilitiesIndex);
        // Equal sizes overwrite each slot; any other case, a null value included, clears the list
        // first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal size, overwrite every row.
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise, remove all rows and add every row.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the nullable translatedName string from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$translatedName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translatedNameIndex);
    }

    /**
     * Same two write paths as the key setter, for the translatedName column.
     */
    @Override
    public void realmSet$translatedName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.translatedNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.translatedNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.translatedNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.translatedNameIndex, value);
    }

    /**
     * The column is required, so there is no null check and the stored long is returned as it is.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timestampIndex);
    }

    /**
     * There is no null branch, because the column is required and the parameter is a primitive;
     * otherwise the two paths match those of the other setters.
     */
    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Describes eleven persisted properties and no computed ones. For plain properties the three
     * flags are primary key, indexed and required: id is the primary key and indexed but not
     * required, so it may hold null, and timestamp is the only required one. The three link lists
     * name their target class by its internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Kitchenware", 11, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("name", RealmFieldType.LIST, "KitchenwareName");
        builder.addPersistedLinkProperty("medias", RealmFieldType.LIST, "KitchenwareMedias");
        builder.addPersistedProperty("isDefault", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isSelectable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("isConnectable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("nature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("availabilities", RealmFieldType.LIST, "KitchenwareAvailability");
        builder.addPersistedProperty("translatedName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, so repeated calls give the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices are taken from the given schema, not fixed in code, so the result matches
     * whatever file that schema describes.
     */
    public static KitchenwareColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KitchenwareColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one Kitchenware from a JSONObject. With update set, a row whose id
     * matches is reused through a proxy that refuses default values; otherwise a new row is
     * created with the JSON id. Afterwards only keys present in the JSON are written, so absent
     * keys leave an updated row unchanged. Lists are cleared and rebuilt by importing each element
     * through the child proxy with the same update flag.
     */
    public static Kitchenware createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list fields that the JSON will fill itself, so that creation skips their
        // default values; it holds at most three entries.
        final List<String> excludeFields = new ArrayList<String>(3);
        Kitchenware obj = null;
        if (update) {
            Table table = realm.getTable(Kitchenware.class);
            long pkColumnIndex = ((KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so JSON without "id"
            // searches here for a row with a null id. If none exists, the creation branch below
            // throws for the missing key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false refuses default values, so field initialisers cannot overwrite the
                    // found row. The finally block clears the thread-local context even if
                    // construction throws, so a later construction on this thread never picks it
                    // up.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Kitchenware.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            if (json.has("name")) {
                excludeFields.add("name");
            }
            if (json.has("medias")) {
                excludeFields.add("medias");
            }
            if (json.has("availabilities")) {
                excludeFields.add("availabilities");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present but null "id" creates the row with a null primary key; true
                    // accepts default values for every field outside the exclude list.
                    obj = (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy) realm.createObjectInternal(Kitchenware.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy) realm.createObjectInternal(Kitchenware.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Creation cannot go ahead without a primary key value, so a missing "id" is
                // rejected here, after any update lookup has failed.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The reused and the newly created object are both proxies, so every write from here goes
        // straight to the row.
        final com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface objProxy = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) obj;
        // An explicit JSON null clears the cell, while a missing key skips the field entirely; the
        // same rule applies to each field below.
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // Clearing first makes the stored list equal to the JSON array instead of
                // appending to old links; for example, 2 stored links and a 3-element array end
                // with 3 links.
                objProxy.realmGet$name().clear();
                JSONArray array = json.getJSONArray("name");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; it is created or updated through
                    // the child proxy and then linked in array order.
                    KitchenwareName item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$name().add(item);
                }
            }
        }
        if (json.has("medias")) {
            if (json.isNull("medias")) {
                objProxy.realmSet$medias(null);
            } else {
                objProxy.realmGet$medias().clear();
                JSONArray array = json.getJSONArray("medias");
                for (int i = 0; i < array.length(); i++) {
                    KitchenwareMedias item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$medias().add(item);
                }
            }
        }
        if (json.has("isDefault")) {
            if (json.isNull("isDefault")) {
                objProxy.realmSet$isDefault(null);
            } else {
                objProxy.realmSet$isDefault((boolean) json.getBoolean("isDefault"));
            }
        }
        if (json.has("isSelectable")) {
            if (json.isNull("isSelectable")) {
                objProxy.realmSet$isSelectable(null);
            } else {
                objProxy.realmSet$isSelectable((boolean) json.getBoolean("isSelectable"));
            }
        }
        if (json.has("isConnectable")) {
            if (json.isNull("isConnectable")) {
                objProxy.realmSet$isConnectable(null);
            } else {
                objProxy.realmSet$isConnectable((boolean) json.getBoolean("isConnectable"));
            }
        }
        if (json.has("nature")) {
            if (json.isNull("nature")) {
                objProxy.realmSet$nature(null);
            } else {
                objProxy.realmSet$nature((String) json.getString("nature"));
            }
        }
        if (json.has("availabilities")) {
            if (json.isNull("availabilities")) {
                objProxy.realmSet$availabilities(null);
            } else {
                objProxy.realmGet$availabilities().clear();
                JSONArray array = json.getJSONArray("availabilities");
                for (int i = 0; i < array.length(); i++) {
                    KitchenwareAvailability item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$availabilities().add(item);
                }
            }
        }
        if (json.has("translatedName")) {
            if (json.isNull("translatedName")) {
                objProxy.realmSet$translatedName(null);
            } else {
                objProxy.realmSet$translatedName((String) json.getString("translatedName"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                // The column is required, so an explicit null is rejected with an exception rather
                // than stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                objProxy.realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Kitchenware, then copies it into the Realm. Fields
     * are set in the order their keys appear, unknown keys are skipped, and nested array elements
     * are built through the child proxies' stream readers. The "id" key must appear, even with a
     * null value; otherwise the method throws after reading the whole object.
     */
    public static Kitchenware createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Kitchenware obj = new Kitchenware();
        final com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface objProxy = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides the branch without consuming anything; a null token must still be
                // consumed with skipValue before the field is set to null, so that the reader
                // stays in step with the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Records that the key appeared at all, so a null id still counts as present.
                hasId = true;
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    // A fresh unmanaged list is installed first, so that the getter below returns
                    // it and each parsed element can be appended.
                    objProxy.realmSet$name(new RealmList<KitchenwareName>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KitchenwareName item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$name().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("medias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medias(null);
                } else {
                    objProxy.realmSet$medias(new RealmList<KitchenwareMedias>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KitchenwareMedias item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$medias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isDefault")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDefault((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isDefault(null);
                }
            } else if (name.equals("isSelectable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSelectable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isSelectable(null);
                }
            } else if (name.equals("isConnectable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isConnectable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isConnectable(null);
                }
            } else if (name.equals("nature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nature((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nature(null);
                }
            } else if (name.equals("availabilities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availabilities(null);
                } else {
                    objProxy.realmSet$availabilities(new RealmList<KitchenwareAvailability>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        KitchenwareAvailability item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$availabilities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("translatedName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$translatedName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$translatedName(null);
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, because the required column
                    // cannot take null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    objProxy.realmSet$timestamp((long) reader.nextLong());
                }
            } else {
                // Keys that match no field are skipped together with their value, so extra data
                // does not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, because "id" may come after other
        // keys.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates a managed object from the unmanaged one and returns that managed
        // copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with default values refused and an
     * empty exclude list, read by the constructor's injection, and cleared straight after, so no
     * later construction on this thread reuses it.
     */
    private static com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Kitchenware.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy obj = new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Kitchenware for the given object. A proxy already managed by a Realm on
     * the same file is returned unchanged, one from another thread is rejected, and an object
     * already in the cache returns its earlier copy. With update set and a row matching the id,
     * that row is overwritten by update; otherwise copy creates a new row.
     */
    public static Kitchenware copyOrUpdate(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their Realm, so crossing threads is
                // refused before anything is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so no copy is
                // made; a proxy from another file on the same thread goes on to the copy below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is only used below when an existing row is found for the id.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one copy operation, so a
        // source reached twice in the graph yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Kitchenware) cachedRealmObject;
        }

        io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Kitchenware.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) object).realmGet$id();
            // A null id is matched against a row whose primary key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy();
                    // Cached before update runs, so references back to this source inside its own
                    // lists resolve to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the object is created instead; the update flag is still
                // passed on, so its children may be updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for an object not yet in this Realm. Scalar values, the primary key among
     * them, go into an OsObjectBuilder that creates the row in one step. The new proxy is then
     * cached, and each list is filled with cached copies or with children copied or updated
     * through their own proxies.
     */
    public static Kitchenware copy(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Kitchenware) cachedRealmObject;
        }

        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface realmObjectSource = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) newObject;

        Table table = realm.getTable(Kitchenware.class);
        // The builder needs the highest column index to size its buffer; the import flags are
        // passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.addBoolean(columnInfo.isDefaultIndex, realmObjectSource.realmGet$isDefault());
        builder.addBoolean(columnInfo.isSelectableIndex, realmObjectSource.realmGet$isSelectable());
        builder.addBoolean(columnInfo.isConnectableIndex, realmObjectSource.realmGet$isConnectable());
        builder.addString(columnInfo.natureIndex, realmObjectSource.realmGet$nature());
        builder.addString(columnInfo.translatedNameIndex, realmObjectSource.realmGet$translatedName());
        // timestamp is a primitive, so a value is always written for it.
        builder.addInteger(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the newly created row with default values refused, so field initialisers in the
        // model cannot overwrite the values just written.
        io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<KitchenwareName> nameList = realmObjectSource.realmGet$name();
        // A null source list leaves the new row's list empty.
        if (nameList != null) {
            RealmList<KitchenwareName> nameRealmList = realmObjectCopy.realmGet$name();
            // Clearing ensures the list starts empty, so that items end up in source order.
            nameRealmList.clear();
            for (int i = 0; i < nameList.size(); i++) {
                KitchenwareName nameItem = nameList.get(i);
                // The cache is checked before recursing, so shared or cyclic children are linked
                // instead of copied again.
                KitchenwareName cachenameItem = (KitchenwareName) cache.get(nameItem);
                if (cachenameItem != null) {
                    nameRealmList.add(cachenameItem);
                } else {
                    // The child is resolved with the same update flag, cache and import flags,
                    // using the column info that the schema holds for the child class.
                    nameRealmList.add(com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(KitchenwareName.class), nameItem, update, cache, flags));
                }
            }
        }

        // Same procedure for the medias list: skip a null list, clear, then link cached or
        // recursively copied children.
        RealmList<KitchenwareMedias> mediasList = realmObjectSource.realmGet$medias();
        if (mediasList != null) {
            RealmList<KitchenwareMedias> mediasRealmList = realmObjectCopy.realmGet$medias();
            mediasRealmList.clear();
            for (int i = 0; i < mediasList.size(); i++) {
                KitchenwareMedias mediasItem = mediasList.get(i);
                KitchenwareMedias cachemediasItem = (KitchenwareMedias) cache.get(mediasItem);
                if (cachemediasItem != null) {
                    mediasRealmList.add(cachemediasItem);
                } else {
                    mediasRealmList.add(com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class), mediasItem, update, cache, flags));
                }
            }
        }

        // Same procedure for the availabilities list.
        RealmList<KitchenwareAvailability> availabilitiesList = realmObjectSource.realmGet$availabilities();
        if (availabilitiesList != null) {
            RealmList<KitchenwareAvailability> availabilitiesRealmList = realmObjectCopy.realmGet$availabilities();
            availabilitiesRealmList.clear();
            for (int i = 0; i < availabilitiesList.size(); i++) {
                KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
                KitchenwareAvailability cacheavailabilitiesItem = (KitchenwareAvailability) cache.get(availabilitiesItem);
                if (cacheavailabilitiesItem != null) {
                    availabilitiesRealmList.add(cacheavailabilitiesItem);
                } else {
                    availabilitiesRealmList.add(com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(KitchenwareAvailability.class), availabilitiesItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy, not the source object, so callers receive the managed copy.
        return realmObjectCopy;
    }

    /**
     * Inserts one object by writing straight to the native table, without building a proxy. An
     * object already managed in this file returns its row index unchanged. Otherwise a row is
     * created with the object's id, and an existing row with that id is rejected as a duplicate.
     * Null scalar values are not written, timestamp always is, and each list is appended with the
     * row indices of its children, which are inserted recursively unless already cached.
     */
    public static long insert(Realm realm, Kitchenware object, Map<RealmModel, Long> cache) {
        // A managed object of this same file already has a row, so nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Kitchenware.class);
        // The raw native pointer feeds the static Table writers below, which bypass the proxy
        // accessors.
        long tableNativePtr = table.getNativePtr();
        KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // For example, an id "k1" with no row yet creates one; a second object with "k1" later
        // finds that row and throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites: an existing row with the same id makes the whole call fail.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a child that links back to this object reuses
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$key = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$key();
        if (realmGet$key != null) {
            // The last argument, false, writes an ordinary value rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        RealmList<KitchenwareName> nameList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$name();
        if (nameList != null) {
            // The row is new, so its list starts empty and items are simply appended.
            OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameIndex);
            for (KitchenwareName nameItem : nameList) {
                // Children already written in this operation reuse their row index rather than
                // being inserted twice.
                Long cacheItemIndexname = cache.get(nameItem);
                if (cacheItemIndexname == null) {
                    cacheItemIndexname = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insert(realm, nameItem, cache);
                }
                nameOsList.addRow(cacheItemIndexname);
            }
        }
        RealmList<KitchenwareMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$medias();
        if (mediasList != null) {
            OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
            for (KitchenwareMedias mediasItem : mediasList) {
                Long cacheItemIndexmedias = cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insert(realm, mediasItem, cache);
                }
                mediasOsList.addRow(cacheItemIndexmedias);
            }
        }
        Boolean realmGet$isDefault = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, realmGet$isDefault, false);
        }
        Boolean realmGet$isSelectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isSelectable();
        if (realmGet$isSelectable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
        }
        Boolean realmGet$isConnectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isConnectable();
        if (realmGet$isConnectable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableIndex, rowIndex, realmGet$isConnectable, false);
        }
        String realmGet$nature = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$nature();
        if (realmGet$nature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.natureIndex, rowIndex, realmGet$nature, false);
        }
        RealmList<KitchenwareAvailability> availabilitiesList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$availabilities();
        if (availabilitiesList != null) {
            OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesIndex);
            for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
                Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
                if (cacheItemIndexavailabilities == null) {
                    cacheItemIndexavailabilities = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insert(realm, availabilitiesItem, cache);
                }
                availabilitiesOsList.addRow(cacheItemIndexavailabilities);
            }
        }
        String realmGet$translatedName = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$translatedName();
        if (realmGet$translatedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedNameIndex, rowIndex, realmGet$translatedName, false);
        }
        // timestamp is a primitive, so it is written for every object, unlike the nullable columns
        // above.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Inserts many objects in one pass under the same rules as the single insert, resolving the
     * table, pointer and column info only once. Each item is cast to Kitchenware, so the iterator
     * must yield only such objects. Items already in the cache, for example ones written earlier
     * as children, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Kitchenware.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        Kitchenware object = null;
        while (objects.hasNext()) {
            object = (Kitchenware) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this file only has its row index recorded, so that later
                // links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id throws, as in the single insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the lists are written, so that cycles back to this object stop
                // here.
                cache.put(object, rowIndex);
                String realmGet$key = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }
                RealmList<KitchenwareName> nameList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$name();
                if (nameList != null) {
                    OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameIndex);
                    for (KitchenwareName nameItem : nameList) {
                        Long cacheItemIndexname = cache.get(nameItem);
                        if (cacheItemIndexname == null) {
                            cacheItemIndexname = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insert(realm, nameItem, cache);
                        }
                        nameOsList.addRow(cacheItemIndexname);
                    }
                }
                RealmList<KitchenwareMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$medias();
                if (mediasList != null) {
                    OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
                    for (KitchenwareMedias mediasItem : mediasList) {
                        Long cacheItemIndexmedias = cache.get(mediasItem);
                        if (cacheItemIndexmedias == null) {
                            cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insert(realm, mediasItem, cache);
                        }
                        mediasOsList.addRow(cacheItemIndexmedias);
                    }
                }
                Boolean realmGet$isDefault = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isDefault();
                if (realmGet$isDefault != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, realmGet$isDefault, false);
                }
                Boolean realmGet$isSelectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isSelectable();
                if (realmGet$isSelectable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
                }
                Boolean realmGet$isConnectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isConnectable();
                if (realmGet$isConnectable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableIndex, rowIndex, realmGet$isConnectable, false);
                }
                String realmGet$nature = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$nature();
                if (realmGet$nature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.natureIndex, rowIndex, realmGet$nature, false);
                }
                RealmList<KitchenwareAvailability> availabilitiesList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$availabilities();
                if (availabilitiesList != null) {
                    OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesIndex);
                    for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
                        Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
                        if (cacheItemIndexavailabilities == null) {
                            cacheItemIndexavailabilities = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insert(realm, availabilitiesItem, cache);
                        }
                        availabilitiesOsList.addRow(cacheItemIndexavailabilities);
                    }
                }
                String realmGet$translatedName = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$translatedName();
                if (realmGet$translatedName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedNameIndex, rowIndex, realmGet$translatedName, false);
                }
                // The primitive timestamp is always written, as in the single insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Every
     * scalar is written, null values as null, so stale values do not survive. Each list is
     * reconciled by the equal-size overwrite or clear-and-append rule, and children are written
     * with insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Kitchenware object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Kitchenware.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; a row that is found becomes the target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            // A null value clears the stored one, which insert would leave untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        // The list is read from the possibly existing row, so its current size decides between
        // overwriting and rebuilding.
        OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameIndex);
        RealmList<KitchenwareName> nameList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$name();
        // For example, 2 stored links and 2 new items give two setRow calls, while 2 stored and 3
        // new, or a null list, first remove both links.
        if (nameList != null && nameList.size() == nameOsList.size()) {
            // For lists of equal size, overwrite every row.
            int objects = nameList.size();
            for (int i = 0; i < objects; i++) {
                KitchenwareName nameItem = nameList.get(i);
                // Children already written in this operation reuse their row index.
                Long cacheItemIndexname = cache.get(nameItem);
                if (cacheItemIndexname == null) {
                    cacheItemIndexname = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
                }
                nameOsList.setRow(i, cacheItemIndexname);
            }
        } else {
            // Otherwise, remove all rows and add every row.
            nameOsList.removeAll();
            // A null list stays empty after the removal.
            if (nameList != null) {
                for (KitchenwareName nameItem : nameList) {
                    Long cacheItemIndexname = cache.get(nameItem);
                    if (cacheItemIndexname == null) {
                        cacheItemIndexname = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
                    }
                    nameOsList.addRow(cacheItemIndexname);
                }
            }
        }
        // Same reconciliation for the medias list.
        OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
        RealmList<KitchenwareMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$medias();
        if (mediasList != null && mediasList.size() == mediasOsList.size()) {
            // For lists of equal size, overwrite every row.
            int objects = mediasList.size();
            for (int i = 0; i < objects; i++) {
                KitchenwareMedias mediasItem = mediasList.get(i);
                Long cacheItemIndexmedias = cache.get(mediasItem);
                if (cacheItemIndexmedias == null) {
                    cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                }
                mediasOsList.setRow(i, cacheItemIndexmedias);
            }
        } else {
            // Otherwise, remove all rows and add every row.
            mediasOsList.removeAll();
            if (mediasList != null) {
                for (KitchenwareMedias mediasItem : mediasList) {
                    Long cacheItemIndexmedias = cache.get(mediasItem);
                    if (cacheItemIndexmedias == null) {
                        cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                    }
                    mediasOsList.addRow(cacheItemIndexmedias);
                }
            }
        }
        Boolean realmGet$isDefault = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, realmGet$isDefault, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, false);
        }
        Boolean realmGet$isSelectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isSelectable();
        if (realmGet$isSelectable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, false);
        }
        Boolean realmGet$isConnectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isConnectable();
        if (realmGet$isConnectable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableIndex, rowIndex, realmGet$isConnectable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isConnectableIndex, rowIndex, false);
        }
        String realmGet$nature = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$nature();
        if (realmGet$nature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.natureIndex, rowIndex, realmGet$nature, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.natureIndex, rowIndex, false);
        }
        // Same reconciliation for the availabilities list.
        OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesIndex);
        RealmList<KitchenwareAvailability> availabilitiesList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$availabilities();
        if (availabilitiesList != null && availabilitiesList.size() == availabilitiesOsList.size()) {
            // For lists of equal size, overwrite every row.
            int objects = availabilitiesList.size();
            for (int i = 0; i < objects; i++) {
                KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
                Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
                if (cacheItemIndexavailabilities == null) {
                    cacheItemIndexavailabilities = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
                }
                availabilitiesOsList.setRow(i, cacheItemIndexavailabilities);
            }
        } else {
            // Otherwise, remove all rows and add every row.
            availabilitiesOsList.removeAll();
            if (availabilitiesList != null) {
                for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
                    Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
                    if (cacheItemIndexavailabilities == null) {
                        cacheItemIndexavailabilities = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
                    }
                    availabilitiesOsList.addRow(cacheItemIndexavailabilities);
                }
            }
        }
        String realmGet$translatedName = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$translatedName();
        if (realmGet$translatedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translatedNameIndex, rowIndex, realmGet$translatedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translatedNameIndex, rowIndex, false);
        }
        // The primitive timestamp is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate: the same per-object rules, with the table, pointer and
     * column info resolved once. Items already in the cache are skipped, and each item must be a
     * Kitchenware because of the cast.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Kitchenware.class);
        long tableNativePtr = table.getNativePtr();
        KitchenwareColumnInfo columnInfo = (KitchenwareColumnInfo) realm.getSchema().getColumnInfo(Kitchenware.class);
        long pkColumnIndex = columnInfo.idIndex;
        Kitchenware object = null;
        while (objects.hasNext()) {
            object = (Kitchenware) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this file is only recorded in the cache, not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A row is created only when none has this id; otherwise the found row is
                // overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                OsList nameOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameIndex);
                RealmList<KitchenwareName> nameList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$name();
                if (nameList != null && nameList.size() == nameOsList.size()) {
                    // For lists of equal size, overwrite every row
                    int size = nameList.size();
                    for (int i = 0; i < size; i++) {
                        KitchenwareName nameItem = nameList.get(i);
                        Long cacheItemIndexname = cache.get(nameItem);
                        if (cacheItemIndexname == null) {
                            cacheItemIndexname = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
                        }
                        nameOsList.setRow(i, cacheItemIndexname);
                    }
                } else {
                    // Otherwise, remove all rows and add every row
                    nameOsList.removeAll();
                    if (nameList != null) {
                        for (KitchenwareName nameItem : nameList) {
                            Long cacheItemIndexname = cache.get(nameItem);
                            if (cacheItemIndexname == null) {
                                cacheItemIndexname = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.insertOrUpdate(realm, nameItem, cache);
                            }
                            nameOsList.addRow(cacheItemIndexname);
                        }
                    }
                }
                OsList mediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediasIndex);
                RealmList<KitchenwareMedias> mediasList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$medias();
                if (mediasList != null && mediasList.size() == mediasOsList.size()) {
                    // For lists of equal size, overwrite every row
                    int size = mediasList.size();
                    for (int i = 0; i < size; i++) {
                        KitchenwareMedias mediasItem = mediasList.get(i);
                        Long cacheItemIndexmedias = cache.get(mediasItem);
                        if (cacheItemIndexmedias == null) {
                            cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                        }
                        mediasOsList.setRow(i, cacheItemIndexmedias);
                    }
                } else {
                    // Otherwise, remove all rows and add every row
                    mediasOsList.removeAll();
                    if (mediasList != null) {
                        for (KitchenwareMedias mediasItem : mediasList) {
                            Long cacheItemIndexmedias = cache.get(mediasItem);
                            if (cacheItemIndexmedias == null) {
                                cacheItemIndexmedias = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.insertOrUpdate(realm, mediasItem, cache);
                            }
                            mediasOsList.addRow(cacheItemIndexmedias);
                        }
                    }
                }
                Boolean realmGet$isDefault = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isDefault();
                if (realmGet$isDefault != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, realmGet$isDefault, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultIndex, rowIndex, false);
                }
                Boolean realmGet$isSelectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isSelectable();
                if (realmGet$isSelectable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, realmGet$isSelectable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isSelectableIndex, rowIndex, false);
                }
                Boolean realmGet$isConnectable = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$isConnectable();
                if (realmGet$isConnectable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isConnectableIndex, rowIndex, realmGet$isConnectable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isConnectableIndex, rowIndex, false);
                }
                String realmGet$nature = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$nature();
                if (realmGet$nature != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.natureIndex, rowIndex, realmGet$nature, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.natureIndex, rowIndex, false);
                }
                OsList availabilitiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.availabilitiesIndex);
                RealmList<KitchenwareAvailability> availabilitiesList = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$availabilities();
                if (availabilitiesList != null && availabilitiesList.size() == availabilitiesOsList.size()) {
                    // For lists of equal size, overwrite every row
                    int size = availabilitiesList.size();
                    for (int i = 0; i < size; i++) {
                        KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
                        Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
                        if (cacheItemIndexavailabilities == null) {
                            cacheItemIndexavailabilities = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
                        }
                        availabilitiesOsList.setRow(i, cacheItemIndexavailabilities);
                    }
                } else {
                    // Otherwise, remove all rows and add every row
                    availabilitiesOsList.removeAll();
                    if (availabilitiesList != null) {
                        for (KitchenwareAvailability availabilitiesItem : availabilitiesList) {
                            Long cacheItemIndexavailabilities = cache.get(availabilitiesItem);
                            if (cacheItemIndexavailabilities == null) {
                                cacheItemIndexavailabilities = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.insertOrUpdate(realm, availabilitiesItem, cache);
                            }
                            availabilitiesOsList.addRow(cacheItemIndexavailabilities);
                        }
                    }
                }
                String realmGet$translatedName = ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$translatedName();
                if (realmGet$translatedName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.translatedNameIndex, rowIndex, realmGet$translatedName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.translatedNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface)object).realmGet$timestamp(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed Kitchenware, following list links down to maxDepth. It
     * returns null for a null object or when currentDepth is past maxDepth. At currentDepth equal
     * to maxDepth the lists are set to null rather than copied; below it each list is rebuilt from
     * children copied at currentDepth + 1.
     */
    public static Kitchenware createDetachedCopy(Kitchenware realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source, so a source reached twice yields one unmanaged
        // instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Kitchenware unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Kitchenware();
            // Cached before the fields are filled, so a cycle back to this object returns this
            // same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Kitchenware)cachedObject.object;
            }
            unmanagedObject = (Kitchenware)cachedObject.object;
            // Recording the shallower depth stops later visits at that depth from refilling the
            // instance again.
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface unmanagedCopy = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) unmanagedObject;
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface realmSource = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        // At the depth limit the links are cut: the list fields become null, not empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$name(null);
        } else {
            RealmList<KitchenwareName> managedlistValue = realmSource.realmGet$name();
            RealmList<KitchenwareName> unmanagedlistValue = new RealmList<KitchenwareName>();
            unmanagedCopy.realmSet$name(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            // Each child is copied one level deeper through its own proxy, sharing the same cache.
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                KitchenwareName item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$medias(null);
        } else {
            RealmList<KitchenwareMedias> managedlistValue = realmSource.realmGet$medias();
            RealmList<KitchenwareMedias> unmanagedlistValue = new RealmList<KitchenwareMedias>();
            unmanagedCopy.realmSet$medias(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                KitchenwareMedias item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        // Scalar values are copied at every depth, the limit included.
        unmanagedCopy.realmSet$isDefault(realmSource.realmGet$isDefault());
        unmanagedCopy.realmSet$isSelectable(realmSource.realmGet$isSelectable());
        unmanagedCopy.realmSet$isConnectable(realmSource.realmGet$isConnectable());
        unmanagedCopy.realmSet$nature(realmSource.realmGet$nature());
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$availabilities(null);
        } else {
            RealmList<KitchenwareAvailability> managedlistValue = realmSource.realmGet$availabilities();
            RealmList<KitchenwareAvailability> unmanagedlistValue = new RealmList<KitchenwareAvailability>();
            unmanagedCopy.realmSet$availabilities(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                KitchenwareAvailability item = com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        unmanagedCopy.realmSet$translatedName(realmSource.realmGet$translatedName());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject and returns realmObject, the proxy
     * bound to that row. Every column goes into one OsObjectBuilder and is written by
     * updateExistingObject. List items come from the cache or from the child copyOrUpdate with
     * update forced on, and a null source list is written as an empty list, which removes every
     * stored link.
     */
    static Kitchenware update(Realm realm, KitchenwareColumnInfo columnInfo, Kitchenware realmObject, Kitchenware newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface realmObjectTarget = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) realmObject;
        com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface realmObjectSource = (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareRealmProxyInterface) newObject;
        Table table = realm.getTable(Kitchenware.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id written here is the one the row was found by in copyOrUpdate, so the primary key
        // value stays the same.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.keyIndex, realmObjectSource.realmGet$key());

        RealmList<KitchenwareName> nameList = realmObjectSource.realmGet$name();
        if (nameList != null) {
            RealmList<KitchenwareName> nameRealmList = new RealmList<KitchenwareName>();
            for (int i = 0; i < nameList.size(); i++) {
                KitchenwareName nameItem = nameList.get(i);
                KitchenwareName cachenameItem = (KitchenwareName) cache.get(nameItem);
                if (cachenameItem != null) {
                    nameRealmList.add( cachenameItem);
                } else {
                    // Children are always resolved with update set to true, whatever the caller
                    // passed to copyOrUpdate.
                    nameRealmList.add((KitchenwareName) com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareNameRealmProxy.KitchenwareNameColumnInfo) realm.getSchema().getColumnInfo(KitchenwareName.class), nameItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.nameIndex, nameRealmList);
        } else {
            // An empty list is written, so a null source list clears the stored links.
            builder.addObjectList(columnInfo.nameIndex, new RealmList<KitchenwareName>());
        }

        RealmList<KitchenwareMedias> mediasList = realmObjectSource.realmGet$medias();
        if (mediasList != null) {
            RealmList<KitchenwareMedias> mediasRealmList = new RealmList<KitchenwareMedias>();
            for (int i = 0; i < mediasList.size(); i++) {
                KitchenwareMedias mediasItem = mediasList.get(i);
                KitchenwareMedias cachemediasItem = (KitchenwareMedias) cache.get(mediasItem);
                if (cachemediasItem != null) {
                    mediasRealmList.add( cachemediasItem);
                } else {
                    mediasRealmList.add((KitchenwareMedias) com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareMediasRealmProxy.KitchenwareMediasColumnInfo) realm.getSchema().getColumnInfo(KitchenwareMedias.class), mediasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediasIndex, mediasRealmList);
        } else {
            builder.addObjectList(columnInfo.mediasIndex, new RealmList<KitchenwareMedias>());
        }

        builder.addBoolean(columnInfo.isDefaultIndex, realmObjectSource.realmGet$isDefault());
        builder.addBoolean(columnInfo.isSelectableIndex, realmObjectSource.realmGet$isSelectable());
        builder.addBoolean(columnInfo.isConnectableIndex, realmObjectSource.realmGet$isConnectable());
        builder.addString(columnInfo.natureIndex, realmObjectSource.realmGet$nature());

        RealmList<KitchenwareAvailability> availabilitiesList = realmObjectSource.realmGet$availabilities();
        if (availabilitiesList != null) {
            RealmList<KitchenwareAvailability> availabilitiesRealmList = new RealmList<KitchenwareAvailability>();
            for (int i = 0; i < availabilitiesList.size(); i++) {
                KitchenwareAvailability availabilitiesItem = availabilitiesList.get(i);
                KitchenwareAvailability cacheavailabilitiesItem = (KitchenwareAvailability) cache.get(availabilitiesItem);
                if (cacheavailabilitiesItem != null) {
                    availabilitiesRealmList.add( cacheavailabilitiesItem);
                } else {
                    availabilitiesRealmList.add((KitchenwareAvailability) com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.copyOrUpdate(realm, (com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxy.KitchenwareAvailabilityColumnInfo) realm.getSchema().getColumnInfo(KitchenwareAvailability.class), availabilitiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.availabilitiesIndex, availabilitiesRealmList);
        } else {
            builder.addObjectList(columnInfo.availabilitiesIndex, new RealmList<KitchenwareAvailability>());
        }
        builder.addString(columnInfo.translatedNameIndex, realmObjectSource.realmGet$translatedName());
        builder.addInteger(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());

        // Every column collected above is written to the target row in this single call; nothing
        // reaches the row before it.
        builder.updateExistingObject();
        // The proxy passed in, now holding the new values, is returned rather than the source.
        return realmObject;
    }

    /**
     * Describes the object for debugging. An object that is no longer valid gives "Invalid
     * object"; otherwise each field appears in braces, null scalars as "null" and lists only as
     * element type and size, for example {name:RealmList<KitchenwareName>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Kitchenware = proxy[");
        stringBuilder.append("{").append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("name:");
        stringBuilder.append("RealmList<KitchenwareName>[").append(realmGet$name().size()).append("]");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("medias:");
        stringBuilder.append("RealmList<KitchenwareMedias>[").append(realmGet$medias().size()).append("]");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("isDefault:");
        stringBuilder.append(realmGet$isDefault() != null ? realmGet$isDefault() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("isSelectable:");
        stringBuilder.append(realmGet$isSelectable() != null ? realmGet$isSelectable() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("isConnectable:");
        stringBuilder.append(realmGet$isConnectable() != null ? realmGet$isConnectable() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("nature:");
        stringBuilder.append(realmGet$nature() != null ? realmGet$nature() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("availabilities:");
        stringBuilder.append("RealmList<KitchenwareAvailability>[").append(realmGet$availabilities().size()).append("]");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("translatedName:");
        stringBuilder.append(realmGet$translatedName() != null ? realmGet$translatedName() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to the bound Realm and row, as copyOrUpdate and insert use it when
     * they test whether an object is already managed in a given file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the internal class name, the same name the schema and table lookups in this class
     * use.
     */
    public static String getSimpleClassName() {
        return "Kitchenware";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Kitchenware";
    }
}
