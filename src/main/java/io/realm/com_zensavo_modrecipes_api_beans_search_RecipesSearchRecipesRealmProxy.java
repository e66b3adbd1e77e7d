/*
 * Provides the managed Realm form of RecipesSearchRecipes, which stores one link to a RecipesPage
 * row and two lists of links, to RecipesSearchRecipe and RecipesFacets rows. A proxy instance
 * reads and writes its database row through proxyState and columnInfo, which
 * realm$injectObjectContext takes from a per-thread context that newProxyInstance fills just
 * before construction and clears right after. The static methods move data in and out of the
 * Realm: from JSON objects and streams, from unmanaged object graphs (copyOrUpdate and copy),
 * through bulk insert and insertOrUpdate, and back out as unmanaged copies (createDetachedCopy).
 * The copy and insert paths share an identity cache keyed by source object and register each new
 * row before following its links, so shared or circular references resolve to one row instead of
 * recursing forever. Nested objects are handed to the matching proxy class for their own type,
 * with the same realm, cache and flags.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;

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
 * Managed subclass of the model: its realmGet$ and realmSet$ methods work on the database row held
 * in proxyState instead of on Java fields, and the interface it implements is what the static
 * methods cast plain model objects to so they can call the same accessors.
 */
@SuppressWarnings("all")
public class com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy extends com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes
    implements RealmObjectProxy, com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface {

    /**
     * Maps the three persisted fields to their column indexes in the "RecipesSearchRecipes" object
     * schema of an open Realm; the accessors and the insert methods read these indexes instead of
     * looking columns up by name on each call.
     */
    static final class RecipesSearchRecipesColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the object schema, read after the columns are registered; copy
         * hands it to OsObjectBuilder as the column bound when it creates a row.
         */
        long maxColumnIndexValue;
        /**
         * Column index of the to-one link "page"; recipesIndex and facetsIndex below hold the two
         * list columns, and all three are set together by the schema constructor and moved
         * together by copy(ColumnInfo, ColumnInfo).
         */
        long pageIndex;
        long recipesIndex;
        long facetsIndex;

        RecipesSearchRecipesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns registered below and matches the property count in
            // createExpectedObjectSchemaInfo, so adding a persisted field means changing both
            // places.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecipesSearchRecipes");
            // The Java field name and the schema column name passed here are the same string, so
            // field "page" and column "page" share one name; the same holds for recipes and
            // facets.
            this.pageIndex = addColumnDetails("page", "page", objectSchemaInfo);
            this.recipesIndex = addColumnDetails("recipes", "recipes", objectSchemaInfo);
            this.facetsIndex = addColumnDetails("facets", "facets", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used when the base class makes a mutable or immutable snapshot;
         * copy(src, this) then moves over the index values specific to this type.
         */
        RecipesSearchRecipesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base class to duplicate this column info; it returns a new instance of the
         * same subclass so the casts in copy(ColumnInfo, ColumnInfo) hold.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecipesSearchRecipesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RecipesSearchRecipesColumnInfo, or the casts throw
         * ClassCastException. A field left out of this list would keep its default value of zero
         * in the copy and point the accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipesSearchRecipesColumnInfo src = (RecipesSearchRecipesColumnInfo) rawSrc;
            final RecipesSearchRecipesColumnInfo dst = (RecipesSearchRecipesColumnInfo) rawDst;
            dst.pageIndex = src.pageIndex;
            dst.recipesIndex = src.recipesIndex;
            dst.facetsIndex = src.facetsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the schema description is not rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext from the per-thread context; the accessors index into the
     * row with it, so it must be in place before any realmGet$ or realmSet$ call.
     */
    private RecipesSearchRecipesColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * instance; the setters branch on whether it is still under construction.
     */
    private ProxyState<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes> proxyState;
    /**
     * Lazily built list wrappers over the row's list columns, kept so repeated getter calls return
     * the same RealmList object.
     */
    private RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesRealmList;
    private RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsRealmList;

    /**
     * proxyState must already be set when this body runs or this call throws;
     * realm$injectObjectContext is the method in this class that sets it, from the context
     * newProxyInstance fills before calling this constructor. Marking construction finished
     * switches the setters from their default-value path to direct writes.
     */
    com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState is already set, so a second call cannot swap this proxy onto
     * another row or Realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is held per thread, and newProxyInstance clears it right after construction,
        // so this reads meaningful values only while a proxy is being constructed on the current
        // thread.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipesSearchRecipesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded fields copied here are what the setters consult
        // while isUnderConstruction is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before touching the row, then returns null for an empty link; otherwise
     * it resolves the linked row index into a managed RecipesPage through the Realm.
     */
    @SuppressWarnings("cast")
    public com.zensavo.modrecipes.api.beans.search.RecipesPage realmGet$page() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pageIndex)) {
            return null;
        }
        // The false and the empty list mean the returned RecipesPage proxy is built without
        // accepting default values and with no excluded fields, matching newProxyInstance.
        return (com.zensavo.modrecipes.api.beans.search.RecipesPage) proxyState.getRealm$realm().get(com.zensavo.modrecipes.api.beans.search.RecipesPage.class, proxyState.getRow$realm().getLink(columnInfo.pageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two modes. While the proxy is under construction, the value is stored only when default
     * values are accepted and "page" is not in the excluded fields. After construction, it writes
     * the link directly. In both modes null clears the link.
     */
    public void realmSet$page(com.zensavo.modrecipes.api.beans.search.RecipesPage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Rejected default: the value is dropped silently, leaving the row's link as it
                // is.
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("page")) {
                // Excluded when the caller will set "page" itself, as
                // createOrUpdateUsingJsonObject does for keys present in the JSON, so the default
                // does not overwrite the data.
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // A link must point at a stored row, so an unmanaged page is first copied into
                // this Realm and the managed copy replaces value; the cast assumes the proxy
                // belongs to a Realm rather than another BaseRealm subtype.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pageIndex);
            } else {
                proxyState.checkValidObject(value);
                // Written through the table with the row index of the target; the final true marks
                // this as a default-value write, unlike the false the insert methods pass to
                // nativeSetLink.
                row.getTable().setLink(columnInfo.pageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path after construction: unlike the construction path, an unmanaged value is not
        // copied in here, and checkValidObject runs on the value before its row index is read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pageIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row index, taken from the target proxy's own
        // proxyState.
        proxyState.getRow$realm().setLink(columnInfo.pageIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> realmGet$recipes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (recipesRealmList != null) {
            return recipesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recipesIndex);
            recipesRealmList = new RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe>(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe.class, osList, proxyState.getRealm$realm());
            return recipesRealmList;
        }
    }

    /**
     * Replaces the contents of the recipes list column. During construction the same default-value
     * and exclusion gates as realmSet$page apply, and an unmanaged list is rebuilt with its
     * unmanaged items copied into the Realm. Unlike realmSet$page, the construction branch does
     * not return, so the list is then written by the code below in both modes.
     */
    public void realmSet$recipes(RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recipes")) {
                return;
            }
            // A list that is already managed is used as it stands; only an unmanaged list is
            // rebuilt into a new list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe>();
                for (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe item : original) {
                    // Null entries and entries already in a Realm are kept as they are; other
                    // entries are replaced by their managed copies, preserving order.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recipesIndex);
        // Worked example: stored list of 3 and new list of 3 gives three setRow overwrites; a new
        // list of 2 takes the else branch, removeAll, then two addRow calls; a null value also
        // takes the else branch and leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe linkedObject = value.get(i);
                // Each element is checked before its row index is read, because the list stores
                // row indexes of the element proxies.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing comes before the null check, so passing null empties the stored list rather
            // than leaving the old entries in place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> realmGet$facets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (facetsRealmList != null) {
            return facetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.facetsIndex);
            facetsRealmList = new RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets>(com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets.class, osList, proxyState.getRealm$realm());
            return facetsRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$recipes for the facets column: gated and copied in during
     * construction, then overwritten in place for equal lengths, or cleared and refilled
     * otherwise.
     */
    public void realmSet$facets(RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("facets")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets>();
                for (com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.facetsIndex);
        // A null value takes the else branch, so it clears the stored facets list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Cleared before refilling, so the stored list ends up holding exactly the new list's
            // entries in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the expected schema: three persisted link properties and no computed ones; the
     * target class names "RecipesPage", "RecipesSearchRecipe" and "RecipesFacets" must match the
     * internal names of those model types.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecipesSearchRecipes", 3, 0);
        builder.addPersistedLinkProperty("page", RealmFieldType.OBJECT, "RecipesPage");
        builder.addPersistedLinkProperty("recipes", RealmFieldType.LIST, "RecipesSearchRecipe");
        builder.addPersistedLinkProperty("facets", RealmFieldType.LIST, "RecipesFacets");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against the schema of an open Realm, resolving the real column indexes
     * for this type.
     */
    public static RecipesSearchRecipesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecipesSearchRecipesColumnInfo(schemaInfo);
    }

    /**
     * Internal class name, the same string used for the object schema and the column lookups
     * above.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecipesSearchRecipes";
    }

    /**
     * Creates a new managed object and fills it from a JSONObject. Keys present in the JSON are
     * put in excludeFields, so the setters' construction path skips model defaults for those
     * fields while fields absent from the JSON may still take defaults, since true is passed as
     * the accept-default argument. Example: {"recipes":[...]} excludes only "recipes", so page and
     * facets can keep defaults. The update flag is passed to the nested creators only; this method
     * itself creates a new object each call.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three possible field names.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("page")) {
            excludeFields.add("page");
        }
        if (json.has("recipes")) {
            excludeFields.add("recipes");
        }
        if (json.has("facets")) {
            excludeFields.add("facets");
        }
        com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes obj = realm.createObjectInternal(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class, true, excludeFields);
        final com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) obj;
        if (json.has("page")) {
            // A JSON null clears the link; a missing key leaves the field as the creation step set
            // it.
            if (json.isNull("page")) {
                objProxy.realmSet$page(null);
            } else {
                // The nested object is created or updated by the RecipesPage proxy from the same
                // JSON subtree and then linked.
                com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("page"), update);
                objProxy.realmSet$page(pageObj);
            }
        }
        if (json.has("recipes")) {
            if (json.isNull("recipes")) {
                objProxy.realmSet$recipes(null);
            } else {
                // Cleared before appending, so the stored list matches the JSON array; an empty
                // array leaves it empty. getJSONObject throws JSONException for an entry that is
                // not an object.
                objProxy.realmGet$recipes().clear();
                JSONArray array = json.getJSONArray("recipes");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe item = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$recipes returns the cached wrapper, so repeated calls in the loop
                    // cost no new list lookup.
                    objProxy.realmGet$recipes().add(item);
                }
            }
        }
        if (json.has("facets")) {
            if (json.isNull("facets")) {
                objProxy.realmSet$facets(null);
            } else {
                // Same clear-then-append rule as recipes, one nested RecipesFacets object created
                // per array entry.
                objProxy.realmGet$facets().clear();
                JSONArray array = json.getJSONArray("facets");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets item = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$facets().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged model instance, then stores the
     * whole object with copyToRealm at the end. Nested values are read by the matching proxies
     * from the same reader, which they advance past their own value. A JSON null sets the field to
     * null; keys other than the three fields are consumed and ignored.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes obj = new com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes();
        final com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("page")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader is positioned at the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$page(null);
                } else {
                    com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$page(pageObj);
                }
            } else if (name.equals("recipes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recipes(null);
                } else {
                    // A fresh list is installed before reading, so if a key repeats in the stream
                    // the later array replaces the earlier items.
                    objProxy.realmSet$recipes(new RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe item = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$recipes().add(item);
                    }
                    // endArray closes the array opened above; the reader must be at its end, which
                    // the hasNext loop ensures.
                    reader.endArray();
                }
            } else if (name.equals("facets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$facets(null);
                } else {
                    objProxy.realmSet$facets(new RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets item = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$facets().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys must still be consumed, or the next nextName call would meet a
                // value instead of a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object graph built above is written into the Realm here and the managed result is
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row: it fills the per-thread context with the Realm,
     * the row and the schema's column info for this class, constructs the proxy, whose
     * construction reads that context, and clears the context.
     */
    private static com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class), false, Collections.<String>emptyList());
        io.realm.com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy obj = new io.realm.com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy();
        // Clearing right after construction keeps a later proxy construction on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed version of object. A proxy from a Realm on another thread is rejected with
     * IllegalArgumentException; a proxy already stored in a Realm with the same path is returned
     * as it is; otherwise the cache is consulted and, on a miss, copy writes a new row.
     */
    public static com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes copyOrUpdate(Realm realm, RecipesSearchRecipesColumnInfo columnInfo, com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even a proxy of the same file
                // is rejected when opened on a different thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a Realm with a different path falls through and is copied like an
                // unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object met twice in one copy operation maps
        // to the single row created the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes newObject as a new row and returns its proxy. The row is created with no field
     * values, registered in the cache, and then its page link and two lists are set through the
     * new proxy's setters. Because the proxy finished construction inside newProxyInstance, those
     * setters take their direct-write path. The update flag is not used for this row; it is only
     * passed on to nested copyOrUpdate calls.
     */
    public static com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes copy(Realm realm, RecipesSearchRecipesColumnInfo columnInfo, com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be reached without copyOrUpdate; an entry means this
        // source object was already written in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes) cachedRealmObject;
        }

        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface realmObjectSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) newObject;

        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        // No values are added to the builder, so the row gets its content only through the link
        // setters below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the proxy before following links is what lets a cycle that leads back to
        // newObject find this row instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = realmObjectSource.realmGet$page();
        if (pageObj == null) {
            realmObjectCopy.realmSet$page(null);
        } else {
            // A page already copied in this operation is reused; otherwise the RecipesPage proxy
            // copies it with its own column info and the shared cache.
            com.zensavo.modrecipes.api.beans.search.RecipesPage cachePage = (com.zensavo.modrecipes.api.beans.search.RecipesPage) cache.get(pageObj);
            if (cachePage != null) {
                realmObjectCopy.realmSet$page(cachePage);
            } else {
                realmObjectCopy.realmSet$page(com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.RecipesPageColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesPage.class), pageObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list column as it was created; a non-null list
        // is cleared and refilled item by item.
        RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesList = realmObjectSource.realmGet$recipes();
        if (recipesList != null) {
            RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesRealmList = realmObjectCopy.realmGet$recipes();
            recipesRealmList.clear();
            for (int i = 0; i < recipesList.size(); i++) {
                com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem = recipesList.get(i);
                // Each item is looked up in the cache first, so an item shared between lists or
                // objects is stored once and linked from both places.
                com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe cacherecipesItem = (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe) cache.get(recipesItem);
                if (cacherecipesItem != null) {
                    recipesRealmList.add(cacherecipesItem);
                } else {
                    recipesRealmList.add(com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.RecipesSearchRecipeColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe.class), recipesItem, update, cache, flags));
                }
            }
        }

        RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsList = realmObjectSource.realmGet$facets();
        if (facetsList != null) {
            // Same item-by-item rule as recipes: cached copies are reused and others are copied
            // through the RecipesFacets proxy.
            RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsRealmList = realmObjectCopy.realmGet$facets();
            facetsRealmList.clear();
            for (int i = 0; i < facetsList.size(); i++) {
                com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem = facetsList.get(i);
                com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets cachefacetsItem = (com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets) cache.get(facetsItem);
                if (cachefacetsItem != null) {
                    facetsRealmList.add(cachefacetsItem);
                } else {
                    facetsRealmList.add(com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.RecipesFacetsColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets.class), facetsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without building a proxy and returns its row index. An object
     * already stored in a Realm with the same path returns its existing row index and nothing is
     * written. The new row is cached before links are followed, so nested inserts that lead back
     * here reuse it. A null page or null list leaves that column untouched.
     */
    public static long insert(Realm realm, com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        // The native table pointer is taken once and reused for the link write below.
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipesColumnInfo columnInfo = (RecipesSearchRecipesColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface objectSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) object;

        com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = objectSource.realmGet$page();
        if (pageObj != null) {
            // A page already written in this bulk operation is linked by its cached row index;
            // otherwise it is inserted now and its index used.
            Long cachepage = cache.get(pageObj);
            if (cachepage == null) {
                cachepage = com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.insert(realm, pageObj, cache);
            }
            // The final false marks this as an ordinary write, not a default-value write.
            Table.nativeSetLink(tableNativePtr, columnInfo.pageIndex, rowIndex, cachepage, false);
        }

        RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesList = objectSource.realmGet$recipes();
        if (recipesList != null) {
            // The OsList is opened on the new row's list column; entries are appended in source
            // order, the row index of each taken from the cache or from a nested insert.
            OsList recipesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recipesIndex);
            for (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem : recipesList) {
                Long cacherecipesItem = cache.get(recipesItem);
                if (cacherecipesItem == null) {
                    cacherecipesItem = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.insert(realm, recipesItem, cache);
                }
                recipesOsList.addRow(cacherecipesItem);
            }
        }

        RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsList = objectSource.realmGet$facets();
        if (facetsList != null) {
            OsList facetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.facetsIndex);
            for (com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem : facetsList) {
                Long cachefacetsItem = cache.get(facetsItem);
                if (cachefacetsItem == null) {
                    cachefacetsItem = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.insert(realm, facetsItem, cache);
                }
                facetsOsList.addRow(cachefacetsItem);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator that must yield RecipesSearchRecipes objects, since each
     * is cast to that type. Objects already in the cache are skipped, so duplicates in the
     * iterator produce one row. Objects stored in a Realm with the same path are recorded with
     * their existing row index instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        table.getNativePtr();
        RecipesSearchRecipesColumnInfo columnInfo = (RecipesSearchRecipesColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing index lets later objects that link to this one resolve it
                // from the cache without inserting it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            // Cached before its links are written, matching the single-object insert.
            cache.put(object, rowIndex);
            com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface objectSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) object;

            com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = objectSource.realmGet$page();
            if (pageObj != null) {
                Long cachepage = cache.get(pageObj);
                if (cachepage == null) {
                    cachepage = com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.insert(realm, pageObj, cache);
                }
                // Uses table.setLink with false for an ordinary write; a null page writes nothing.
                table.setLink(columnInfo.pageIndex, rowIndex, cachepage, false);
            }

            RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesList = objectSource.realmGet$recipes();
            if (recipesList != null) {
                // The list column is only appended to, in source order; a null list is skipped.
                OsList recipesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recipesIndex);
                for (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem : recipesList) {
                    Long cacherecipesItem = cache.get(recipesItem);
                    if (cacherecipesItem == null) {
                        cacherecipesItem = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.insert(realm, recipesItem, cache);
                    }
                    recipesOsList.addRow(cacherecipesItem);
                }
            }

            RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsList = objectSource.realmGet$facets();
            if (facetsList != null) {
                OsList facetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.facetsIndex);
                for (com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem : facetsList) {
                    Long cachefacetsItem = cache.get(facetsItem);
                    if (cachefacetsItem == null) {
                        cachefacetsItem = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.insert(realm, facetsItem, cache);
                    }
                    facetsOsList.addRow(cachefacetsItem);
                }
            }

        }
    }

    /**
     * Same flow as insert, but it writes every column: a null page explicitly clears the link, and
     * each list is either overwritten in place or cleared and refilled. Nested objects go through
     * insertOrUpdate as well, so the mode carries down the graph. On a row created just above, the
     * stored list starts with no entries, so an empty source list matches and writes nothing,
     * while a list of 2 takes the else branch: removeAll, then two addRow calls.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipesColumnInfo columnInfo = (RecipesSearchRecipesColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface objectSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) object;

        com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = objectSource.realmGet$page();
        if (pageObj != null) {
            Long cachepage = cache.get(pageObj);
            if (cachepage == null) {
                cachepage = com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.insertOrUpdate(realm, pageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pageIndex, rowIndex, cachepage, false);
        } else {
            // Explicit nullify, where insert would leave the link unwritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pageIndex, rowIndex);
        }

        OsList recipesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recipesIndex);
        RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesList = objectSource.realmGet$recipes();
        // Equal sizes overwrite by position with setRow; different sizes or a null source list
        // clear the column, and a null list leaves it empty.
        if (recipesList != null && recipesList.size() == recipesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = recipesList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem = recipesList.get(i);
                Long cacherecipesItem = cache.get(recipesItem);
                if (cacherecipesItem == null) {
                    cacherecipesItem = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.insertOrUpdate(realm, recipesItem, cache);
                }
                // setRow replaces the entry at position i with the row index of the item, keeping
                // the list length unchanged.
                recipesOsList.setRow(i, cacherecipesItem);
            }
        } else {
            // Cleared before the null check, so a null source list also ends with an empty column.
            recipesOsList.removeAll();
            if (recipesList != null) {
                for (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem : recipesList) {
                    Long cacherecipesItem = cache.get(recipesItem);
                    if (cacherecipesItem == null) {
                        cacherecipesItem = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.insertOrUpdate(realm, recipesItem, cache);
                    }
                    recipesOsList.addRow(cacherecipesItem);
                }
            }
        }

        OsList facetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.facetsIndex);
        RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsList = objectSource.realmGet$facets();
        // Same equal-length rule as recipes, applied to the facets column of the new row.
        if (facetsList != null && facetsList.size() == facetsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = facetsList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem = facetsList.get(i);
                Long cachefacetsItem = cache.get(facetsItem);
                if (cachefacetsItem == null) {
                    cachefacetsItem = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.insertOrUpdate(realm, facetsItem, cache);
                }
                facetsOsList.setRow(i, cachefacetsItem);
            }
        } else {
            // Different lengths or a null list: the facets column is emptied and, for a non-null
            // list, refilled in source order.
            facetsOsList.removeAll();
            if (facetsList != null) {
                for (com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem : facetsList) {
                    Long cachefacetsItem = cache.get(facetsItem);
                    if (cachefacetsItem == null) {
                        cachefacetsItem = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.insertOrUpdate(realm, facetsItem, cache);
                    }
                    facetsOsList.addRow(cachefacetsItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: objects already in the cache are skipped, same-path stored
     * objects are recorded with their existing index, and the rest go through the same
     * write-every-column steps as the single-object form. The loop variable objects1 keeps the
     * list size apart from the iterator parameter named objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipesColumnInfo columnInfo = (RecipesSearchRecipesColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes.class);
        com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row index is cached so links from later objects resolve to it.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface objectSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) object;

            com.zensavo.modrecipes.api.beans.search.RecipesPage pageObj = objectSource.realmGet$page();
            if (pageObj != null) {
                Long cachepage = cache.get(pageObj);
                if (cachepage == null) {
                    cachepage = com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.insertOrUpdate(realm, pageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.pageIndex, rowIndex, cachepage, false);
            } else {
                // A null page clears the link of the new row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.pageIndex, rowIndex);
            }

            OsList recipesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recipesIndex);
            RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> recipesList = objectSource.realmGet$recipes();
            // Overwrite in place only when lengths match; otherwise clear and append as in the
            // single-object version.
            if (recipesList != null && recipesList.size() == recipesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objects1 = recipesList.size();
                for (int i = 0; i < objects1; i++) {
                    com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem = recipesList.get(i);
                    Long cacherecipesItem = cache.get(recipesItem);
                    if (cacherecipesItem == null) {
                        cacherecipesItem = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.insertOrUpdate(realm, recipesItem, cache);
                    }
                    recipesOsList.setRow(i, cacherecipesItem);
                }
            } else {
                // A null recipes list leaves the column empty after this removeAll.
                recipesOsList.removeAll();
                if (recipesList != null) {
                    for (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe recipesItem : recipesList) {
                        Long cacherecipesItem = cache.get(recipesItem);
                        if (cacherecipesItem == null) {
                            cacherecipesItem = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.insertOrUpdate(realm, recipesItem, cache);
                        }
                        recipesOsList.addRow(cacherecipesItem);
                    }
                }
            }

            OsList facetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.facetsIndex);
            RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> facetsList = objectSource.realmGet$facets();
            // Facets use the same overwrite-or-rebuild choice as recipes just above.
            if (facetsList != null && facetsList.size() == facetsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objects1 = facetsList.size();
                for (int i = 0; i < objects1; i++) {
                    com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem = facetsList.get(i);
                    Long cachefacetsItem = cache.get(facetsItem);
                    if (cachefacetsItem == null) {
                        cachefacetsItem = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.insertOrUpdate(realm, facetsItem, cache);
                    }
                    facetsOsList.setRow(i, cachefacetsItem);
                }
            } else {
                // Emptied first so the column ends up matching the source list in size and order.
                facetsOsList.removeAll();
                if (facetsList != null) {
                    for (com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets facetsItem : facetsList) {
                        Long cachefacetsItem = cache.get(facetsItem);
                        if (cachefacetsItem == null) {
                            cachefacetsItem = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.insertOrUpdate(realm, facetsItem, cache);
                        }
                        facetsOsList.addRow(cachefacetsItem);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a stored object, following links until maxDepth. Returns null
     * past maxDepth or for a null object. The cache records, per source object, its unmanaged copy
     * and the shallowest depth it was reached at. A second visit at the same or greater depth
     * returns the cached copy. A visit at a shallower depth refills that same copy, so it reaches
     * further. Example: with maxDepth 2, an object first met at depth 2 gets null lists; met again
     * at depth 1, its minDepth becomes 1 and the lists are filled.
     */
    public static com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes createDetachedCopy(com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached before at this depth or shallower, so the earlier copy already holds at
                // least as much of the graph.
                return (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes)cachedObject.object;
            }
            unmanagedObject = (com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes)cachedObject.object;
            // The existing instance is reused and refilled rather than replaced, so references to
            // it from copies made earlier stay valid.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes();
            // Cached before any recursion, so a cycle that returns to this object gets this copy
            // instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface unmanagedCopy = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) unmanagedObject;
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface realmSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface) realmObject;

        // Deep copy of page
        unmanagedCopy.realmSet$page(com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxy.createDetachedCopy(realmSource.realmGet$page(), currentDepth + 1, maxDepth, cache));

        // Deep copy of recipes
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than to empty lists, so a null
            // list in the result means it was not copied, not that it had no entries.
            unmanagedCopy.realmSet$recipes(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> managedrecipesList = realmSource.realmGet$recipes();
            RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe> unmanagedrecipesList = new RealmList<com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe>();
            // The new list is attached before it is filled, so the copy holds it even while nested
            // calls run.
            unmanagedCopy.realmSet$recipes(unmanagedrecipesList);
            int nextDepth = currentDepth + 1;
            int size = managedrecipesList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the same cache; a null result is still
                // appended, keeping positions aligned with the stored list.
                com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe item = com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy.createDetachedCopy(managedrecipesList.get(i), nextDepth, maxDepth, cache);
                unmanagedrecipesList.add(item);
            }
        }

        // Deep copy of facets
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$facets(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> managedfacetsList = realmSource.realmGet$facets();
            RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets> unmanagedfacetsList = new RealmList<com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets>();
            // Attached first, as for recipes, then filled item by item at nextDepth.
            unmanagedCopy.realmSet$facets(unmanagedfacetsList);
            int nextDepth = currentDepth + 1;
            int size = managedfacetsList.size();
            for (int i = 0; i < size; i++) {
                com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets item = com_zensavo_modrecipes_api_beans_search_facet_RecipesFacetsRealmProxy.createDetachedCopy(managedfacetsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfacetsList.add(item);
            }
        }

        // The returned object is unmanaged: later changes to it are not written to the Realm.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row was deleted, gets this fixed text instead
        // of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links are shown only as their type name or null, and lists only by size; for example
        // "RecipesSearchRecipes =
        // proxy[{page:RecipesPage},{recipes:RealmList<RecipesSearchRecipe>[2]},{facets:RealmList<RecipesFacets>[0]}]".
        StringBuilder stringBuilder = new StringBuilder("RecipesSearchRecipes = proxy[");
        stringBuilder.append("{page:");
        stringBuilder.append(realmGet$page() != null ? "RecipesPage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipes:");
        stringBuilder.append("RealmList<RecipesSearchRecipe>[").append(realmGet$recipes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facets:");
        stringBuilder.append("RealmList<RecipesFacets>[").append(realmGet$facets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row: Realm path, table name and row index, the same three
     * values equals compares, so equal proxies hash alike. The row index is folded into an int by
     * XOR-ing its high and low 32 bits; an index of 5 contributes 5.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy aRecipesSearchRecipes = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRecipesSearchRecipes.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match; a null against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipesSearchRecipes.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, once path and table agree, so the row index decides between rows of one
        // table.
        if (proxyState.getRow$realm().getIndex() != aRecipesSearchRecipes.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
