/*
 * Maps the RecipesStep model onto one row of a Realm table by subclassing the model, so every
 * field read or write goes through accessors that touch the row held in a ProxyState: one nullable
 * string column, two single-object links and five lists of links. Static helpers describe the
 * expected table schema and resolve column indexes, turn JSON objects or JSON streams into managed
 * rows, copy unmanaged object graphs into the Realm, insert graphs directly at table level, and
 * build detached copies limited by depth. The copy and insert paths share an identity cache keyed
 * by source object, so an object reached twice maps to one row and cycles end. A proxy depends on
 * realm$injectObjectContext having bound proxyState from the thread-local context that
 * newProxyInstance fills before construction, because the constructor already dereferences it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesUtensil;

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
 * Realm proxy class for model class com.zensavo.modrecipes.api.beans.get.RecipesStep.
 */
public class com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy extends com.zensavo.modrecipes.api.beans.get.RecipesStep
    implements RealmObjectProxy, com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface {

    /**
     * Holds the native column index of each of the eight persisted properties of the RecipesStep
     * table, resolved by name from the schema of the open Realm. Accessors and the static copy and
     * insert helpers read these longs instead of looking columns up by name, so an instance is
     * only valid for the schema it was built from.
     */
    static final class RecipesStepColumnInfo extends ColumnInfo {
        /**
         * Each index field is the column key for the property of the same name; they stay zero
         * until the schema constructor or copy fills them, so a field left out of either path
         * would send its reads and writes to the wrong column.
         */
        long fidIndex;
        long applicationDescriptionIndex;
        long typeIndex;
        long utensilsIndex;
        long kitchenwaresIndex;
        long resourceMediasIndex;
        long ingredientsIndex;
        long sequencesIndex;
        /**
         * Highest column index in the table's object schema; copy passes it to OsObjectBuilder
         * together with the table when it builds a new row.
         */
        long maxColumnIndexValue;

        /**
         * The capacity 8 given to the base class equals the number of addColumnDetails calls
         * below; each call maps the Java field name to the internal column name, identical here,
         * and returns that column's index from the object schema.
         */
        RecipesStepColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // The key "RecipesStep" must be the same class name used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, otherwise no
            // object schema is found for these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecipesStep");
            this.fidIndex = addColumnDetails("fid", "fid", objectSchemaInfo);
            this.applicationDescriptionIndex = addColumnDetails("applicationDescription", "applicationDescription", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.utensilsIndex = addColumnDetails("utensils", "utensils", objectSchemaInfo);
            this.kitchenwaresIndex = addColumnDetails("kitchenwares", "kitchenwares", objectSchemaInfo);
            this.resourceMediasIndex = addColumnDetails("resourceMedias", "resourceMedias", objectSchemaInfo);
            this.ingredientsIndex = addColumnDetails("ingredients", "ingredients", objectSchemaInfo);
            this.sequencesIndex = addColumnDetails("sequences", "sequences", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base class receives the mutable flag, then copy(src, this)
         * clones every index from src.
         */
        RecipesStepColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate instance holding the same indexes, so a mutable copy can be changed
         * without affecting this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecipesStepColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RecipesStepColumnInfo, so column info of another model fails
         * with ClassCastException. Every index, including maxColumnIndexValue, is transferred; a
         * property added to this class must be added here too, or copies would keep a zero index
         * for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipesStepColumnInfo src = (RecipesStepColumnInfo) rawSrc;
            final RecipesStepColumnInfo dst = (RecipesStepColumnInfo) rawDst;
            dst.fidIndex = src.fidIndex;
            dst.applicationDescriptionIndex = src.applicationDescriptionIndex;
            dst.typeIndex = src.typeIndex;
            dst.utensilsIndex = src.utensilsIndex;
            dst.kitchenwaresIndex = src.kitchenwaresIndex;
            dst.resourceMediasIndex = src.resourceMediasIndex;
            dst.ingredientsIndex = src.ingredientsIndex;
            dst.sequencesIndex = src.sequencesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and returned to every caller of
     * getExpectedObjectSchemaInfo, so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor, the constructor, hashCode
     * and equals dereference it, so injection has to precede the constructor body.
     */
    private ProxyState<com.zensavo.modrecipes.api.beans.get.RecipesStep> proxyState;
    private RecipesStepColumnInfo columnInfo;
    /**
     * Lazily built wrappers over the native link lists, one per list property; each getter creates
     * its wrapper on first call and returns the same instance afterwards, so callers see one live
     * RealmList per property of this proxy.
     */
    private RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsRealmList;
    private RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresRealmList;
    private RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasRealmList;
    private RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsRealmList;
    private RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesRealmList;

    /**
     * Marks construction as done; from then on setters skip the under-construction branch that
     * honours default values and excluded fields, and instead write straight to the row after
     * checking the Realm.
     */
    com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and construction options stored in the
     * thread-local object context; the early return keeps the first binding when it is called
     * again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled by newProxyInstance right before construction,
        // so the row read here is the one that caller just created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipesStepColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.modrecipes.api.beans.get.RecipesStep>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded field names drive the under-construction branch
        // of each setter: with the flag false every setter call made during construction is
        // ignored, and excluded fields are skipped because a later step fills them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty; otherwise asks the Realm for a RecipesFid bound
     * to the linked row index, with default values refused and nothing excluded.
     */
    @Override
    @SuppressWarnings("cast")
    public com.zensavo.modrecipes.api.beans.get.RecipesFid realmGet$fid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fidIndex)) {
            return null;
        }
        return (com.zensavo.modrecipes.api.beans.get.RecipesFid) proxyState.getRealm$realm().get(com.zensavo.modrecipes.api.beans.get.RecipesFid.class, proxyState.getRow$realm().getLink(columnInfo.fidIndex), false, Collections.<String>emptyList());
    }

    /**
     * Two paths. While the proxy is under construction, the write obeys the accept-default flag
     * and the "fid" exclusion, copies an unmanaged value into the Realm first, and writes through
     * the table with the default flag set. After construction, the Realm is checked, null clears
     * the link and any other value is validated before its row index is linked.
     */
    @Override
    public void realmSet$fid(com.zensavo.modrecipes.api.beans.get.RecipesFid value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fid")) {
                return;
            }
            // An unmanaged RecipesFid has no row yet, and a link column stores only a row index;
            // copyToRealm creates that row and returns the managed object whose index is then
            // stored.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fidIndex);
            } else {
                proxyState.checkValidObject(value);
                // The trailing true marks this link write as a default value, matching the
                // construction phase it runs in.
                row.getTable().setLink(columnInfo.fidIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path: the owning Realm must still be usable before the row is read or written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fidIndex);
        } else {
            // checkValidObject runs before the value is cast to RealmObjectProxy and its row index
            // read, so an unsuitable value is rejected before the link changes.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.fidIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the nullable string column directly from the row on each call; nothing is cached, so
     * the value always reflects what is stored.
     */
    @Override
    public String realmGet$applicationDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applicationDescriptionIndex);
    }

    /**
     * Unlike the link and list setters, the construction branch checks only the accept-default
     * flag and not the exclusion list; the JSON import never places this field in excludeFields. A
     * null value stores null in the column, not an empty string.
     */
    @Override
    public void realmSet$applicationDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction both the null and the string write go through the table with
                // the default flag true.
                row.getTable().setNull(columnInfo.applicationDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.applicationDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applicationDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applicationDescriptionIndex, value);
    }

    /**
     * Same lookup as realmGet$fid for the RecipesType link column: null when the link is empty,
     * otherwise the object at the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public com.zensavo.modrecipes.api.beans.get.RecipesType realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.typeIndex)) {
            return null;
        }
        return (com.zensavo.modrecipes.api.beans.get.RecipesType) proxyState.getRealm$realm().get(com.zensavo.modrecipes.api.beans.get.RecipesType.class, proxyState.getRow$realm().getLink(columnInfo.typeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$fid for the "type" link: the exclusion key is "type", unmanaged values are
     * copied into the Realm during construction, and null clears the link in both phases.
     */
    @Override
    public void realmSet$type(com.zensavo.modrecipes.api.beans.get.RecipesType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("type")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.typeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.typeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.typeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.typeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The Realm is checked on every call, even when the cached wrapper is returned, so a closed
     * Realm fails here rather than at a later list operation.
     */
    @Override
    public RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> realmGet$utensils() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (utensilsRealmList != null) {
            return utensilsRealmList;
        } else {
            // getModelList returns the native list of links stored in this row's utensils column;
            // the RealmList wraps it with the element class and the Realm, so adds and removes
            // through it change the stored list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.utensilsIndex);
            utensilsRealmList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil>(com.zensavo.modrecipes.api.beans.get.RecipesUtensil.class, osList, proxyState.getRealm$realm());
            return utensilsRealmList;
        }
    }

    /**
     * Replaces the stored utensils list with the given one. During construction it returns early
     * when defaults are refused or "utensils" is excluded, and rebuilds an unmanaged list so its
     * unmanaged elements are copied into the Realm first; it then falls through to the same write
     * code used after construction.
     */
    @Override
    public void realmSet$utensils(RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("utensils")) {
                return;
            }

            // Null elements and already managed ones are kept as they are; only unmanaged elements
            // go through copyToRealm, and element order is preserved in the rebuilt list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil>();
                for (com.zensavo.modrecipes.api.beans.get.RecipesUtensil item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.utensilsIndex);
        // Matching sizes let each slot be overwritten in place. Example: stored list holds 3 links
        // and value holds 3 objects, so setRow replaces slots 0 to 2; value holds 2 objects, so
        // removeAll runs and then two addRow calls; value is null, so removeAll runs and the list
        // stays empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesUtensil linkedObject = value.get(i);
                // Each element passes checkValidObject before its row index is read; the native
                // list keeps only row indexes, never the Java objects.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A different size or a null value drops every link first, so afterwards the list
            // holds exactly the elements of value in their order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesUtensil linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching and Realm check as realmGet$utensils, applied to the kitchenwares link
     * list.
     */
    @Override
    public RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> realmGet$kitchenwares() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (kitchenwaresRealmList != null) {
            return kitchenwaresRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.kitchenwaresIndex);
            kitchenwaresRealmList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware>(com.zensavo.modrecipes.api.beans.get.RecipesKitchenware.class, osList, proxyState.getRealm$realm());
            return kitchenwaresRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$utensils for the kitchenwares column, with "kitchenwares"
     * as the exclusion key during construction.
     */
    @Override
    public void realmSet$kitchenwares(RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("kitchenwares")) {
                return;
            }

            // Unmanaged kitchenwares elements are copied into the Realm before linking, since only
            // rows can be linked; managed and null elements are carried over unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware>();
                for (com.zensavo.modrecipes.api.beans.get.RecipesKitchenware item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.kitchenwaresIndex);
        // Example: stored list empty and value empty, so sizes match and the loop does nothing;
        // stored list empty and value holds 4, so removeAll runs on the empty list and four links
        // are appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesKitchenware linkedObject = value.get(i);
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
                com.zensavo.modrecipes.api.beans.get.RecipesKitchenware linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching and Realm check as realmGet$utensils, applied to the resourceMedias link
     * list.
     */
    @Override
    public RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> realmGet$resourceMedias() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resourceMediasRealmList != null) {
            return resourceMediasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
            resourceMediasRealmList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia>(com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia.class, osList, proxyState.getRealm$realm());
            return resourceMediasRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$utensils for the resourceMedias column, with
     * "resourceMedias" as the exclusion key during construction.
     */
    @Override
    public void realmSet$resourceMedias(RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("resourceMedias")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia>();
                for (com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resourceMediasIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first is what makes a shorter value shrink the stored list; overwriting in
            // place is only possible when both sizes agree.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching and Realm check as realmGet$utensils, applied to the ingredients link
     * list.
     */
    @Override
    public RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> realmGet$ingredients() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ingredientsRealmList != null) {
            return ingredientsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ingredientsIndex);
            ingredientsRealmList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient>(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class, osList, proxyState.getRealm$realm());
            return ingredientsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$utensils for the ingredients column, with "ingredients"
     * as the exclusion key during construction.
     */
    @Override
    public void realmSet$ingredients(RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ingredients")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient>();
                for (com.zensavo.modrecipes.api.beans.get.RecipesIngredient item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ingredientsIndex);
        // In-place branch: slot i of the stored list is pointed at the row of value.get(i), so
        // list order follows value exactly.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesIngredient linkedObject = value.get(i);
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
                com.zensavo.modrecipes.api.beans.get.RecipesIngredient linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching and Realm check as realmGet$utensils, applied to the sequences link list.
     */
    @Override
    public RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> realmGet$sequences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sequencesRealmList != null) {
            return sequencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sequencesIndex);
            sequencesRealmList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence>(com.zensavo.modrecipes.api.beans.get.RecipesSequence.class, osList, proxyState.getRealm$realm());
            return sequencesRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$utensils for the sequences column, with "sequences" as
     * the exclusion key during construction.
     */
    @Override
    public void realmSet$sequences(RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sequences")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence>();
                for (com.zensavo.modrecipes.api.beans.get.RecipesSequence item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sequencesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesSequence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null value ends with an empty stored list rather than a missing one; a list column
            // cannot itself be null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesSequence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class "RecipesStep" with eight persisted properties
     * and no computed ones. The two OBJECT links and five LIST links each name their target class,
     * and applicationDescription is a string column whose three false flags make it neither
     * primary key nor indexed nor required, so it accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecipesStep", 8, 0);
        builder.addPersistedLinkProperty("fid", RealmFieldType.OBJECT, "RecipesFid");
        builder.addPersistedProperty("applicationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("type", RealmFieldType.OBJECT, "RecipesType");
        builder.addPersistedLinkProperty("utensils", RealmFieldType.LIST, "RecipesUtensil");
        builder.addPersistedLinkProperty("kitchenwares", RealmFieldType.LIST, "RecipesKitchenware");
        builder.addPersistedLinkProperty("resourceMedias", RealmFieldType.LIST, "RecipesResourceMedia");
        builder.addPersistedLinkProperty("ingredients", RealmFieldType.LIST, "RecipesIngredient");
        builder.addPersistedLinkProperty("sequences", RealmFieldType.LIST, "RecipesSequence");
        return builder.build();
    }

    /**
     * Returns the single description built by createExpectedObjectSchemaInfo when the class was
     * loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against the given schema, which must contain a "RecipesStep" object
     * schema for the constructor's lookup to succeed.
     */
    public static RecipesStepColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecipesStepColumnInfo(schemaInfo);
    }

    /**
     * Creates one new RecipesStep row from a JSON object. Link and list keys present in the JSON
     * are excluded from default values in createObjectInternal, so defaults do not create linked
     * rows the JSON would replace. Absent keys keep the defaults, explicit nulls clear the field,
     * and the update flag is only forwarded to the child proxies that build nested objects.
     */
    public static RecipesStep createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list properties that can be excluded;
        // applicationDescription is a plain string and is never added. Example:
        // {"fid":null,"utensils":[{},{}]} gives the list ["fid","utensils"].
        final List<String> excludeFields = new ArrayList<String>(7);
        if (json.has("fid")) {
            excludeFields.add("fid");
        }
        if (json.has("type")) {
            excludeFields.add("type");
        }
        if (json.has("utensils")) {
            excludeFields.add("utensils");
        }
        if (json.has("kitchenwares")) {
            excludeFields.add("kitchenwares");
        }
        if (json.has("resourceMedias")) {
            excludeFields.add("resourceMedias");
        }
        if (json.has("ingredients")) {
            excludeFields.add("ingredients");
        }
        if (json.has("sequences")) {
            excludeFields.add("sequences");
        }
        // The true argument accepts default values for every field not named in excludeFields.
        com.zensavo.modrecipes.api.beans.get.RecipesStep obj = realm.createObjectInternal(com.zensavo.modrecipes.api.beans.get.RecipesStep.class, true, excludeFields);

        final com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) obj;
        // "fid": null clears the link; "fid": {...} has the RecipesFid proxy build the nested
        // object from that JSON object and the result is linked.
        if (json.has("fid")) {
            if (json.isNull("fid")) {
                objProxy.realmSet$fid(null);
            } else {
                com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fid"), update);
                objProxy.realmSet$fid(fidObj);
            }
        }
        // An absent key leaves whatever default createObjectInternal wrote; a JSON null stores
        // null and a string replaces the value.
        if (json.has("applicationDescription")) {
            if (json.isNull("applicationDescription")) {
                objProxy.realmSet$applicationDescription(null);
            } else {
                objProxy.realmSet$applicationDescription((String) json.getString("applicationDescription"));
            }
        }
        // Same handling as fid for the nested RecipesType object, built by its own proxy with the
        // same update flag.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("type"), update);
                objProxy.realmSet$type(typeObj);
            }
        }
        // The list is cleared first, so the stored list ends with exactly the array's elements in
        // array order; getJSONArray and getJSONObject throw JSONException when the value or an
        // element has the wrong JSON type.
        if (json.has("utensils")) {
            if (json.isNull("utensils")) {
                objProxy.realmSet$utensils(null);
            } else {
                objProxy.realmGet$utensils().clear();
                JSONArray array = json.getJSONArray("utensils");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.get.RecipesUtensil item = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$utensils returns the same cached wrapper on each call, so every add
                    // appends to the stored list.
                    objProxy.realmGet$utensils().add(item);
                }
            }
        }
        // Same clear-then-append handling as utensils, with each element built by the
        // RecipesKitchenware proxy.
        if (json.has("kitchenwares")) {
            if (json.isNull("kitchenwares")) {
                objProxy.realmSet$kitchenwares(null);
            } else {
                objProxy.realmGet$kitchenwares().clear();
                JSONArray array = json.getJSONArray("kitchenwares");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.get.RecipesKitchenware item = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$kitchenwares().add(item);
                }
            }
        }
        // Same clear-then-append handling as utensils, with each element built by the
        // RecipesResourceMedia proxy.
        if (json.has("resourceMedias")) {
            if (json.isNull("resourceMedias")) {
                objProxy.realmSet$resourceMedias(null);
            } else {
                objProxy.realmGet$resourceMedias().clear();
                JSONArray array = json.getJSONArray("resourceMedias");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia item = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resourceMedias().add(item);
                }
            }
        }
        // Same clear-then-append handling as utensils, with each element built by the
        // RecipesIngredient proxy.
        if (json.has("ingredients")) {
            if (json.isNull("ingredients")) {
                objProxy.realmSet$ingredients(null);
            } else {
                objProxy.realmGet$ingredients().clear();
                JSONArray array = json.getJSONArray("ingredients");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.get.RecipesIngredient item = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$ingredients().add(item);
                }
            }
        }
        // Same clear-then-append handling as utensils, with each element built by the
        // RecipesSequence proxy; the managed object is returned after the last list.
        if (json.has("sequences")) {
            if (json.isNull("sequences")) {
                objProxy.realmSet$sequences(null);
            } else {
                objProxy.realmGet$sequences().clear();
                JSONArray array = json.getJSONArray("sequences");
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.get.RecipesSequence item = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sequences().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads a RecipesStep from a streaming JSON reader into an unmanaged object and only at the
     * end copies it into the Realm. Names other than the eight properties are skipped, JSON null
     * sets a field to null, and the reader must be positioned at the start of an object and is
     * left just past its end.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.modrecipes.api.beans.get.RecipesStep createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.zensavo.modrecipes.api.beans.get.RecipesStep obj = new com.zensavo.modrecipes.api.beans.get.RecipesStep();
        final com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fid")) {
                // peek separates a JSON null from an object; the null token still has to be
                // consumed with skipValue so the reader advances to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fid(null);
                } else {
                    com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$fid(fidObj);
                }
            } else if (name.equals("applicationDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$applicationDescription(null);
                } else {
                    objProxy.realmSet$applicationDescription((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                // Same null check as fid; otherwise the RecipesType proxy consumes the nested
                // object from the reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$type(typeObj);
                }
            } else if (name.equals("utensils")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$utensils(null);
                } else {
                    // A fresh unmanaged list is installed first so the realmGet$utensils calls in
                    // the loop append to it; beginArray and endArray bracket the elements, each
                    // consumed by the RecipesUtensil proxy.
                    objProxy.realmSet$utensils(new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.get.RecipesUtensil item = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$utensils().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("kitchenwares")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$kitchenwares(null);
                } else {
                    // Same array handling as utensils, with elements parsed by the
                    // RecipesKitchenware proxy.
                    objProxy.realmSet$kitchenwares(new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.get.RecipesKitchenware item = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$kitchenwares().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("resourceMedias")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resourceMedias(null);
                } else {
                    // Same array handling as utensils, with elements parsed by the
                    // RecipesResourceMedia proxy.
                    objProxy.realmSet$resourceMedias(new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia item = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resourceMedias().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ingredients")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ingredients(null);
                } else {
                    // Same array handling as utensils, with elements parsed by the
                    // RecipesIngredient proxy.
                    objProxy.realmSet$ingredients(new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.get.RecipesIngredient item = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ingredients().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sequences(null);
                } else {
                    // Same array handling as utensils, with elements parsed by the RecipesSequence
                    // proxy.
                    objProxy.realmSet$sequences(new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.get.RecipesSequence item = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sequences().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown name has its whole value consumed, including nested objects or
                // arrays, so extra keys in the JSON are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object and its graph into rows and returns the managed
        // RecipesStep.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with defaults refused and no
     * exclusions, so setter calls made while the model constructor runs write nothing; clearing it
     * afterwards keeps the next construction on this thread from binding to this row.
     */
    private static com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies created here
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesStep.class), false, Collections.<String> emptyList());
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy obj = new com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RecipesStep for object. A proxy from a Realm on another thread is rejected
     * with IllegalArgumentException, and one already in a Realm with the same path is returned
     * unchanged. Otherwise a copy made earlier in the same operation is reused from the cache, or
     * copy builds a new one; a managed object from another Realm file on this thread therefore
     * gets copied.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesStep copyOrUpdate(Realm realm, RecipesStepColumnInfo columnInfo, com.zensavo.modrecipes.api.beans.get.RecipesStep object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source reached several times in one copy
        // operation yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.modrecipes.api.beans.get.RecipesStep) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies a RecipesStep into a new row. The string column is written through OsObjectBuilder
     * when the row is created; links and lists are then set through the managed proxy's setters,
     * each target taken from the cache when present and otherwise copied by its own proxy's
     * copyOrUpdate with the same cache, update flag and import flags.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesStep copy(Realm realm, RecipesStepColumnInfo columnInfo, com.zensavo.modrecipes.api.beans.get.RecipesStep newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.modrecipes.api.beans.get.RecipesStep) cachedRealmObject;
        }

        final com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface unmanagedSource = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) newObject;

        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        // maxColumnIndexValue has to come from column info for the Realm being written, since the
        // builder stores values by column index.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.applicationDescriptionIndex, unmanagedSource.realmGet$applicationDescription());
        // createNewObject inserts the row with the buffered string; newProxyInstance wraps it with
        // defaults refused, so the model's field initialisers do not write to it.
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before any child is copied, so a child that refers back to this step finds
        // managedCopy in the cache instead of copying the step again, which ends cycles.
        cache.put(newObject, managedCopy);

        com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = unmanagedSource.realmGet$fid();
        // A null source link is written as a cleared link on the copy.
        if (fidObj == null) {
            managedCopy.realmSet$fid(null);
        } else {
            com.zensavo.modrecipes.api.beans.get.RecipesFid cachefid = (com.zensavo.modrecipes.api.beans.get.RecipesFid) cache.get(fidObj);
            if (cachefid != null) {
                managedCopy.realmSet$fid(cachefid);
            } else {
                managedCopy.realmSet$fid(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.RecipesFidColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesFid.class), fidObj, update, cache, flags));
            }
        }

        com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = unmanagedSource.realmGet$type();
        if (typeObj == null) {
            managedCopy.realmSet$type(null);
        } else {
            com.zensavo.modrecipes.api.beans.get.RecipesType cachetype = (com.zensavo.modrecipes.api.beans.get.RecipesType) cache.get(typeObj);
            if (cachetype != null) {
                managedCopy.realmSet$type(cachetype);
            } else {
                managedCopy.realmSet$type(com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.RecipesTypeColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesType.class), typeObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched; a non-null one replaces its
        // contents in source order, each element looked up in the cache before being copied.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsList = unmanagedSource.realmGet$utensils();
        if (utensilsList != null) {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsManagedCopy = managedCopy.realmGet$utensils();
            utensilsManagedCopy.clear();
            for (int i = 0; i < utensilsList.size(); i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem = utensilsList.get(i);
                com.zensavo.modrecipes.api.beans.get.RecipesUtensil cacheutensils = (com.zensavo.modrecipes.api.beans.get.RecipesUtensil) cache.get(utensilsItem);
                if (cacheutensils != null) {
                    utensilsManagedCopy.add(cacheutensils);
                } else {
                    utensilsManagedCopy.add(com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.RecipesUtensilColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesUtensil.class), utensilsItem, update, cache, flags));
                }
            }
        }

        // Same cache-then-copy loop as utensils, with elements copied through the
        // RecipesKitchenware proxy.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresList = unmanagedSource.realmGet$kitchenwares();
        if (kitchenwaresList != null) {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresManagedCopy = managedCopy.realmGet$kitchenwares();
            kitchenwaresManagedCopy.clear();
            for (int i = 0; i < kitchenwaresList.size(); i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem = kitchenwaresList.get(i);
                com.zensavo.modrecipes.api.beans.get.RecipesKitchenware cachekitchenwares = (com.zensavo.modrecipes.api.beans.get.RecipesKitchenware) cache.get(kitchenwaresItem);
                if (cachekitchenwares != null) {
                    kitchenwaresManagedCopy.add(cachekitchenwares);
                } else {
                    kitchenwaresManagedCopy.add(com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.RecipesKitchenwareColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesKitchenware.class), kitchenwaresItem, update, cache, flags));
                }
            }
        }

        // Same cache-then-copy loop as utensils, with elements copied through the
        // RecipesResourceMedia proxy.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasList = unmanagedSource.realmGet$resourceMedias();
        if (resourceMediasList != null) {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasManagedCopy = managedCopy.realmGet$resourceMedias();
            resourceMediasManagedCopy.clear();
            for (int i = 0; i < resourceMediasList.size(); i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem = resourceMediasList.get(i);
                com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia cacheresourceMedias = (com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia) cache.get(resourceMediasItem);
                if (cacheresourceMedias != null) {
                    resourceMediasManagedCopy.add(cacheresourceMedias);
                } else {
                    resourceMediasManagedCopy.add(com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.RecipesResourceMediaColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia.class), resourceMediasItem, update, cache, flags));
                }
            }
        }

        // Same cache-then-copy loop as utensils, with elements copied through the
        // RecipesIngredient proxy.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsList = unmanagedSource.realmGet$ingredients();
        if (ingredientsList != null) {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsManagedCopy = managedCopy.realmGet$ingredients();
            ingredientsManagedCopy.clear();
            for (int i = 0; i < ingredientsList.size(); i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem = ingredientsList.get(i);
                com.zensavo.modrecipes.api.beans.get.RecipesIngredient cacheingredients = (com.zensavo.modrecipes.api.beans.get.RecipesIngredient) cache.get(ingredientsItem);
                if (cacheingredients != null) {
                    ingredientsManagedCopy.add(cacheingredients);
                } else {
                    ingredientsManagedCopy.add(com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.RecipesIngredientColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesIngredient.class), ingredientsItem, update, cache, flags));
                }
            }
        }

        // Same cache-then-copy loop as utensils, with elements copied through the RecipesSequence
        // proxy.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesList = unmanagedSource.realmGet$sequences();
        if (sequencesList != null) {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesManagedCopy = managedCopy.realmGet$sequences();
            sequencesManagedCopy.clear();
            for (int i = 0; i < sequencesList.size(); i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem = sequencesList.get(i);
                com.zensavo.modrecipes.api.beans.get.RecipesSequence cachesequences = (com.zensavo.modrecipes.api.beans.get.RecipesSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesManagedCopy.add(cachesequences);
                } else {
                    sequencesManagedCopy.add(com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.RecipesSequenceColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesSequence.class), sequencesItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Inserts one RecipesStep at table level without creating a proxy and returns its row index. A
     * managed object already in a Realm with the same path is not written; its own row index is
     * returned. Otherwise a new row is created and cached, and null values are skipped, leaving
     * those columns as the new row starts.
     */
    public static long insert(Realm realm, com.zensavo.modrecipes.api.beans.get.RecipesStep object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        long tableNativePtr = table.getNativePtr();
        RecipesStepColumnInfo columnInfo = (RecipesStepColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the row index before recursing lets a child that links back to this object reuse
        // the index instead of inserting another row.
        cache.put(object, rowIndex);
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) object;

        com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = objProxy.realmGet$fid();
        if (fidObj != null) {
            // A cached index means the RecipesFid was already inserted in this call chain;
            // otherwise its proxy inserts it with the same cache and returns the new row index.
            Long cachefid = cache.get(fidObj);
            if (cachefid == null) {
                cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, fidObj, cache);
            }
            // nativeSetLink writes through the table's native pointer; the false argument marks it
            // as an ordinary write rather than a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.fidIndex, rowIndex, cachefid, false);
        }
        String realmGet$applicationDescription = objProxy.realmGet$applicationDescription();
        if (realmGet$applicationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationDescriptionIndex, rowIndex, realmGet$applicationDescription, false);
        }

        com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = objProxy.realmGet$type();
        if (typeObj != null) {
            Long cachetype = cache.get(typeObj);
            if (cachetype == null) {
                cachetype = com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insert(realm, typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachetype, false);
        }

        // Each element resolves to a row index, from the cache or by inserting it, and is
        // appended; the row is new, so nothing needs clearing first.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsList = objProxy.realmGet$utensils();
        if (utensilsList != null) {
            OsList utensilsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.utensilsIndex);
            for (com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem : utensilsList) {
                Long cacheItemIndexutensils = cache.get(utensilsItem);
                if (cacheItemIndexutensils == null) {
                    cacheItemIndexutensils = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insert(realm, utensilsItem, cache);
                }
                utensilsOsList.addRow(cacheItemIndexutensils);
            }
        }

        // Same append loop as utensils, with elements inserted by the RecipesKitchenware proxy
        // when not cached.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresList = objProxy.realmGet$kitchenwares();
        if (kitchenwaresList != null) {
            OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.kitchenwaresIndex);
            for (com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem : kitchenwaresList) {
                Long cacheItemIndexkitchenwares = cache.get(kitchenwaresItem);
                if (cacheItemIndexkitchenwares == null) {
                    cacheItemIndexkitchenwares = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insert(realm, kitchenwaresItem, cache);
                }
                kitchenwaresOsList.addRow(cacheItemIndexkitchenwares);
            }
        }

        // Same append loop as utensils, with elements inserted by the RecipesResourceMedia proxy
        // when not cached.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
        if (resourceMediasList != null) {
            OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasIndex);
            for (com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem : resourceMediasList) {
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                }
                resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
            }
        }

        // Same append loop as utensils, with elements inserted by the RecipesIngredient proxy when
        // not cached.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsList = objProxy.realmGet$ingredients();
        if (ingredientsList != null) {
            OsList ingredientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ingredientsIndex);
            for (com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem : ingredientsList) {
                Long cacheItemIndexingredients = cache.get(ingredientsItem);
                if (cacheItemIndexingredients == null) {
                    cacheItemIndexingredients = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insert(realm, ingredientsItem, cache);
                }
                ingredientsOsList.addRow(cacheItemIndexingredients);
            }
        }

        // Same append loop as utensils, with elements inserted by the RecipesSequence proxy when
        // not cached.
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesList = objProxy.realmGet$sequences();
        if (sequencesList != null) {
            OsList sequencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sequencesIndex);
            for (com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem : sequencesList) {
                Long cacheItemIndexsequences = cache.get(sequencesItem);
                if (cacheItemIndexsequences == null) {
                    cacheItemIndexsequences = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insert(realm, sequencesItem, cache);
                }
                sequencesOsList.addRow(cacheItemIndexsequences);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator; the table, native pointer and column info are looked
     * up once for all objects. Objects already in the cache are skipped, and same-Realm managed
     * objects only have their row index recorded, so nothing is written for them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        long tableNativePtr = table.getNativePtr();
        RecipesStepColumnInfo columnInfo = (RecipesStepColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        com.zensavo.modrecipes.api.beans.get.RecipesStep object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only RecipesStep instances; any other model
            // type fails with ClassCastException.
            object = (com.zensavo.modrecipes.api.beans.get.RecipesStep) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) object;

                com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = objProxy.realmGet$fid();
                if (fidObj != null) {
                    Long cachefid = cache.get(fidObj);
                    if (cachefid == null) {
                        cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, fidObj, cache);
                    }
                    // Same link write as the single-object insert, made through the Table wrapper
                    // instead of the native call.
                    table.setLink(columnInfo.fidIndex, rowIndex, cachefid, false);
                }
                String realmGet$applicationDescription = objProxy.realmGet$applicationDescription();
                if (realmGet$applicationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationDescriptionIndex, rowIndex, realmGet$applicationDescription, false);
                }

                com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = objProxy.realmGet$type();
                if (typeObj != null) {
                    Long cachetype = cache.get(typeObj);
                    if (cachetype == null) {
                        cachetype = com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insert(realm, typeObj, cache);
                    }
                    table.setLink(columnInfo.typeIndex, rowIndex, cachetype, false);
                }

                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsList = objProxy.realmGet$utensils();
                if (utensilsList != null) {
                    OsList utensilsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.utensilsIndex);
                    for (com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem : utensilsList) {
                        Long cacheItemIndexutensils = cache.get(utensilsItem);
                        if (cacheItemIndexutensils == null) {
                            cacheItemIndexutensils = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insert(realm, utensilsItem, cache);
                        }
                        utensilsOsList.addRow(cacheItemIndexutensils);
                    }
                }

                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresList = objProxy.realmGet$kitchenwares();
                if (kitchenwaresList != null) {
                    OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.kitchenwaresIndex);
                    for (com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem : kitchenwaresList) {
                        Long cacheItemIndexkitchenwares = cache.get(kitchenwaresItem);
                        if (cacheItemIndexkitchenwares == null) {
                            cacheItemIndexkitchenwares = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insert(realm, kitchenwaresItem, cache);
                        }
                        kitchenwaresOsList.addRow(cacheItemIndexkitchenwares);
                    }
                }

                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
                if (resourceMediasList != null) {
                    OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasIndex);
                    for (com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem : resourceMediasList) {
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insert(realm, resourceMediasItem, cache);
                        }
                        resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                    }
                }

                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsList = objProxy.realmGet$ingredients();
                if (ingredientsList != null) {
                    OsList ingredientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ingredientsIndex);
                    for (com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem : ingredientsList) {
                        Long cacheItemIndexingredients = cache.get(ingredientsItem);
                        if (cacheItemIndexingredients == null) {
                            cacheItemIndexingredients = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insert(realm, ingredientsItem, cache);
                        }
                        ingredientsOsList.addRow(cacheItemIndexingredients);
                    }
                }

                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesList = objProxy.realmGet$sequences();
                if (sequencesList != null) {
                    OsList sequencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sequencesIndex);
                    for (com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem : sequencesList) {
                        Long cacheItemIndexsequences = cache.get(sequencesItem);
                        if (cacheItemIndexsequences == null) {
                            cacheItemIndexsequences = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insert(realm, sequencesItem, cache);
                        }
                        sequencesOsList.addRow(cacheItemIndexsequences);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every property is written even when empty: null links are nullified and a
     * null string is stored as null. Lists are reconciled rather than only appended, and child
     * objects go through insertOrUpdate on their own proxies. A new row is created for each
     * unmanaged object; no existing row is looked up here.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.modrecipes.api.beans.get.RecipesStep object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        long tableNativePtr = table.getNativePtr();
        RecipesStepColumnInfo columnInfo = (RecipesStepColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) object;

        com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = objProxy.realmGet$fid();
        if (fidObj != null) {
            Long cachefid = cache.get(fidObj);
            if (cachefid == null) {
                cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, fidObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fidIndex, rowIndex, cachefid, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fidIndex, rowIndex);
        }
        String realmGet$applicationDescription = objProxy.realmGet$applicationDescription();
        if (realmGet$applicationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationDescriptionIndex, rowIndex, realmGet$applicationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicationDescriptionIndex, rowIndex, false);
        }

        com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = objProxy.realmGet$type();
        if (typeObj != null) {
            Long cachetype = cache.get(typeObj);
            if (cachetype == null) {
                cachetype = com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachetype, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }

        // The OsList is opened on the row just created and its size compared with the source.
        // Example: source list empty, so sizes 0 and 0 match and the loop runs zero times; source
        // with 3 items, so removeAll runs and three addRow calls follow.
        OsList utensilsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.utensilsIndex);
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsList = objProxy.realmGet$utensils();
        if (utensilsList != null && utensilsList.size() == utensilsOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = utensilsList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem = utensilsList.get(i);
                Long cacheItemIndexutensils = cache.get(utensilsItem);
                if (cacheItemIndexutensils == null) {
                    cacheItemIndexutensils = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, utensilsItem, cache);
                }
                // setRow replaces the link at position i with the element's row index.
                utensilsOsList.setRow(i, cacheItemIndexutensils);
            }
        } else {
            // A null source list leaves this column empty after removeAll.
            utensilsOsList.removeAll();
            if (utensilsList != null) {
                for (com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem : utensilsList) {
                    Long cacheItemIndexutensils = cache.get(utensilsItem);
                    if (cacheItemIndexutensils == null) {
                        cacheItemIndexutensils = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, utensilsItem, cache);
                    }
                    utensilsOsList.addRow(cacheItemIndexutensils);
                }
            }
        }

        // Same reconcile as utensils for the kitchenwares column, children handled by the
        // RecipesKitchenware proxy.
        OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.kitchenwaresIndex);
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresList = objProxy.realmGet$kitchenwares();
        if (kitchenwaresList != null && kitchenwaresList.size() == kitchenwaresOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = kitchenwaresList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem = kitchenwaresList.get(i);
                Long cacheItemIndexkitchenwares = cache.get(kitchenwaresItem);
                if (cacheItemIndexkitchenwares == null) {
                    cacheItemIndexkitchenwares = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, kitchenwaresItem, cache);
                }
                kitchenwaresOsList.setRow(i, cacheItemIndexkitchenwares);
            }
        } else {
            kitchenwaresOsList.removeAll();
            if (kitchenwaresList != null) {
                for (com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem : kitchenwaresList) {
                    Long cacheItemIndexkitchenwares = cache.get(kitchenwaresItem);
                    if (cacheItemIndexkitchenwares == null) {
                        cacheItemIndexkitchenwares = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, kitchenwaresItem, cache);
                    }
                    kitchenwaresOsList.addRow(cacheItemIndexkitchenwares);
                }
            }
        }

        // Same reconcile as utensils for the resourceMedias column, children handled by the
        // RecipesResourceMedia proxy.
        OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasIndex);
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
        if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = resourceMediasList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem = resourceMediasList.get(i);
                Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                if (cacheItemIndexresourceMedias == null) {
                    cacheItemIndexresourceMedias = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                }
                resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
            }
        } else {
            resourceMediasOsList.removeAll();
            if (resourceMediasList != null) {
                for (com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem : resourceMediasList) {
                    Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                    if (cacheItemIndexresourceMedias == null) {
                        cacheItemIndexresourceMedias = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                    }
                    resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                }
            }
        }

        // Same reconcile as utensils for the ingredients column, children handled by the
        // RecipesIngredient proxy.
        OsList ingredientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ingredientsIndex);
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsList = objProxy.realmGet$ingredients();
        if (ingredientsList != null && ingredientsList.size() == ingredientsOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = ingredientsList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem = ingredientsList.get(i);
                Long cacheItemIndexingredients = cache.get(ingredientsItem);
                if (cacheItemIndexingredients == null) {
                    cacheItemIndexingredients = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, ingredientsItem, cache);
                }
                ingredientsOsList.setRow(i, cacheItemIndexingredients);
            }
        } else {
            ingredientsOsList.removeAll();
            if (ingredientsList != null) {
                for (com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem : ingredientsList) {
                    Long cacheItemIndexingredients = cache.get(ingredientsItem);
                    if (cacheItemIndexingredients == null) {
                        cacheItemIndexingredients = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, ingredientsItem, cache);
                    }
                    ingredientsOsList.addRow(cacheItemIndexingredients);
                }
            }
        }

        // Same reconcile as utensils for the sequences column, children handled by the
        // RecipesSequence proxy.
        OsList sequencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sequencesIndex);
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesList = objProxy.realmGet$sequences();
        if (sequencesList != null && sequencesList.size() == sequencesOsList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = sequencesList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem = sequencesList.get(i);
                Long cacheItemIndexsequences = cache.get(sequencesItem);
                if (cacheItemIndexsequences == null) {
                    cacheItemIndexsequences = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, sequencesItem, cache);
                }
                sequencesOsList.setRow(i, cacheItemIndexsequences);
            }
        } else {
            sequencesOsList.removeAll();
            if (sequencesList != null) {
                for (com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem : sequencesList) {
                    Long cacheItemIndexsequences = cache.get(sequencesItem);
                    if (cacheItemIndexsequences == null) {
                        cacheItemIndexsequences = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, sequencesItem, cache);
                    }
                    sequencesOsList.addRow(cacheItemIndexsequences);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object writes; objects already in the cache
     * are skipped, and same-Realm managed objects only have their row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        long tableNativePtr = table.getNativePtr();
        RecipesStepColumnInfo columnInfo = (RecipesStepColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesStep.class);
        com.zensavo.modrecipes.api.beans.get.RecipesStep object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modrecipes.api.beans.get.RecipesStep) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) object;

                com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = objProxy.realmGet$fid();
                if (fidObj != null) {
                    Long cachefid = cache.get(fidObj);
                    if (cachefid == null) {
                        cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, fidObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fidIndex, rowIndex, cachefid, false);
                } else {
                    // Explicit nullify so the link column holds no link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fidIndex, rowIndex);
                }
                String realmGet$applicationDescription = objProxy.realmGet$applicationDescription();
                if (realmGet$applicationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationDescriptionIndex, rowIndex, realmGet$applicationDescription, false);
                } else {
                    // A null description is written as null, keeping the column consistent with
                    // the source object.
                    Table.nativeSetNull(tableNativePtr, columnInfo.applicationDescriptionIndex, rowIndex, false);
                }

                com.zensavo.modrecipes.api.beans.get.RecipesType typeObj = objProxy.realmGet$type();
                if (typeObj != null) {
                    Long cachetype = cache.get(typeObj);
                    if (cachetype == null) {
                        cachetype = com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cachetype, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
                }

                // Same reconcile as the single-object insertOrUpdate; the size is held in
                // objectsSize because a local named objects would clash with the iterator
                // parameter.
                OsList utensilsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.utensilsIndex);
                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> utensilsList = objProxy.realmGet$utensils();
                if (utensilsList != null && utensilsList.size() == utensilsOsList.size()) {
                    int objectsSize = utensilsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem = utensilsList.get(i);
                        Long cacheItemIndexutensils = cache.get(utensilsItem);
                        if (cacheItemIndexutensils == null) {
                            cacheItemIndexutensils = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, utensilsItem, cache);
                        }
                        utensilsOsList.setRow(i, cacheItemIndexutensils);
                    }
                } else {
                    utensilsOsList.removeAll();
                    if (utensilsList != null) {
                        for (com.zensavo.modrecipes.api.beans.get.RecipesUtensil utensilsItem : utensilsList) {
                            Long cacheItemIndexutensils = cache.get(utensilsItem);
                            if (cacheItemIndexutensils == null) {
                                cacheItemIndexutensils = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.insertOrUpdate(realm, utensilsItem, cache);
                            }
                            utensilsOsList.addRow(cacheItemIndexutensils);
                        }
                    }
                }

                // Same reconcile for kitchenwares as for utensils above.
                OsList kitchenwaresOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.kitchenwaresIndex);
                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> kitchenwaresList = objProxy.realmGet$kitchenwares();
                if (kitchenwaresList != null && kitchenwaresList.size() == kitchenwaresOsList.size()) {
                    int objectsSize = kitchenwaresList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem = kitchenwaresList.get(i);
                        Long cacheItemIndexkitchenwares = cache.get(kitchenwaresItem);
                        if (cacheItemIndexkitchenwares == null) {
                            cacheItemIndexkitchenwares = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, kitchenwaresItem, cache);
                        }
                        kitchenwaresOsList.setRow(i, cacheItemIndexkitchenwares);
                    }
                } else {
                    kitchenwaresOsList.removeAll();
                    if (kitchenwaresList != null) {
                        for (com.zensavo.modrecipes.api.beans.get.RecipesKitchenware kitchenwaresItem : kitchenwaresList) {
                            Long cacheItemIndexkitchenwares = cache.get(kitchenwaresItem);
                            if (cacheItemIndexkitchenwares == null) {
                                cacheItemIndexkitchenwares = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.insertOrUpdate(realm, kitchenwaresItem, cache);
                            }
                            kitchenwaresOsList.addRow(cacheItemIndexkitchenwares);
                        }
                    }
                }

                // Same reconcile for resourceMedias as for utensils above.
                OsList resourceMediasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resourceMediasIndex);
                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> resourceMediasList = objProxy.realmGet$resourceMedias();
                if (resourceMediasList != null && resourceMediasList.size() == resourceMediasOsList.size()) {
                    int objectsSize = resourceMediasList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem = resourceMediasList.get(i);
                        Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                        if (cacheItemIndexresourceMedias == null) {
                            cacheItemIndexresourceMedias = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                        }
                        resourceMediasOsList.setRow(i, cacheItemIndexresourceMedias);
                    }
                } else {
                    resourceMediasOsList.removeAll();
                    if (resourceMediasList != null) {
                        for (com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia resourceMediasItem : resourceMediasList) {
                            Long cacheItemIndexresourceMedias = cache.get(resourceMediasItem);
                            if (cacheItemIndexresourceMedias == null) {
                                cacheItemIndexresourceMedias = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.insertOrUpdate(realm, resourceMediasItem, cache);
                            }
                            resourceMediasOsList.addRow(cacheItemIndexresourceMedias);
                        }
                    }
                }

                // Same reconcile for ingredients as for utensils above.
                OsList ingredientsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ingredientsIndex);
                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> ingredientsList = objProxy.realmGet$ingredients();
                if (ingredientsList != null && ingredientsList.size() == ingredientsOsList.size()) {
                    int objectsSize = ingredientsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem = ingredientsList.get(i);
                        Long cacheItemIndexingredients = cache.get(ingredientsItem);
                        if (cacheItemIndexingredients == null) {
                            cacheItemIndexingredients = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, ingredientsItem, cache);
                        }
                        ingredientsOsList.setRow(i, cacheItemIndexingredients);
                    }
                } else {
                    ingredientsOsList.removeAll();
                    if (ingredientsList != null) {
                        for (com.zensavo.modrecipes.api.beans.get.RecipesIngredient ingredientsItem : ingredientsList) {
                            Long cacheItemIndexingredients = cache.get(ingredientsItem);
                            if (cacheItemIndexingredients == null) {
                                cacheItemIndexingredients = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.insertOrUpdate(realm, ingredientsItem, cache);
                            }
                            ingredientsOsList.addRow(cacheItemIndexingredients);
                        }
                    }
                }

                // Same reconcile for sequences as for utensils above.
                OsList sequencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sequencesIndex);
                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> sequencesList = objProxy.realmGet$sequences();
                if (sequencesList != null && sequencesList.size() == sequencesOsList.size()) {
                    int objectsSize = sequencesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem = sequencesList.get(i);
                        Long cacheItemIndexsequences = cache.get(sequencesItem);
                        if (cacheItemIndexsequences == null) {
                            cacheItemIndexsequences = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, sequencesItem, cache);
                        }
                        sequencesOsList.setRow(i, cacheItemIndexsequences);
                    }
                } else {
                    sequencesOsList.removeAll();
                    if (sequencesList != null) {
                        for (com.zensavo.modrecipes.api.beans.get.RecipesSequence sequencesItem : sequencesList) {
                            Long cacheItemIndexsequences = cache.get(sequencesItem);
                            if (cacheItemIndexsequences == null) {
                                cacheItemIndexsequences = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.insertOrUpdate(realm, sequencesItem, cache);
                            }
                            sequencesOsList.addRow(cacheItemIndexsequences);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed RecipesStep, following links down to maxDepth. Returns
     * null for a null object or when currentDepth exceeds maxDepth. The cache maps each source to
     * its copy and the smallest depth it was copied at, so shared and cyclic references map to one
     * unmanaged instance.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesStep createDetachedCopy(com.zensavo.modrecipes.api.beans.get.RecipesStep realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.modrecipes.api.beans.get.RecipesStep unmanagedObject;
        if (cachedObject == null) {
            // Create a standalone object and add it to the cache
            unmanagedObject = new com.zensavo.modrecipes.api.beans.get.RecipesStep();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.modrecipes.api.beans.get.RecipesStep) cachedObject.object;
            }
            unmanagedObject = (com.zensavo.modrecipes.api.beans.get.RecipesStep) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface unmanagedCopy = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) unmanagedObject;
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface realmSource = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxyInterface) realmObject;

        // Deep copy of fid
        com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = realmSource.realmGet$fid();
        // The child call gets currentDepth + 1, so at currentDepth == maxDepth it returns null and
        // the link is dropped from the copy.
        unmanagedCopy.realmSet$fid(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createDetachedCopy(fidObj, currentDepth + 1, maxDepth, cache));

        // The string is copied at every depth, including the last.
        unmanagedCopy.realmSet$applicationDescription(realmSource.realmGet$applicationDescription());

        // Deep copy of type
        unmanagedCopy.realmSet$type(com_zensavo_modrecipes_api_beans_get_RecipesTypeRealmProxy.createDetachedCopy(realmSource.realmGet$type(), currentDepth + 1, maxDepth, cache));

        // Deep copy of utensils
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$utensils(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> managedutensilsList = realmSource.realmGet$utensils();
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil> unmanagedutensilsList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesUtensil>();
            // The empty list is attached before the loop, so the copy holds a list even when the
            // source list has no elements.
            unmanagedCopy.realmSet$utensils(unmanagedutensilsList);
            int nextDepth = currentDepth + 1;
            int size = managedutensilsList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth in this branch, because it runs only when
                // currentDepth is below maxDepth, so elements are not dropped for depth here.
                RecipesUtensil item = com_zensavo_modrecipes_api_beans_get_RecipesUtensilRealmProxy.createDetachedCopy(managedutensilsList.get(i), nextDepth, maxDepth, cache);
                unmanagedutensilsList.add(item);
            }
        }

        // Deep copy of kitchenwares
        if (currentDepth == maxDepth) {
            // Same depth rule as utensils: null at the last level, otherwise each element copied
            // through the RecipesKitchenware proxy at the next depth.
            unmanagedCopy.realmSet$kitchenwares(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> managedkitchenwaresList = realmSource.realmGet$kitchenwares();
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware> unmanagedkitchenwaresList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesKitchenware>();
            unmanagedCopy.realmSet$kitchenwares(unmanagedkitchenwaresList);
            int nextDepth = currentDepth + 1;
            int size = managedkitchenwaresList.size();
            for (int i = 0; i < size; i++) {
                RecipesKitchenware item = com_zensavo_modrecipes_api_beans_get_RecipesKitchenwareRealmProxy.createDetachedCopy(managedkitchenwaresList.get(i), nextDepth, maxDepth, cache);
                unmanagedkitchenwaresList.add(item);
            }
        }

        // Deep copy of resourceMedias
        if (currentDepth == maxDepth) {
            // Same depth rule as utensils: null at the last level, otherwise each element copied
            // through the RecipesResourceMedia proxy at the next depth.
            unmanagedCopy.realmSet$resourceMedias(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> managedresourceMediasList = realmSource.realmGet$resourceMedias();
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia> unmanagedresourceMediasList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia>();
            unmanagedCopy.realmSet$resourceMedias(unmanagedresourceMediasList);
            int nextDepth = currentDepth + 1;
            int size = managedresourceMediasList.size();
            for (int i = 0; i < size; i++) {
                RecipesResourceMedia item = com_zensavo_modrecipes_api_beans_get_RecipesResourceMediaRealmProxy.createDetachedCopy(managedresourceMediasList.get(i), nextDepth, maxDepth, cache);
                unmanagedresourceMediasList.add(item);
            }
        }

        // Deep copy of ingredients
        if (currentDepth == maxDepth) {
            // Same depth rule as utensils: null at the last level, otherwise each element copied
            // through the RecipesIngredient proxy at the next depth.
            unmanagedCopy.realmSet$ingredients(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> managedingredientsList = realmSource.realmGet$ingredients();
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient> unmanagedingredientsList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesIngredient>();
            unmanagedCopy.realmSet$ingredients(unmanagedingredientsList);
            int nextDepth = currentDepth + 1;
            int size = managedingredientsList.size();
            for (int i = 0; i < size; i++) {
                RecipesIngredient item = com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxy.createDetachedCopy(managedingredientsList.get(i), nextDepth, maxDepth, cache);
                unmanagedingredientsList.add(item);
            }
        }

        // Deep copy of sequences
        if (currentDepth == maxDepth) {
            // Same depth rule as utensils: null at the last level, otherwise each element copied
            // through the RecipesSequence proxy at the next depth.
            unmanagedCopy.realmSet$sequences(null);
        } else {
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> managedsequencesList = realmSource.realmGet$sequences();
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence> unmanagedsequencesList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesSequence>();
            unmanagedCopy.realmSet$sequences(unmanagedsequencesList);
            int nextDepth = currentDepth + 1;
            int size = managedsequencesList.size();
            for (int i = 0; i < size; i++) {
                RecipesSequence item = com_zensavo_modrecipes_api_beans_get_RecipesSequenceRealmProxy.createDetachedCopy(managedsequencesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsequencesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Describes a managed step for debugging: links show only their target class name or "null",
     * lists only their size, and the string its value. An object that is no longer valid yields
     * "Invalid object" before any getter touches the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output with a fid, no description, no type and two utensils begins "RecipesStep
        // =
        // proxy[{fid:RecipesFid},{applicationDescription:null},{type:null},{utensils:RealmList<RecipesUtensil>[2]}".
        StringBuilder stringBuilder = new StringBuilder("RecipesStep = proxy[");
        stringBuilder.append("{fid:");
        stringBuilder.append(realmGet$fid() != null ? "RecipesFid" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationDescription:");
        stringBuilder.append(realmGet$applicationDescription() != null ? realmGet$applicationDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? "RecipesType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{utensils:");
        stringBuilder.append("RealmList<RecipesUtensil>[").append(realmGet$utensils().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kitchenwares:");
        stringBuilder.append("RealmList<RecipesKitchenware>[").append(realmGet$kitchenwares().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resourceMedias:");
        stringBuilder.append("RealmList<RecipesResourceMedia>[").append(realmGet$resourceMedias().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ingredients:");
        stringBuilder.append("RealmList<RecipesIngredient>[").append(realmGet$ingredients().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequences:");
        stringBuilder.append("RealmList<RecipesSequence>[").append(realmGet$sequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to code that handles any RealmObjectProxy, such as the Realm and row
     * checks in copyOrUpdate and insert above.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor with the upper 32 bits folds the long into an int: row index 5 contributes 5,
        // while 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a Realm with the same path. Field values are not compared, so two rows with
     * identical contents are unequal, while two proxy instances for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof, so an unmanaged RecipesStep is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy aRecipesStep = (com_zensavo_modrecipes_api_beans_get_RecipesStepRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRecipesStep.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipesStep.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRecipesStep.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Name of the model as stored in the schema, the same string as INTERNAL_CLASS_NAME and the
     * column info lookup key.
     */
    public static String getSimpleClassName() {
        return "RecipesStep";
    }

    /**
     * Holds the internal class name as a compile-time constant; it must stay equal to the name
     * used in the schema builder and column info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecipesStep";
    }
}
