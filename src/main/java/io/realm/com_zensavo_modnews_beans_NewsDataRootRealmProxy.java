/*
 * Maps a NewsDataRoot model onto a Realm table row that has three link columns: a list of
 * NewsRealmString under "deleted", a single NewsMeta under "meta" and a list of NewsObjects under
 * "objects". NewsDataRootColumnInfo finds each column's index in the live schema by name. The
 * instance accessors read and write those columns through the Row held in proxyState. That state
 * comes from a thread-local context that newProxyInstance fills and realm$injectObjectContext
 * reads, and it must be set before the constructor body runs. The static helpers build rows from
 * JSON, copy unmanaged object graphs into a Realm, bulk-insert, and make depth-limited unmanaged
 * copies. They pass a shared identity cache down to the sibling proxies' methods of the same name,
 * so an object reached twice maps to one row, and a cycle stops at the entry already recorded.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modnews.beans.NewsDataRoot;
import com.zensavo.modnews.beans.NewsMeta;
import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.beans.NewsRealmString;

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

@SuppressWarnings("all")
public class com_zensavo_modnews_beans_NewsDataRootRealmProxy extends NewsDataRoot
    implements RealmObjectProxy, com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface {

    /**
     * Holds the native column indices for this model's three fields, resolved by name at runtime
     * rather than fixed, so every accessor indexes the row through these values.
     */
    static final class NewsDataRootColumnInfo extends ColumnInfo {
        long deletedIndex;
        long metaIndex;
        long objectsIndex;
        /**
         * Highest column index in the table, used by copy to size the OsObjectBuilder that creates
         * a new row.
         */
        long maxColumnIndexValue;

        NewsDataRootColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewsDataRoot");
            // The Java field name and the internal column name are identical for each field here;
            // the call returns the column index found for that name in the "NewsDataRoot" schema.
            this.deletedIndex = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.metaIndex = addColumnDetails("meta", "meta", objectSchemaInfo);
            this.objectsIndex = addColumnDetails("objects", "objects", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutability flag and
         * copy(src, this) fills in the four index fields.
         */
        NewsDataRootColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NewsDataRootColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsDataRootColumnInfo src = (NewsDataRootColumnInfo) rawSrc;
            final NewsDataRootColumnInfo dst = (NewsDataRootColumnInfo) rawDst;
            dst.deletedIndex = src.deletedIndex;
            dst.metaIndex = src.metaIndex;
            dst.objectsIndex = src.objectsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Three persisted properties and no computed ones, matching the three link properties
        // added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsDataRoot", 3, 0);
        // LIST links hold an ordered list of row references to the named class; the OBJECT link
        // for meta holds at most one reference.
        builder.addPersistedLinkProperty("deleted", RealmFieldType.LIST, "NewsRealmString");
        builder.addPersistedLinkProperty("meta", RealmFieldType.OBJECT, "NewsMeta");
        builder.addPersistedLinkProperty("objects", RealmFieldType.LIST, "NewsObjects");
        return builder.build();
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs; the two RealmList
     * fields cache the wrappers the list getters create on first use.
     */
    private NewsDataRootColumnInfo columnInfo;
    private ProxyState<NewsDataRoot> proxyState;
    private RealmList<NewsRealmString> deletedRealmList;
    private RealmList<NewsObjects> objectsRealmList;

    /**
     * Marks construction finished, so later setter calls skip the under-construction branch and
     * write straight to the row; proxyState must already have been assigned by
     * realm$injectObjectContext before this line runs, or this call fails.
     */
    com_zensavo_modnews_beans_NewsDataRootRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The context is thread-local, so it only holds values placed on this thread, such as
        // those newProxyInstance sets just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (NewsDataRootColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<NewsDataRoot>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings decide whether setters invoked while the object is under construction
        // apply their values or drop them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<NewsRealmString> realmGet$deleted() {
        // Validates the owning Realm before any row access, so reading from an unusable Realm
        // fails here rather than deeper in native code.
        proxyState.getRealm$realm().checkIfValid();
        // After the first call the same RealmList instance is handed back, so callers share one
        // live view of the link list.
        if (deletedRealmList != null) {
           return deletedRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deletedIndex);
        deletedRealmList = new RealmList<NewsRealmString>(NewsRealmString.class, osList, proxyState.getRealm$realm());
        return deletedRealmList;
    }

    @Override
    public void realmSet$deleted(RealmList<NewsRealmString> value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so default values assigned while
            // building a proxy do not create extra objects through this setter.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes any key present in the JSON, so the default
            // for that field is skipped here and the JSON value is written afterwards.
            if (proxyState.getExcludeFields$realm().contains("deleted")) {
                return;
            }
            // An unmanaged list is rebuilt with each unmanaged item copied into the Realm; null
            // and managed items are kept as they are. For example, [managedA, unmanagedB] becomes
            // [managedA, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NewsRealmString> original = value;
                value = new RealmList<NewsRealmString>();
                for (NewsRealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.deletedIndex);
        // A null value counts as zero items.
        int objects = (value == null) ? 0 : value.size();
        // When the new list has as many items as the stored one, each slot is overwritten in place
        // with setRow; otherwise the stored list is cleared and rebuilt. For example, 3 stored
        // links and 3 new items give three setRow calls, while 2 new items give removeAll followed
        // by two addRow calls.
        if (value != null && objects == links.size()) {
            // Update all
            for (int i = 0; i < objects; i++) {
                NewsRealmString linkedObject = value.get(i);
                // Each item must be a valid managed object of this Realm, because its row index is
                // read through the RealmObjectProxy cast on the next line.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            // A null value therefore leaves the stored list empty rather than removing the
            // column's list.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                NewsRealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public NewsMeta realmGet$meta() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.metaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(NewsMeta.class, proxyState.getRow$realm().getLink(columnInfo.metaIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$meta(NewsMeta value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("meta")) {
                return;
            }
            // An unmanaged NewsMeta is copied into the Realm first, so a managed row exists for
            // the link to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.metaIndex);
            } else {
                proxyState.checkValidObject(value);
                // The final true marks this link write as a default value, matching the
                // under-construction path it is on.
                row.getTable().setLink(columnInfo.metaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            // Returning here keeps the normal write path below from setting the link a second
            // time.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the link instead of pointing it at a row.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.metaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.metaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<NewsObjects> realmGet$objects() {
        proxyState.getRealm$realm().checkIfValid();
        if (objectsRealmList != null) {
           return objectsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.objectsIndex);
        objectsRealmList = new RealmList<NewsObjects>(NewsObjects.class, osList, proxyState.getRealm$realm());
        return objectsRealmList;
    }

    @Override
    public void realmSet$objects(RealmList<NewsObjects> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("objects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NewsObjects> original = value;
                value = new RealmList<NewsObjects>();
                for (NewsObjects item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.objectsIndex);
        int objects = (value == null) ? 0 : value.size();
        // In-place overwrite is only possible when the counts match; a list of different length is
        // rebuilt from scratch below.
        if (value != null && objects == links.size()) {
            // Update all
            for (int i = 0; i < objects; i++) {
                NewsObjects linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                NewsObjects linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column indices for the "NewsDataRoot" class from the given schema; see
     * NewsDataRootColumnInfo.
     */
    public static NewsDataRootColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsDataRootColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same name used for the schema builder and the column lookup above; the three must agree.
        return "NewsDataRoot";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "NewsDataRoot";
    }

    @SuppressWarnings("cast")
    public static NewsDataRoot createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Fields whose keys are present are excluded from default values, so creation does not set
        // a default only for the JSON to overwrite it.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("deleted")) {
            excludeFields.add("deleted");
        }
        if (json.has("meta")) {
            excludeFields.add("meta");
        }
        if (json.has("objects")) {
            excludeFields.add("objects");
        }
        // Default values are accepted for every field not in excludeFields.
        NewsDataRoot obj = realm.createObjectInternal(NewsDataRoot.class, true, excludeFields);

        final com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface objProxy = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) obj;
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                // Clearing first makes the list match the JSON array exactly instead of appending
                // to existing items.
                objProxy.realmGet$deleted().clear();
                JSONArray array = json.getJSONArray("deleted");
                // Each array element must be a JSON object; getJSONObject throws JSONException for
                // anything else, which aborts the whole call.
                for (int i = 0; i < array.length(); i++) {
                    NewsRealmString item = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$deleted().add(item);
                }
            }
        }
        if (json.has("meta")) {
            if (json.isNull("meta")) {
                objProxy.realmSet$meta(null);
            } else {
                // The nested object is created or updated by the NewsMeta proxy with the same
                // update flag before being linked.
                NewsMeta metaObj = com_zensavo_modnews_beans_NewsMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("meta"), update);
                objProxy.realmSet$meta(metaObj);
            }
        }
        if (json.has("objects")) {
            if (json.isNull("objects")) {
                objProxy.realmSet$objects(null);
            } else {
                objProxy.realmGet$objects().clear();
                JSONArray array = json.getJSONArray("objects");
                for (int i = 0; i < array.length(); i++) {
                    NewsObjects item = com_zensavo_modnews_beans_NewsObjectsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$objects().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static NewsDataRoot createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final NewsDataRoot obj = new NewsDataRoot();
        final com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface objProxy = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deleted")) {
                // A JSON null token must still be consumed with skipValue so the reader moves on
                // to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                } else {
                    // A fresh list is installed before reading the array, so the items read next
                    // are added to it.
                    objProxy.realmSet$deleted(new RealmList<NewsRealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NewsRealmString item = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$deleted().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("meta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$meta(null);
                } else {
                    NewsMeta metaObj = com_zensavo_modnews_beans_NewsMetaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$meta(metaObj);
                }
            } else if (name.equals("objects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$objects(null);
                } else {
                    objProxy.realmSet$objects(new RealmList<NewsObjects>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NewsObjects item = com_zensavo_modnews_beans_NewsObjectsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$objects().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys other than the three fields are skipped with their values, so extra JSON
                // members are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the whole assembled graph into the Realm and returns the managed result.
        return realm.copyToRealm(obj);
    }

    /**
     * Constructs a proxy bound to the given row by placing the realm, row and column info in the
     * thread-local context that realm$injectObjectContext reads during construction.
     */
    private static com_zensavo_modnews_beans_NewsDataRootRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused (false) and no fields are excluded, so field initializers
        // cannot create linked objects while the proxy is built.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(NewsDataRoot.class), false, Collections.<String> emptyList());
        com_zensavo_modnews_beans_NewsDataRootRealmProxy obj = new com_zensavo_modnews_beans_NewsDataRootRealmProxy();
        // Clearing the context right after construction stops a later construction on this thread
        // from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that is already managed by a Realm with the same path unchanged, and
     * throws for one owned by a Realm on another thread. Otherwise it returns the copy already
     * recorded in the cache, or makes one with copy. An object managed by a different Realm file
     * on the same thread is copied like an unmanaged one.
     */
    public static NewsDataRoot copyOrUpdate(Realm realm, NewsDataRootColumnInfo columnInfo, NewsDataRoot object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only managed proxies carry a non-null realm; unmanaged instances skip these checks.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsDataRoot) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates an empty row through OsObjectBuilder, wraps it in a proxy and records the pair in
     * the cache before copying any links. A cycle that leads back to this object therefore
     * resolves to the new copy instead of recursing forever.
     */
    public static NewsDataRoot copy(Realm realm, NewsDataRootColumnInfo columnInfo, NewsDataRoot newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsDataRoot) cachedRealmObject;
        } else {
            com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface realmObjectSource = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) newObject;
            Table table = realm.getTable(NewsDataRoot.class);
            // maxColumnIndexValue sizes the builder for this table's columns.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            com_zensavo_modnews_beans_NewsDataRootRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);


            RealmList<NewsRealmString> deletedList = realmObjectSource.realmGet$deleted();
            if (deletedList != null) {
                RealmList<NewsRealmString> deletedRealmList = realmObjectCopy.realmGet$deleted();
                // The target list is cleared first, so it holds exactly the source items in source
                // order.
                deletedRealmList.clear();
                for (int i = 0; i < deletedList.size(); i++) {
                    NewsRealmString deletedItem = deletedList.get(i);
                    // Items already copied during this call are reused from the cache, so an item
                    // shared by several lists links to one row.
                    NewsRealmString cachedeleted = (NewsRealmString) cache.get(deletedItem);
                    if (cachedeleted != null) {
                        deletedRealmList.add(cachedeleted);
                    } else {
                        deletedRealmList.add(com_zensavo_modnews_beans_NewsRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_modnews_beans_NewsRealmStringRealmProxy.NewsRealmStringColumnInfo) realm.getSchema().getColumnInfo(NewsRealmString.class), deletedItem, update, cache, flags));
                    }
                }
            }

            NewsMeta metaObj = realmObjectSource.realmGet$meta();
            // A missing meta on the source clears the link on the copy.
            if (metaObj == null) {
                realmObjectCopy.realmSet$meta(null);
            } else {
                NewsMeta cachemeta = (NewsMeta) cache.get(metaObj);
                if (cachemeta != null) {
                    realmObjectCopy.realmSet$meta(cachemeta);
                } else {
                    realmObjectCopy.realmSet$meta(com_zensavo_modnews_beans_NewsMetaRealmProxy.copyOrUpdate(realm, (com_zensavo_modnews_beans_NewsMetaRealmProxy.NewsMetaColumnInfo) realm.getSchema().getColumnInfo(NewsMeta.class), metaObj, update, cache, flags));
                }
            }

            // Handled the same way as the deleted list, using the NewsObjects proxy for items not
            // yet in the cache.
            RealmList<NewsObjects> objectsList = realmObjectSource.realmGet$objects();
            if (objectsList != null) {
                RealmList<NewsObjects> objectsRealmList = realmObjectCopy.realmGet$objects();
                objectsRealmList.clear();
                for (int i = 0; i < objectsList.size(); i++) {
                    NewsObjects objectsItem = objectsList.get(i);
                    NewsObjects cacheobjects = (NewsObjects) cache.get(objectsItem);
                    if (cacheobjects != null) {
                        objectsRealmList.add(cacheobjects);
                    } else {
                        objectsRealmList.add(com_zensavo_modnews_beans_NewsObjectsRealmProxy.copyOrUpdate(realm, (com_zensavo_modnews_beans_NewsObjectsRealmProxy.NewsObjectsColumnInfo) realm.getSchema().getColumnInfo(NewsObjects.class), objectsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes the object graph as new rows and returns this object's row index. An object already
     * managed by a Realm with the same path is not written again; its existing index is returned.
     * A null list or null meta is skipped, leaving the new row with an empty list or an empty
     * link.
     */
    public static long insert(Realm realm, NewsDataRoot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewsDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        NewsDataRootColumnInfo columnInfo = (NewsDataRootColumnInfo) realm.getSchema().getColumnInfo(NewsDataRoot.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the children are inserted, so a child that refers back to
        // this object reuses this row.
        cache.put(object, rowIndex);
        com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface objectSource = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) object;


        RealmList<NewsRealmString> deletedList = objectSource.realmGet$deleted();
        if (deletedList != null) {
            // The OsList is bound to the new row's "deleted" column; each item's row index is
            // appended in source order.
            OsList deletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deletedIndex);
            for (NewsRealmString deletedItem : deletedList) {
                Long cacheItemIndexdeleted = cache.get(deletedItem);
                // Items not yet in the cache are inserted through the NewsRealmString proxy, which
                // records their row index in the same cache.
                if (cacheItemIndexdeleted == null) {
                    cacheItemIndexdeleted = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insert(realm, deletedItem, cache);
                }
                deletedOsList.addRow(cacheItemIndexdeleted);
            }
        }

        NewsMeta metaObj = objectSource.realmGet$meta();
        if (metaObj != null) {
            Long cachemeta = cache.get(metaObj);
            if (cachemeta == null) {
                cachemeta = com_zensavo_modnews_beans_NewsMetaRealmProxy.insert(realm, metaObj, cache);
            }
            // The false marks this as a regular write rather than a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, rowIndex, cachemeta, false);
        }

        RealmList<NewsObjects> objectsList = objectSource.realmGet$objects();
        if (objectsList != null) {
            OsList objectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.objectsIndex);
            for (NewsObjects objectsItem : objectsList) {
                Long cacheItemIndexobjects = cache.get(objectsItem);
                if (cacheItemIndexobjects == null) {
                    cacheItemIndexobjects = com_zensavo_modnews_beans_NewsObjectsRealmProxy.insert(realm, objectsItem, cache);
                }
                objectsOsList.addRow(cacheItemIndexobjects);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so an object that appears
     * twice in the iterator is written once. An object managed by a Realm with the same path only
     * has its existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewsDataRoot.class);
        table.getNativePtr();
        NewsDataRootColumnInfo columnInfo = (NewsDataRootColumnInfo) realm.getSchema().getColumnInfo(NewsDataRoot.class);
        NewsDataRoot object = null;
        while (objects.hasNext()) {
            object = (NewsDataRoot) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // The continue skips row creation for an object that already has a row in this
                    // Realm.
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface objectSource = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) object;


                RealmList<NewsRealmString> deletedList = objectSource.realmGet$deleted();
                if (deletedList != null) {
                    OsList deletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deletedIndex);
                    for (NewsRealmString deletedItem : deletedList) {
                        Long cacheItemIndexdeleted = cache.get(deletedItem);
                        if (cacheItemIndexdeleted == null) {
                            cacheItemIndexdeleted = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insert(realm, deletedItem, cache);
                        }
                        deletedOsList.addRow(cacheItemIndexdeleted);
                    }
                }

                NewsMeta metaObj = objectSource.realmGet$meta();
                if (metaObj != null) {
                    Long cachemeta = cache.get(metaObj);
                    if (cachemeta == null) {
                        cachemeta = com_zensavo_modnews_beans_NewsMetaRealmProxy.insert(realm, metaObj, cache);
                    }
                    table.setLink(columnInfo.metaIndex, rowIndex, cachemeta, false);
                }

                RealmList<NewsObjects> objectsList = objectSource.realmGet$objects();
                if (objectsList != null) {
                    OsList objectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.objectsIndex);
                    for (NewsObjects objectsItem : objectsList) {
                        Long cacheItemIndexobjects = cache.get(objectsItem);
                        if (cacheItemIndexobjects == null) {
                            cacheItemIndexobjects = com_zensavo_modnews_beans_NewsObjectsRealmProxy.insert(realm, objectsItem, cache);
                        }
                        objectsOsList.addRow(cacheItemIndexobjects);
                    }
                }

            }
        }
    }

    /**
     * The schema built above declares no primary key, so there is no existing row to look up; a
     * new row is created as in insert. The difference is that lists are reconciled and a null meta
     * is cleared explicitly.
     */
    public static long insertOrUpdate(Realm realm, NewsDataRoot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewsDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        NewsDataRootColumnInfo columnInfo = (NewsDataRootColumnInfo) realm.getSchema().getColumnInfo(NewsDataRoot.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The new row's list is empty, so the same-size branch below is taken only when the source
        // list is also empty, and its loop then runs zero times. For example, a 2-item source list
        // goes to the else branch, where removeAll finds nothing and two addRow calls follow.
        OsList deletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deletedIndex);
        com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface objectSource = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) object;
        RealmList<NewsRealmString> deletedList = objectSource.realmGet$deleted();
        if (deletedList != null && deletedList.size() == deletedOsList.size()) {
            int objectsCount = deletedList.size();
            for (int i = 0; i < objectsCount; i++) {
                NewsRealmString deletedItem = deletedList.get(i);
                Long cacheItemIndexdeleted = cache.get(deletedItem);
                if (cacheItemIndexdeleted == null) {
                    cacheItemIndexdeleted = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                }
                deletedOsList.setRow(i, cacheItemIndexdeleted);
            }
        } else {
            // removeAll also covers a null source list, leaving the stored list empty.
            deletedOsList.removeAll();
            if (deletedList != null) {
                for (NewsRealmString deletedItem : deletedList) {
                    Long cacheItemIndexdeleted = cache.get(deletedItem);
                    if (cacheItemIndexdeleted == null) {
                        cacheItemIndexdeleted = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                    }
                    deletedOsList.addRow(cacheItemIndexdeleted);
                }
            }
        }

        NewsMeta metaObj = objectSource.realmGet$meta();
        if (metaObj != null) {
            Long cachemeta = cache.get(metaObj);
            if (cachemeta == null) {
                cachemeta = com_zensavo_modnews_beans_NewsMetaRealmProxy.insertOrUpdate(realm, metaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, rowIndex, cachemeta, false);
        } else {
            // Unlike insert, a null meta explicitly clears the link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.metaIndex, rowIndex);
        }

        // Same reconciliation as the deleted list, applied to the "objects" column.
        OsList objectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.objectsIndex);
        RealmList<NewsObjects> objectsList = objectSource.realmGet$objects();
        if (objectsList != null && objectsList.size() == objectsOsList.size()) {
            int objectsCount = objectsList.size();
            for (int i = 0; i < objectsCount; i++) {
                NewsObjects objectsItem = objectsList.get(i);
                Long cacheItemIndexobjects = cache.get(objectsItem);
                if (cacheItemIndexobjects == null) {
                    cacheItemIndexobjects = com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                }
                objectsOsList.setRow(i, cacheItemIndexobjects);
            }
        } else {
            objectsOsList.removeAll();
            if (objectsList != null) {
                for (NewsObjects objectsItem : objectsList) {
                    Long cacheItemIndexobjects = cache.get(objectsItem);
                    if (cacheItemIndexobjects == null) {
                        cacheItemIndexobjects = com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                    }
                    objectsOsList.addRow(cacheItemIndexobjects);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps. Objects already in the cache are
     * skipped, and objects managed by a Realm with the same path only have their existing row
     * index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewsDataRoot.class);
        long tableNativePtr = table.getNativePtr();
        NewsDataRootColumnInfo columnInfo = (NewsDataRootColumnInfo) realm.getSchema().getColumnInfo(NewsDataRoot.class);
        NewsDataRoot object = null;
        while (objects.hasNext()) {
            object = (NewsDataRoot) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList deletedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deletedIndex);
                com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface objectSource = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) object;
                RealmList<NewsRealmString> deletedList = objectSource.realmGet$deleted();
                if (deletedList != null && deletedList.size() == deletedOsList.size()) {
                    int objectsCount = deletedList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        NewsRealmString deletedItem = deletedList.get(i);
                        Long cacheItemIndexdeleted = cache.get(deletedItem);
                        if (cacheItemIndexdeleted == null) {
                            cacheItemIndexdeleted = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                        }
                        deletedOsList.setRow(i, cacheItemIndexdeleted);
                    }
                } else {
                    deletedOsList.removeAll();
                    if (deletedList != null) {
                        for (NewsRealmString deletedItem : deletedList) {
                            Long cacheItemIndexdeleted = cache.get(deletedItem);
                            if (cacheItemIndexdeleted == null) {
                                cacheItemIndexdeleted = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.insertOrUpdate(realm, deletedItem, cache);
                            }
                            deletedOsList.addRow(cacheItemIndexdeleted);
                        }
                    }
                }

                NewsMeta metaObj = objectSource.realmGet$meta();
                if (metaObj != null) {
                    Long cachemeta = cache.get(metaObj);
                    if (cachemeta == null) {
                        cachemeta = com_zensavo_modnews_beans_NewsMetaRealmProxy.insertOrUpdate(realm, metaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, rowIndex, cachemeta, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.metaIndex, rowIndex);
                }

                OsList objectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.objectsIndex);
                RealmList<NewsObjects> objectsList = objectSource.realmGet$objects();
                if (objectsList != null && objectsList.size() == objectsOsList.size()) {
                    int objectsCount = objectsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        NewsObjects objectsItem = objectsList.get(i);
                        Long cacheItemIndexobjects = cache.get(objectsItem);
                        if (cacheItemIndexobjects == null) {
                            cacheItemIndexobjects = com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                        }
                        objectsOsList.setRow(i, cacheItemIndexobjects);
                    }
                } else {
                    objectsOsList.removeAll();
                    if (objectsList != null) {
                        for (NewsObjects objectsItem : objectsList) {
                            Long cacheItemIndexobjects = cache.get(objectsItem);
                            if (cacheItemIndexobjects == null) {
                                cacheItemIndexobjects = com_zensavo_modnews_beans_NewsObjectsRealmProxy.insertOrUpdate(realm, objectsItem, cache);
                            }
                            objectsOsList.addRow(cacheItemIndexobjects);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links, recording in
     * the cache the shallowest depth at which each object was copied. It returns null for a null
     * object or when currentDepth exceeds maxDepth. With maxDepth 0, both lists on the copy are
     * set to null and meta is requested at depth 1.
     */
    public static NewsDataRoot createDetachedCopy(NewsDataRoot realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewsDataRoot unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsDataRoot();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or a shallower one is reused as it is. If it
            // is now reached at a shallower depth, its existing copy is filled again so that
            // deeper links come within reach. For example, a copy first made at depth 2 and now
            // met at depth 1 is refilled, and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (NewsDataRoot) cachedObject.object;
            }
            unmanagedObject = (NewsDataRoot) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface unmanagedCopy = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) unmanagedObject;
        com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface realmSource = (com_zensavo_modnews_beans_NewsDataRootRealmProxyInterface) realmObject;
        // At the depth limit the list fields are set to null rather than to empty lists, which
        // distinguishes "not loaded" from "no items".
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deleted(null);
        } else {
            RealmList<NewsRealmString> manageddeletedList = realmSource.realmGet$deleted();
            // The new list is attached before the items are added, so the copy ends up holding the
            // filled list.
            RealmList<NewsRealmString> unmanageddeletedList = new RealmList<NewsRealmString>();
            unmanagedCopy.realmSet$deleted(unmanageddeletedList);
            int nextDepth = currentDepth + 1;
            int size = manageddeletedList.size();
            for (int i = 0; i < size; i++) {
                NewsRealmString item = com_zensavo_modnews_beans_NewsRealmStringRealmProxy.createDetachedCopy(manageddeletedList.get(i), nextDepth, maxDepth, cache);
                unmanageddeletedList.add(item);
            }
        }

        // The depth check for meta is left to the NewsMeta proxy, which receives currentDepth + 1.
        unmanagedCopy.realmSet$meta(com_zensavo_modnews_beans_NewsMetaRealmProxy.createDetachedCopy(realmSource.realmGet$meta(), currentDepth + 1, maxDepth, cache));

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$objects(null);
        } else {
            RealmList<NewsObjects> managedobjectsList = realmSource.realmGet$objects();
            RealmList<NewsObjects> unmanagedobjectsList = new RealmList<NewsObjects>();
            unmanagedCopy.realmSet$objects(unmanagedobjectsList);
            int nextDepth = currentDepth + 1;
            int size = managedobjectsList.size();
            for (int i = 0; i < size; i++) {
                NewsObjects item = com_zensavo_modnews_beans_NewsObjectsRealmProxy.createDetachedCopy(managedobjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedobjectsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Produces a summary such as "NewsDataRoot =
        // proxy[{deleted:RealmList<NewsRealmString>[2]},{meta:NewsMeta},{objects:RealmList<NewsObjects>[0]}]".
        // Lists appear only with their size, and meta appears only as its type name or null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsDataRoot = proxy[");
        stringBuilder.append("{deleted:");
        stringBuilder.append("RealmList<NewsRealmString>[").append(realmGet$deleted().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meta:");
        stringBuilder.append(realmGet$meta() != null ? "NewsMeta" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objects:");
        stringBuilder.append("RealmList<NewsObjects>[").append(realmGet$objects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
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
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_modnews_beans_NewsDataRootRealmProxy aNewsDataRoot = (com_zensavo_modnews_beans_NewsDataRootRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNewsDataRoot.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewsDataRoot.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNewsDataRoot.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
