/*
 * Stores RecipesSearchRecipe objects as rows of a Realm table and moves their data into and out of
 * that table. A proxy instance takes its Realm, row and column indexes from the thread-local
 * object context in realm$injectObjectContext. After that, every realmGet$ and realmSet$ accessor
 * reads or writes the row through those indexes, and writes made while the proxy is still being
 * constructed follow a separate path. The static helpers cover the other routes: building the
 * expected schema and the column map, creating rows from JSON objects or JSON streams, copying
 * unmanaged object graphs in (copy, copyOrUpdate, insert, insertOrUpdate) and copying them out
 * (createDetachedCopy). The copy and insert helpers share one cache with the helpers of the linked
 * types, so within one call each source object becomes one row and a cycle in the graph ends.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modrecipes.api.beans.get.RecipesBrand;
import com.zensavo.modrecipes.api.beans.get.RecipesClassification;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesDuration;
import com.zensavo.modrecipes.api.beans.search.RecipesCover;
import com.zensavo.modrecipes.api.beans.search.RecipesIdentifier;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchYield;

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
 * Subclass of the model whose accessors are overridden to read and write a database row instead of
 * Java fields. The same class also holds the static helpers used for this model type. Instance
 * methods depend on proxyState being set, so an instance is only usable once it is tied to a row.
 */
