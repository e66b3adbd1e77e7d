/*
 * Maps the FeatureRealm model onto a Realm table whose four columns are each a single link to
 * another model object: the feedback, batch, facebook and youtube feature objects. A proxy
 * instance is bound to one table row through a ProxyState, and every getter and setter reads or
 * writes the link column whose index the nested column-info type resolved from the opened schema.
 * Static helpers bring objects into the table from a JSONObject, from a JsonReader stream, from an
 * unmanaged object graph (copy and copyOrUpdate), or by raw row insertion (insert and
 * insertOrUpdate). Each helper recurses into the linked types' own proxies, and the copy and
 * insert paths share an identity cache so a shared or cyclic child gets one row.
 * createDetachedCopy goes the other way, building unmanaged copies of a managed object down to a
 * depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm;
import com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm;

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

/**
 * Realm-backed subclass of FeatureRealm that implements the realmGet$/realmSet$ accessors against
 * its bound row instead of plain Java fields; equality and hashing depend on realm path, table
 * name and row index, never on link values.
 */
public class com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy extends FeatureRealm
    implements RealmObjectProxy, com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface {

    /**
     * Holds the column index of each of the four link columns, looked up by name in the schema
     * passed in, so accessors use whatever positions that schema reports instead of fixed numbers.
     */
    static final class FeatureRealmColumnInfo extends ColumnInfo {
        long feedbackFeatureRealmIndex;
        long batchFeatureRealmIndex;
        long facebookFeatureRealmIndex;
        long youtubeFeatureRealmIndex;
        /**
         * Highest column index of the table; copy passes it to OsObjectBuilder when it creates a
         * new row.
         */
        long maxColumnIndexValue;

        FeatureRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of addColumnDetails calls below; adding a link field means
            // raising both together.
            super(4);
            // Looks the class up under the internal name FeatureRealm, the same name
            // createExpectedObjectSchemaInfo builds with and ClassNameHelper exposes, so a rename
            // has to change all three.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeatureRealm");
            // Each call pairs the Java field name with the column name in the schema (here
            // identical) and returns that column's index.
            this.feedbackFeatureRealmIndex = addColumnDetails("feedbackFeatureRealm", "feedbackFeatureRealm", objectSchemaInfo);
            this.batchFeatureRealmIndex = addColumnDetails("batchFeatureRealm", "batchFeatureRealm", objectSchemaInfo);
            this.facebookFeatureRealmIndex = addColumnDetails("facebookFeatureRealm", "facebookFeatureRealm", objectSchemaInfo);
            this.youtubeFeatureRealmIndex = addColumnDetails("youtubeFeatureRealm", "youtubeFeatureRealm", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor takes over the shared state with the
         * requested mutability, then copy(src, this) fills in the four link indexes and the max
         * index.
         */
        FeatureRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeatureRealmColumnInfo(this, mutable);
        }

        /**
         * Copies every index field one by one; a new index field left out here would stay at the
         * Java default of 0 in copies and so point its accessors at column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeatureRealmColumnInfo src = (FeatureRealmColumnInfo) rawSrc;
            final FeatureRealmColumnInfo dst = (FeatureRealmColumnInfo) rawDst;
            dst.feedbackFeatureRealmIndex = src.feedbackFeatureRealmIndex;
            dst.batchFeatureRealmIndex = src.batchFeatureRealmIndex;
            dst.facebookFeatureRealmIndex = src.facebookFeatureRealmIndex;
            dst.youtubeFeatureRealmIndex = src.youtubeFeatureRealmIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are assigned only in realm$injectObjectContext; before that, every accessor,
     * equals and hashCode would throw NullPointerException.
     */
    private FeatureRealmColumnInfo columnInfo;
    private ProxyState<FeatureRealm> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have read the thread's object context first; newProxyInstance is where this class prepares
     * that context. Marking construction finished sends later realmSet$ calls to their managed
     * branch.
     */
    com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call keeps the first row binding instead of
        // rebinding to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance filled just before construction;
        // copying realm, row, column info and flags into proxyState here is what lets
        // newProxyInstance clear the context right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeatureRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FeatureRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list are consulted only by the under-construction
        // branch of each realmSet$.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public FeedbackFeatureRealm realmGet$feedbackFeatureRealm() {
        // Validity is checked before the row is read, so a closed or otherwise invalid realm is
        // reported here rather than during the native row access.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column is returned as null, not as an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.feedbackFeatureRealmIndex)) {
            return null;
        }
        // getLink gives the linked row's index, and realm.get wraps that row in a
        // FeedbackFeatureRealm proxy with default values off and no excluded fields.
        return proxyState.getRealm$realm().get(FeedbackFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.feedbackFeatureRealmIndex), false, Collections.<String>emptyList());
    }

    /**
     * The first branch runs only while this proxy is still being constructed; the second is the
     * normal write on a finished managed object.
     */
    public void realmSet$feedbackFeatureRealm(FeedbackFeatureRealm value) {
        if (proxyState.isUnderConstruction()) {
            // With default values switched off, as newProxyInstance does, assignments made during
            // construction are dropped entirely.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are skipped because the caller sets them itself after construction;
            // createOrUpdateUsingJsonObject, for example, excludes every key present in its JSON.
            if (proxyState.getExcludeFields$realm().contains("feedbackFeatureRealm")) {
                return;
            }
            // An unmanaged child is copied into the realm first so it has a row index to link to;
            // the cast means this branch needs the proxy's realm to be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((FeedbackFeatureRealm) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.feedbackFeatureRealmIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the Table using this row's index and the child's row index; the
                // final true marks it as a default-value write.
                row.getTable().setLink(columnInfo.feedbackFeatureRealmIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Unlike the construction branch, an unmanaged value is not copied in here;
            // checkValidObject has to accept it before its row index is read.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.feedbackFeatureRealmIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Only the child's row index is stored, so the child must already own a row in this
            // realm.
            proxyState.getRow$realm().setLink(columnInfo.feedbackFeatureRealmIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same read pattern as realmGet$feedbackFeatureRealm, against the batch link column; null when
     * the link is empty.
     */
    @SuppressWarnings("cast")
    public BatchFeatureRealm realmGet$batchFeatureRealm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.batchFeatureRealmIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BatchFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.batchFeatureRealmIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch logic as realmSet$feedbackFeatureRealm: during construction it honours the
     * default flag and exclude list and copies an unmanaged value in, afterwards it needs a
     * managed value.
     */
    public void realmSet$batchFeatureRealm(BatchFeatureRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("batchFeatureRealm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((BatchFeatureRealm) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.batchFeatureRealmIndex);
            } else {
                proxyState.checkValidObject(value);
                // Default-value link write for the batch column, using this row's index and the
                // child's.
                row.getTable().setLink(columnInfo.batchFeatureRealmIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.batchFeatureRealmIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Managed write storing only the batch child's row index.
            proxyState.getRow$realm().setLink(columnInfo.batchFeatureRealmIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the facebook link column; an empty link returns null and a set link returns a
     * FacebookFeatureRealm proxy for the linked row.
     */
    @SuppressWarnings("cast")
    public FacebookFeatureRealm realmGet$facebookFeatureRealm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.facebookFeatureRealmIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FacebookFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.facebookFeatureRealmIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch logic as the other link setters, applied to the facebook column and its
     * exclude-list entry.
     */
    public void realmSet$facebookFeatureRealm(FacebookFeatureRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("facebookFeatureRealm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((FacebookFeatureRealm) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.facebookFeatureRealmIndex);
            } else {
                proxyState.checkValidObject(value);
                // Default-value link write for the facebook column.
                row.getTable().setLink(columnInfo.facebookFeatureRealmIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.facebookFeatureRealmIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Managed write storing only the facebook child's row index.
            proxyState.getRow$realm().setLink(columnInfo.facebookFeatureRealmIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the youtube link column; an empty link returns null and a set link returns a
     * YoutubeFeatureRealm proxy for the linked row.
     */
    @SuppressWarnings("cast")
    public YoutubeFeatureRealm realmGet$youtubeFeatureRealm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.youtubeFeatureRealmIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(YoutubeFeatureRealm.class, proxyState.getRow$realm().getLink(columnInfo.youtubeFeatureRealmIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch logic as the other link setters, applied to the youtube column and its
     * exclude-list entry.
     */
    public void realmSet$youtubeFeatureRealm(YoutubeFeatureRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("youtubeFeatureRealm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((YoutubeFeatureRealm) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.youtubeFeatureRealmIndex);
            } else {
                proxyState.checkValidObject(value);
                // Default-value link write for the youtube column.
                row.getTable().setLink(columnInfo.youtubeFeatureRealmIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.youtubeFeatureRealmIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Managed write storing only the youtube child's row index.
            proxyState.getRow$realm().setLink(columnInfo.youtubeFeatureRealmIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The 4 and 0 reserve four persisted and no computed properties; each property is an OBJECT
     * link naming the target class by its internal name, and no primary key is declared.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FeatureRealm", 4, 0);
        builder.addPersistedLinkProperty("feedbackFeatureRealm", RealmFieldType.OBJECT, "FeedbackFeatureRealm");
        builder.addPersistedLinkProperty("batchFeatureRealm", RealmFieldType.OBJECT, "BatchFeatureRealm");
        builder.addPersistedLinkProperty("facebookFeatureRealm", RealmFieldType.OBJECT, "FacebookFeatureRealm");
        builder.addPersistedLinkProperty("youtubeFeatureRealm", RealmFieldType.OBJECT, "YoutubeFeatureRealm");
        return builder.build();
    }

    /**
     * Returns the one shared schema description built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Indexes are resolved against the schema passed in, not against expectedObjectSchemaInfo, so
     * they follow the actual file layout.
     */
    public static FeatureRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeatureRealmColumnInfo(schemaInfo);
    }

    /**
     * Keys present in the JSON are first listed as excluded so createObjectInternal leaves those
     * links alone, then each present key is applied: JSON null clears the link, an object becomes
     * a child through that child's own proxy with the same update flag. Absent keys are never
     * touched. Example: {"batchFeatureRealm": null} excludes only batchFeatureRealm and then
     * nullifies that one link, leaving the other three as construction set them.
     */
    public static FeatureRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 fits the four possible link keys.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("feedbackFeatureRealm")) {
            excludeFields.add("feedbackFeatureRealm");
        }
        if (json.has("batchFeatureRealm")) {
            excludeFields.add("batchFeatureRealm");
        }
        if (json.has("facebookFeatureRealm")) {
            excludeFields.add("facebookFeatureRealm");
        }
        if (json.has("youtubeFeatureRealm")) {
            excludeFields.add("youtubeFeatureRealm");
        }
        // true lets construction accept default values for every link not in excludeFields.
        FeatureRealm obj = realm.createObjectInternal(FeatureRealm.class, true, excludeFields);
        final com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) obj;
        if (json.has("feedbackFeatureRealm")) {
            if (json.isNull("feedbackFeatureRealm")) {
                objProxy.realmSet$feedbackFeatureRealm(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object, for example
                // a string, and that exception ends the whole import.
                FeedbackFeatureRealm feedbackFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feedbackFeatureRealm"), update);
                objProxy.realmSet$feedbackFeatureRealm(feedbackFeatureRealmObj);
            }
        }
        if (json.has("batchFeatureRealm")) {
            if (json.isNull("batchFeatureRealm")) {
                objProxy.realmSet$batchFeatureRealm(null);
            } else {
                // The batch child is created or updated by its own proxy before being linked here.
                BatchFeatureRealm batchFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("batchFeatureRealm"), update);
                objProxy.realmSet$batchFeatureRealm(batchFeatureRealmObj);
            }
        }
        if (json.has("facebookFeatureRealm")) {
            if (json.isNull("facebookFeatureRealm")) {
                objProxy.realmSet$facebookFeatureRealm(null);
            } else {
                // The facebook child is created or updated by its own proxy before being linked
                // here.
                FacebookFeatureRealm facebookFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("facebookFeatureRealm"), update);
                objProxy.realmSet$facebookFeatureRealm(facebookFeatureRealmObj);
            }
        }
        if (json.has("youtubeFeatureRealm")) {
            if (json.isNull("youtubeFeatureRealm")) {
                objProxy.realmSet$youtubeFeatureRealm(null);
            } else {
                // The youtube child is created or updated by its own proxy before being linked
                // here.
                YoutubeFeatureRealm youtubeFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("youtubeFeatureRealm"), update);
                objProxy.realmSet$youtubeFeatureRealm(youtubeFeatureRealmObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged FeatureRealm and copies it into the realm only at
     * the end, so no exclude list is needed while fields are set. Unknown keys are skipped, and a
     * key that appears twice is applied twice, so the later value wins.
     */
    @SuppressWarnings("cast")
    public static FeatureRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FeatureRealm obj = new FeatureRealm();
        final com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface objProxy = (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("feedbackFeatureRealm")) {
                // A null token still has to be consumed with skipValue so the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feedbackFeatureRealm(null);
                } else {
                    // The child's proxy reads the nested object from the same reader, leaving it
                    // positioned after that object.
                    FeedbackFeatureRealm feedbackFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$feedbackFeatureRealm(feedbackFeatureRealmObj);
                }
            } else if (name.equals("batchFeatureRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$batchFeatureRealm(null);
                } else {
                    BatchFeatureRealm batchFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$batchFeatureRealm(batchFeatureRealmObj);
                }
            } else if (name.equals("facebookFeatureRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$facebookFeatureRealm(null);
                } else {
                    FacebookFeatureRealm facebookFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$facebookFeatureRealm(facebookFeatureRealmObj);
                }
            } else if (name.equals("youtubeFeatureRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$youtubeFeatureRealm(null);
                } else {
                    YoutubeFeatureRealm youtubeFeatureRealmObj = com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$youtubeFeatureRealm(youtubeFeatureRealmObj);
                }
            } else {
                // Values of unknown keys, nested objects included, are skipped whole so parsing
                // stays in step.
                reader.skipValue();
            }
        }
        // Closes the object; the caller's reader is left just after it.
        reader.endObject();
        // copyToRealm turns the unmanaged object and its links into managed rows and returns the
        // managed instance, which is what the caller gets instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Order matters here: the thread's object context is filled first, the constructor reads it
     * through realm$injectObjectContext, and the context is cleared afterwards so no row binding
     * is left behind for the next construction on this thread.
     */
    private static com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and an empty list: default values off, no fields excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeatureRealm.class), false, Collections.<String> emptyList());
        com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy obj = new com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by this same realm file is returned unchanged; one managed on
     * another thread is rejected; otherwise the copy already made in this call tree is reused, or
     * copy makes a new one. With no primary key in the schema, update is only passed down to the
     * children.
     */
    public static FeatureRealm copyOrUpdate(Realm realm, FeatureRealmColumnInfo columnInfo, FeatureRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes first, so an object from another thread throws even if it
            // belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already has a row here. An object managed by a
            // different file on the same thread falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made during this call tree, so a
        // FeatureRealm reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeatureRealm) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a row and proxy for newObject, caches it, then resolves each of the four links: null
     * clears the link, a child already in the cache is linked directly, otherwise the child's
     * copyOrUpdate copies it with the same cache and flags.
     */
    public static FeatureRealm copy(Realm realm, FeatureRealmColumnInfo columnInfo, FeatureRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is public and can be reached without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeatureRealm) cachedRealmObject;
        }

        final com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface realmObjectSource = (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(FeatureRealm.class);
        final long maxColumnIndex = columnInfo.maxColumnIndexValue;
        // FeatureRealm has only link columns, so the builder carries no values; createNewObject
        // yields an empty row and the links are set afterwards.
        OsObjectBuilder builder = new OsObjectBuilder(table, maxColumnIndex, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Example: if a child of newObject linked back to newObject, the child's recursive copy
        // would find realmObjectCopy here instead of starting a second FeatureRealm row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        FeedbackFeatureRealm feedbackFeatureRealmObj = realmObjectSource.realmGet$feedbackFeatureRealm();
        // realmObjectCopy is past construction, so realmSet$ takes its managed branch and needs a
        // managed child; that is why a child not yet in the cache goes through copyOrUpdate first.
        if (feedbackFeatureRealmObj == null) {
            realmObjectCopy.realmSet$feedbackFeatureRealm(null);
        } else {
            // The cache value is the managed copy of the child, so it can be linked without
            // copying again.
            FeedbackFeatureRealm cachefeedbackFeatureRealm = (FeedbackFeatureRealm) cache.get(feedbackFeatureRealmObj);
            if (cachefeedbackFeatureRealm != null) {
                realmObjectCopy.realmSet$feedbackFeatureRealm(cachefeedbackFeatureRealm);
            } else {
                // The child's column info is fetched from the schema at this point and cast to the
                // child proxy's own column-info type.
                realmObjectCopy.realmSet$feedbackFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.FeedbackFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeedbackFeatureRealm.class), feedbackFeatureRealmObj, update, cache, flags));
            }
        }

        BatchFeatureRealm batchFeatureRealmObj = realmObjectSource.realmGet$batchFeatureRealm();
        if (batchFeatureRealmObj == null) {
            // A null source link is written as an explicit null on the new row.
            realmObjectCopy.realmSet$batchFeatureRealm(null);
        } else {
            BatchFeatureRealm cachebatchFeatureRealm = (BatchFeatureRealm) cache.get(batchFeatureRealmObj);
            if (cachebatchFeatureRealm != null) {
                realmObjectCopy.realmSet$batchFeatureRealm(cachebatchFeatureRealm);
            } else {
                // Recursion shares cache and flags, so objects reached through the batch link obey
                // the same reuse rule.
                realmObjectCopy.realmSet$batchFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.BatchFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(BatchFeatureRealm.class), batchFeatureRealmObj, update, cache, flags));
            }
        }

        FacebookFeatureRealm facebookFeatureRealmObj = realmObjectSource.realmGet$facebookFeatureRealm();
        if (facebookFeatureRealmObj == null) {
            realmObjectCopy.realmSet$facebookFeatureRealm(null);
        } else {
            FacebookFeatureRealm cachefacebookFeatureRealm = (FacebookFeatureRealm) cache.get(facebookFeatureRealmObj);
            if (cachefacebookFeatureRealm != null) {
                realmObjectCopy.realmSet$facebookFeatureRealm(cachefacebookFeatureRealm);
            } else {
                // Recursion into the facebook child with the same cache, update flag and flags.
                realmObjectCopy.realmSet$facebookFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.FacebookFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FacebookFeatureRealm.class), facebookFeatureRealmObj, update, cache, flags));
            }
        }

        YoutubeFeatureRealm youtubeFeatureRealmObj = realmObjectSource.realmGet$youtubeFeatureRealm();
        if (youtubeFeatureRealmObj == null) {
            realmObjectCopy.realmSet$youtubeFeatureRealm(null);
        } else {
            YoutubeFeatureRealm cacheyoutubeFeatureRealm = (YoutubeFeatureRealm) cache.get(youtubeFeatureRealmObj);
            if (cacheyoutubeFeatureRealm != null) {
                realmObjectCopy.realmSet$youtubeFeatureRealm(cacheyoutubeFeatureRealm);
            } else {
                // Recursion into the youtube child with the same cache, update flag and flags.
                realmObjectCopy.realmSet$youtubeFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.copyOrUpdate(realm, (com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.YoutubeFeatureRealmColumnInfo) realm.getSchema().getColumnInfo(YoutubeFeatureRealm.class), youtubeFeatureRealmObj, update, cache, flags));
            }
        }

        // The managed proxy is returned; the source object itself is left unmanaged.
        return realmObjectCopy;
    }

    /**
     * Adds object as a new row through native table calls without building proxies, and returns
     * the row index. Children not yet in the cache are inserted recursively and then linked. Null
     * links are simply not written, so they keep the empty value of a freshly created row, while
     * insertOrUpdate nullifies them explicitly.
     */
    public static long insert(Realm realm, FeatureRealm object, Map<RealmModel,Long> cache) {
        // A matching realm path means the object already has a row; its index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FeatureRealm.class);
        // The native pointer lets links be written through static Table.nativeSetLink without a
        // Row object.
        long tableNativePtr = table.getNativePtr();
        FeatureRealmColumnInfo columnInfo = (FeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeatureRealm.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the links are walked, so a child that refers back to object finds this
        // index instead of inserting object again.
        cache.put(object, rowIndex);

        FeedbackFeatureRealm feedbackFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$feedbackFeatureRealm();
        if (feedbackFeatureRealmObj != null) {
            Long cachefeedbackFeatureRealm = cache.get(feedbackFeatureRealmObj);
            if (cachefeedbackFeatureRealm == null) {
                cachefeedbackFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, feedbackFeatureRealmObj, cache);
            }
            // The final false marks this as a normal, non-default write.
            Table.nativeSetLink(tableNativePtr, columnInfo.feedbackFeatureRealmIndex, rowIndex, cachefeedbackFeatureRealm, false);
        }

        BatchFeatureRealm batchFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$batchFeatureRealm();
        if (batchFeatureRealmObj != null) {
            Long cachebatchFeatureRealm = cache.get(batchFeatureRealmObj);
            if (cachebatchFeatureRealm == null) {
                cachebatchFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, batchFeatureRealmObj, cache);
            }
            // The batch child's row index comes from the cache or from its own recursive insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.batchFeatureRealmIndex, rowIndex, cachebatchFeatureRealm, false);
        }

        FacebookFeatureRealm facebookFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$facebookFeatureRealm();
        if (facebookFeatureRealmObj != null) {
            Long cachefacebookFeatureRealm = cache.get(facebookFeatureRealmObj);
            if (cachefacebookFeatureRealm == null) {
                cachefacebookFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, facebookFeatureRealmObj, cache);
            }
            // The facebook child's row index comes from the cache or from its own recursive
            // insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.facebookFeatureRealmIndex, rowIndex, cachefacebookFeatureRealm, false);
        }

        YoutubeFeatureRealm youtubeFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$youtubeFeatureRealm();
        if (youtubeFeatureRealmObj != null) {
            Long cacheyoutubeFeatureRealm = cache.get(youtubeFeatureRealmObj);
            if (cacheyoutubeFeatureRealm == null) {
                cacheyoutubeFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, youtubeFeatureRealmObj, cache);
            }
            // The youtube child's row index comes from the cache or from its own recursive insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.youtubeFeatureRealmIndex, rowIndex, cacheyoutubeFeatureRealm, false);
        }

        return rowIndex;
    }

    /**
     * Inserts each object of the iterator in turn with one cache shared across all of them, so an
     * object listed twice, or already inserted as another object's child, gets a single row.
     * Nothing is returned; the row indexes end up in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeatureRealm.class);
        table.getNativePtr();
        FeatureRealmColumnInfo columnInfo = (FeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeatureRealm.class);
        FeatureRealm object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a different model type.
            object = (FeatureRealm) objects.next();
            // An object already in the cache was handled earlier in this batch or as a child, so
            // it is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already in this realm is recorded with its existing index, so
                    // later objects can link to it without a new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface objectFeatureRealmProxyInterface = (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object;
                FeedbackFeatureRealm feedbackFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$feedbackFeatureRealm();
                if (feedbackFeatureRealmObj != null) {
                    Long cachefeedbackFeatureRealm = cache.get(feedbackFeatureRealmObj);
                    if (cachefeedbackFeatureRealm == null) {
                        cachefeedbackFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insert(realm, feedbackFeatureRealmObj, cache);
                    }
                    // Same link write as in the single insert, here through the Table wrapper,
                    // with the non-default flag.
                    table.setLink(columnInfo.feedbackFeatureRealmIndex, rowIndex, cachefeedbackFeatureRealm, false);
                }

                BatchFeatureRealm batchFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$batchFeatureRealm();
                if (batchFeatureRealmObj != null) {
                    Long cachebatchFeatureRealm = cache.get(batchFeatureRealmObj);
                    if (cachebatchFeatureRealm == null) {
                        cachebatchFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insert(realm, batchFeatureRealmObj, cache);
                    }
                    // Links the batch child of the current object by row index.
                    table.setLink(columnInfo.batchFeatureRealmIndex, rowIndex, cachebatchFeatureRealm, false);
                }

                FacebookFeatureRealm facebookFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$facebookFeatureRealm();
                if (facebookFeatureRealmObj != null) {
                    Long cachefacebookFeatureRealm = cache.get(facebookFeatureRealmObj);
                    if (cachefacebookFeatureRealm == null) {
                        cachefacebookFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insert(realm, facebookFeatureRealmObj, cache);
                    }
                    // Links the facebook child of the current object by row index.
                    table.setLink(columnInfo.facebookFeatureRealmIndex, rowIndex, cachefacebookFeatureRealm, false);
                }

                YoutubeFeatureRealm youtubeFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$youtubeFeatureRealm();
                if (youtubeFeatureRealmObj != null) {
                    Long cacheyoutubeFeatureRealm = cache.get(youtubeFeatureRealmObj);
                    if (cacheyoutubeFeatureRealm == null) {
                        cacheyoutubeFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insert(realm, youtubeFeatureRealmObj, cache);
                    }
                    // Links the youtube child of the current object by row index.
                    table.setLink(columnInfo.youtubeFeatureRealmIndex, rowIndex, cacheyoutubeFeatureRealm, false);
                }

            }
        }
    }

    /**
     * Follows insert step by step, except that children go through their own insertOrUpdate and a
     * null link is written as an explicit nullify. Because the schema has no primary key there is
     * no existing row to match, so every object not already in this realm still gets a fresh row.
     */
    public static long insertOrUpdate(Realm realm, FeatureRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FeatureRealm.class);
        long tableNativePtr = table.getNativePtr();
        FeatureRealmColumnInfo columnInfo = (FeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeatureRealm.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the links are walked, for the same back-reference reason as in insert.
        cache.put(object, rowIndex);

        FeedbackFeatureRealm feedbackFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$feedbackFeatureRealm();
        if (feedbackFeatureRealmObj != null) {
            Long cachefeedbackFeatureRealm = cache.get(feedbackFeatureRealmObj);
            if (cachefeedbackFeatureRealm == null) {
                cachefeedbackFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, feedbackFeatureRealmObj, cache);
            }
            // Sets the feedback link to the child's row index, with the non-default flag.
            Table.nativeSetLink(tableNativePtr, columnInfo.feedbackFeatureRealmIndex, rowIndex, cachefeedbackFeatureRealm, false);
        } else {
            // An empty link is cleared explicitly, so every link column is written once for each
            // new row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackFeatureRealmIndex, rowIndex);
        }

        BatchFeatureRealm batchFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$batchFeatureRealm();
        if (batchFeatureRealmObj != null) {
            Long cachebatchFeatureRealm = cache.get(batchFeatureRealmObj);
            if (cachebatchFeatureRealm == null) {
                cachebatchFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, batchFeatureRealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.batchFeatureRealmIndex, rowIndex, cachebatchFeatureRealm, false);
        } else {
            // An empty batch link is cleared explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.batchFeatureRealmIndex, rowIndex);
        }

        FacebookFeatureRealm facebookFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$facebookFeatureRealm();
        if (facebookFeatureRealmObj != null) {
            Long cachefacebookFeatureRealm = cache.get(facebookFeatureRealmObj);
            if (cachefacebookFeatureRealm == null) {
                cachefacebookFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, facebookFeatureRealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.facebookFeatureRealmIndex, rowIndex, cachefacebookFeatureRealm, false);
        } else {
            // An empty facebook link is cleared explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.facebookFeatureRealmIndex, rowIndex);
        }

        YoutubeFeatureRealm youtubeFeatureRealmObj = ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object).realmGet$youtubeFeatureRealm();
        if (youtubeFeatureRealmObj != null) {
            Long cacheyoutubeFeatureRealm = cache.get(youtubeFeatureRealmObj);
            if (cacheyoutubeFeatureRealm == null) {
                cacheyoutubeFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, youtubeFeatureRealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.youtubeFeatureRealmIndex, rowIndex, cacheyoutubeFeatureRealm, false);
        } else {
            // An empty youtube link is cleared explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.youtubeFeatureRealmIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one shared cache, objects already cached or already in this
     * realm are skipped, and each new row gets the same set-or-nullify handling for all four
     * links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FeatureRealm.class);
        long tableNativePtr = table.getNativePtr();
        FeatureRealmColumnInfo columnInfo = (FeatureRealmColumnInfo) realm.getSchema().getColumnInfo(FeatureRealm.class);
        FeatureRealm object = null;
        while (objects.hasNext()) {
            object = (FeatureRealm) objects.next();
            // Objects handled earlier in this batch or reached as a child are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row index of an object already in this realm so later
                    // links can point at it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // The new index is cached before the children are visited.
                cache.put(object, rowIndex);

                com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface objectFeatureRealmProxyInterface = (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) object;
                FeedbackFeatureRealm feedbackFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$feedbackFeatureRealm();
                if (feedbackFeatureRealmObj != null) {
                    Long cachefeedbackFeatureRealm = cache.get(feedbackFeatureRealmObj);
                    if (cachefeedbackFeatureRealm == null) {
                        cachefeedbackFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.insertOrUpdate(realm, feedbackFeatureRealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.feedbackFeatureRealmIndex, rowIndex, cachefeedbackFeatureRealm, false);
                } else {
                    // Clears the feedback link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackFeatureRealmIndex, rowIndex);
                }

                BatchFeatureRealm batchFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$batchFeatureRealm();
                if (batchFeatureRealmObj != null) {
                    Long cachebatchFeatureRealm = cache.get(batchFeatureRealmObj);
                    if (cachebatchFeatureRealm == null) {
                        cachebatchFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.insertOrUpdate(realm, batchFeatureRealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.batchFeatureRealmIndex, rowIndex, cachebatchFeatureRealm, false);
                } else {
                    // Clears the batch link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.batchFeatureRealmIndex, rowIndex);
                }

                FacebookFeatureRealm facebookFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$facebookFeatureRealm();
                if (facebookFeatureRealmObj != null) {
                    Long cachefacebookFeatureRealm = cache.get(facebookFeatureRealmObj);
                    if (cachefacebookFeatureRealm == null) {
                        cachefacebookFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.insertOrUpdate(realm, facebookFeatureRealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.facebookFeatureRealmIndex, rowIndex, cachefacebookFeatureRealm, false);
                } else {
                    // Clears the facebook link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.facebookFeatureRealmIndex, rowIndex);
                }

                YoutubeFeatureRealm youtubeFeatureRealmObj = objectFeatureRealmProxyInterface.realmGet$youtubeFeatureRealm();
                if (youtubeFeatureRealmObj != null) {
                    Long cacheyoutubeFeatureRealm = cache.get(youtubeFeatureRealmObj);
                    if (cacheyoutubeFeatureRealm == null) {
                        cacheyoutubeFeatureRealm = com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.insertOrUpdate(realm, youtubeFeatureRealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.youtubeFeatureRealmIndex, rowIndex, cacheyoutubeFeatureRealm, false);
                } else {
                    // Clears the youtube link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.youtubeFeatureRealmIndex, rowIndex);
                }

            }
        }
    }

    /**
     * Makes an unmanaged FeatureRealm from a managed one, following links down to maxDepth; for
     * null input, and past the limit, it returns null, so links below the limit come back empty.
     * Example: with maxDepth 0 the root is copied at depth 0, each child call runs at depth 1,
     * which is greater than 0, so all four links of the copy are null.
     */
    public static FeatureRealm createDetachedCopy(FeatureRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeatureRealm unmanagedObject;
        // First visit: a new unmanaged object is cached together with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new FeatureRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example with maxDepth 3: reached first at depth 2, its children were copied at
                // depth 3 and theirs cut off at 4; reached again at depth 1 it falls through,
                // minDepth becomes 1, and its links are copied again from depth 2, so one more
                // level survives.
                return (FeatureRealm)cachedObject.object;
            }
            // The same unmanaged instance is filled again, so any link already pointing at it sees
            // the deeper copy.
            unmanagedObject = (FeatureRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of feedbackFeatureRealm
        ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) unmanagedObject).realmSet$feedbackFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_FeedbackFeatureRealmRealmProxy.createDetachedCopy(((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) realmObject).realmGet$feedbackFeatureRealm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of batchFeatureRealm
        ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) unmanagedObject).realmSet$batchFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_BatchFeatureRealmRealmProxy.createDetachedCopy(((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) realmObject).realmGet$batchFeatureRealm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of facebookFeatureRealm
        ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) unmanagedObject).realmSet$facebookFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_FacebookFeatureRealmRealmProxy.createDetachedCopy(((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) realmObject).realmGet$facebookFeatureRealm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of youtubeFeatureRealm
        ((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) unmanagedObject).realmSet$youtubeFeatureRealm(com_zensavo_cookeat_feature_data_bean_feature_YoutubeFeatureRealmRealmProxy.createDetachedCopy(((com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxyInterface) realmObject).realmGet$youtubeFeatureRealm(), currentDepth + 1, maxDepth, cache));
        // Every child is copied at currentDepth + 1 with the shared cache, so a child reached
        // through two links at the same depth becomes one unmanaged instance.
        return unmanagedObject;
    }

    /**
     * Prints only whether each link is set, naming the linked class or null, so printing never
     * walks into child objects.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one from a closed realm prints as Invalid object instead of throwing
        // from the accessors below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeatureRealm = proxy[");
        stringBuilder.append("{feedbackFeatureRealm:");
        stringBuilder.append(realmGet$feedbackFeatureRealm() != null ? "FeedbackFeatureRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchFeatureRealm:");
        stringBuilder.append(realmGet$batchFeatureRealm() != null ? "BatchFeatureRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facebookFeatureRealm:");
        stringBuilder.append(realmGet$facebookFeatureRealm() != null ? "FacebookFeatureRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youtubeFeatureRealm:");
        stringBuilder.append(realmGet$youtubeFeatureRealm() != null ? "YoutubeFeatureRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash is built from row identity, not link values: realm path, table name and row index
     * combined with the usual multiply-by-31 scheme, so it matches equals, which compares the same
     * three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index's high and low 32 bits are XOR-folded into an int; for example index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies count as equal when they point at the same row of the same table in the same
        // realm file, even if they are separate Java objects.
        if (this == o) return true;
        // The exact-class check means an unmanaged FeatureRealm never equals a proxy, even with
        // the same links.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy aFeatureRealm = (com_zensavo_cookeat_feature_data_bean_feature_FeatureRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFeatureRealm.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, one null and one set do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeatureRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index decides.
        if (proxyState.getRow$realm().getIndex() != aFeatureRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name used by the schema builder and the column-info lookup above.
     */
    public static String getSimpleClassName() {
        return "FeatureRealm";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FeatureRealm";
    }
}
