/*
 * Maps the EventRealm model onto a Realm table. It declares the expected 13-column schema,
 * resolves column indices at runtime, and sends field reads and writes on a managed object to its
 * row. Static entry points create or refresh rows from a JSONObject, from a JsonReader stream, or
 * from unmanaged instances (copy, copyOrUpdate, update, insert, insertOrUpdate).
 * createDetachedCopy goes the other way and builds plain objects from managed ones. Each entry
 * point passes an identity cache down to the proxies of the linked types, so an object reached
 * twice or through a cycle maps to one row. A proxy takes its realm, row and column map from
 * BaseRealm.objectContext, so callers set that context right before constructing one and clear it
 * afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.moddatatracking.data.local.beans.EventContextRealm;
import com.zensavo.moddatatracking.data.local.beans.EventFlagRealm;
import com.zensavo.moddatatracking.data.local.beans.EventParamRealm;
import com.zensavo.moddatatracking.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.data.local.beans.EventSenderRealm;
import com.zensavo.moddatatracking.data.local.beans.EventUserRealm;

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
 * Subclasses EventRealm so a managed object can be handed out as an EventRealm while each accessor
 * goes to the underlying table row instead of Java fields. It also implements the accessor
 * interface, which the static helpers use to read both managed and unmanaged instances.
 */