public class com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy extends RecipesSearchRecipe
    implements RealmObjectProxy, com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface {

    /**
     * Maps each of the twenty persisted fields to its column index in the schema the Realm was
     * opened with. Indexes are resolved by name at run time, so accessors and helpers must always
     * go through these fields rather than assume a fixed column position.
     */
    static final class RecipesSearchRecipeColumnInfo extends ColumnInfo {
        /**
         * Each long below holds the column index for the field of the same name, and the accessors
         * and static helpers pass it to Row, Table and OsObjectBuilder calls.
         */
        long identifierIndex;
        long titleIndex;
        long marketIndex;
        long langIndex;
        long brandIndex;
        long domainIndex;
        long privacyLevelIndex;
        long creatorIndex;
        long communityIndex;
        long coverIndex;
        long groupingIdIndex;
        long recipeTypeIndex;
        long groupSizeIndex;
        long publicationDateIndex;
        long classificationsIndex;
        long coreClassificationsIndex;
        long durationsIndex;
        long yieldIndex;
        long marketingFoodIndex;
        long tipsIndex;
        /**
         * Highest column index in the object schema, handed to OsObjectBuilder in copy as the
         * bound for the column indexes it will receive.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column by name from the object schema stored under the internal name
         * RecipesSearchRecipe. The 20 passed to super sizes the base class for the twenty
         * addColumnDetails calls below, so adding a persisted field means raising that number and
         * adding a matching call here and in the copy method.
         */
        RecipesSearchRecipeColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecipesSearchRecipe");
            // The Java field name and the internal column name are the same string for every
            // field, so no renaming happens between the model and the table.
            this.identifierIndex = addColumnDetails("identifier", "identifier", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.marketIndex = addColumnDetails("market", "market", objectSchemaInfo);
            this.langIndex = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.brandIndex = addColumnDetails("brand", "brand", objectSchemaInfo);
            this.domainIndex = addColumnDetails("domain", "domain", objectSchemaInfo);
            this.privacyLevelIndex = addColumnDetails("privacyLevel", "privacyLevel", objectSchemaInfo);
            this.creatorIndex = addColumnDetails("creator", "creator", objectSchemaInfo);
            this.communityIndex = addColumnDetails("community", "community", objectSchemaInfo);
            this.coverIndex = addColumnDetails("cover", "cover", objectSchemaInfo);
            this.groupingIdIndex = addColumnDetails("groupingId", "groupingId", objectSchemaInfo);
            this.recipeTypeIndex = addColumnDetails("recipeType", "recipeType", objectSchemaInfo);
            this.groupSizeIndex = addColumnDetails("groupSize", "groupSize", objectSchemaInfo);
            this.publicationDateIndex = addColumnDetails("publicationDate", "publicationDate", objectSchemaInfo);
            this.classificationsIndex = addColumnDetails("classifications", "classifications", objectSchemaInfo);
            this.coreClassificationsIndex = addColumnDetails("coreClassifications", "coreClassifications", objectSchemaInfo);
            this.durationsIndex = addColumnDetails("durations", "durations", objectSchemaInfo);
            this.yieldIndex = addColumnDetails("yield", "yield", objectSchemaInfo);
            this.marketingFoodIndex = addColumnDetails("marketingFood", "marketingFood", objectSchemaInfo);
            this.tipsIndex = addColumnDetails("tips", "tips", objectSchemaInfo);
            // Taken from the schema itself after the lookups, not computed from the indexes above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutable flag, then
         * copy(src, this) fills in every index from the source.
         */
        RecipesSearchRecipeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built from this one, so the caller gets its own set of indexes;
         * the mutable flag is passed on unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecipesSearchRecipeColumnInfo(this, mutable);
        }

        /**
         * Field-by-field copy between two instances of this class; the casts throw
         * ClassCastException if either argument is another ColumnInfo type. Every index field has
         * to appear here: a field left out would keep its Java default of 0 in the destination and
         * so point at whatever column has index 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipesSearchRecipeColumnInfo src = (RecipesSearchRecipeColumnInfo) rawSrc;
            final RecipesSearchRecipeColumnInfo dst = (RecipesSearchRecipeColumnInfo) rawDst;
            dst.identifierIndex = src.identifierIndex;
            dst.titleIndex = src.titleIndex;
            dst.marketIndex = src.marketIndex;
            dst.langIndex = src.langIndex;
            dst.brandIndex = src.brandIndex;
            dst.domainIndex = src.domainIndex;
            dst.privacyLevelIndex = src.privacyLevelIndex;
            dst.creatorIndex = src.creatorIndex;
            dst.communityIndex = src.communityIndex;
            dst.coverIndex = src.coverIndex;
            dst.groupingIdIndex = src.groupingIdIndex;
            dst.recipeTypeIndex = src.recipeTypeIndex;
            dst.groupSizeIndex = src.groupSizeIndex;
            dst.publicationDateIndex = src.publicationDateIndex;
            dst.classificationsIndex = src.classificationsIndex;
            dst.coreClassificationsIndex = src.coreClassificationsIndex;
            dst.durationsIndex = src.durationsIndex;
            dst.yieldIndex = src.yieldIndex;
            dst.marketingFoodIndex = src.marketingFoodIndex;
            dst.tipsIndex = src.tipsIndex;
            // Copied with the indexes, so a copy keeps the same column bound as its source.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context; every accessor dereferences it, so
     * it has to be set before any accessor runs.
     */
    private RecipesSearchRecipeColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names for this
     * proxy. It stays null until realm$injectObjectContext runs, which is also how that method
     * tells a repeated call from the first one.
     */
    private ProxyState<RecipesSearchRecipe> proxyState;
    /**
     * Wrapper around the string value list, created on first access; once built,
     * realmGet$classifications keeps returning it instead of creating another.
     */
    private RealmList<String> classificationsRealmList;
    /**
     * Same lazy caching as classificationsRealmList, for the list of linked RecipesClassification
     * rows.
     */
    private RealmList<RecipesClassification> coreClassificationsRealmList;

    /**
     * Package-private, so instances are created through newProxyInstance. proxyState must already
     * be non-null when this body runs, set by realm$injectObjectContext from the context
     * newProxyInstance prepared; if it is not, this line throws NullPointerException. Until
     * setConstructionFinished is called, the realmSet$ methods take their under-construction
     * branch, so field defaults assigned during construction go through that branch and its
     * default-value checks.
     */
    com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The body runs at most once per instance because the null check turns later calls into
     * no-ops. It copies the Realm, the row, the column info, the default-value flag and the
     * excluded field names out of the thread-local context, so that context has to be filled in
     * for this model type before construction starts, or the cast to RecipesSearchRecipeColumnInfo
     * fails.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this only sees values that were set on the same thread
        // that constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipesSearchRecipeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RecipesSearchRecipe>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty; otherwise it asks the Realm for a
     * RecipesIdentifier at the linked row index. Nothing is cached in this proxy, so each call
     * goes back to the Realm and reflects the link as it stands at that moment.
     */
    @Override
    @SuppressWarnings("cast")
    public RecipesIdentifier realmGet$identifier() {
        // checkIfValid runs before any row access, so a closed Realm or use from the wrong thread
        // fails here instead of inside the native row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifierIndex)) {
            return null;
        }
        // The false and the empty list are the default-value flag and the excluded fields for the
        // returned proxy, so building that proxy writes no default values into its row.
        return proxyState.getRealm$realm().get(RecipesIdentifier.class, proxyState.getRow$realm().getLink(columnInfo.identifierIndex), false, Collections.<String>emptyList());
    }

    /**
     * Two paths. While this proxy is under construction, the write is dropped when default values
     * are not accepted or when identifier is in the excluded list (the JSON import then sets it
     * itself); otherwise an unmanaged value is first copied into the Realm and the link is stored
     * as a default write. After construction, the Realm is checked and the link is cleared for
     * null or pointed at the value's row. That second path copies nothing and casts the value to
     * RealmObjectProxy to read its row, so an unmanaged value cannot be stored that way.
     */
    @Override
    public void realmSet$identifier(RecipesIdentifier value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("identifier")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // The cast to Realm throws ClassCastException if the proxy belongs to another
                    // kind of BaseRealm; copyToRealm returns the managed copy whose row is linked
                    // below.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifierIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this as a default-value write. The managed path below
                // uses Row.setLink instead, with no such flag.
                row.getTable().setLink(columnInfo.identifierIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifierIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The target's row index is read from its own proxy state, which is why a managed proxy is
        // required on this path.
        proxyState.getRow$realm().setLink(columnInfo.identifierIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the stored string; the column is nullable in the schema, so an empty cell comes back
     * as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * String fields have no excluded-field check, because the JSON import never adds plain columns
     * to that list. During construction, a write goes through as a default write (the true
     * argument) whenever default values are accepted. After construction, null clears the cell
     * with setNull and any other value is stored as given.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Only reached while default values are accepted. newProxyInstance and the link
            // getters in this class turn that flag off, so the proxies they create never take
            // these writes.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Same read as realmGet$title, against the market column; the Realm is checked on every call,
     * including repeated reads of the same field.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$market() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marketIndex);
    }

    /**
     * Follows the same two paths as realmSet$title. During construction the value lands in the
     * market column as a default write; afterwards it is a normal write that clears the cell for
     * null.
     */
    @Override
    public void realmSet$market(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marketIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.marketIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.marketIndex, value);
        }
    }

    /**
     * Reads the lang column as plain text; this class does not check the format of the stored
     * value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.langIndex);
    }

    /**
     * Two paths as in realmSet$title; nothing here validates or normalises the language text
     * before it is stored.
     */
    @Override
    public void realmSet$lang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.langIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.langIndex, value);
        }
    }

    /**
     * Same link lookup as realmGet$identifier, for the RecipesBrand row; a cleared link gives null
     * rather than an empty object.
     */
    @Override
    @SuppressWarnings("cast")
    public RecipesBrand realmGet$brand() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.brandIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RecipesBrand.class, proxyState.getRow$realm().getLink(columnInfo.brandIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$identifier for the brand link. The "brand" string checked against the
     * excluded fields must match the key added in createOrUpdateUsingJsonObject, or the JSON
     * import would let the model's default brand be written and then replaced.
     */
    @Override
    public void realmSet$brand(RecipesBrand value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("brand")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // Only the under-construction path copies an unmanaged brand into the Realm; a
                    // later direct call must pass an object that is already managed.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.brandIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.brandIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.brandIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.brandIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Plain nullable string read from the domain column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$domain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainIndex);
    }

    /**
     * Same two paths as the other string setters, applied to the domain column.
     */
    @Override
    public void realmSet$domain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.domainIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.domainIndex, value);
        }
    }

    /**
     * Returns privacyLevel as free text; no set of allowed values is enforced in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$privacyLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyLevelIndex);
    }

    /**
     * Stores any string, including values outside whatever set the rest of the program expects,
     * since this setter applies no check.
     */
    @Override
    public void realmSet$privacyLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyLevelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacyLevelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyLevelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacyLevelIndex, value);
        }
    }

    /**
     * Reads the creator column as plain text, not as a link to another object.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creator() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creatorIndex);
    }

    /**
     * Two paths as in realmSet$title; null clears the creator cell.
     */
    @Override
    public void realmSet$creator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creatorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creatorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creatorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.creatorIndex, value);
        }
    }

    /**
     * Same link lookup as realmGet$identifier, here for the RecipesCommunity row.
     */
    @Override
    @SuppressWarnings("cast")
    public RecipesCommunity realmGet$community() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.communityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RecipesCommunity.class, proxyState.getRow$realm().getLink(columnInfo.communityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$identifier for the community link, with "community" as its entry in the
     * excluded list.
     */
    @Override
    public void realmSet$community(RecipesCommunity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("community")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.communityIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.communityIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.communityIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.communityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link lookup as realmGet$identifier, for the RecipesCover row; each call asks the Realm
     * again.
     */
    @Override
    @SuppressWarnings("cast")
    public RecipesCover realmGet$cover() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.coverIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RecipesCover.class, proxyState.getRow$realm().getLink(columnInfo.coverIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$identifier for the cover link and its "cover" entry in the excluded list.
     */
    @Override
    public void realmSet$cover(RecipesCover value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cover")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.coverIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.coverIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.coverIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.coverIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable string read from the groupingId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupingId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupingIdIndex);
    }

    /**
     * Same two paths as the other string setters; the groupingId column is neither indexed nor a
     * primary key, so nothing here enforces uniqueness.
     */
    @Override
    public void realmSet$groupingId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupingIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupingIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupingIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupingIdIndex, value);
        }
    }

    /**
     * Reads recipeType as free text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$recipeType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipeTypeIndex);
    }

    /**
     * Two paths as in realmSet$title, applied to the recipeType column.
     */
    @Override
    public void realmSet$recipeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.recipeTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.recipeTypeIndex, value);
        }
    }

    /**
     * The column holds a long and the cast keeps its low 32 bits. Values written through this
     * class come from an int, so they round-trip unchanged; a larger value stored by other means
     * would wrap, for example 2147483648 would read as -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$groupSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupSizeIndex);
    }

    /**
     * groupSize is primitive and required, so there is no null branch; the int is widened to long
     * for storage. A default write during construction still depends on the default-value flag.
     */
    @Override
    public void realmSet$groupSize(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupSizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupSizeIndex, value);
    }

    /**
     * isNull is checked first, so an empty cell maps to null instead of going through getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$publicationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.publicationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.publicationDateIndex);
    }

    /**
     * Two paths as in realmSet$title; null clears the cell, and any other Date is stored through
     * setDate.
     */
    @Override
    public void realmSet$publicationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publicationDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.publicationDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.publicationDateIndex, value);
        }
    }

    /**
     * Builds the wrapper once and returns the same RealmList on later calls. The wrapper reads the
     * row's list through the OsList, so it reflects the stored list rather than a snapshot.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$classifications() {
        proxyState.getRealm$realm().checkIfValid();
        if (classificationsRealmList != null) {
            return classificationsRealmList;
        }
        // The STRING_LIST type given here must match the column's type declared in
        // createExpectedObjectSchemaInfo.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.classificationsIndex, RealmFieldType.STRING_LIST);
        classificationsRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return classificationsRealmList;
    }

    /**
     * Unlike the other setters, the under-construction branch has no return of its own: once its
     * checks pass, it falls through and writes straight into the row's list. The list is rebuilt
     * every time: removeAll, then each element in order, with null elements stored as null
     * entries. For example, [a, null, b] gives a three-entry list a, null, b, and a null argument
     * leaves the list empty.
     */
    @Override
    public void realmSet$classifications(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("classifications")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.classificationsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Lazily wraps the row's link list in a RealmList of RecipesClassification and caches it, so
     * repeated calls, such as the loops in the JSON import, all add to one list object.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RecipesClassification> realmGet$coreClassifications() {
        proxyState.getRealm$realm().checkIfValid();
        if (coreClassificationsRealmList != null) {
            return coreClassificationsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.coreClassificationsIndex);
        coreClassificationsRealmList = new RealmList<RecipesClassification>(RecipesClassification.class, osList, proxyState.getRealm$realm());
        return coreClassificationsRealmList;
    }

    /**
     * During construction, an unmanaged list is first turned into a list of managed objects. The
     * stored list is then updated either in place or by clearing and refilling, depending on the
     * sizes.
     */
    @Override
    public void realmSet$coreClassifications(RealmList<RecipesClassification> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coreClassifications")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list in which each unmanaged element is
            // replaced by its managed copy from copyToRealm. Nulls and already managed elements
            // are kept as they are, in the same positions, and a managed list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RecipesClassification> original = value;
                value = new RealmList<RecipesClassification>();
                for (RecipesClassification item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.coreClassificationsIndex);
        // Sizes are compared with the stored list: equal sizes overwrite index by index with
        // setRow, and anything else clears and appends. Example: a stored list of 3 and a new list
        // of 3 gives three setRow calls; a stored list of 3 and a new list of 1 clears the list
        // and adds one row.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input list replaces it.
            int count = value.size();
            for (int i = 0; i < count; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element has to pass checkValidObject and be a proxy, since its row index is
                // read from its proxy state.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null argument leaves the stored list empty after removeAll.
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

    /**
     * Same link lookup as realmGet$identifier, for the RecipesDuration row; the field is named in
     * the plural but holds a single link.
     */
    @Override
    @SuppressWarnings("cast")
    public RecipesDuration realmGet$durations() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.durationsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RecipesDuration.class, proxyState.getRow$realm().getLink(columnInfo.durationsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$identifier for the durations link and its "durations" entry in the excluded
     * list.
     */
    @Override
    public void realmSet$durations(RecipesDuration value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("durations")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.durationsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.durationsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.durationsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.durationsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link lookup as realmGet$identifier, for the RecipesSearchYield row.
     */
    @Override
    @SuppressWarnings("cast")
    public RecipesSearchYield realmGet$yield() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.yieldIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RecipesSearchYield.class, proxyState.getRow$realm().getLink(columnInfo.yieldIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$identifier for the yield link and its "yield" entry in the excluded list.
     */
    @Override
    public void realmSet$yield(RecipesSearchYield value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("yield")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.yieldIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.yieldIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.yieldIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.yieldIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable string read from the marketingFood column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$marketingFood() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marketingFoodIndex);
    }

    /**
     * Two paths as in realmSet$title, applied to the marketingFood column.
     */
    @Override
    public void realmSet$marketingFood(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marketingFoodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.marketingFoodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketingFoodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.marketingFoodIndex, value);
        }
    }

    /**
     * Reads tips as a single nullable string, not as a list.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tips() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipsIndex);
    }

    /**
     * Two paths as in realmSet$title; the last of the twenty fields, matching the last column
     * registered in the column map.
     */
    @Override
    public void realmSet$tips(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tipsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipsIndex, value);
        }
    }

    /**
     * Describes the table this class expects: 20 persisted properties and 0 computed ones, under
     * their internal names. For addPersistedProperty the three flags are primary key, indexed and
     * required. Only groupSize is required, so every string and the date may be null, and none of
     * the properties is a primary key, which matches the helpers below creating new rows instead
     * of looking up existing ones.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecipesSearchRecipe", 20, 0);
        builder.addPersistedLinkProperty("identifier", RealmFieldType.OBJECT, "RecipesIdentifier");
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("market", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("brand", RealmFieldType.OBJECT, "RecipesBrand");
        builder.addPersistedProperty("domain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("privacyLevel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("creator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("community", RealmFieldType.OBJECT, "RecipesCommunity");
        builder.addPersistedLinkProperty("cover", RealmFieldType.OBJECT, "RecipesCover");
        builder.addPersistedProperty("groupingId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("recipeType", RealmFieldType.STRING, false, false, false);
        // The required flag makes groupSize non-nullable, which matches the
        // IllegalArgumentException both JSON readers throw for a JSON null.
        builder.addPersistedProperty("groupSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("publicationDate", RealmFieldType.DATE, false, false, false);
        // The false is the required flag for the elements, so null strings are allowed inside the
        // list, as the addNull calls in the setters and insert helpers need.
        builder.addPersistedValueListProperty("classifications", RealmFieldType.STRING_LIST, false);
        // A LIST of links to RecipesClassification rows; each OBJECT property above holds at most
        // one link.
        builder.addPersistedLinkProperty("coreClassifications", RealmFieldType.LIST, "RecipesClassification");
        builder.addPersistedLinkProperty("durations", RealmFieldType.OBJECT, "RecipesDuration");
        builder.addPersistedLinkProperty("yield", RealmFieldType.OBJECT, "RecipesSearchYield");
        builder.addPersistedProperty("marketingFood", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tips", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Used when the Realm schema is checked or created; returns the instance built when the class
     * was loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column map for this type from the schema of an opened Realm.
     */
    public static RecipesSearchRecipeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecipesSearchRecipeColumnInfo(schemaInfo);
    }

    /**
     * Internal class name; it must equal the name used in the schema builder and in the column-map
     * lookup.
     */
    public static String getSimpleClassName() {
        return "RecipesSearchRecipe";
    }

    /**
     * Holds the same internal name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecipesSearchRecipe";
    }

    /**
     * Creates one new row and fills it from the JSON object. Absent keys leave the row as
     * createObjectInternal left it; keys present with a JSON null clear the field, except
     * groupSize, which throws IllegalArgumentException. The update flag is not used for this
     * object's own row and is only passed to each linked type's JSON helper. A JSONException from
     * a getter with the wrong value type reaches the caller after the row has already been
     * created.
     */
    @SuppressWarnings("cast")
    public static RecipesSearchRecipe createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects each link or list key present in the JSON, at most eight, so the defaults the
        // model assigns to those fields are skipped while the object is created and the JSON
        // values set below take their place. Plain columns are not listed; when present they are
        // simply overwritten below.
        final List<String> excludeFields = new ArrayList<String>(8);
        if (json.has("identifier")) {
            excludeFields.add("identifier");
        }
        if (json.has("brand")) {
            excludeFields.add("brand");
        }
        if (json.has("community")) {
            excludeFields.add("community");
        }
        if (json.has("cover")) {
            excludeFields.add("cover");
        }
        if (json.has("classifications")) {
            excludeFields.add("classifications");
        }
        if (json.has("coreClassifications")) {
            excludeFields.add("coreClassifications");
        }
        if (json.has("durations")) {
            excludeFields.add("durations");
        }
        if (json.has("yield")) {
            excludeFields.add("yield");
        }
        // The true asks for default values to be accepted, so fields missing from the JSON keep
        // the model's defaults, apart from the excluded ones.
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy obj = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy) realm.createObjectInternal(RecipesSearchRecipe.class, true, excludeFields);

        if (json.has("identifier")) {
            if (json.isNull("identifier")) {
                obj.realmSet$identifier(null);
            } else {
                // The nested object is handled by the RecipesIdentifier proxy's own JSON helper
                // first and then linked. obj has finished construction, so the link goes through
                // the managed path, which needs the returned object to be a proxy.
                RecipesIdentifier identifierObj = com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifier"), update);
                obj.realmSet$identifier(identifierObj);
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("market")) {
            if (json.isNull("market")) {
                obj.realmSet$market(null);
            } else {
                obj.realmSet$market((String) json.getString("market"));
            }
        }
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                obj.realmSet$lang(null);
            } else {
                obj.realmSet$lang((String) json.getString("lang"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                obj.realmSet$brand(null);
            } else {
                RecipesBrand brandObj = com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("brand"), update);
                obj.realmSet$brand(brandObj);
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                obj.realmSet$domain(null);
            } else {
                obj.realmSet$domain((String) json.getString("domain"));
            }
        }
        if (json.has("privacyLevel")) {
            if (json.isNull("privacyLevel")) {
                obj.realmSet$privacyLevel(null);
            } else {
                obj.realmSet$privacyLevel((String) json.getString("privacyLevel"));
            }
        }
        if (json.has("creator")) {
            if (json.isNull("creator")) {
                obj.realmSet$creator(null);
            } else {
                obj.realmSet$creator((String) json.getString("creator"));
            }
        }
        if (json.has("community")) {
            if (json.isNull("community")) {
                obj.realmSet$community(null);
            } else {
                RecipesCommunity communityObj = com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("community"), update);
                obj.realmSet$community(communityObj);
            }
        }
        if (json.has("cover")) {
            if (json.isNull("cover")) {
                obj.realmSet$cover(null);
            } else {
                RecipesCover coverObj = com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("cover"), update);
                obj.realmSet$cover(coverObj);
            }
        }
        if (json.has("groupingId")) {
            if (json.isNull("groupingId")) {
                obj.realmSet$groupingId(null);
            } else {
                obj.realmSet$groupingId((String) json.getString("groupingId"));
            }
        }
        if (json.has("recipeType")) {
            if (json.isNull("recipeType")) {
                obj.realmSet$recipeType(null);
            } else {
                obj.realmSet$recipeType((String) json.getString("recipeType"));
            }
        }
        if (json.has("groupSize")) {
            if (json.isNull("groupSize")) {
                // groupSize is required, so a JSON null is rejected instead of being stored; the
                // row already exists at this point and keeps whatever was set before the
                // exception.
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupSize' to null.");
            } else {
                obj.realmSet$groupSize((int) json.getInt("groupSize"));
            }
        }
        if (json.has("publicationDate")) {
            if (json.isNull("publicationDate")) {
                obj.realmSet$publicationDate(null);
            } else {
                // The value may be a date string or a number. Strings go through
                // JsonUtils.stringToDate, and anything else is read with getLong as milliseconds
                // since the epoch, so 0 gives the epoch itself; getLong throws JSONException if
                // the value cannot be read as a number.
                Object timestamp = json.get("publicationDate");
                if (timestamp instanceof String) {
                    obj.realmSet$publicationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$publicationDate(new Date(json.getLong("publicationDate")));
                }
            }
        }
        // Called whether or not the key is present; what happens for a missing or null
        // classifications key is decided inside ProxyUtils.
        ProxyUtils.setRealmListWithJsonObject(obj.realmGet$classifications(), json, "classifications");
        if (json.has("coreClassifications")) {
            if (json.isNull("coreClassifications")) {
                obj.realmSet$coreClassifications(null);
            } else {
                // Existing entries are cleared first, then each array element is created through
                // the RecipesClassification proxy's JSON helper and appended in array order, so an
                // empty array leaves an empty list. getJSONArray and getJSONObject throw
                // JSONException when the value or an element has another JSON type.
                obj.realmGet$coreClassifications().clear();
                JSONArray array = json.getJSONArray("coreClassifications");
                for (int i = 0; i < array.length(); i++) {
                    RecipesClassification item = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$coreClassifications().add(item);
                }
            }
        }
        if (json.has("durations")) {
            if (json.isNull("durations")) {
                obj.realmSet$durations(null);
            } else {
                RecipesDuration durationsObj = com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("durations"), update);
                obj.realmSet$durations(durationsObj);
            }
        }
        if (json.has("yield")) {
            if (json.isNull("yield")) {
                obj.realmSet$yield(null);
            } else {
                RecipesSearchYield yieldObj = com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("yield"), update);
                obj.realmSet$yield(yieldObj);
            }
        }
        if (json.has("marketingFood")) {
            if (json.isNull("marketingFood")) {
                obj.realmSet$marketingFood(null);
            } else {
                obj.realmSet$marketingFood((String) json.getString("marketingFood"));
            }
        }
        if (json.has("tips")) {
            if (json.isNull("tips")) {
                obj.realmSet$tips(null);
            } else {
                obj.realmSet$tips((String) json.getString("tips"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain RecipesSearchRecipe, then copies it into
     * the Realm in one step at the end. Unlike createOrUpdateUsingJsonObject, no row is written
     * for this object until the whole object has been read, so an exception mid-stream leaves no
     * row for it. Unknown names are skipped, and a name that appears twice is applied twice, so
     * its last value wins.
     */
    @SuppressWarnings("cast")
    public static RecipesSearchRecipe createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RecipesSearchRecipe obj = new RecipesSearchRecipe();
        // The cast relies on the model class implementing the proxy interface; the realmSet$ calls
        // below then set fields on the unmanaged object, not on a row.
        final com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("identifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token still has to be consumed with skipValue before the loop goes
                    // on, or the next nextName call would find a value where a name is expected
                    // and fail.
                    reader.skipValue();
                    objProxy.realmSet$identifier(null);
                } else {
                    // The nested reader is given the same stream, so it has to consume exactly the
                    // nested object for this loop to stay in step with the names.
                    RecipesIdentifier identifierObj = com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$identifier(identifierObj);
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("market")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$market(null);
                } else {
                    objProxy.realmSet$market((String) reader.nextString());
                }
            } else if (name.equals("lang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                } else {
                    objProxy.realmSet$lang((String) reader.nextString());
                }
            } else if (name.equals("brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$brand(null);
                } else {
                    RecipesBrand brandObj = com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$brand(brandObj);
                }
            } else if (name.equals("domain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$domain(null);
                } else {
                    objProxy.realmSet$domain((String) reader.nextString());
                }
            } else if (name.equals("privacyLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privacyLevel(null);
                } else {
                    objProxy.realmSet$privacyLevel((String) reader.nextString());
                }
            } else if (name.equals("creator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creator(null);
                } else {
                    objProxy.realmSet$creator((String) reader.nextString());
                }
            } else if (name.equals("community")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$community(null);
                } else {
                    RecipesCommunity communityObj = com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$community(communityObj);
                }
            } else if (name.equals("cover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cover(null);
                } else {
                    RecipesCover coverObj = com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$cover(coverObj);
                }
            } else if (name.equals("groupingId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groupingId(null);
                } else {
                    objProxy.realmSet$groupingId((String) reader.nextString());
                }
            } else if (name.equals("recipeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recipeType(null);
                } else {
                    objProxy.realmSet$recipeType((String) reader.nextString());
                }
            } else if (name.equals("groupSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends the whole
                    // read, and this object never reaches copyToRealm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupSize' to null.");
                } else {
                    objProxy.realmSet$groupSize((int) reader.nextInt());
                }
            } else if (name.equals("publicationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$publicationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$publicationDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate; a token that nextString cannot read, such as an
                    // object or a boolean, makes it throw.
                    objProxy.realmSet$publicationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("classifications")) {
                // ProxyUtils reads this value from the stream and returns the list that the setter
                // stores on the plain object.
                objProxy.realmSet$classifications(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("coreClassifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coreClassifications(null);
                } else {
                    // A fresh list is set first and then filled through the getter, which relies
                    // on the plain object's getter returning the list just set; elements are
                    // appended in stream order.
                    objProxy.realmSet$coreClassifications(new RealmList<RecipesClassification>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecipesClassification item = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$coreClassifications().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("durations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$durations(null);
                } else {
                    RecipesDuration durationsObj = com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$durations(durationsObj);
                }
            } else if (name.equals("yield")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$yield(null);
                } else {
                    RecipesSearchYield yieldObj = com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$yield(yieldObj);
                }
            } else if (name.equals("marketingFood")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$marketingFood(null);
                } else {
                    objProxy.realmSet$marketingFood((String) reader.nextString());
                }
            } else if (name.equals("tips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tips(null);
                } else {
                    objProxy.realmSet$tips((String) reader.nextString());
                }
            } else {
                // Any name not listed above is skipped together with its whole value, nested
                // objects and arrays included, so unknown keys do not stop the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the plain object, with its links and lists, into managed rows and
        // returns the managed object; the plain object itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row. The thread-local context is filled with this Realm, the
     * row and this model's column info, the constructor picks it up through
     * realm$injectObjectContext, and the context is cleared right after, so a later construction
     * on the same thread does not pick up this row.
     */
    private static com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RecipesSearchRecipe.class), false, Collections.<String> emptyList());
        io.realm.com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy obj = new io.realm.com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy();
        objectContext.clear();

        return obj;
    }

    /**
     * Decides whether a copy is needed. An object managed by a Realm on another thread is
     * rejected, and one managed by a Realm with the same path is returned as it is. An object
     * managed by a Realm at another path, or any unmanaged object, is copied unless the cache
     * already maps it. The update flag is not used for this object's own row and only reaches the
     * linked types.
     */
    @SuppressWarnings("cast")
    public static RecipesSearchRecipe copyOrUpdate(Realm realm, RecipesSearchRecipeColumnInfo columnInfo, RecipesSearchRecipe object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // threadId is compared before the path, so an object from a Realm with the same
                // path on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm file, so it is
                // returned without any copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecipesSearchRecipe) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the plain columns through OsObjectBuilder, creates the row in one call, wraps it in a
     * proxy, and only then resolves links and the object list. Each linked object is taken from
     * the cache if it was already copied with this cache, and otherwise copied through its own
     * type's copyOrUpdate with that type's column info. Example: two recipes copied with one cache
     * that share the same RecipesBrand instance end up linked to one brand row, because the second
     * lookup finds the cached copy.
     */
    public static RecipesSearchRecipe copy(Realm realm, RecipesSearchRecipeColumnInfo columnInfo, RecipesSearchRecipe newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so callers that do not go through copyOrUpdate still get the cache
        // check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecipesSearchRecipe) cachedRealmObject;
        }

        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface realmObjectSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) newObject;

        Table table = realm.getTable(RecipesSearchRecipe.class);
        // The flags are passed through to the builder, and maxColumnIndexValue bounds the column
        // indexes it will be given.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.marketIndex, realmObjectSource.realmGet$market());
        builder.addString(columnInfo.langIndex, realmObjectSource.realmGet$lang());
        builder.addString(columnInfo.domainIndex, realmObjectSource.realmGet$domain());
        builder.addString(columnInfo.privacyLevelIndex, realmObjectSource.realmGet$privacyLevel());
        builder.addString(columnInfo.creatorIndex, realmObjectSource.realmGet$creator());
        builder.addString(columnInfo.groupingIdIndex, realmObjectSource.realmGet$groupingId());
        builder.addString(columnInfo.recipeTypeIndex, realmObjectSource.realmGet$recipeType());
        builder.addInteger(columnInfo.groupSizeIndex, realmObjectSource.realmGet$groupSize());
        builder.addDate(columnInfo.publicationDateIndex, realmObjectSource.realmGet$publicationDate());
        builder.addStringList(columnInfo.classificationsIndex, realmObjectSource.realmGet$classifications());
        builder.addString(columnInfo.marketingFoodIndex, realmObjectSource.realmGet$marketingFood());
        builder.addString(columnInfo.tipsIndex, realmObjectSource.realmGet$tips());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy has finished construction when it is returned, so every realmSet$ call on it
        // below takes the managed path and needs managed values, which the cache or the
        // copyOrUpdate calls supply.
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so any later reference to that object that meets this cache
        // resolves to this row instead of making a second copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RecipesIdentifier identifierObj = realmObjectSource.realmGet$identifier();
        // A null link in the source clears the link on the new row; the same pattern repeats for
        // each single link below.
        if (identifierObj == null) {
            realmObjectCopy.realmSet$identifier(null);
        } else {
            RecipesIdentifier cachelidentifier = (RecipesIdentifier) cache.get(identifierObj);
            if (cachelidentifier != null) {
                realmObjectCopy.realmSet$identifier(cachelidentifier);
            } else {
                realmObjectCopy.realmSet$identifier(com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.RecipesIdentifierColumnInfo) realm.getSchema().getColumnInfo(RecipesIdentifier.class), identifierObj, update, cache, flags));
            }
        }

        RecipesBrand brandObj = realmObjectSource.realmGet$brand();
        if (brandObj == null) {
            realmObjectCopy.realmSet$brand(null);
        } else {
            RecipesBrand cachebrand = (RecipesBrand) cache.get(brandObj);
            if (cachebrand != null) {
                realmObjectCopy.realmSet$brand(cachebrand);
            } else {
                realmObjectCopy.realmSet$brand(com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.RecipesBrandColumnInfo) realm.getSchema().getColumnInfo(RecipesBrand.class), brandObj, update, cache, flags));
            }
        }

        RecipesCommunity communityObj = realmObjectSource.realmGet$community();
        if (communityObj == null) {
            realmObjectCopy.realmSet$community(null);
        } else {
            RecipesCommunity cachecommunity = (RecipesCommunity) cache.get(communityObj);
            if (cachecommunity != null) {
                realmObjectCopy.realmSet$community(cachecommunity);
            } else {
                realmObjectCopy.realmSet$community(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.RecipesCommunityColumnInfo) realm.getSchema().getColumnInfo(RecipesCommunity.class), communityObj, update, cache, flags));
            }
        }

        RecipesCover coverObj = realmObjectSource.realmGet$cover();
        if (coverObj == null) {
            realmObjectCopy.realmSet$cover(null);
        } else {
            RecipesCover cachecover = (RecipesCover) cache.get(coverObj);
            if (cachecover != null) {
                realmObjectCopy.realmSet$cover(cachecover);
            } else {
                realmObjectCopy.realmSet$cover(com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.RecipesCoverColumnInfo) realm.getSchema().getColumnInfo(RecipesCover.class), coverObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it is. Otherwise the list is cleared and
        // refilled in source order, each element resolved through the cache or copied. Duplicate
        // elements are kept: a classification that appears twice is added twice, the second time
        // from the cache.
        RealmList<RecipesClassification> coreClassificationsList = realmObjectSource.realmGet$coreClassifications();
        if (coreClassificationsList != null) {
            RealmList<RecipesClassification> coreClassificationsRealmList = realmObjectCopy.realmGet$coreClassifications();
            coreClassificationsRealmList.clear();
            for (int i = 0; i < coreClassificationsList.size(); i++) {
                RecipesClassification coreClassificationsItem = coreClassificationsList.get(i);
                RecipesClassification cachecoreClassifications = (RecipesClassification) cache.get(coreClassificationsItem);
                if (cachecoreClassifications != null) {
                    coreClassificationsRealmList.add(cachecoreClassifications);
                } else {
                    coreClassificationsRealmList.add(com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.RecipesClassificationColumnInfo) realm.getSchema().getColumnInfo(RecipesClassification.class), coreClassificationsItem, update, cache, flags));
                }
            }
        }

        RecipesDuration durationsObj = realmObjectSource.realmGet$durations();
        if (durationsObj == null) {
            realmObjectCopy.realmSet$durations(null);
        } else {
            RecipesDuration cachedurations = (RecipesDuration) cache.get(durationsObj);
            if (cachedurations != null) {
                realmObjectCopy.realmSet$durations(cachedurations);
            } else {
                realmObjectCopy.realmSet$durations(com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.RecipesDurationColumnInfo) realm.getSchema().getColumnInfo(RecipesDuration.class), durationsObj, update, cache, flags));
            }
        }

        RecipesSearchYield yieldObj = realmObjectSource.realmGet$yield();
        if (yieldObj == null) {
            realmObjectCopy.realmSet$yield(null);
        } else {
            RecipesSearchYield cacheyield = (RecipesSearchYield) cache.get(yieldObj);
            if (cacheyield != null) {
                realmObjectCopy.realmSet$yield(cacheyield);
            } else {
                realmObjectCopy.realmSet$yield(com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.RecipesSearchYieldColumnInfo) realm.getSchema().getColumnInfo(RecipesSearchYield.class), yieldObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Adds the object and everything it links to as new rows without building proxies, and returns
     * the row index of this object. An object already managed by a Realm with the same path is not
     * written again; its existing row index is returned. Null fields are skipped, so those columns
     * keep whatever a newly created row holds.
     */
    public static long insert(Realm realm, RecipesSearchRecipe object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RecipesSearchRecipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipeColumnInfo columnInfo = (RecipesSearchRecipeColumnInfo) realm.getSchema().getColumnInfo(RecipesSearchRecipe.class);
        long rowIndex = OsObject.createRow(table);
        // Registered before any link is followed, so a cycle that leads back to this object finds
        // its row index in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        RecipesIdentifier identifierObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                // Linked objects are inserted with this same cache, so every object in the graph
                // that points to that instance gets the same row index.
                cacheidentifier = com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.insert(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
        }
        String realmGet$title = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$market = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$market();
        if (realmGet$market != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
        }
        String realmGet$lang = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
        }
        RecipesBrand brandObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$brand();
        if (brandObj != null) {
            Long cachebrand = cache.get(brandObj);
            if (cachebrand == null) {
                cachebrand = com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insert(realm, brandObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.brandIndex, rowIndex, cachebrand, false);
        }
        String realmGet$domain = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        }
        String realmGet$privacyLevel = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$privacyLevel();
        if (realmGet$privacyLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyLevelIndex, rowIndex, realmGet$privacyLevel, false);
        }
        String realmGet$creator = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
        }
        RecipesCommunity communityObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$community();
        if (communityObj != null) {
            Long cachecommunity = cache.get(communityObj);
            if (cachecommunity == null) {
                cachecommunity = com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insert(realm, communityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.communityIndex, rowIndex, cachecommunity, false);
        }
        RecipesCover coverObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$cover();
        if (coverObj != null) {
            Long cachecover = cache.get(coverObj);
            if (cachecover == null) {
                cachecover = com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.insert(realm, coverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coverIndex, rowIndex, cachecover, false);
        }
        String realmGet$groupingId = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupingId();
        if (realmGet$groupingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupingIdIndex, rowIndex, realmGet$groupingId, false);
        }
        String realmGet$recipeType = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$recipeType();
        if (realmGet$recipeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
        }
        // groupSize is primitive, so it is written every time, including 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.groupSizeIndex, rowIndex, ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupSize(), false);
        java.util.Date realmGet$publicationDate = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$publicationDate();
        if (realmGet$publicationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate.getTime(), false);
        }
        RealmList<String> classificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$classifications();
        if (classificationsList != null) {
            // The list is opened on the new row and appended to, with null entries written as
            // nulls.
            OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
            for (java.lang.String classificationsItem : classificationsList) {
                if (classificationsItem == null) {
                    classificationsOsList.addNull();
                } else {
                    classificationsOsList.addString(classificationsItem);
                }
            }
        }
        RealmList<RecipesClassification> coreClassificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$coreClassifications();
        if (coreClassificationsList != null) {
            OsList coreClassificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coreClassificationsIndex);
            // Each element becomes a row reference appended in order; an element already inserted
            // in this call reuses its cached row, so a duplicate in the list points to one row
            // twice.
            for (RecipesClassification coreClassificationsItem : coreClassificationsList) {
                Long cacheRealmModelItem = cache.get(coreClassificationsItem);
                if (cacheRealmModelItem == null) {
                    cacheRealmModelItem = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insert(realm, coreClassificationsItem, cache);
                }
                coreClassificationsOsList.addRow(cacheRealmModelItem);
            }
        }
        RecipesDuration durationsObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$durations();
        if (durationsObj != null) {
            Long cachedurations = cache.get(durationsObj);
            if (cachedurations == null) {
                cachedurations = com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insert(realm, durationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.durationsIndex, rowIndex, cachedurations, false);
        }
        RecipesSearchYield yieldObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$yield();
        if (yieldObj != null) {
            Long cacheyield = cache.get(yieldObj);
            if (cacheyield == null) {
                cacheyield = com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.insert(realm, yieldObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.yieldIndex, rowIndex, cacheyield, false);
        }
        String realmGet$marketingFood = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$marketingFood();
        if (realmGet$marketingFood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketingFoodIndex, rowIndex, realmGet$marketingFood, false);
        }
        String realmGet$tips = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$tips();
        if (realmGet$tips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipsIndex, rowIndex, realmGet$tips, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are looked up once,
     * then each object is handled like the single-object insert. Objects already in the cache are
     * skipped, so an instance that appears twice in the iterator, or was inserted earlier as a
     * link of another element, gets one row. The cast throws ClassCastException if the iterator
     * yields another model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RecipesSearchRecipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipeColumnInfo columnInfo = (RecipesSearchRecipeColumnInfo) realm.getSchema().getColumnInfo(RecipesSearchRecipe.class);
        RecipesSearchRecipe object = null;
        while (objects.hasNext()) {
            object = (RecipesSearchRecipe) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects from the same Realm path are only recorded with their existing
                // row index, so links from later objects can point at them.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            RecipesIdentifier identifierObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.insert(realm, identifierObj, cache);
                }
                // Links here are written through the Table instance instead of the static native
                // call used in the single-object insert; both take the column, the row, the target
                // row and the default flag.
                table.setLink(columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
            }
            String realmGet$title = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$market = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$market();
            if (realmGet$market != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
            }
            String realmGet$lang = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
            }
            RecipesBrand brandObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$brand();
            if (brandObj != null) {
                Long cachebrand = cache.get(brandObj);
                if (cachebrand == null) {
                    cachebrand = com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insert(realm, brandObj, cache);
                }
                table.setLink(columnInfo.brandIndex, rowIndex, cachebrand, false);
            }
            String realmGet$domain = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
            }
            String realmGet$privacyLevel = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$privacyLevel();
            if (realmGet$privacyLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privacyLevelIndex, rowIndex, realmGet$privacyLevel, false);
            }
            String realmGet$creator = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$creator();
            if (realmGet$creator != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
            }
            RecipesCommunity communityObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$community();
            if (communityObj != null) {
                Long cachecommunity = cache.get(communityObj);
                if (cachecommunity == null) {
                    cachecommunity = com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insert(realm, communityObj, cache);
                }
                table.setLink(columnInfo.communityIndex, rowIndex, cachecommunity, false);
            }
            RecipesCover coverObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$cover();
            if (coverObj != null) {
                Long cachecover = cache.get(coverObj);
                if (cachecover == null) {
                    cachecover = com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.insert(realm, coverObj, cache);
                }
                table.setLink(columnInfo.coverIndex, rowIndex, cachecover, false);
            }
            String realmGet$groupingId = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupingId();
            if (realmGet$groupingId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupingIdIndex, rowIndex, realmGet$groupingId, false);
            }
            String realmGet$recipeType = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$recipeType();
            if (realmGet$recipeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
            }
            // Written unconditionally, as in the single-object insert, because the primitive has
            // no null state.
            Table.nativeSetLong(tableNativePtr, columnInfo.groupSizeIndex, rowIndex, ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupSize(), false);
            java.util.Date realmGet$publicationDate = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$publicationDate();
            if (realmGet$publicationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate.getTime(), false);
            }
            RealmList<String> classificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$classifications();
            if (classificationsList != null) {
                OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
                for (java.lang.String classificationsItem : classificationsList) {
                    if (classificationsItem == null) {
                        classificationsOsList.addNull();
                    } else {
                        classificationsOsList.addString(classificationsItem);
                    }
                }
            }
            RealmList<RecipesClassification> coreClassificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$coreClassifications();
            if (coreClassificationsList != null) {
                OsList coreClassificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coreClassificationsIndex);
                for (RecipesClassification coreClassificationsItem : coreClassificationsList) {
                    Long cacheRealmModelItem = cache.get(coreClassificationsItem);
                    if (cacheRealmModelItem == null) {
                        cacheRealmModelItem = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insert(realm, coreClassificationsItem, cache);
                    }
                    coreClassificationsOsList.addRow(cacheRealmModelItem);
                }
            }
            RecipesDuration durationsObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$durations();
            if (durationsObj != null) {
                Long cachedurations = cache.get(durationsObj);
                if (cachedurations == null) {
                    cachedurations = com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insert(realm, durationsObj, cache);
                }
                table.setLink(columnInfo.durationsIndex, rowIndex, cachedurations, false);
            }
            RecipesSearchYield yieldObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$yield();
            if (yieldObj != null) {
                Long cacheyield = cache.get(yieldObj);
                if (cacheyield == null) {
                    cacheyield = com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.insert(realm, yieldObj, cache);
                }
                table.setLink(columnInfo.yieldIndex, rowIndex, cacheyield, false);
            }
            String realmGet$marketingFood = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$marketingFood();
            if (realmGet$marketingFood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketingFoodIndex, rowIndex, realmGet$marketingFood, false);
            }
            String realmGet$tips = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$tips();
            if (realmGet$tips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipsIndex, rowIndex, realmGet$tips, false);
            }
        }
    }

    /**
     * Same flow as insert, but every field is written, nulls included: null strings and the date
     * are set to null, null links are cleared, and the string list is emptied before refilling.
     * Linked objects go through their own insertOrUpdate. This type has no primary key, so an
     * object not already managed by this Realm path still gets a new row; nothing here searches
     * for an existing one.
     */
    public static long insertOrUpdate(Realm realm, RecipesSearchRecipe object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RecipesSearchRecipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipeColumnInfo columnInfo = (RecipesSearchRecipeColumnInfo) realm.getSchema().getColumnInfo(RecipesSearchRecipe.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RecipesIdentifier identifierObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$identifier();
        if (identifierObj != null) {
            Long cacheidentifier = cache.get(identifierObj);
            if (cacheidentifier == null) {
                cacheidentifier = com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.insertOrUpdate(realm, identifierObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
        } else {
            // The else branches mean every column of the row is written on this path, whether the
            // source value is null or not.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, rowIndex);
        }
        String realmGet$title = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$market = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$market();
        if (realmGet$market != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, rowIndex, false);
        }
        String realmGet$lang = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowIndex, false);
        }
        RecipesBrand brandObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$brand();
        if (brandObj != null) {
            Long cachebrand = cache.get(brandObj);
            if (cachebrand == null) {
                cachebrand = com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insertOrUpdate(realm, brandObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.brandIndex, rowIndex, cachebrand, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.brandIndex, rowIndex);
        }
        String realmGet$domain = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$domain();
        if (realmGet$domain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
        }
        String realmGet$privacyLevel = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$privacyLevel();
        if (realmGet$privacyLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyLevelIndex, rowIndex, realmGet$privacyLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyLevelIndex, rowIndex, false);
        }
        String realmGet$creator = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$creator();
        if (realmGet$creator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorIndex, rowIndex, false);
        }
        RecipesCommunity communityObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$community();
        if (communityObj != null) {
            Long cachecommunity = cache.get(communityObj);
            if (cachecommunity == null) {
                cachecommunity = com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insertOrUpdate(realm, communityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.communityIndex, rowIndex, cachecommunity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.communityIndex, rowIndex);
        }
        RecipesCover coverObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$cover();
        if (coverObj != null) {
            Long cachecover = cache.get(coverObj);
            if (cachecover == null) {
                cachecover = com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.insertOrUpdate(realm, coverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coverIndex, rowIndex, cachecover, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coverIndex, rowIndex);
        }
        String realmGet$groupingId = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupingId();
        if (realmGet$groupingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupingIdIndex, rowIndex, realmGet$groupingId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupingIdIndex, rowIndex, false);
        }
        String realmGet$recipeType = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$recipeType();
        if (realmGet$recipeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, false);
        }
        // The primitive is written directly; there is no null case to handle.
        Table.nativeSetLong(tableNativePtr, columnInfo.groupSizeIndex, rowIndex, ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupSize(), false);
        java.util.Date realmGet$publicationDate = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$publicationDate();
        if (realmGet$publicationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, false);
        }
        // Emptied first so the list ends up holding exactly the source elements, for example [x,
        // y] for a source of [x, y]; a null source leaves it empty.
        OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
        classificationsOsList.removeAll();
        RealmList<String> classificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$classifications();
        if (classificationsList != null) {
            for (java.lang.String classificationsItem : classificationsList) {
                if (classificationsItem == null) {
                    classificationsOsList.addNull();
                } else {
                    classificationsOsList.addString(classificationsItem);
                }
            }
        }
        OsList coreClassificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coreClassificationsIndex);
        RealmList<RecipesClassification> coreClassificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$coreClassifications();
        // When the sizes match, entries are overwritten in place with setRow; otherwise the list
        // is emptied and appended to. A null source list takes the second branch and leaves the
        // list empty. Example: a source of 2 against a stored list of 2 sets indexes 0 and 1; a
        // source of 3 against 2 clears the list and adds 3.
        if (coreClassificationsList != null && coreClassificationsList.size() == coreClassificationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input list replaces it.
            int objectCount = coreClassificationsList.size();
            for (int i = 0; i < objectCount; i++) {
                RecipesClassification coreClassificationsItem = coreClassificationsList.get(i);
                Long cacheItemIndexcoreClassifications = cache.get(coreClassificationsItem);
                if (cacheItemIndexcoreClassifications == null) {
                    cacheItemIndexcoreClassifications = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, coreClassificationsItem, cache);
                }
                coreClassificationsOsList.setRow(i, cacheItemIndexcoreClassifications);
            }
        } else {
            coreClassificationsOsList.removeAll();
            if (coreClassificationsList != null) {
                for (RecipesClassification coreClassificationsItem : coreClassificationsList) {
                    Long cacheItemIndexcoreClassifications = cache.get(coreClassificationsItem);
                    if (cacheItemIndexcoreClassifications == null) {
                        cacheItemIndexcoreClassifications = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, coreClassificationsItem, cache);
                    }
                    coreClassificationsOsList.addRow(cacheItemIndexcoreClassifications);
                }
            }
        }
        RecipesDuration durationsObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$durations();
        if (durationsObj != null) {
            Long cachedurations = cache.get(durationsObj);
            if (cachedurations == null) {
                cachedurations = com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insertOrUpdate(realm, durationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.durationsIndex, rowIndex, cachedurations, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.durationsIndex, rowIndex);
        }
        RecipesSearchYield yieldObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$yield();
        if (yieldObj != null) {
            Long cacheyield = cache.get(yieldObj);
            if (cacheyield == null) {
                cacheyield = com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.insertOrUpdate(realm, yieldObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.yieldIndex, rowIndex, cacheyield, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.yieldIndex, rowIndex);
        }
        String realmGet$marketingFood = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$marketingFood();
        if (realmGet$marketingFood != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketingFoodIndex, rowIndex, realmGet$marketingFood, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketingFoodIndex, rowIndex, false);
        }
        String realmGet$tips = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$tips();
        if (realmGet$tips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipsIndex, rowIndex, realmGet$tips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache rules as the batch insert: cached objects
     * are skipped, managed objects from the same path are recorded with their row index, and each
     * remaining object gets a new row with every field written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RecipesSearchRecipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipesSearchRecipeColumnInfo columnInfo = (RecipesSearchRecipeColumnInfo) realm.getSchema().getColumnInfo(RecipesSearchRecipe.class);
        RecipesSearchRecipe object = null;
        while (objects.hasNext()) {
            object = (RecipesSearchRecipe) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            RecipesIdentifier identifierObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$identifier();
            if (identifierObj != null) {
                Long cacheidentifier = cache.get(identifierObj);
                if (cacheidentifier == null) {
                    cacheidentifier = com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.insertOrUpdate(realm, identifierObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.identifierIndex, rowIndex, cacheidentifier, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.identifierIndex, rowIndex);
            }
            String realmGet$title = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$market = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$market();
            if (realmGet$market != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketIndex, rowIndex, realmGet$market, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marketIndex, rowIndex, false);
            }
            String realmGet$lang = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowIndex, false);
            }
            RecipesBrand brandObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$brand();
            if (brandObj != null) {
                Long cachebrand = cache.get(brandObj);
                if (cachebrand == null) {
                    cachebrand = com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.insertOrUpdate(realm, brandObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.brandIndex, rowIndex, cachebrand, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.brandIndex, rowIndex);
            }
            String realmGet$domain = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$domain();
            if (realmGet$domain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, realmGet$domain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
            }
            String realmGet$privacyLevel = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$privacyLevel();
            if (realmGet$privacyLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.privacyLevelIndex, rowIndex, realmGet$privacyLevel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.privacyLevelIndex, rowIndex, false);
            }
            String realmGet$creator = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$creator();
            if (realmGet$creator != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorIndex, rowIndex, realmGet$creator, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creatorIndex, rowIndex, false);
            }
            RecipesCommunity communityObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$community();
            if (communityObj != null) {
                Long cachecommunity = cache.get(communityObj);
                if (cachecommunity == null) {
                    cachecommunity = com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.insertOrUpdate(realm, communityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.communityIndex, rowIndex, cachecommunity, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.communityIndex, rowIndex);
            }
            RecipesCover coverObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$cover();
            if (coverObj != null) {
                Long cachecover = cache.get(coverObj);
                if (cachecover == null) {
                    cachecover = com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.insertOrUpdate(realm, coverObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.coverIndex, rowIndex, cachecover, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.coverIndex, rowIndex);
            }
            String realmGet$groupingId = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupingId();
            if (realmGet$groupingId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupingIdIndex, rowIndex, realmGet$groupingId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupingIdIndex, rowIndex, false);
            }
            String realmGet$recipeType = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$recipeType();
            if (realmGet$recipeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.groupSizeIndex, rowIndex, ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$groupSize(), false);
            java.util.Date realmGet$publicationDate = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$publicationDate();
            if (realmGet$publicationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, false);
            }
            // As in the single-object form, the string list is cleared before the source elements
            // are appended.
            OsList classificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classificationsIndex);
            classificationsOsList.removeAll();
            RealmList<String> classificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$classifications();
            if (classificationsList != null) {
                for (java.lang.String classificationsItem : classificationsList) {
                    if (classificationsItem == null) {
                        classificationsOsList.addNull();
                    } else {
                        classificationsOsList.addString(classificationsItem);
                    }
                }
            }
            OsList coreClassificationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.coreClassificationsIndex);
            RealmList<RecipesClassification> coreClassificationsList = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$coreClassifications();
            // Same size rule as the single-object form: equal sizes are overwritten with setRow,
            // and other sizes clear and append.
            if (coreClassificationsList != null && coreClassificationsList.size() == coreClassificationsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input list replaces it.
                int objectCount = coreClassificationsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RecipesClassification coreClassificationsItem = coreClassificationsList.get(i);
                    Long cacheItemIndexcoreClassifications = cache.get(coreClassificationsItem);
                    if (cacheItemIndexcoreClassifications == null) {
                        cacheItemIndexcoreClassifications = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, coreClassificationsItem, cache);
                    }
                    coreClassificationsOsList.setRow(i, cacheItemIndexcoreClassifications);
                }
            } else {
                coreClassificationsOsList.removeAll();
                if (coreClassificationsList != null) {
                    for (RecipesClassification coreClassificationsItem : coreClassificationsList) {
                        Long cacheItemIndexcoreClassifications = cache.get(coreClassificationsItem);
                        if (cacheItemIndexcoreClassifications == null) {
                            cacheItemIndexcoreClassifications = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.insertOrUpdate(realm, coreClassificationsItem, cache);
                        }
                        coreClassificationsOsList.addRow(cacheItemIndexcoreClassifications);
                    }
                }
            }
            RecipesDuration durationsObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$durations();
            if (durationsObj != null) {
                Long cachedurations = cache.get(durationsObj);
                if (cachedurations == null) {
                    cachedurations = com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.insertOrUpdate(realm, durationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.durationsIndex, rowIndex, cachedurations, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.durationsIndex, rowIndex);
            }
            RecipesSearchYield yieldObj = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$yield();
            if (yieldObj != null) {
                Long cacheyield = cache.get(yieldObj);
                if (cacheyield == null) {
                    cacheyield = com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.insertOrUpdate(realm, yieldObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.yieldIndex, rowIndex, cacheyield, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.yieldIndex, rowIndex);
            }
            String realmGet$marketingFood = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$marketingFood();
            if (realmGet$marketingFood != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.marketingFoodIndex, rowIndex, realmGet$marketingFood, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marketingFoodIndex, rowIndex, false);
            }
            String realmGet$tips = ((com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) object).realmGet$tips();
            if (realmGet$tips != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipsIndex, rowIndex, realmGet$tips, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipsIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. It returns
     * null for a null object or when currentDepth exceeds maxDepth, which is how links past the
     * limit come out as null. Example with maxDepth 1: the recipe is copied at depth 0, its brand
     * at depth 1, and the brand's own links at depth 2 become null.
     */
    @SuppressWarnings("cast")
    public static RecipesSearchRecipe createDetachedCopy(RecipesSearchRecipe realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecipesSearchRecipe unmanagedObject;
        // On the first visit the unmanaged object is created and cached with its depth before any
        // field is copied, so a cycle back to this object returns the cached copy instead of
        // recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new RecipesSearchRecipe();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RecipesSearchRecipe) cachedObject.object;
            }
            unmanagedObject = (RecipesSearchRecipe) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface unmanagedCopy = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) unmanagedObject;
        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface realmSource = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxyInterface) realmObject;
        // Every link and list element below is copied one level deeper than this object.
        int nextDepth = currentDepth + 1;

        // Deep copy of identifier
        unmanagedCopy.realmSet$identifier(com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxy.createDetachedCopy(realmSource.realmGet$identifier(), nextDepth, maxDepth, cache));

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of market
        unmanagedCopy.realmSet$market(realmSource.realmGet$market());

        // Deep copy of lang
        unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());

        // Deep copy of brand
        unmanagedCopy.realmSet$brand(com_zensavo_modrecipes_api_beans_get_RecipesBrandRealmProxy.createDetachedCopy(realmSource.realmGet$brand(), nextDepth, maxDepth, cache));

        // Deep copy of domain
        unmanagedCopy.realmSet$domain(realmSource.realmGet$domain());

        // Deep copy of privacyLevel
        unmanagedCopy.realmSet$privacyLevel(realmSource.realmGet$privacyLevel());

        // Deep copy of creator
        unmanagedCopy.realmSet$creator(realmSource.realmGet$creator());

        // Deep copy of community
        unmanagedCopy.realmSet$community(com_zensavo_modrecipes_api_beans_get_RecipesCommunityRealmProxy.createDetachedCopy(realmSource.realmGet$community(), nextDepth, maxDepth, cache));

        // Deep copy of cover
        unmanagedCopy.realmSet$cover(com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxy.createDetachedCopy(realmSource.realmGet$cover(), nextDepth, maxDepth, cache));

        // Deep copy of groupingId
        unmanagedCopy.realmSet$groupingId(realmSource.realmGet$groupingId());

        // Deep copy of recipeType
        unmanagedCopy.realmSet$recipeType(realmSource.realmGet$recipeType());

        // Deep copy of groupSize
        unmanagedCopy.realmSet$groupSize(realmSource.realmGet$groupSize());

        // Deep copy of publicationDate
        unmanagedCopy.realmSet$publicationDate(realmSource.realmGet$publicationDate());

        // Deep copy of classifications
        unmanagedCopy.realmSet$classifications(new RealmList<java.lang.String>());
        // The string list is copied whatever the depth, because its elements are values rather
        // than links; a fresh RealmList is set first, so the copy does not share the managed list.
        unmanagedCopy.realmGet$classifications().addAll(realmSource.realmGet$classifications());

        // Deep copy of coreClassifications
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$coreClassifications(null);
        } else {
            RealmList<RecipesClassification> managedcoreClassificationsList = realmSource.realmGet$coreClassifications();
            RealmList<RecipesClassification> unmanagedcoreClassificationsList = new RealmList<RecipesClassification>();
            unmanagedCopy.realmSet$coreClassifications(unmanagedcoreClassificationsList);
            // Elements are copied in their managed order, each one level deeper and through the
            // same cache, so a classification shared by several recipes becomes one unmanaged
            // object.
            int size = managedcoreClassificationsList.size();
            for (int i = 0; i < size; i++) {
                RecipesClassification item = com_zensavo_modrecipes_api_beans_get_RecipesClassificationRealmProxy.createDetachedCopy(managedcoreClassificationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcoreClassificationsList.add(item);
            }
        }

        // Deep copy of durations
        unmanagedCopy.realmSet$durations(com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxy.createDetachedCopy(realmSource.realmGet$durations(), nextDepth, maxDepth, cache));

        // Deep copy of yield
        unmanagedCopy.realmSet$yield(com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxy.createDetachedCopy(realmSource.realmGet$yield(), nextDepth, maxDepth, cache));

        // Deep copy of marketingFood
        unmanagedCopy.realmSet$marketingFood(realmSource.realmGet$marketingFood());

        // Deep copy of tips
        unmanagedCopy.realmSet$tips(realmSource.realmGet$tips());

        return unmanagedObject;
    }

    /**
     * Gives a one-line summary of a valid object; an invalid object gives "Invalid object"
     * instead. Plain fields appear with their values, links only as their type name or null, and
     * the two lists only as sizes, for example
     * {coreClassifications:RealmList<RecipesClassification>[2]}. Each getter runs checkIfValid, so
     * the call has to be made on the Realm's thread.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecipesSearchRecipe = proxy[");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? "RecipesIdentifier" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{market:");
        stringBuilder.append(realmGet$market() != null ? realmGet$market() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lang:");
        stringBuilder.append(realmGet$lang() != null ? realmGet$lang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(realmGet$brand() != null ? "RecipesBrand" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(realmGet$domain() != null ? realmGet$domain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyLevel:");
        stringBuilder.append(realmGet$privacyLevel() != null ? realmGet$privacyLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator:");
        stringBuilder.append(realmGet$creator() != null ? realmGet$creator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{community:");
        stringBuilder.append(realmGet$community() != null ? "RecipesCommunity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cover:");
        stringBuilder.append(realmGet$cover() != null ? "RecipesCover" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupingId:");
        stringBuilder.append(realmGet$groupingId() != null ? realmGet$groupingId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeType:");
        stringBuilder.append(realmGet$recipeType() != null ? realmGet$recipeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupSize:");
        stringBuilder.append(realmGet$groupSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationDate:");
        stringBuilder.append(realmGet$publicationDate() != null ? realmGet$publicationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classifications:");
        stringBuilder.append("RealmList<String>[").append(realmGet$classifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coreClassifications:");
        stringBuilder.append("RealmList<RecipesClassification>[").append(realmGet$coreClassifications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durations:");
        stringBuilder.append(realmGet$durations() != null ? "RecipesDuration" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yield:");
        stringBuilder.append(realmGet$yield() != null ? "RecipesSearchYield" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketingFood:");
        stringBuilder.append(realmGet$marketingFood() != null ? realmGet$marketingFood() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tips:");
        stringBuilder.append(realmGet$tips() != null ? realmGet$tips() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null on an instance on which realm$injectObjectContext has not run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its contents: the Realm path, the table name and the row
     * index, combined with the usual 17 and 31 multipliers. The 64-bit row index is folded into an
     * int by xor-ing its two halves, so index 5 contributes 5 and index 2^32 contributes 1. It
     * agrees with equals, which compares the same three values.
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
     * Two proxies are equal when they are of the same class and point at the same row of the same
     * table in the Realm at the same path, even if they are different Java instances. An unmanaged
     * RecipesSearchRecipe is never equal to a proxy, because the getClass check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy aRecipesSearchRecipe = (com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRecipesSearchRecipe.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipesSearchRecipe.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, once path and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aRecipesSearchRecipe.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
