/*
 * Maps a RecipesNutrition object onto a Realm database row whose only persisted data are two link
 * lists, one of RecipesNutrient and one of RecipesHierarchicalPnnsPortion. Column indices are
 * resolved once per schema into RecipesNutritionColumnInfo. Each proxy takes its realm, row and
 * column info from the thread-local object context in realm$injectObjectContext, and its getters
 * and setters then read and rewrite the row's link lists. Static helpers bring data in from a
 * JSONObject, from a JsonReader stream, or from unmanaged object graphs (copy, insert,
 * insertOrUpdate), passing an identity cache into the child proxies so an object reached twice
 * maps to a single row. createDetachedCopy goes the other way, building unmanaged copies down to a
 * depth limit, and equality and hashing follow realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;
import com.zensavo.modrecipes.api.beans.get.RecipesNutrient;
import com.zensavo.modrecipes.api.beans.get.RecipesNutrition;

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
public class com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy extends RecipesNutrition
        implements RealmObjectProxy, com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface {

    /**
     * Holds the resolved column index of each link-list column plus the schema's highest column
     * index; copy uses maxColumnIndexValue to size its OsObjectBuilder, so all three fields must
     * be filled before any proxy or builder uses this info.
     */
    static final class RecipesNutritionColumnInfo extends ColumnInfo {
        long nutrientsIndex;
        long hierarchicalPnnsPortionsIndex;
        long maxColumnIndexValue;

        RecipesNutritionColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes the number of columns this info maps, which matches the two addColumnDetails
            // calls below; adding a persisted field means raising it together with a new mapping.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecipesNutrition");
            // addColumnDetails registers the Java field name against the schema column name and
            // returns that column's index; here both names are the same string.
            this.nutrientsIndex = addColumnDetails("nutrients", "nutrients", objectSchemaInfo);
            this.hierarchicalPnnsPortionsIndex = addColumnDetails("hierarchicalPnnsPortions", "hierarchicalPnnsPortions", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Backs copy(boolean): the base constructor handles ColumnInfo's own state, and copy(src,
         * this) then carries over the three index fields of this subclass.
         */
        RecipesNutritionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecipesNutritionColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing the ColumnInfo of another model
         * class fails with a ClassCastException before any field is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipesNutritionColumnInfo src = (RecipesNutritionColumnInfo) rawSrc;
            final RecipesNutritionColumnInfo dst = (RecipesNutritionColumnInfo) rawDst;
            dst.nutrientsIndex = src.nutrientsIndex;
            dst.hierarchicalPnnsPortionsIndex = src.hierarchicalPnnsPortionsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; the getters, setters, equals and hashCode
     * all read these two fields without a null check.
     */
    private RecipesNutritionColumnInfo columnInfo;
    private ProxyState<RecipesNutrition> proxyState;
    /**
     * Wrappers created on the first getter call and then reused, so repeated reads return the same
     * RealmList instance backed by the row's native list.
     */
    private RealmList<RecipesNutrient> nutrientsRealmList;
    private RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsRealmList;

    /**
     * The body dereferences proxyState, so the realm, row and column info must already have been
     * injected from the object context; marking construction finished makes later setter calls
     * skip the default-value checks and write straight to the row.
     */
    com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy, since a set proxyState makes it return at once; it has to run
     * while newProxyInstance has the thread-local context populated, because that context is
     * cleared right after construction.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here are the ones set by the same thread
        // just before the proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipesNutritionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RecipesNutrition>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both values control the construction phase: the setters ignore assignments when default
        // values are not accepted, or when the field is in the exclude list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm is still usable before touching the row, then wraps the row's native list
     * for the nutrients column; changes made through the returned list go straight to the
     * database.
     */
    @SuppressWarnings("cast")
    public RealmList<RecipesNutrient> realmGet$nutrients() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nutrientsRealmList != null) {
            return nutrientsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nutrientsIndex);
            nutrientsRealmList = new RealmList<RecipesNutrient>(RecipesNutrient.class, osList, proxyState.getRealm$realm());
            return nutrientsRealmList;
        }
    }

    /**
     * Rewrites the stored nutrients links to match value. While under construction the call is
     * dropped when default values are refused or the field is excluded, and an unmanaged list is
     * first rebuilt so each unmanaged element is copied into the realm with copyToRealm, while
     * null and already-managed elements are kept as they are. It then writes row indices: a value
     * of the same length as the stored list is overwritten slot by slot, anything else clears the
     * list and appends.
     */
    public void realmSet$nutrients(RealmList<RecipesNutrient> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nutrients")) {
                return;
            }
            // This copying only happens during construction; at any other time each element goes
            // directly to checkValidObject, which vets it before its row index is read.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a Realm rather than another BaseRealm kind,
                // because copyToRealm is called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RecipesNutrient> original = value;
                value = new RealmList<RecipesNutrient>();
                for (RecipesNutrient item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nutrientsIndex);
        // Example: with 3 links stored, a 3-item value gives three setRow calls at positions 0 to
        // 2, while a 2-item value takes the other branch and ends with two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Update the same instances.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // A link is stored as the target row's index, so every element must be a proxy of
                // this realm with a live row.
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.setRow(i, linkedObjectRowIndex);
            }
        } else {
            // Delete all links and add the new ones
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.addRow(linkedObjectRowIndex);
            }
        }
    }

    /**
     * Same lazy wrapping as realmGet$nutrients, but over the hierarchicalPnnsPortions column and
     * typed to RecipesHierarchicalPnnsPortion.
     */
    @SuppressWarnings("cast")
    public RealmList<RecipesHierarchicalPnnsPortion> realmGet$hierarchicalPnnsPortions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hierarchicalPnnsPortionsRealmList != null) {
            return hierarchicalPnnsPortionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hierarchicalPnnsPortionsIndex);
            hierarchicalPnnsPortionsRealmList = new RealmList<RecipesHierarchicalPnnsPortion>(RecipesHierarchicalPnnsPortion.class, osList, proxyState.getRealm$realm());
            return hierarchicalPnnsPortionsRealmList;
        }
    }

    /**
     * Mirrors realmSet$nutrients for the hierarchicalPnnsPortions column, with the same
     * construction-phase filtering and the same choice between overwriting in place for equal
     * lengths and clearing then appending otherwise.
     */
    public void realmSet$hierarchicalPnnsPortions(RealmList<RecipesHierarchicalPnnsPortion> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hierarchicalPnnsPortions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RecipesHierarchicalPnnsPortion> original = value;
                value = new RealmList<RecipesHierarchicalPnnsPortion>();
                for (RecipesHierarchicalPnnsPortion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hierarchicalPnnsPortionsIndex);
        // Example: a 4-item value against 4 stored links overwrites each slot; against 0 stored
        // links it clears the already empty list and appends four rows.
        if (value != null && value.size() == osList.size()) {
            // Update the same instances.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.setRow(i, linkedObjectRowIndex);
            }
        } else {
            // Delete all links and add the new ones
            osList.removeAll();
            // As with nutrients, null ends here with the list emptied.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex();
                osList.addRow(linkedObjectRowIndex);
            }
        }
    }

    /**
     * Declares the class name with room for two persisted properties and no computed ones; both
     * properties are link lists whose target class names must match the schemas of the two child
     * classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecipesNutrition", 2, 0);
        builder.addPersistedLinkProperty("nutrients", RealmFieldType.LIST, "RecipesNutrient");
        builder.addPersistedLinkProperty("hierarchicalPnnsPortions", RealmFieldType.LIST, "RecipesHierarchicalPnnsPortion");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against a concrete schema, resolving the indices the proxies will use for
     * that realm.
     */
    public static RecipesNutritionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecipesNutritionColumnInfo(schemaInfo);
    }

    /**
     * Fields present in the JSON go into excludeFields so the construction-phase setters skip
     * them, and this method fills them afterwards. A JSON null for a field sets that list to null,
     * which empties it, while an array clears the list and appends one child per element, each
     * built by the child proxy's JSON method with the same update flag. A missing key leaves that
     * list as construction left it. Example: {"nutrients":[{},{}]} excludes only "nutrients",
     * appends two nutrient children in array order and does not touch hierarchicalPnnsPortions.
     */
    public static RecipesNutrition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("nutrients")) {
            excludeFields.add("nutrients");
        }
        if (json.has("hierarchicalPnnsPortions")) {
            excludeFields.add("hierarchicalPnnsPortions");
        }
        RecipesNutrition obj = realm.createObjectInternal(RecipesNutrition.class, true, excludeFields);

        final com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) obj;
        if (json.has("nutrients")) {
            if (json.isNull("nutrients")) {
                objProxy.realmSet$nutrients(null);
            } else {
                // Clearing first makes the stored list end up holding exactly the array's elements
                // and nothing carried over from before.
                objProxy.realmGet$nutrients().clear();
                // getJSONArray and getJSONObject throw JSONException when the value is not an
                // array or an element is not an object, stopping the import at that element.
                JSONArray array = json.getJSONArray("nutrients");
                for (int i = 0; i < array.length(); i++) {
                    RecipesNutrient item = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$nutrients().add(item);
                }
            }
        }
        if (json.has("hierarchicalPnnsPortions")) {
            if (json.isNull("hierarchicalPnnsPortions")) {
                objProxy.realmSet$hierarchicalPnnsPortions(null);
            } else {
                objProxy.realmGet$hierarchicalPnnsPortions().clear();
                JSONArray array = json.getJSONArray("hierarchicalPnnsPortions");
                for (int i = 0; i < array.length(); i++) {
                    RecipesHierarchicalPnnsPortion item = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hierarchicalPnnsPortions().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Expects the reader to sit at the start of a JSON object. The fields are first collected into
     * a plain unmanaged RecipesNutrition, and only after the whole object has been read is the
     * graph copied into the realm. Unknown keys are skipped, a JSON null sets the list to null,
     * and a later duplicate key replaces the list built for an earlier one, because a fresh list
     * is set each time.
     */
    @SuppressWarnings("cast")
    public static RecipesNutrition createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RecipesNutrition obj = new RecipesNutrition();
        final com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("nutrients")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nutrients(null);
                } else {
                    // A new list is attached before the array is read, so the elements appended
                    // below land in this list through the getter.
                    objProxy.realmSet$nutrients(new RealmList<RecipesNutrient>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecipesNutrient item = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$nutrients().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hierarchicalPnnsPortions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hierarchicalPnnsPortions(null);
                } else {
                    objProxy.realmSet$hierarchicalPnnsPortions(new RealmList<RecipesHierarchicalPnnsPortion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecipesHierarchicalPnnsPortion item = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hierarchicalPnnsPortions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue discards the whole value, including nested objects or arrays, so
                // unknown fields never break the reading.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy; the local unmanaged obj is not linked to the
        // database.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with acceptDefaultValue false and no excluded fields, so
     * setter calls during construction are ignored, then constructs the proxy, which reads the
     * context in realm$injectObjectContext. Clearing afterwards keeps a later construction on this
     * thread from picking up this row.
     */
    private static com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RecipesNutrition.class), false, Collections.<String>emptyList());
        com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy obj = new com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned unchanged; one managed on
     * another thread is rejected, and one from a realm at a different path on this thread is
     * copied. A source already in cache returns its earlier copy. This class has no primary key,
     * so no existing row is looked up, and update and flags are only passed on toward the child
     * copies.
     */
    public static RecipesNutrition copyOrUpdate(Realm realm, RecipesNutritionColumnInfo columnInfo, RecipesNutrition object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecipesNutrition) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row, wraps it in a proxy, then fills both link lists from the source, reusing
     * cached copies of children and calling the child proxies' copyOrUpdate for the others. A null
     * source list leaves the new row's list empty. The source must be readable through the proxy
     * interface, whether managed or not.
     */
    public static RecipesNutrition copy(Realm realm, RecipesNutritionColumnInfo columnInfo, RecipesNutrition newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecipesNutrition) cachedRealmObject;
        }

        com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface realmObjectSource = (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) newObject;

        Table table = realm.getTable(RecipesNutrition.class);
        // maxColumnIndexValue sizes the builder to the table's columns, and flags are handed on
        // unchanged to the native object creation.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The map is keyed by the source object, so any later reference to the same source in the
        // graph, even from a child, resolves to this proxy rather than a new row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RecipesNutrient> nutrientsList = realmObjectSource.realmGet$nutrients();
        if (nutrientsList != null) {
            RealmList<RecipesNutrient> nutrientsRealmList = realmObjectCopy.realmGet$nutrients();
            // Ensures the destination list ends up holding exactly the source's elements in source
            // order.
            nutrientsRealmList.clear();
            for (int i = 0; i < nutrientsList.size(); i++) {
                RecipesNutrient item = nutrientsList.get(i);
                // Example: a nutrient appearing twice in the source list is copied on its first
                // occurrence and found in cache on the second, so both links point at one row.
                RecipesNutrient cachenutrients = (RecipesNutrient) cache.get(item);
                if (cachenutrients != null) {
                    nutrientsRealmList.add(cachenutrients);
                } else {
                    nutrientsRealmList.add(com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.RecipesNutrientColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrient.class), item, update, cache, flags));
                }
            }
        }

        // Same copy-with-cache loop as for nutrients, applied to the hierarchical portions and
        // their own proxy class.
        RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsList = realmObjectSource.realmGet$hierarchicalPnnsPortions();
        if (hierarchicalPnnsPortionsList != null) {
            RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsRealmList = realmObjectCopy.realmGet$hierarchicalPnnsPortions();
            hierarchicalPnnsPortionsRealmList.clear();
            for (int i = 0; i < hierarchicalPnnsPortionsList.size(); i++) {
                RecipesHierarchicalPnnsPortion item = hierarchicalPnnsPortionsList.get(i);
                RecipesHierarchicalPnnsPortion cachehierarchicalPnnsPortions = (RecipesHierarchicalPnnsPortion) cache.get(item);
                if (cachehierarchicalPnnsPortions != null) {
                    hierarchicalPnnsPortionsRealmList.add(cachehierarchicalPnnsPortions);
                } else {
                    hierarchicalPnnsPortionsRealmList.add(com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.RecipesHierarchicalPnnsPortionColumnInfo) realm.getSchema().getColumnInfo(RecipesHierarchicalPnnsPortion.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged object straight into native rows without building proxies and returns
     * the new row index. An object already managed by a realm at the same path returns its
     * existing index with no write. Each list element becomes an appended link, with children
     * missing from cache inserted recursively through the child proxy, and a null list leaves the
     * column empty.
     */
    public static long insert(Realm realm, RecipesNutrition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RecipesNutrition.class);
        long tableNativePtr = table.getNativePtr();
        RecipesNutritionColumnInfo columnInfo = (RecipesNutritionColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrition.class);
        // The row is created before any list is filled so the list columns have an owner row to
        // attach to.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the children are handled, so a child graph that points back at this
        // object finds its row index in cache instead of inserting it again.
        cache.put(object, rowIndex);

        // Add all remaining fields
        RealmList<RecipesNutrient> nutrientsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$nutrients();
        if (nutrientsList != null) {
            // Binds the native list to the new row's nutrients column; each addRow appends one
            // link by row index.
            OsList nutrientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrientsIndex);
            for (RecipesNutrient nutrientsItem : nutrientsList) {
                Long cacheItemIndexnutrients = cache.get(nutrientsItem);
                if (cacheItemIndexnutrients == null) {
                    cacheItemIndexnutrients = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insert(realm, nutrientsItem, cache);
                }
                nutrientsOsList.addRow(cacheItemIndexnutrients);
            }
        }

        RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$hierarchicalPnnsPortions();
        if (hierarchicalPnnsPortionsList != null) {
            OsList hierarchicalPnnsPortionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hierarchicalPnnsPortionsIndex);
            for (RecipesHierarchicalPnnsPortion hierarchicalPnnsPortionsItem : hierarchicalPnnsPortionsList) {
                Long cacheItemIndexhierarchicalPnnsPortions = cache.get(hierarchicalPnnsPortionsItem);
                if (cacheItemIndexhierarchicalPnnsPortions == null) {
                    cacheItemIndexhierarchicalPnnsPortions = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insert(realm, hierarchicalPnnsPortionsItem, cache);
                }
                hierarchicalPnnsPortionsOsList.addRow(cacheItemIndexhierarchicalPnnsPortions);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insert. The table and column info are looked up once for the whole batch.
     * Objects already in cache are skipped, so a duplicate in the iterator is written once, and
     * objects already managed by this realm are only recorded with their current index. Every
     * element must be a RecipesNutrition, or the cast throws a ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RecipesNutrition.class);
        long tableNativePtr = table.getNativePtr();
        RecipesNutritionColumnInfo columnInfo = (RecipesNutritionColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrition.class);
        RecipesNutrition object = null;
        while (objects.hasNext()) {
            object = (RecipesNutrition) objects.next();
            // The cache check is per object, so an object inserted earlier as someone's child is
            // not written a second time here.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                // Add all remaining fields
                RealmList<RecipesNutrient> nutrientsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$nutrients();
                if (nutrientsList != null) {
                    OsList nutrientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrientsIndex);
                    for (RecipesNutrient nutrientsItem : nutrientsList) {
                        Long cacheItemIndexnutrients = cache.get(nutrientsItem);
                        if (cacheItemIndexnutrients == null) {
                            cacheItemIndexnutrients = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insert(realm, nutrientsItem, cache);
                        }
                        nutrientsOsList.addRow(cacheItemIndexnutrients);
                    }
                }

                RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$hierarchicalPnnsPortions();
                if (hierarchicalPnnsPortionsList != null) {
                    OsList hierarchicalPnnsPortionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hierarchicalPnnsPortionsIndex);
                    for (RecipesHierarchicalPnnsPortion hierarchicalPnnsPortionsItem : hierarchicalPnnsPortionsList) {
                        Long cacheItemIndexhierarchicalPnnsPortions = cache.get(hierarchicalPnnsPortionsItem);
                        if (cacheItemIndexhierarchicalPnnsPortions == null) {
                            cacheItemIndexhierarchicalPnnsPortions = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insert(realm, hierarchicalPnnsPortionsItem, cache);
                        }
                        hierarchicalPnnsPortionsOsList.addRow(cacheItemIndexhierarchicalPnnsPortions);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but children go through the child proxies' insertOrUpdate, and each list is
     * rewritten against what the row already holds: equal lengths overwrite slot by slot, other
     * lengths clear and append, and a null source list ends up cleared. Example: a 2-item source
     * against 2 stored links gives two setRow calls; against 0 stored links it gives removeAll and
     * two addRow calls. The returned value is the new row's index.
     */
    public static long insertOrUpdate(Realm realm, RecipesNutrition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RecipesNutrition.class);
        long tableNativePtr = table.getNativePtr();
        RecipesNutritionColumnInfo columnInfo = (RecipesNutritionColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrition.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        //noinspection ConstantConditions
        OsList nutrientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrientsIndex);
        RealmList<RecipesNutrient> nutrientsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$nutrients();
        // The size comparison is against the native list of the row created just above, before
        // anything has been written to it here.
        if (nutrientsList != null && nutrientsList.size() == nutrientsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = nutrientsList.size();
            for (int i = 0; i < objects; i++) {
                RecipesNutrient nutrientsItem = nutrientsList.get(i);
                Long cacheItemIndexnutrients = cache.get(nutrientsItem);
                if (cacheItemIndexnutrients == null) {
                    cacheItemIndexnutrients = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, nutrientsItem, cache);
                }
                nutrientsOsList.setRow(i, cacheItemIndexnutrients);
            }
        } else {
            // Otherwise, delete the existing list and recreate it.
            nutrientsOsList.removeAll();
            if (nutrientsList != null) {
                for (RecipesNutrient nutrientsItem : nutrientsList) {
                    Long cacheItemIndexnutrients = cache.get(nutrientsItem);
                    if (cacheItemIndexnutrients == null) {
                        cacheItemIndexnutrients = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, nutrientsItem, cache);
                    }
                    nutrientsOsList.addRow(cacheItemIndexnutrients);
                }
            }
        }

        //noinspection ConstantConditions
        OsList hierarchicalPnnsPortionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hierarchicalPnnsPortionsIndex);
        RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$hierarchicalPnnsPortions();
        if (hierarchicalPnnsPortionsList != null && hierarchicalPnnsPortionsList.size() == hierarchicalPnnsPortionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = hierarchicalPnnsPortionsList.size();
            for (int i = 0; i < objects; i++) {
                RecipesHierarchicalPnnsPortion hierarchicalPnnsPortionsItem = hierarchicalPnnsPortionsList.get(i);
                Long cacheItemIndexhierarchicalPnnsPortions = cache.get(hierarchicalPnnsPortionsItem);
                if (cacheItemIndexhierarchicalPnnsPortions == null) {
                    cacheItemIndexhierarchicalPnnsPortions = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, hierarchicalPnnsPortionsItem, cache);
                }
                hierarchicalPnnsPortionsOsList.setRow(i, cacheItemIndexhierarchicalPnnsPortions);
            }
        } else {
            // Otherwise, delete the existing list and recreate it.
            hierarchicalPnnsPortionsOsList.removeAll();
            if (hierarchicalPnnsPortionsList != null) {
                for (RecipesHierarchicalPnnsPortion hierarchicalPnnsPortionsItem : hierarchicalPnnsPortionsList) {
                    Long cacheItemIndexhierarchicalPnnsPortions = cache.get(hierarchicalPnnsPortionsItem);
                    if (cacheItemIndexhierarchicalPnnsPortions == null) {
                        cacheItemIndexhierarchicalPnnsPortions = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, hierarchicalPnnsPortionsItem, cache);
                    }
                    hierarchicalPnnsPortionsOsList.addRow(cacheItemIndexhierarchicalPnnsPortions);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate with the same skipping rules as bulk insert: objects already
     * in cache are ignored and objects managed by this realm only have their index recorded, so
     * each distinct object is processed once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RecipesNutrition.class);
        long tableNativePtr = table.getNativePtr();
        RecipesNutritionColumnInfo columnInfo = (RecipesNutritionColumnInfo) realm.getSchema().getColumnInfo(RecipesNutrition.class);
        RecipesNutrition object = null;
        while (objects.hasNext()) {
            object = (RecipesNutrition) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                //noinspection ConstantConditions
                OsList nutrientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrientsIndex);
                RealmList<RecipesNutrient> nutrientsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$nutrients();
                if (nutrientsList != null && nutrientsList.size() == nutrientsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectsSize = nutrientsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RecipesNutrient nutrientsItem = nutrientsList.get(i);
                        Long cacheItemIndexnutrients = cache.get(nutrientsItem);
                        if (cacheItemIndexnutrients == null) {
                            cacheItemIndexnutrients = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, nutrientsItem, cache);
                        }
                        nutrientsOsList.setRow(i, cacheItemIndexnutrients);
                    }
                } else {
                    // Otherwise, delete the existing list and recreate it.
                    nutrientsOsList.removeAll();
                    if (nutrientsList != null) {
                        for (RecipesNutrient nutrientsItem : nutrientsList) {
                            Long cacheItemIndexnutrients = cache.get(nutrientsItem);
                            if (cacheItemIndexnutrients == null) {
                                cacheItemIndexnutrients = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.insertOrUpdate(realm, nutrientsItem, cache);
                            }
                            nutrientsOsList.addRow(cacheItemIndexnutrients);
                        }
                    }
                }

                //noinspection ConstantConditions
                OsList hierarchicalPnnsPortionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hierarchicalPnnsPortionsIndex);
                RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortionsList = ((com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) object).realmGet$hierarchicalPnnsPortions();
                if (hierarchicalPnnsPortionsList != null && hierarchicalPnnsPortionsList.size() == hierarchicalPnnsPortionsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectsSize = hierarchicalPnnsPortionsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RecipesHierarchicalPnnsPortion hierarchicalPnnsPortionsItem = hierarchicalPnnsPortionsList.get(i);
                        Long cacheItemIndexhierarchicalPnnsPortions = cache.get(hierarchicalPnnsPortionsItem);
                        if (cacheItemIndexhierarchicalPnnsPortions == null) {
                            cacheItemIndexhierarchicalPnnsPortions = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, hierarchicalPnnsPortionsItem, cache);
                        }
                        hierarchicalPnnsPortionsOsList.setRow(i, cacheItemIndexhierarchicalPnnsPortions);
                    }
                } else {
                    // Otherwise, delete the existing list and recreate it.
                    hierarchicalPnnsPortionsOsList.removeAll();
                    if (hierarchicalPnnsPortionsList != null) {
                        for (RecipesHierarchicalPnnsPortion hierarchicalPnnsPortionsItem : hierarchicalPnnsPortionsList) {
                            Long cacheItemIndexhierarchicalPnnsPortions = cache.get(hierarchicalPnnsPortionsItem);
                            if (cacheItemIndexhierarchicalPnnsPortions == null) {
                                cacheItemIndexhierarchicalPnnsPortions = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.insertOrUpdate(realm, hierarchicalPnnsPortionsItem, cache);
                            }
                            hierarchicalPnnsPortionsOsList.addRow(cacheItemIndexhierarchicalPnnsPortions);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, following links down to maxDepth. Null input
     * or a depth past the limit gives null. An object reached at depth equal to maxDepth gets null
     * lists instead of copied children. The cache stores each copy with the shallowest depth it
     * was seen at; a later visit at the same or a greater depth reuses it, while a shallower visit
     * refills the same instance so more levels get copied. Example with maxDepth 2: first reached
     * at depth 2 it has null lists; reached again at depth 1 it is refilled with children copied
     * at depth 2.
     */
    public static RecipesNutrition createDetachedCopy(RecipesNutrition realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecipesNutrition unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecipesNutrition();
            // Cached before the lists are walked, so a link back to this object during the
            // recursion returns this instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RecipesNutrition)cachedObject.object;
            }
            unmanagedObject = (RecipesNutrition)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface unmanagedCopy = (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) unmanagedObject;
        com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface realmSource = (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxyInterface) realmObject;

        // Deep copy of nutrients
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$nutrients(null);
        } else {
            RealmList<RecipesNutrient> managednutrientsList = realmSource.realmGet$nutrients();
            RealmList<RecipesNutrient> unmanagednutrientsList = new RealmList<RecipesNutrient>();
            // The empty list is attached first and filled through the local reference; a child
            // copy past the limit is added as null.
            unmanagedCopy.realmSet$nutrients(unmanagednutrientsList);
            int nextDepth = currentDepth + 1;
            int size = managednutrientsList.size();
            for (int i = 0; i < size; i++) {
                RecipesNutrient item = com_zensavo_modrecipes_api_beans_get_RecipesNutrientRealmProxy.createDetachedCopy(managednutrientsList.get(i), nextDepth, maxDepth, cache);
                unmanagednutrientsList.add(item);
            }
        }

        // Deep copy of hierarchicalPnnsPortions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$hierarchicalPnnsPortions(null);
        } else {
            RealmList<RecipesHierarchicalPnnsPortion> managedhierarchicalPnnsPortionsList = realmSource.realmGet$hierarchicalPnnsPortions();
            RealmList<RecipesHierarchicalPnnsPortion> unmanagedhierarchicalPnnsPortionsList = new RealmList<RecipesHierarchicalPnnsPortion>();
            unmanagedCopy.realmSet$hierarchicalPnnsPortions(unmanagedhierarchicalPnnsPortionsList);
            int nextDepth = currentDepth + 1;
            int size = managedhierarchicalPnnsPortionsList.size();
            for (int i = 0; i < size; i++) {
                RecipesHierarchicalPnnsPortion item = com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsPortionRealmProxy.createDetachedCopy(managedhierarchicalPnnsPortionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhierarchicalPnnsPortionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the row is no longer valid. Otherwise it prints only list
     * sizes, for example "RecipesNutrition =
     * proxy[{nutrients:RealmList<RecipesNutrient>[3]},{hierarchicalPnnsPortions:RealmList<RecipesHierarchicalPnnsPortion>[0]}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecipesNutrition = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("nutrients:");
        stringBuilder.append("RealmList<RecipesNutrient>[").append(realmGet$nutrients().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hierarchicalPnnsPortions:");
        stringBuilder.append("RealmList<RecipesHierarchicalPnnsPortion>[").append(realmGet$hierarchicalPnnsPortions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values equals compares, so equal proxies hash alike. It starts at
     * 17 and multiplies by 31 for each part, and the 64-bit row index is folded to 32 bits by XOR
     * of its high and low halves; for example, row index 5 contributes 5.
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
     * Two distinct proxy instances are equal when they point at the same row of the same table in
     * a realm at the same path. An unmanaged RecipesNutrition never equals a proxy, because
     * getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy aRecipesNutrition = (com_zensavo_modrecipes_api_beans_get_RecipesNutritionRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aRecipesNutrition.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipesNutrition.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRecipesNutrition.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same class name used by the schema builder, so lookups by this name match the
     * table described above.
     */
    public static String getSimpleClassName() {
        return "RecipesNutrition";
    }

    /**
     * Exposes the same class name as a compile-time constant, for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecipesNutrition";
    }
}