public class com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy extends EventRealm
        implements RealmObjectProxy, com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field, resolved by name against the live
     * schema. Every accessor and static writer indexes rows through one of these instances rather
     * than fixed positions.
     */
    static final class EventRealmColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled by addColumnDetails from the schema, so accessors stay
         * correct even when the stored column order differs from the order in which the fields are
         * declared.
         */
        long mEventIdIndex;
        long mEventTypeIndex;
        long mEventDateIndex;
        long mEventLibVersionIndex;
        long mEventSsidIndex;
        long mEventContextIndex;
        long mEventFlagsIndex;
        long mEventUserIndex;
        long mEventParamIndex;
        long mEventSenderIndex;
        long mIsAlreadySentOnSebAnalyticsIndex;
        long mIsAlreadySentOnKibanaIndex;
        long mIsAlreadySentOnGoogleAnaIndex;
        /**
         * Highest column index reported by the schema. copy and update pass it to OsObjectBuilder
         * together with the table.
         */
        long maxColumnIndexValue;

        EventRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to the superclass matches the 13 addColumnDetails calls below. Keep
            // the number and the calls in step when a persisted field is added or removed.
            super(13);
            // Looks up the table schema under the internal name "EventRealm". This is the same
            // string returned by getSimpleClassName and held in ClassNameHelper, so all three must
            // agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventRealm");
            // Each call registers the Java field name and the stored column name, which are
            // identical for every field here, and returns the column index found in the schema.
            this.mEventIdIndex = addColumnDetails("mEventId", "mEventId", objectSchemaInfo);
            this.mEventTypeIndex = addColumnDetails("mEventType", "mEventType", objectSchemaInfo);
            this.mEventDateIndex = addColumnDetails("mEventDate", "mEventDate", objectSchemaInfo);
            this.mEventLibVersionIndex = addColumnDetails("mEventLibVersion", "mEventLibVersion", objectSchemaInfo);
            this.mEventSsidIndex = addColumnDetails("mEventSsid", "mEventSsid", objectSchemaInfo);
            this.mEventContextIndex = addColumnDetails("mEventContext", "mEventContext", objectSchemaInfo);
            this.mEventFlagsIndex = addColumnDetails("mEventFlags", "mEventFlags", objectSchemaInfo);
            this.mEventUserIndex = addColumnDetails("mEventUser", "mEventUser", objectSchemaInfo);
            this.mEventParamIndex = addColumnDetails("mEventParam", "mEventParam", objectSchemaInfo);
            this.mEventSenderIndex = addColumnDetails("mEventSender", "mEventSender", objectSchemaInfo);
            this.mIsAlreadySentOnSebAnalyticsIndex = addColumnDetails("mIsAlreadySentOnSebAnalytics", "mIsAlreadySentOnSebAnalytics", objectSchemaInfo);
            this.mIsAlreadySentOnKibanaIndex = addColumnDetails("mIsAlreadySentOnKibana", "mIsAlreadySentOnKibana", objectSchemaInfo);
            this.mIsAlreadySentOnGoogleAnaIndex = addColumnDetails("mIsAlreadySentOnGoogleAna", "mIsAlreadySentOnGoogleAna", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full schema and not only
            // the columns listed above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor. The superclass receives the source and the mutable flag, then the
         * two-argument copy below fills all 14 long fields from the source.
         */
        EventRealmColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventRealmColumnInfo src = (EventRealmColumnInfo) rawSrc;
            final EventRealmColumnInfo dst = (EventRealmColumnInfo) rawDst;
            dst.mEventIdIndex = src.mEventIdIndex;
            dst.mEventTypeIndex = src.mEventTypeIndex;
            dst.mEventDateIndex = src.mEventDateIndex;
            dst.mEventLibVersionIndex = src.mEventLibVersionIndex;
            dst.mEventSsidIndex = src.mEventSsidIndex;
            dst.mEventContextIndex = src.mEventContextIndex;
            dst.mEventFlagsIndex = src.mEventFlagsIndex;
            dst.mEventUserIndex = src.mEventUserIndex;
            dst.mEventParamIndex = src.mEventParamIndex;
            dst.mEventSenderIndex = src.mEventSenderIndex;
            dst.mIsAlreadySentOnSebAnalyticsIndex = src.mIsAlreadySentOnSebAnalyticsIndex;
            dst.mIsAlreadySentOnKibanaIndex = src.mIsAlreadySentOnKibanaIndex;
            dst.mIsAlreadySentOnGoogleAnaIndex = src.mIsAlreadySentOnGoogleAnaIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column map taken from the object context in realm$injectObjectContext. Each instance
     * accessor uses it to find its column.
     */
    private EventRealmColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. It then holds the realm, the row, the
     * accept-default-value flag and the excluded field names that the setters consult.
     */
    private ProxyState<EventRealm> proxyState;
    /**
     * Lazily built list wrappers over the row's link lists. They are kept so repeated getter calls
     * return the same RealmList instance instead of building a new one each time.
     */
    private RealmList<EventParamRealm> mEventParamRealmList;
    private RealmList<EventSenderRealm> mEventSenderRealmList;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have been called during construction with the object context set. Marking construction
     * finished switches every setter from its default-value branch to the normal write branch.
     */
    com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes injection happen at most once per proxy. It copies realm, row, the
     * acceptDefaultValue flag and the excluded field names from the shared context, so that
     * context must be populated beforehand; newProxyInstance and the primary key lookups do this
     * just before calling new.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EventRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column of the wrapped row. checkIfValid runs first so that use of a
     * closed or invalid realm fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$mEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mEventIdIndex);
    }

    /**
     * Calls made while the proxy is still being constructed are ignored, because the key is fixed
     * when the row is created with it. Any later call checks realm validity and then always
     * throws, so a managed object's key can never change through this setter.
     */
    public void realmSet$mEventId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once an object is managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'mEventId' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null when the column holds null, since the column is declared
     * nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$mEventType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mEventTypeIndex);
    }

    /**
     * While under construction, a value is written only if the context accepts defaults. It is
     * written through the Table with the trailing true flag, which marks it as a default value
     * rather than a user change. After construction, null clears the column and any other value
     * replaces it.
     */
    public void realmSet$mEventType(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when wrapping an existing row (newProxyInstance and the
            // update lookups), so values assigned while the object is being constructed cannot
            // overwrite data already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mEventTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mEventTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal write path for a fully constructed proxy. Validity is checked before writing, as
        // with every accessor.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mEventTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mEventTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mEventDateIndex);
    }

    /**
     * Same construction-time and null handling as realmSet$mEventType, applied to the mEventDate
     * column.
     */
    public void realmSet$mEventDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mEventDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mEventDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mEventDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mEventDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventLibVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mEventLibVersionIndex);
    }

    /**
     * Same pattern as realmSet$mEventType, applied to the mEventLibVersion column. Null is stored
     * as null, not as an empty string.
     */
    public void realmSet$mEventLibVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mEventLibVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mEventLibVersionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mEventLibVersionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mEventLibVersionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mEventSsid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mEventSsidIndex);
    }

    /**
     * Same pattern as realmSet$mEventType, applied to the mEventSsid column.
     */
    public void realmSet$mEventSsid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mEventSsidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mEventSsidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mEventSsidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mEventSsidIndex, value);
        }
    }

    /**
     * An empty link yields null. Otherwise the linked row index is read and the realm builds an
     * EventContextRealm for that row. The false argument and empty list mean that proxy ignores
     * defaults and excludes nothing.
     */
    @SuppressWarnings("cast")
    public EventContextRealm realmGet$mEventContext() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mEventContextIndex)) {
            return null;
        }
        return (EventContextRealm) proxyState.getRealm$realm().get(EventContextRealm.class, proxyState.getRow$realm().getLink(columnInfo.mEventContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. While under construction it skips the write when defaults are not accepted or
     * when the field is listed in excludeFields. It first moves an unmanaged value into the realm
     * with copyToRealm, because a link can only point at a row. After construction the value must
     * already be managed; checkValidObject verifies this before the link is stored.
     */
    public void realmSet$mEventContext(EventContextRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds this field to excludeFields when the JSON
            // contains it. The skip keeps a construction-time value from creating a linked row
            // that the JSON would immediately replace.
            if (proxyState.getExcludeFields$realm().contains("mEventContext")) {
                return;
            }
            // The cast to Realm assumes the proxy's realm is a typed Realm. copyToRealm returns
            // the managed copy, and its row index is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mEventContextIndex);
            } else {
                // Rejects objects that are not valid managed objects of the same realm before
                // their row index is used.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mEventContextIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mEventContextIndex);
        } else {
            proxyState.checkValidObject(value);
            // Stores only the row index of the target, so the link follows that row and not the
            // Java object passed in.
            proxyState.getRow$realm().setLink(columnInfo.mEventContextIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same null-link check and lookup as realmGet$mEventContext, returning an EventFlagRealm.
     */
    @SuppressWarnings("cast")
    public EventFlagRealm realmGet$mEventFlags() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mEventFlagsIndex)) {
            return null;
        }
        return (EventFlagRealm) proxyState.getRealm$realm().get(EventFlagRealm.class, proxyState.getRow$realm().getLink(columnInfo.mEventFlagsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction, exclusion and managed-copy handling as realmSet$mEventContext, applied to
     * the mEventFlags link.
     */
    public void realmSet$mEventFlags(EventFlagRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventFlags")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mEventFlagsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mEventFlagsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mEventFlagsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mEventFlagsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same null-link check and lookup as realmGet$mEventContext, returning an EventUserRealm.
     */
    @SuppressWarnings("cast")
    public EventUserRealm realmGet$mEventUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mEventUserIndex)) {
            return null;
        }
        return (EventUserRealm) proxyState.getRealm$realm().get(EventUserRealm.class, proxyState.getRow$realm().getLink(columnInfo.mEventUserIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction, exclusion and managed-copy handling as realmSet$mEventContext, applied to
     * the mEventUser link.
     */
    public void realmSet$mEventUser(EventUserRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventUser")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mEventUserIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mEventUserIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mEventUserIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mEventUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it in the field. Later
     * calls return that same wrapper, which reflects the list as stored in the row.
     */
    @SuppressWarnings("cast")
    public RealmList<EventParamRealm> realmGet$mEventParam() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mEventParamRealmList != null) {
            return mEventParamRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mEventParamIndex);
            mEventParamRealmList = new RealmList<EventParamRealm>(EventParamRealm.class, osList, proxyState.getRealm$realm());
            return mEventParamRealmList;
        }
    }

    /**
     * List setter. Under construction it stops early when defaults are refused or the field is
     * excluded. Otherwise it builds a new list in which unmanaged items are copied into the realm
     * and null or managed items are kept. It then continues into the same write path used after
     * construction.
     */
    public void realmSet$mEventParam(RealmList<EventParamRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventParam")) {
                return;
            }
            // A managed list is used as it is. Only an unmanaged list is rebuilt, so that every
            // element handed to the write path below is either null or a managed object.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EventParamRealm> original = value;
                value = new RealmList<EventParamRealm>();
                for (EventParamRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and by the construction branch once it has converted the
        // list, so the actual write logic lives in one place.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mEventParamIndex);
        // When sizes match, each position is overwritten in place; for example 3 stored and 3 new
        // items gives setRow on positions 0, 1 and 2. Otherwise the list is emptied and refilled:
        // 3 stored and 2 new gives removeAll and then two addRow calls. A null value just empties
        // the list.
        if (value != null && value.size() == osList.size()) {
            //we don't need to delete all and re-insert all just update existing.
            int objects = 0;
            while (objects < value.size()) {
                EventParamRealm linkedObject = value.get(objects);
                // Each element must be a valid managed object of this realm, because only its row
                // index is stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = 0;
            while (objects < value.size()) {
                EventParamRealm linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    /**
     * Same caching behaviour as realmGet$mEventParam, for the mEventSender link list.
     */
    @SuppressWarnings("cast")
    public RealmList<EventSenderRealm> realmGet$mEventSender() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mEventSenderRealmList != null) {
            return mEventSenderRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mEventSenderIndex);
            mEventSenderRealmList = new RealmList<EventSenderRealm>(EventSenderRealm.class, osList, proxyState.getRealm$realm());
            return mEventSenderRealmList;
        }
    }

    /**
     * Same conversion and in-place versus rebuild logic as realmSet$mEventParam, applied to the
     * mEventSender list.
     */
    public void realmSet$mEventSender(RealmList<EventSenderRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mEventSender")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EventSenderRealm> original = value;
                value = new RealmList<EventSenderRealm>();
                for (EventSenderRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mEventSenderIndex);
        // Matching sizes overwrite positions in place. Any other size, including a null value,
        // clears the stored list first, and null then returns with the list left empty.
        if (value != null && value.size() == osList.size()) {
            //we don't need to delete all and re-insert all just update existing.
            int objects = 0;
            while (objects < value.size()) {
                EventSenderRealm linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(objects, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = 0;
            while (objects < value.size()) {
                EventSenderRealm linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                objects++;
            }
        }
    }

    /**
     * Reads the boolean column. It is declared required, so it never holds null and maps directly
     * to a primitive.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$mIsAlreadySentOnSebAnalytics() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsAlreadySentOnSebAnalyticsIndex);
    }

    /**
     * Under construction the value is written as a default only when the context accepts defaults.
     * After construction it is written directly once validity is checked. There is no null case
     * because the column is required.
     */
    public void realmSet$mIsAlreadySentOnSebAnalytics(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsAlreadySentOnSebAnalyticsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsAlreadySentOnSebAnalyticsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$mIsAlreadySentOnKibana() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsAlreadySentOnKibanaIndex);
    }

    /**
     * Same pattern as realmSet$mIsAlreadySentOnSebAnalytics, applied to the mIsAlreadySentOnKibana
     * column.
     */
    public void realmSet$mIsAlreadySentOnKibana(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsAlreadySentOnKibanaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsAlreadySentOnKibanaIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$mIsAlreadySentOnGoogleAna() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsAlreadySentOnGoogleAnaIndex);
    }

    /**
     * Same pattern as realmSet$mIsAlreadySentOnSebAnalytics, applied to the
     * mIsAlreadySentOnGoogleAna column.
     */
    public void realmSet$mIsAlreadySentOnGoogleAna(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsAlreadySentOnGoogleAnaIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsAlreadySentOnGoogleAnaIndex, value);
    }

    /**
     * Describes the table this proxy expects, with 13 persisted properties. The class name and
     * property names must match EventRealmColumnInfo exactly, or lookups by name there would not
     * find them.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EventRealm", 13, 0);
        // The three booleans after the type are primary key, indexed and required. mEventId is the
        // primary key and indexed but not required, so a null key is allowed, and the JSON and
        // insert paths handle that with findFirstNull.
        builder.addPersistedProperty("mEventId", RealmFieldType.STRING, true, true, false);
        // The plain string columns are neither key, index nor required, so each may hold null.
        builder.addPersistedProperty("mEventType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mEventDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mEventLibVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mEventSsid", RealmFieldType.STRING, false, false, false);
        // Single-object links are declared with the name of the target class, which must match
        // that class's own schema name.
        builder.addPersistedLinkProperty("mEventContext", RealmFieldType.OBJECT, "EventContextRealm");
        builder.addPersistedLinkProperty("mEventFlags", RealmFieldType.OBJECT, "EventFlagRealm");
        builder.addPersistedLinkProperty("mEventUser", RealmFieldType.OBJECT, "EventUserRealm");
        // List links to EventParamRealm and EventSenderRealm. They are read through OsList in the
        // accessors and writers below.
        builder.addPersistedLinkProperty("mEventParam", RealmFieldType.LIST, "EventParamRealm");
        builder.addPersistedLinkProperty("mEventSender", RealmFieldType.LIST, "EventSenderRealm");
        // The boolean columns are required, which is why the JSON readers reject null for them
        // instead of storing it.
        builder.addPersistedProperty("mIsAlreadySentOnSebAnalytics", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mIsAlreadySentOnKibana", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mIsAlreadySentOnGoogleAna", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a column map for a given live schema. Indices are resolved by name at that moment.
     */
    public static EventRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventRealmColumnInfo(schemaInfo);
    }

    /**
     * Internal class name used for the table, matching the schema name above.
     */
    public static String getSimpleClassName() {
        return "EventRealm";
    }

    /**
     * Creates or updates a managed EventRealm from a JSONObject. With update=true it first looks
     * for a row with the same mEventId and wraps it without applying defaults. If no row is found,
     * or update is false, a new row is created from the key. Only the fields present in the JSON
     * are then written. Linked objects and list items are built recursively with the same update
     * flag.
     */
    @SuppressWarnings("cast")
    public static EventRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 5 matches the five link and list fields, the only names that can be added
        // below.
        final List<String> excludeFields = new ArrayList<String>(5);
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(EventRealm.class);
            EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
            long pkColumnIndex = columnInfo.mEventIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update=true and no
            // mEventId in the JSON, the lookup searches for a row whose key is null.
            if (json.isNull("mEventId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mEventId"));
            }
            // A matching row is wrapped inside a try/finally so the shared context is cleared even
            // if construction throws. The false argument means values assigned during construction
            // do not overwrite the stored row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EventRealm.class), false, Collections.<String> emptyList());
                    obj = new com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link and list fields present in the JSON
        // are excluded first so that construction-time values do not create linked rows that are
        // about to be replaced.
        if (obj == null) {
            if (json.has("mEventContext")) {
                excludeFields.add("mEventContext");
            }
            if (json.has("mEventFlags")) {
                excludeFields.add("mEventFlags");
            }
            if (json.has("mEventUser")) {
                excludeFields.add("mEventUser");
            }
            if (json.has("mEventParam")) {
                excludeFields.add("mEventParam");
            }
            if (json.has("mEventSender")) {
                excludeFields.add("mEventSender");
            }
            // The key is required as a JSON field, but its value may be null, which creates a row
            // with a null primary key.
            if (json.has("mEventId")) {
                if (json.isNull("mEventId")) {
                    obj = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy) realm.createObjectInternal(EventRealm.class, null, true, excludeFields);
                } else {
                    obj = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy) realm.createObjectInternal(EventRealm.class, json.getString("mEventId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mEventId'.");
            }
        }
        final com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface objProxy = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) obj;
        // A field absent from the JSON leaves the column untouched; for an existing row this keeps
        // the stored value. An explicit null clears it.
        if (json.has("mEventType")) {
            if (json.isNull("mEventType")) {
                objProxy.realmSet$mEventType(null);
            } else {
                objProxy.realmSet$mEventType((String) json.getString("mEventType"));
            }
        }
        if (json.has("mEventDate")) {
            if (json.isNull("mEventDate")) {
                objProxy.realmSet$mEventDate(null);
            } else {
                objProxy.realmSet$mEventDate((String) json.getString("mEventDate"));
            }
        }
        if (json.has("mEventLibVersion")) {
            if (json.isNull("mEventLibVersion")) {
                objProxy.realmSet$mEventLibVersion(null);
            } else {
                objProxy.realmSet$mEventLibVersion((String) json.getString("mEventLibVersion"));
            }
        }
        if (json.has("mEventSsid")) {
            if (json.isNull("mEventSsid")) {
                objProxy.realmSet$mEventSsid(null);
            } else {
                objProxy.realmSet$mEventSsid((String) json.getString("mEventSsid"));
            }
        }
        // A nested object goes through the EventContextRealm proxy's own JSON method with the same
        // update flag, and the managed result is then linked.
        if (json.has("mEventContext")) {
            if (json.isNull("mEventContext")) {
                objProxy.realmSet$mEventContext(null);
            } else {
                EventContextRealm mEventContextObj = com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mEventContext"), update);
                objProxy.realmSet$mEventContext(mEventContextObj);
            }
        }
        if (json.has("mEventFlags")) {
            if (json.isNull("mEventFlags")) {
                objProxy.realmSet$mEventFlags(null);
            } else {
                EventFlagRealm mEventFlagsObj = com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mEventFlags"), update);
                objProxy.realmSet$mEventFlags(mEventFlagsObj);
            }
        }
        if (json.has("mEventUser")) {
            if (json.isNull("mEventUser")) {
                objProxy.realmSet$mEventUser(null);
            } else {
                EventUserRealm mEventUserObj = com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mEventUser"), update);
                objProxy.realmSet$mEventUser(mEventUserObj);
            }
        }
        // A list present in the JSON replaces the stored list: it is cleared, then each element is
        // created or updated and appended in array order. An empty array leaves the list empty,
        // and null clears it through the setter.
        if (json.has("mEventParam")) {
            if (json.isNull("mEventParam")) {
                objProxy.realmSet$mEventParam(null);
            } else {
                objProxy.realmGet$mEventParam().clear();
                JSONArray array = json.getJSONArray("mEventParam");
                for (int i = 0; i < array.length(); i++) {
                    EventParamRealm item = com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mEventParam().add(item);
                }
            }
        }
        if (json.has("mEventSender")) {
            if (json.isNull("mEventSender")) {
                objProxy.realmSet$mEventSender(null);
            } else {
                objProxy.realmGet$mEventSender().clear();
                JSONArray array = json.getJSONArray("mEventSender");
                for (int i = 0; i < array.length(); i++) {
                    EventSenderRealm item = com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mEventSender().add(item);
                }
            }
        }
        // Required booleans reject an explicit null with IllegalArgumentException. By then the row
        // and any earlier fields have already been written in the realm.
        if (json.has("mIsAlreadySentOnSebAnalytics")) {
            if (json.isNull("mIsAlreadySentOnSebAnalytics")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnSebAnalytics' to null.");
            } else {
                objProxy.realmSet$mIsAlreadySentOnSebAnalytics((boolean) json.getBoolean("mIsAlreadySentOnSebAnalytics"));
            }
        }
        if (json.has("mIsAlreadySentOnKibana")) {
            if (json.isNull("mIsAlreadySentOnKibana")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnKibana' to null.");
            } else {
                objProxy.realmSet$mIsAlreadySentOnKibana((boolean) json.getBoolean("mIsAlreadySentOnKibana"));
            }
        }
        if (json.has("mIsAlreadySentOnGoogleAna")) {
            if (json.isNull("mIsAlreadySentOnGoogleAna")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnGoogleAna' to null.");
            } else {
                objProxy.realmSet$mIsAlreadySentOnGoogleAna((boolean) json.getBoolean("mIsAlreadySentOnGoogleAna"));
            }
        }
        // Returns the proxy for the row that was found or created, never an unmanaged object.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain EventRealm and then persists it in one
     * copyToRealm call. Nested objects and list items come from their own proxies' stream readers.
     * Unknown names are skipped. The key field must appear, but its check runs only after the
     * whole object has been read.
     */
    @SuppressWarnings("cast")
    public static EventRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are gathered on an unmanaged instance instead of a row, because the primary key
        // may arrive after other fields in the stream.
        final EventRealm obj = new EventRealm();
        final com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface objProxy = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mEventId")) {
                // A null token must still be consumed with skipValue before the setter runs,
                // otherwise the reader would remain on the value and the next nextName call would
                // fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mEventId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mEventId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("mEventType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mEventType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mEventType(null);
                }
            } else if (name.equals("mEventDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mEventDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mEventDate(null);
                }
            } else if (name.equals("mEventLibVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mEventLibVersion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mEventLibVersion(null);
                }
            } else if (name.equals("mEventSsid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mEventSsid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mEventSsid(null);
                }
            } else if (name.equals("mEventContext")) {
                // A nested object is read directly from the same reader, which leaves the stream
                // positioned after that object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mEventContext(null);
                } else {
                    EventContextRealm mEventContextObj = com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mEventContext(mEventContextObj);
                }
            } else if (name.equals("mEventFlags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mEventFlags(null);
                } else {
                    EventFlagRealm mEventFlagsObj = com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mEventFlags(mEventFlagsObj);
                }
            } else if (name.equals("mEventUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mEventUser(null);
                } else {
                    EventUserRealm mEventUserObj = com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mEventUser(mEventUserObj);
                }
            } else if (name.equals("mEventParam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mEventParam(null);
                } else {
                    // A fresh RealmList is set first and items are appended through the getter, so
                    // the list contains the array elements in order. An empty array yields an
                    // empty list rather than null.
                    objProxy.realmSet$mEventParam(new RealmList<EventParamRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EventParamRealm item = com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mEventParam().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mEventSender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mEventSender(null);
                } else {
                    objProxy.realmSet$mEventSender(new RealmList<EventSenderRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EventSenderRealm item = com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mEventSender().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mIsAlreadySentOnSebAnalytics")) {
                // Null for a required boolean is consumed and then rejected. Nothing has been
                // written to the realm at this point because the object is still unmanaged.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnSebAnalytics' to null.");
                } else {
                    objProxy.realmSet$mIsAlreadySentOnSebAnalytics((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mIsAlreadySentOnKibana")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnKibana' to null.");
                } else {
                    objProxy.realmSet$mIsAlreadySentOnKibana((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mIsAlreadySentOnGoogleAna")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsAlreadySentOnGoogleAna' to null.");
                } else {
                    objProxy.realmSet$mIsAlreadySentOnGoogleAna((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised names have their value skipped so the reader stays aligned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A JSON object that never mentions mEventId is rejected even if it carries every other
        // field.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mEventId'.");
        }
        // The unmanaged object and everything it references are copied into the realm, and the
        // managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with defaults refused and no
     * exclusions, the constructor reads it through realm$injectObjectContext, and the context is
     * cleared again so later constructions do not pick up this row.
     */
    private static com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied when wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventRealm.class), false, Collections.<String>emptyList());
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy proxyObject = new com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed EventRealm for the given object. A managed object from the same realm file
     * is returned as it is. An object from another thread's realm is rejected. An object already
     * in the cache returns its earlier copy. With update=true a row with the same mEventId is
     * overwritten through update; otherwise a new row is made through copy.
     */
    public static EventRealm copyOrUpdate(Realm realm, EventRealmColumnInfo columnInfo, EventRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Comparing thread ids stops an object that belongs to another thread's realm
                // instance from being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is
                // needed. A managed object from another file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies within one top-level copy, so
        // shared or cyclic references resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventRealm) cachedRealmObject;
        }

        EventRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventRealm.class);
            long pkColumnIndex = columnInfo.mEventIdIndex;
            long rowIndex = Table.NO_MATCH;
            // The lookup key is read from the source object. A null key matches a row whose key is
            // null.
            String value = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No stored row has this key, so canUpdate drops to false and a fresh row is created
            // even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy();
                    // The wrapper is cached before update runs, so a cycle that leads back to this
                    // object resolves to the same proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy inserts a new one. copy still receives the
        // caller's update flag so that linked objects can be updated by key.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. Scalar columns go through OsObjectBuilder in one
     * step, the new row is wrapped and cached, and then the link and list fields are set one by
     * one through the proxy's setters, reusing cached copies or calling each linked type's
     * copyOrUpdate.
     */
    public static EventRealm copy(Realm realm, EventRealmColumnInfo columnInfo, EventRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventRealm) cachedRealmObject;
        }

        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface realmObjectSource = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(EventRealm.class);
        // The builder collects the scalar values, including the primary key, and writes them
        // together when createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.mEventIdIndex, realmObjectSource.realmGet$mEventId());
        builder.addString(columnInfo.mEventTypeIndex, realmObjectSource.realmGet$mEventType());
        builder.addString(columnInfo.mEventDateIndex, realmObjectSource.realmGet$mEventDate());
        builder.addString(columnInfo.mEventLibVersionIndex, realmObjectSource.realmGet$mEventLibVersion());
        builder.addString(columnInfo.mEventSsidIndex, realmObjectSource.realmGet$mEventSsid());
        builder.addBoolean(columnInfo.mIsAlreadySentOnSebAnalyticsIndex, realmObjectSource.realmGet$mIsAlreadySentOnSebAnalytics());
        builder.addBoolean(columnInfo.mIsAlreadySentOnKibanaIndex, realmObjectSource.realmGet$mIsAlreadySentOnKibana());
        builder.addBoolean(columnInfo.mIsAlreadySentOnGoogleAnaIndex, realmObjectSource.realmGet$mIsAlreadySentOnGoogleAna());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        EventContextRealm mEventContextObj = realmObjectSource.realmGet$mEventContext();
        // A null source link is written as an explicit null. A cached target is linked directly;
        // otherwise the target is copied or updated and the result linked.
        if (mEventContextObj == null) {
            realmObjectCopy.realmSet$mEventContext(null);
        } else {
            EventContextRealm cachemEventContext = (EventContextRealm) cache.get(mEventContextObj);
            if (cachemEventContext != null) {
                realmObjectCopy.realmSet$mEventContext(cachemEventContext);
            } else {
                // Recursion passes the same cache and update flag, so a target already seen
                // anywhere in this copy is not copied twice.
                realmObjectCopy.realmSet$mEventContext(com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class), mEventContextObj, update, cache, flags));
            }
        }

        EventFlagRealm mEventFlagsObj = realmObjectSource.realmGet$mEventFlags();
        if (mEventFlagsObj == null) {
            realmObjectCopy.realmSet$mEventFlags(null);
        } else {
            EventFlagRealm cachemEventFlags = (EventFlagRealm) cache.get(mEventFlagsObj);
            if (cachemEventFlags != null) {
                realmObjectCopy.realmSet$mEventFlags(cachemEventFlags);
            } else {
                realmObjectCopy.realmSet$mEventFlags(com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class), mEventFlagsObj, update, cache, flags));
            }
        }

        EventUserRealm mEventUserObj = realmObjectSource.realmGet$mEventUser();
        if (mEventUserObj == null) {
            realmObjectCopy.realmSet$mEventUser(null);
        } else {
            EventUserRealm cachemEventUser = (EventUserRealm) cache.get(mEventUserObj);
            if (cachemEventUser != null) {
                realmObjectCopy.realmSet$mEventUser(cachemEventUser);
            } else {
                realmObjectCopy.realmSet$mEventUser(com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class), mEventUserObj, update, cache, flags));
            }
        }

        RealmList<EventParamRealm> mEventParamList = realmObjectSource.realmGet$mEventParam();
        // A null source list leaves the new row's list untouched. A non-null list is copied item
        // by item in order.
        if (mEventParamList != null) {
            RealmList<EventParamRealm> mEventParamRealmList = realmObjectCopy.realmGet$mEventParam();
            // The new row's list is cleared before appending so it ends up exactly matching the
            // source list.
            mEventParamRealmList.clear();
            for (int i = 0; i < mEventParamList.size(); i++) {
                EventParamRealm mEventParamItem = mEventParamList.get(i);
                EventParamRealm cachemEventParam = (EventParamRealm) cache.get(mEventParamItem);
                if (cachemEventParam != null) {
                    mEventParamRealmList.add(cachemEventParam);
                } else {
                    mEventParamRealmList.add(com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.EventParamRealmColumnInfo) realm.getSchema().getColumnInfo(EventParamRealm.class), mEventParamItem, update, cache, flags));
                }
            }
        }

        RealmList<EventSenderRealm> mEventSenderList = realmObjectSource.realmGet$mEventSender();
        if (mEventSenderList != null) {
            RealmList<EventSenderRealm> mEventSenderRealmList = realmObjectCopy.realmGet$mEventSender();
            mEventSenderRealmList.clear();
            for (int i = 0; i < mEventSenderList.size(); i++) {
                EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                EventSenderRealm cachemEventSender = (EventSenderRealm) cache.get(mEventSenderItem);
                if (cachemEventSender != null) {
                    mEventSenderRealmList.add(cachemEventSender);
                } else {
                    mEventSenderRealmList.add(com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(EventSenderRealm.class), mEventSenderItem, update, cache, flags));
                }
            }
        }

        // Returns the proxy over the newly created row.
        return realmObjectCopy;
    }

    /**
     * Fast insert that writes straight to the table without building proxies, returning the row
     * index. It creates a row for the key, rejects a key that is already stored, then writes
     * strings, links, lists and booleans. Linked objects are inserted recursively with the same
     * index cache.
     */
    public static long insert(Realm realm, EventRealm object, Map<RealmModel,Long> cache) {
        // A managed object from the same realm file already has a row, so its index is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long pkColumnIndex = columnInfo.mEventIdIndex;
        long rowIndex = Table.NO_MATCH;
        String value = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventId();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A new row is created with the key. If the key already exists,
        // throwDuplicatePrimaryKeyException is called instead of overwriting; that is the
        // difference from insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The row index is cached before links are followed, so a cycle that returns to this
        // object reuses the row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$mEventType = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventType();
        // A null string is simply not written, which leaves the new row's column in its initial
        // state.
        if (realmGet$mEventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventTypeIndex, rowIndex, realmGet$mEventType, false);
        }
        String realmGet$mEventDate = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventDate();
        if (realmGet$mEventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventDateIndex, rowIndex, realmGet$mEventDate, false);
        }
        String realmGet$mEventLibVersion = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventLibVersion();
        if (realmGet$mEventLibVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
        }
        String realmGet$mEventSsid = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventSsid();
        if (realmGet$mEventSsid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventSsidIndex, rowIndex, realmGet$mEventSsid, false);
        }
        EventContextRealm mEventContextObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventContext();
        // Linked rows come from the cache when available, otherwise from the target type's insert.
        // A null link is not written.
        if (mEventContextObj != null) {
            Long cache_mEventContext =  cache.get(mEventContextObj);
            if (cache_mEventContext == null) {
                cache_mEventContext = com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insert(realm, mEventContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mEventContextIndex, rowIndex, cache_mEventContext, false);
        }
        EventFlagRealm mEventFlagsObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventFlags();
        if (mEventFlagsObj != null) {
            Long cache_mEventFlags =  cache.get(mEventFlagsObj);
            if (cache_mEventFlags == null) {
                cache_mEventFlags = com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insert(realm, mEventFlagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mEventFlagsIndex, rowIndex, cache_mEventFlags, false);
        }
        EventUserRealm mEventUserObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventUser();
        if (mEventUserObj != null) {
            Long cache_mEventUser =  cache.get(mEventUserObj);
            if (cache_mEventUser == null) {
                cache_mEventUser = com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insert(realm, mEventUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mEventUserIndex, rowIndex, cache_mEventUser, false);
        }
        RealmList<EventParamRealm> mEventParamList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventParam();
        // List items are appended in order, each resolved through the cache or inserted. A null
        // list is not written.
        if (mEventParamList != null) {
            OsList mEventParamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventParamIndex);
            for (EventParamRealm mEventParamItem : mEventParamList) {
                Long cache_mEventParam =  cache.get(mEventParamItem);
                if (cache_mEventParam == null) {
                    cache_mEventParam =  com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insert(realm, mEventParamItem, cache);
                }
                mEventParamOsList.addRow(cache_mEventParam);
            }
        }
        RealmList<EventSenderRealm> mEventSenderList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventSender();
        if (mEventSenderList != null) {
            OsList mEventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventSenderIndex);
            for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                Long cache_mEventSender =  cache.get(mEventSenderItem);
                if (cache_mEventSender == null) {
                    cache_mEventSender =  com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insert(realm, mEventSenderItem, cache);
                }
                mEventSenderOsList.addRow(cache_mEventSender);
            }
        }
        // Booleans are written last and unconditionally, because the required columns have no null
        // state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnSebAnalyticsIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnSebAnalytics(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnKibanaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnKibana(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnGoogleAnaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnGoogleAna(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, its native pointer and the column map once,
     * then handles each object as the single-object version does, except that objects already in
     * the cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long pkColumnIndex = columnInfo.mEventIdIndex;
        EventRealm object = null;
        while (objects.hasNext()) {
            object = (EventRealm) objects.next();
            // Skipping cached objects stops a repeated instance in the iterator, or one already
            // inserted as a link, from triggering a duplicate key error.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of the same realm file are recorded with their current row index so
            // later links to them resolve without writing anything.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String value = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventId();
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            } else {
                // Duplicate keys throw just as in the single insert, so an earlier object in the
                // batch with the same key causes this one to fail.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(object, rowIndex);
            String realmGet$mEventType = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventType();
            if (realmGet$mEventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventTypeIndex, rowIndex, realmGet$mEventType, false);
            }
            String realmGet$mEventDate = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventDate();
            if (realmGet$mEventDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventDateIndex, rowIndex, realmGet$mEventDate, false);
            }
            String realmGet$mEventLibVersion = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventLibVersion();
            if (realmGet$mEventLibVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
            }
            String realmGet$mEventSsid = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventSsid();
            if (realmGet$mEventSsid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventSsidIndex, rowIndex, realmGet$mEventSsid, false);
            }
            EventContextRealm mEventContextObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventContext();
            if (mEventContextObj != null) {
                Long cache_mEventContext =  cache.get(mEventContextObj);
                if (cache_mEventContext == null) {
                    cache_mEventContext = com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insert(realm, mEventContextObj, cache);
                }
                // Links are set through the Table wrapper here instead of the static native call
                // used in the single-object insert.
                table.setLink(columnInfo.mEventContextIndex, rowIndex, cache_mEventContext, false);
            }
            EventFlagRealm mEventFlagsObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventFlags();
            if (mEventFlagsObj != null) {
                Long cache_mEventFlags =  cache.get(mEventFlagsObj);
                if (cache_mEventFlags == null) {
                    cache_mEventFlags = com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insert(realm, mEventFlagsObj, cache);
                }
                table.setLink(columnInfo.mEventFlagsIndex, rowIndex, cache_mEventFlags, false);
            }
            EventUserRealm mEventUserObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventUser();
            if (mEventUserObj != null) {
                Long cache_mEventUser =  cache.get(mEventUserObj);
                if (cache_mEventUser == null) {
                    cache_mEventUser = com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insert(realm, mEventUserObj, cache);
                }
                table.setLink(columnInfo.mEventUserIndex, rowIndex, cache_mEventUser, false);
            }
            RealmList<EventParamRealm> mEventParamList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventParam();
            if (mEventParamList != null) {
                OsList mEventParamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventParamIndex);
                for (EventParamRealm mEventParamItem : mEventParamList) {
                    Long cache_mEventParam =  cache.get(mEventParamItem);
                    if (cache_mEventParam == null) {
                        cache_mEventParam =  com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insert(realm, mEventParamItem, cache);
                    }
                    mEventParamOsList.addRow(cache_mEventParam);
                }
            }
            RealmList<EventSenderRealm> mEventSenderList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventSender();
            if (mEventSenderList != null) {
                OsList mEventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventSenderIndex);
                for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                    Long cache_mEventSender =  cache.get(mEventSenderItem);
                    if (cache_mEventSender == null) {
                        cache_mEventSender =  com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insert(realm, mEventSenderItem, cache);
                    }
                    mEventSenderOsList.addRow(cache_mEventSender);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnSebAnalyticsIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnSebAnalytics(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnKibanaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnKibana(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnGoogleAnaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnGoogleAna(), false);
        }
    }

    /**
     * Writes an object to the row with its key, creating that row only when none exists. Unlike
     * insert, every column is written, with null strings and null links cleared explicitly, so a
     * reused row ends up with exactly the object's values. Linked objects are resolved with
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, EventRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long pkColumnIndex = columnInfo.mEventIdIndex;
        long rowIndex = Table.NO_MATCH;
        String value = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventId();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A missing key creates the row; an existing key reuses it without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        // Null must be written explicitly here because a reused row may still hold an old value.
        String realmGet$mEventType = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventType();
        if (realmGet$mEventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventTypeIndex, rowIndex, realmGet$mEventType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mEventTypeIndex, rowIndex, false);
        }
        String realmGet$mEventDate = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventDate();
        if (realmGet$mEventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventDateIndex, rowIndex, realmGet$mEventDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mEventDateIndex, rowIndex, false);
        }
        String realmGet$mEventLibVersion = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventLibVersion();
        if (realmGet$mEventLibVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mEventLibVersionIndex, rowIndex, false);
        }
        String realmGet$mEventSsid = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventSsid();
        if (realmGet$mEventSsid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEventSsidIndex, rowIndex, realmGet$mEventSsid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mEventSsidIndex, rowIndex, false);
        }
        EventContextRealm mEventContextObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventContext();
        // A null link is cleared with nativeNullifyLink so a reused row does not keep pointing at
        // its previous target.
        if (mEventContextObj != null) {
            Long cache_mEventContext =  cache.get(mEventContextObj);
            if (cache_mEventContext == null) {
                cache_mEventContext =  com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, mEventContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mEventContextIndex, rowIndex, cache_mEventContext, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mEventContextIndex, rowIndex);
        }
        EventFlagRealm mEventFlagsObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventFlags();
        if (mEventFlagsObj != null) {
            Long cache_mEventFlags =  cache.get(mEventFlagsObj);
            if (cache_mEventFlags == null) {
                cache_mEventFlags =  com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, mEventFlagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mEventFlagsIndex, rowIndex, cache_mEventFlags, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mEventFlagsIndex, rowIndex);
        }
        EventUserRealm mEventUserObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventUser();
        if (mEventUserObj != null) {
            Long cache_mEventUser =  cache.get(mEventUserObj);
            if (cache_mEventUser == null) {
                cache_mEventUser =  com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, mEventUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mEventUserIndex, rowIndex, cache_mEventUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mEventUserIndex, rowIndex);
        }
        // The OsList is opened on the row before the source list is read so the two sizes can be
        // compared.
        OsList mEventParamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventParamIndex);
        RealmList<EventParamRealm> mEventParamList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventParam();
        // With equal sizes each position is overwritten in place; for example 2 stored and 2 new
        // gives setRow at 0 and 1. Otherwise the stored list is emptied and, unless the source is
        // null, refilled in order. A null source therefore leaves the list empty.
        if (mEventParamList != null && mEventParamList.size() == mEventParamOsList.size()) {
            int objects = mEventParamList.size();
            for (int i = 0; i < objects; i++) {
                EventParamRealm mEventParamItem = mEventParamList.get(i);
                Long cache_mEventParam =  cache.get(mEventParamItem);
                if (cache_mEventParam == null) {
                    cache_mEventParam =  com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, mEventParamItem, cache);
                }
                mEventParamOsList.setRow(i, cache_mEventParam);
            }
        } else {
            mEventParamOsList.removeAll();
            if (mEventParamList != null) {
                for (EventParamRealm mEventParamItem : mEventParamList) {
                    Long cache_mEventParam =  cache.get(mEventParamItem);
                    if (cache_mEventParam == null) {
                        cache_mEventParam =  com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, mEventParamItem, cache);
                    }
                    mEventParamOsList.addRow(cache_mEventParam);
                }
            }
        }
        OsList mEventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventSenderIndex);
        RealmList<EventSenderRealm> mEventSenderList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventSender();
        if (mEventSenderList != null && mEventSenderList.size() == mEventSenderOsList.size()) {
            int objects = mEventSenderList.size();
            for (int i = 0; i < objects; i++) {
                EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                Long cache_mEventSender =  cache.get(mEventSenderItem);
                if (cache_mEventSender == null) {
                    cache_mEventSender =  com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, mEventSenderItem, cache);
                }
                mEventSenderOsList.setRow(i, cache_mEventSender);
            }
        } else {
            mEventSenderOsList.removeAll();
            if (mEventSenderList != null) {
                for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                    Long cache_mEventSender =  cache.get(mEventSenderItem);
                    if (cache_mEventSender == null) {
                        cache_mEventSender =  com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, mEventSenderItem, cache);
                    }
                    mEventSenderOsList.addRow(cache_mEventSender);
                }
            }
        }
        // The required booleans are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnSebAnalyticsIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnSebAnalytics(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnKibanaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnKibana(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnGoogleAnaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnGoogleAna(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table, native pointer and column map are resolved once,
     * objects already cached are skipped, and each remaining object goes through the same key
     * lookup, overwrite and list handling as the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(EventRealm.class);
        long tableNativePtr = table.getNativePtr();
        EventRealmColumnInfo columnInfo = (EventRealmColumnInfo) realm.getSchema().getColumnInfo(EventRealm.class);
        long pkColumnIndex = columnInfo.mEventIdIndex;
        EventRealm object = null;
        while (objects.hasNext()) {
            object = (EventRealm) objects.next();
            // Skipping cached objects avoids writing the same instance twice when it appears more
            // than once or was already reached through a link.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String value = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventId();
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
            }
            // An existing row with the same key is reused and overwritten; later objects in the
            // batch with a repeated key overwrite earlier ones.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            }
            cache.put(object, rowIndex);
            String realmGet$mEventType = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventType();
            if (realmGet$mEventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventTypeIndex, rowIndex, realmGet$mEventType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mEventTypeIndex, rowIndex, false);
            }
            String realmGet$mEventDate = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventDate();
            if (realmGet$mEventDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventDateIndex, rowIndex, realmGet$mEventDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mEventDateIndex, rowIndex, false);
            }
            String realmGet$mEventLibVersion = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventLibVersion();
            if (realmGet$mEventLibVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventLibVersionIndex, rowIndex, realmGet$mEventLibVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mEventLibVersionIndex, rowIndex, false);
            }
            String realmGet$mEventSsid = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventSsid();
            if (realmGet$mEventSsid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mEventSsidIndex, rowIndex, realmGet$mEventSsid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mEventSsidIndex, rowIndex, false);
            }
            EventContextRealm mEventContextObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventContext();
            if (mEventContextObj != null) {
                Long cache_mEventContext =  cache.get(mEventContextObj);
                if (cache_mEventContext == null) {
                    cache_mEventContext =  com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.insertOrUpdate(realm, mEventContextObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mEventContextIndex, rowIndex, cache_mEventContext, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mEventContextIndex, rowIndex);
            }
            EventFlagRealm mEventFlagsObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventFlags();
            if (mEventFlagsObj != null) {
                Long cache_mEventFlags =  cache.get(mEventFlagsObj);
                if (cache_mEventFlags == null) {
                    cache_mEventFlags =  com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.insertOrUpdate(realm, mEventFlagsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mEventFlagsIndex, rowIndex, cache_mEventFlags, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mEventFlagsIndex, rowIndex);
            }
            EventUserRealm mEventUserObj = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mEventUser();
            if (mEventUserObj != null) {
                Long cache_mEventUser =  cache.get(mEventUserObj);
                if (cache_mEventUser == null) {
                    cache_mEventUser =  com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.insertOrUpdate(realm, mEventUserObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mEventUserIndex, rowIndex, cache_mEventUser, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mEventUserIndex, rowIndex);
            }
            // Same in-place versus rebuild rule as the single insertOrUpdate; the counter is named
            // objectsCount because objects already names the iterator.
            OsList mEventParamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventParamIndex);
            RealmList<EventParamRealm> mEventParamList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventParam();
            if (mEventParamList != null && mEventParamList.size() == mEventParamOsList.size()) {
                int objectsCount = mEventParamList.size();
                for (int i = 0; i < objectsCount; i++) {
                    EventParamRealm mEventParamItem = mEventParamList.get(i);
                    Long cache_mEventParam =  cache.get(mEventParamItem);
                    if (cache_mEventParam == null) {
                        cache_mEventParam =  com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, mEventParamItem, cache);
                    }
                    mEventParamOsList.setRow(i, cache_mEventParam);
                }
            } else {
                mEventParamOsList.removeAll();
                if (mEventParamList != null) {
                    for (EventParamRealm mEventParamItem : mEventParamList) {
                        Long cache_mEventParam =  cache.get(mEventParamItem);
                        if (cache_mEventParam == null) {
                            cache_mEventParam =  com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.insertOrUpdate(realm, mEventParamItem, cache);
                        }
                        mEventParamOsList.addRow(cache_mEventParam);
                    }
                }
            }
            OsList mEventSenderOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mEventSenderIndex);
            RealmList<EventSenderRealm> mEventSenderList = ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) object).realmGet$mEventSender();
            if (mEventSenderList != null && mEventSenderList.size() == mEventSenderOsList.size()) {
                int objectsCount = mEventSenderList.size();
                for (int i = 0; i < objectsCount; i++) {
                    EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                    Long cache_mEventSender =  cache.get(mEventSenderItem);
                    if (cache_mEventSender == null) {
                        cache_mEventSender =  com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, mEventSenderItem, cache);
                    }
                    mEventSenderOsList.setRow(i, cache_mEventSender);
                }
            } else {
                mEventSenderOsList.removeAll();
                if (mEventSenderList != null) {
                    for (EventSenderRealm mEventSenderItem : mEventSenderList) {
                        Long cache_mEventSender =  cache.get(mEventSenderItem);
                        if (cache_mEventSender == null) {
                            cache_mEventSender =  com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.insertOrUpdate(realm, mEventSenderItem, cache);
                        }
                        mEventSenderOsList.addRow(cache_mEventSender);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnSebAnalyticsIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnSebAnalytics(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnKibanaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnKibana(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsAlreadySentOnGoogleAnaIndex, rowIndex, ((com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface)object).realmGet$mIsAlreadySentOnGoogleAna(), false);
        }
    }

    /**
     * Builds a plain EventRealm from a managed one, following links up to maxDepth levels. For
     * example, with maxDepth 1 the top object at depth 0 gets its links copied at depth 1, and
     * their own links at depth 2 come back null. Lists are set to null at the depth limit. The
     * cache stores each copy with the shallowest depth it was reached at.
     */
    public static EventRealm createDetachedCopy(EventRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned, so links deeper than
        // maxDepth come out as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // On a cache hit at the same or greater depth the earlier copy is returned as it is. When
        // the object is reached again at a shallower depth, the existing copy is refilled from
        // here with the lower depth recorded, so it gets the deeper reach that depth allows.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (EventRealm) cachedObject.object;
            }
            unmanagedObject = (EventRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface unmanagedCopy = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) unmanagedObject;
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface realmSource = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) realmObject;
        // Scalar fields are copied through the accessor interface on both sides, so the target is
        // a plain object and the source is read from its row.
        unmanagedCopy.realmSet$mEventId(realmSource.realmGet$mEventId());
        unmanagedCopy.realmSet$mEventType(realmSource.realmGet$mEventType());
        unmanagedCopy.realmSet$mEventDate(realmSource.realmGet$mEventDate());
        unmanagedCopy.realmSet$mEventLibVersion(realmSource.realmGet$mEventLibVersion());
        unmanagedCopy.realmSet$mEventSsid(realmSource.realmGet$mEventSsid());

        // Deep copy of mEventContext
        unmanagedCopy.realmSet$mEventContext(com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.createDetachedCopy(realmSource.realmGet$mEventContext(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mEventFlags
        unmanagedCopy.realmSet$mEventFlags(com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.createDetachedCopy(realmSource.realmGet$mEventFlags(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mEventUser
        unmanagedCopy.realmSet$mEventUser(com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.createDetachedCopy(realmSource.realmGet$mEventUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mEventParam
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, because its
            // items would lie beyond maxDepth.
            unmanagedCopy.realmSet$mEventParam(null);
        } else {
            // The unmanaged list is attached before it is filled, and items are copied at
            // currentDepth + 1. An item beyond the limit would be added as null.
            RealmList<EventParamRealm> managedmEventParamList = realmSource.realmGet$mEventParam();
            RealmList<EventParamRealm> unmanagedmEventParamList = new RealmList<EventParamRealm>();
            unmanagedCopy.realmSet$mEventParam(unmanagedmEventParamList);
            int nextDepth = currentDepth + 1;
            int size = managedmEventParamList.size();
            for (int i = 0; i < size; i++) {
                EventParamRealm item = com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.createDetachedCopy(managedmEventParamList.get(i), nextDepth, maxDepth, cache);
                unmanagedmEventParamList.add(item);
            }
        }

        // Deep copy of mEventSender
        if (currentDepth == maxDepth) {
            // Same depth-limit rule as for mEventParam: null at the limit, otherwise a filled
            // unmanaged list.
            unmanagedCopy.realmSet$mEventSender(null);
        } else {
            RealmList<EventSenderRealm> managedmEventSenderList = realmSource.realmGet$mEventSender();
            RealmList<EventSenderRealm> unmanagedmEventSenderList = new RealmList<EventSenderRealm>();
            unmanagedCopy.realmSet$mEventSender(unmanagedmEventSenderList);
            int nextDepth = currentDepth + 1;
            int size = managedmEventSenderList.size();
            for (int i = 0; i < size; i++) {
                EventSenderRealm item = com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.createDetachedCopy(managedmEventSenderList.get(i), nextDepth, maxDepth, cache);
                unmanagedmEventSenderList.add(item);
            }
        }
        // The booleans are copied last and are not affected by the depth limit.
        unmanagedCopy.realmSet$mIsAlreadySentOnSebAnalytics(realmSource.realmGet$mIsAlreadySentOnSebAnalytics());
        unmanagedCopy.realmSet$mIsAlreadySentOnKibana(realmSource.realmGet$mIsAlreadySentOnKibana());
        unmanagedCopy.realmSet$mIsAlreadySentOnGoogleAna(realmSource.realmGet$mIsAlreadySentOnGoogleAna());

        // Returns the new or refilled unmanaged instance. The same instance is also the one stored
        // in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the stored row behind realmObject with every field of newObject in one
     * OsObjectBuilder write. Linked objects and list items are resolved through the cache or
     * through the linked types' copyOrUpdate with update forced to true. A null source list
     * becomes an empty list. The wrapper passed in is returned.
     */
    static EventRealm update(Realm realm, EventRealmColumnInfo columnInfo, EventRealm realmObject, EventRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface realmObjectTarget = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) realmObject;
        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface realmObjectSource = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(EventRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The primary key is written along with the other columns; it holds the same value the row
        // was found by in copyOrUpdate.
        builder.addString(columnInfo.mEventIdIndex, realmObjectSource.realmGet$mEventId());
        builder.addString(columnInfo.mEventTypeIndex, realmObjectSource.realmGet$mEventType());
        builder.addString(columnInfo.mEventDateIndex, realmObjectSource.realmGet$mEventDate());
        builder.addString(columnInfo.mEventLibVersionIndex, realmObjectSource.realmGet$mEventLibVersion());
        builder.addString(columnInfo.mEventSsidIndex, realmObjectSource.realmGet$mEventSsid());

        EventContextRealm mEventContextObj = realmObjectSource.realmGet$mEventContext();
        if (mEventContextObj == null) {
            // A null source link is recorded as null so the stored link is cleared by the single
            // update.
            builder.addNull(columnInfo.mEventContextIndex);
        } else {
            EventContextRealm cacheEventContext = (EventContextRealm) cache.get(mEventContextObj);
            if (cacheEventContext != null) {
                builder.addObject(columnInfo.mEventContextIndex, cacheEventContext);
            } else {
                // Nested targets are always copied or updated with update=true, whatever flag the
                // outer call received, so a nested object whose key is already stored replaces
                // that row.
                builder.addObject(columnInfo.mEventContextIndex, com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventContextRealmRealmProxy.EventContextRealmColumnInfo) realm.getSchema().getColumnInfo(EventContextRealm.class), mEventContextObj, true, cache, flags));
            }
        }

        EventFlagRealm mEventFlagsObj = realmObjectSource.realmGet$mEventFlags();
        if (mEventFlagsObj == null) {
            builder.addNull(columnInfo.mEventFlagsIndex);
        } else {
            EventFlagRealm cacheEventFlags = (EventFlagRealm) cache.get(mEventFlagsObj);
            if (cacheEventFlags != null) {
                builder.addObject(columnInfo.mEventFlagsIndex, cacheEventFlags);
            } else {
                builder.addObject(columnInfo.mEventFlagsIndex, com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventFlagRealmRealmProxy.EventFlagRealmColumnInfo) realm.getSchema().getColumnInfo(EventFlagRealm.class), mEventFlagsObj, true, cache, flags));
            }
        }

        EventUserRealm mEventUserObj = realmObjectSource.realmGet$mEventUser();
        if (mEventUserObj == null) {
            builder.addNull(columnInfo.mEventUserIndex);
        } else {
            EventUserRealm cacheEventUser = (EventUserRealm) cache.get(mEventUserObj);
            if (cacheEventUser != null) {
                builder.addObject(columnInfo.mEventUserIndex, cacheEventUser);
            } else {
                builder.addObject(columnInfo.mEventUserIndex, com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventUserRealmRealmProxy.EventUserRealmColumnInfo) realm.getSchema().getColumnInfo(EventUserRealm.class), mEventUserObj, true, cache, flags));
            }
        }

        RealmList<EventParamRealm> mEventParamList = realmObjectSource.realmGet$mEventParam();
        // A managed list is assembled in source order and handed to the builder, which replaces
        // the stored list as a whole.
        if (mEventParamList != null) {
            RealmList<EventParamRealm> mEventParamManagedList = new RealmList<EventParamRealm>();
            for (int i = 0; i < mEventParamList.size(); i++) {
                EventParamRealm mEventParamItem = mEventParamList.get(i);
                EventParamRealm cachemEventParam = (EventParamRealm) cache.get(mEventParamItem);
                if (cachemEventParam != null) {
                    mEventParamManagedList.add(cachemEventParam);
                } else {
                    mEventParamManagedList.add(com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventParamRealmRealmProxy.EventParamRealmColumnInfo) realm.getSchema().getColumnInfo(EventParamRealm.class), mEventParamItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mEventParamIndex, mEventParamManagedList);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than kept.
            builder.addObjectList(columnInfo.mEventParamIndex, new RealmList<EventParamRealm>());
        }

        RealmList<EventSenderRealm> mEventSenderList = realmObjectSource.realmGet$mEventSender();
        if (mEventSenderList != null) {
            RealmList<EventSenderRealm> mEventSenderManagedList = new RealmList<EventSenderRealm>();
            for (int i = 0; i < mEventSenderList.size(); i++) {
                EventSenderRealm mEventSenderItem = mEventSenderList.get(i);
                EventSenderRealm cachemEventSender = (EventSenderRealm) cache.get(mEventSenderItem);
                if (cachemEventSender != null) {
                    mEventSenderManagedList.add(cachemEventSender);
                } else {
                    mEventSenderManagedList.add(com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_moddatatracking_data_local_beans_EventSenderRealmRealmProxy.EventSenderRealmColumnInfo) realm.getSchema().getColumnInfo(EventSenderRealm.class), mEventSenderItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mEventSenderIndex, mEventSenderManagedList);
        } else {
            builder.addObjectList(columnInfo.mEventSenderIndex, new RealmList<EventSenderRealm>());
        }

        builder.addBoolean(columnInfo.mIsAlreadySentOnSebAnalyticsIndex, realmObjectSource.realmGet$mIsAlreadySentOnSebAnalytics());
        builder.addBoolean(columnInfo.mIsAlreadySentOnKibanaIndex, realmObjectSource.realmGet$mIsAlreadySentOnKibana());
        builder.addBoolean(columnInfo.mIsAlreadySentOnGoogleAnaIndex, realmObjectSource.realmGet$mIsAlreadySentOnGoogleAna());

        // Applies all collected values to the existing row in one step; no setter on realmObject
        // runs here.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Exposes the proxy state to the static helpers and to other proxies, for example to read the
     * row index in link setters and the realm path in copyOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, matching the fields
     * compared in equals. For example, with both names null and row 5: 17 becomes 527, then 16337,
     * then 16337 + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For index 5
        // the high half is 0, so the result adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm file path, table name and row index, so
     * separate wrappers of the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so an unmanaged EventRealm is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy aEventRealm = (com_zensavo_moddatatracking_data_local_beans_EventRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEventRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aEventRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the internal table name as a compile-time constant; it must stay equal to the name
     * used in createExpectedObjectSchemaInfo and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EventRealm";
    }
}
