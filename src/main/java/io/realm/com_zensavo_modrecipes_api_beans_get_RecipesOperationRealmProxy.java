/*
 * Backs a RecipesOperation with a Realm database row holding three links: one to a RecipesFid, one
 * to a RecipesProgram, and an ordered list of RecipesParameter rows. Instance accessors read and
 * write that row through proxyState, using the column indexes held in RecipesOperationColumnInfo.
 * Static helpers build rows from JSON, copy unmanaged objects in, bulk-insert, and make detached
 * copies. Each helper hands nested objects to the matching sibling proxy and passes along one
 * identity cache, so an object reached twice maps to one row and cycles end. Proxies are built
 * only through newProxyInstance, which fills the shared object context before the constructor
 * runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zensavo.modrecipes.api.beans.get.RecipesFid;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesProgram;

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
 * Managed subclass of RecipesOperation whose getters and setters go to the database row instead of
 * Java fields. The plain fields inherited from RecipesOperation are used only by unmanaged
 * instances.
 */
@SuppressWarnings("all")
public class com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy extends com.zensavo.modrecipes.api.beans.get.RecipesOperation
    implements RealmObjectProxy, com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface {

    /**
     * Caches the column index of each of the three properties so accessors do not look them up by
     * name on every call.
     */
    static final class RecipesOperationColumnInfo extends ColumnInfo {
        /**
         * Column index of the single link to a RecipesFid row.
         */
        long fidIndex;
        /**
         * Column index of the single link to a RecipesProgram row.
         */
        long programIndex;
        /**
         * Column index of the link list of RecipesParameter rows.
         */
        long parametersIndex;
        /**
         * Highest column index in the schema. copy passes it to OsObjectBuilder to size the new
         * object.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each column index from the live schema. super(3) matches the three properties
         * registered by addColumnDetails below.
         */
        RecipesOperationColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecipesOperation");
            this.fidIndex = addColumnDetails("fid", "fid", objectSchemaInfo);
            this.programIndex = addColumnDetails("program", "program", objectSchemaInfo);
            this.parametersIndex = addColumnDetails("parameters", "parameters", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). It relies on copy(src, this) to fill the four
         * index fields, which the base constructor does not know about.
         */
        RecipesOperationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives a mutable or immutable clone of this column map, with the same indexes.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecipesOperationColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be RecipesOperationColumnInfo, or the casts throw
         * ClassCastException. All four fields are copied, including maxColumnIndexValue.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipesOperationColumnInfo src = (RecipesOperationColumnInfo) rawSrc;
            final RecipesOperationColumnInfo dst = (RecipesOperationColumnInfo) rawDst;
            dst.fidIndex = src.fidIndex;
            dst.programIndex = src.programIndex;
            dst.parametersIndex = src.parametersIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load from the fixed property list, and returned by
     * getExpectedObjectSchemaInfo to describe the table this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; every accessor indexes the row through it.
     */
    private RecipesOperationColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, and the construction flags. It is null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<com.zensavo.modrecipes.api.beans.get.RecipesOperation> proxyState;
    /**
     * Lazily built wrapper around the row's parameters list, reused by later realmGet$parameters
     * calls.
     */
    private RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> parametersRealmList;

    /**
     * proxyState must already be set by the time this body runs, because it is dereferenced here.
     * It comes from realm$injectObjectContext reading the context that newProxyInstance prepares.
     * Marking construction finished makes later setter calls take the managed path instead of the
     * default-value path.
     */
    com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names out of the
     * current object context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // This reads whatever the last objectContext.set stored, so it only works inside a
        // set/clear window such as the one newProxyInstance opens.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipesOperationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zensavo.modrecipes.api.beans.get.RecipesOperation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for an empty link. Otherwise each call builds a fresh managed RecipesFid for
     * the linked row, with defaults off and no excluded fields.
     */
    @SuppressWarnings("cast")
    public com.zensavo.modrecipes.api.beans.get.RecipesFid realmGet$fid() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks for a null link before getLink, so an unset fid reads as null instead of a row
        // index.
        if (proxyState.getRow$realm().isNullLink(columnInfo.fidIndex)) {
            return null;
        }
        // Wraps the linked row index as a RecipesFid object from the same Realm.
        return proxyState.getRealm$realm().get(com.zensavo.modrecipes.api.beans.get.RecipesFid.class, proxyState.getRow$realm().getLink(columnInfo.fidIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to value's row, or clears the link when value is null. The branch taken
     * depends on whether the proxy is still being constructed.
     */
    public void realmSet$fid(com.zensavo.modrecipes.api.beans.get.RecipesFid value) {
        // During construction, a write is treated as a field-initializer default. It is applied
        // only when defaults are accepted and the field is not excluded, because the caller is
        // about to set it.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so field initializers that assign fid
            // never create rows for proxies made there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts fid here when the JSON has it, so the initializer
            // value does not overwrite the JSON value.
            if (proxyState.getExcludeFields$realm().contains("fid")) {
                return;
            }
            com.zensavo.modrecipes.api.beans.get.RecipesFid __realmValue = value;
            Row row = proxyState.getRow$realm();
            // A null default empties the link and does not need a managed object.
            if (__realmValue == null) {
                row.nullifyLink(columnInfo.fidIndex);
                return;
            }
            // An unmanaged default object is first stored in this Realm by copyToRealm, because a
            // link can only point at an existing row.
            if (!RealmObject.isManaged(__realmValue)) {
                __realmValue = ((io.realm.Realm) proxyState.getRealm$realm()).copyToRealm(__realmValue);
            }
            proxyState.checkValidObject(__realmValue);
            // Writes the link through the Table using this row's index and the target row's index;
            // the final argument passed here is true.
            row.getTable().setLink(columnInfo.fidIndex, row.getIndex(), ((RealmObjectProxy) __realmValue).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction this checks the Realm before writing, then nulls or sets the link
        // directly on the row.
        proxyState.getRealm$realm().checkIfValid();
        // null removes the link; the RecipesFid row it pointed to is left in place.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fidIndex);
            return;
        }
        // value must already be a valid managed object of this Realm. Unmanaged objects are not
        // copied in on this path.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.fidIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same pattern as realmGet$fid, for the program link to a RecipesProgram row.
     */
    @SuppressWarnings("cast")
    public com.zensavo.modrecipes.api.beans.get.RecipesProgram realmGet$program() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.programIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.zensavo.modrecipes.api.beans.get.RecipesProgram.class, proxyState.getRow$realm().getLink(columnInfo.programIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$fid, applied to the program column and the "program" exclusion name.
     */
    public void realmSet$program(com.zensavo.modrecipes.api.beans.get.RecipesProgram value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("program")) {
                return;
            }
            com.zensavo.modrecipes.api.beans.get.RecipesProgram __realmValue = value;
            Row row = proxyState.getRow$realm();
            if (__realmValue == null) {
                row.nullifyLink(columnInfo.programIndex);
                return;
            }
            if (!RealmObject.isManaged(__realmValue)) {
                __realmValue = ((io.realm.Realm) proxyState.getRealm$realm()).copyToRealm(__realmValue);
            }
            proxyState.checkValidObject(__realmValue);
            row.getTable().setLink(columnInfo.programIndex, row.getIndex(), ((RealmObjectProxy) __realmValue).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.programIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.programIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The first call wraps the row's list once. Later calls return the same RealmList, whose
     * changes go straight to the row.
     */
    public RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> realmGet$parameters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (parametersRealmList != null) {
            // Reuse is valid because the proxy stays bound to one row and one column.
            return parametersRealmList;
        } else {
            // Gets the native list of row indexes for the parameters column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parametersIndex);
            parametersRealmList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter>(com.zensavo.modrecipes.api.beans.get.RecipesParameter.class, osList, proxyState.getRealm$realm());
            return parametersRealmList;
        }
    }

    /**
     * Replaces the row's parameters list with the rows of value, in order. A null value leaves the
     * list empty.
     */
    public void realmSet$parameters(RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> value) {
        // In the construction branch, after the checks and any conversion, control does not
        // return. It falls through to the common write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("parameters")) {
                return;
            }
            // An unmanaged default list is rebuilt with managed items, because the native list can
            // only store row indexes.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> original = value;
                value = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter>();
                for (com.zensavo.modrecipes.api.beans.get.RecipesParameter item : original) {
                    // Null items and items already managed are kept as they are. Any other item is
                    // stored in this Realm first.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Common write path, reached both after construction-time conversion and for ordinary
        // assignments.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.parametersIndex);
        // With equal sizes, value size 2 and stored size 2 leads to setRow(0) and setRow(1). A
        // value of size 3 against a stored size 2 goes to the else branch, which empties the list
        // and then appends 3 rows.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            // Each item must be a valid managed object, or checkValidObject stops the write part
            // way through the list.
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesParameter linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is emptied before the null check, so assigning null leaves an empty list
            // rather than keeping the old contents.
            modelList.removeAll();
            // The list column itself stays present; null only means no rows are linked.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesParameter linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table: three persisted link properties and no computed ones, with no primary
     * key declared.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 and 0 are the counts of persisted and computed properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RecipesOperation", 3, 0);
        builder.addPersistedLinkProperty("fid", RealmFieldType.OBJECT, "RecipesFid");
        builder.addPersistedLinkProperty("program", RealmFieldType.OBJECT, "RecipesProgram");
        builder.addPersistedLinkProperty("parameters", RealmFieldType.LIST, "RecipesParameter");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers get the same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the index map against the schema actually opened, which may place columns differently
     * from the expected schema.
     */
    public static RecipesOperationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecipesOperationColumnInfo(schemaInfo);
    }

    /**
     * Creates a new RecipesOperation row and fills only the keys present in json. Nested objects
     * go to the sibling proxies, and update is only passed on to them.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesOperation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists the keys that json supplies, so the setters' construction branch skips defaults
        // for them and the values below are not overwritten.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("fid")) {
            excludeFields.add("fid");
        }
        if (json.has("program")) {
            excludeFields.add("program");
        }
        if (json.has("parameters")) {
            excludeFields.add("parameters");
        }
        // Creates the managed row. The true flag lets defaults be accepted for any field the JSON
        // leaves out.
        com.zensavo.modrecipes.api.beans.get.RecipesOperation obj = realm.createObjectInternal(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class, true, excludeFields);

        final com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) obj;
        // An absent key leaves the field at its default. An explicit JSON null clears the link.
        if (json.has("fid")) {
            if (json.isNull("fid")) {
                objProxy.realmSet$fid(null);
            } else {
                com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fid"), update);
                objProxy.realmSet$fid(fidObj);
            }
        }
        if (json.has("program")) {
            if (json.isNull("program")) {
                objProxy.realmSet$program(null);
            } else {
                com.zensavo.modrecipes.api.beans.get.RecipesProgram programObj = com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("program"), update);
                objProxy.realmSet$program(programObj);
            }
        }
        if (json.has("parameters")) {
            if (json.isNull("parameters")) {
                objProxy.realmSet$parameters(null);
            } else {
                // Clears any default items before appending each array element. An empty JSON
                // array therefore leaves an empty list.
                objProxy.realmGet$parameters().clear();
                JSONArray array = json.getJSONArray("parameters");
                // Each element must be a JSON object; getJSONObject throws JSONException
                // otherwise. The list keeps array order.
                for (int i = 0; i < array.length(); i++) {
                    com.zensavo.modrecipes.api.beans.get.RecipesParameter item = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$parameters().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged RecipesOperation, then copies it into the Realm at
     * the end. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.zensavo.modrecipes.api.beans.get.RecipesOperation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built unmanaged, so setters here fill plain Java fields. Nested values are already
        // managed objects returned by the sibling readers.
        final com.zensavo.modrecipes.api.beans.get.RecipesOperation obj = new com.zensavo.modrecipes.api.beans.get.RecipesOperation();
        final com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface objProxy = (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) obj;
        // Expects the reader to be positioned at a JSON object start; beginObject throws
        // IOException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fid(null);
                } else {
                    com.zensavo.modrecipes.api.beans.get.RecipesFid fidObj = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$fid(fidObj);
                }
            } else if (name.equals("program")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$program(null);
                } else {
                    com.zensavo.modrecipes.api.beans.get.RecipesProgram programObj = com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$program(programObj);
                }
            } else if (name.equals("parameters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parameters(null);
                } else {
                    // Starts a fresh list before reading the array, so that realmGet$parameters
                    // below returns a non-null list to append to.
                    objProxy.realmSet$parameters(new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.zensavo.modrecipes.api.beans.get.RecipesParameter item = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$parameters().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys other than the three properties are consumed and ignored, which keeps the
                // reader in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm stores the row and links to the nested objects that were already created;
        // the unmanaged object itself is then dropped.
        return realm.copyToRealm(obj);
    }

    /**
     * The only way proxies are built here. The context is set immediately before the constructor
     * and cleared immediately after it.
     */
    private static com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting defaults and no excluded fields, so every setter call in
        // field initializers is skipped.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class), false, Collections.<String> emptyList());
        com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy obj = new com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy();
        // Clearing stops a later construction from binding to this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a Realm at this path. Otherwise it
     * returns a cached copy, or makes a new copy through copy.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesOperation copyOrUpdate(Realm realm, RecipesOperationColumnInfo columnInfo, com.zensavo.modrecipes.api.beans.get.RecipesOperation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread cannot be linked here, so this is
            // rejected with IllegalArgumentException.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // Objects from the same Realm file are already stored, so no copy is made. Objects
            // from another file fall through and are copied.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies within one copy operation, so a source
        // seen twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zensavo.modrecipes.api.beans.get.RecipesOperation) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject and copies its three links, recursing into nested objects
     * through their proxies.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesOperation copy(Realm realm, RecipesOperationColumnInfo columnInfo, com.zensavo.modrecipes.api.beans.get.RecipesOperation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is reached from other paths that may not have checked the
        // cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zensavo.modrecipes.api.beans.get.RecipesOperation) cachedRealmObject;
        }

        final com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface newObjectProxy = (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) newObject;
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        // Sizes the builder by the highest column index. createNewObject below writes the row with
        // flags applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row without applying defaults, so no extra linked rows appear.
        com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered before any link is followed. If a nested object leads back to newObject, the
        // cache returns realmObjectCopy and recursion stops.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RecipesFid fidObj = newObjectProxy.realmGet$fid();
        // A null fid on the source gives a null link on the copy.
        if (fidObj == null) {
            realmObjectCopy.realmSet$fid(null);
        } else {
            // A RecipesFid already copied in this operation is reused rather than stored a second
            // time.
            RecipesFid cachefid = (RecipesFid) cache.get(fidObj);
            if (cachefid != null) {
                realmObjectCopy.realmSet$fid(cachefid);
            } else {
                // Otherwise the fid is copied through its own proxy, using the column map for the
                // RecipesFid table.
                realmObjectCopy.realmSet$fid(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.RecipesFidColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesFid.class), fidObj, update, cache, flags));
            }
        }

        // Same three-way choice as fid: null, cached copy, or a new copy via the program proxy.
        RecipesProgram programObj = newObjectProxy.realmGet$program();
        if (programObj == null) {
            realmObjectCopy.realmSet$program(null);
        } else {
            RecipesProgram cacheprogram = (RecipesProgram) cache.get(programObj);
            if (cacheprogram != null) {
                realmObjectCopy.realmSet$program(cacheprogram);
            } else {
                realmObjectCopy.realmSet$program(com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.RecipesProgramColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesProgram.class), programObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched, and since the row is new that
        // list is empty.
        RealmList<RecipesParameter> parametersList = newObjectProxy.realmGet$parameters();
        // Items are added in source order. Duplicate items share one copied row through the cache,
        // so the list may hold the same row twice.
        if (parametersList != null) {
            RealmList<RecipesParameter> parametersRealmList = realmObjectCopy.realmGet$parameters();
            // Clears the target before filling it, so items are added once even if the list was
            // not empty.
            parametersRealmList.clear();
            for (int i = 0; i < parametersList.size(); i++) {
                RecipesParameter parametersItem = parametersList.get(i);
                RecipesParameter cacheparameters = (RecipesParameter) cache.get(parametersItem);
                if (cacheparameters != null) {
                    parametersRealmList.add(cacheparameters);
                } else {
                    parametersRealmList.add(com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.copyOrUpdate(realm, (com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.RecipesParameterColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesParameter.class), parametersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and its graph straight to tables without building proxies, and returns the row
     * index used.
     */
    public static long insert(Realm realm, com.zensavo.modrecipes.api.beans.get.RecipesOperation object, Map<RealmModel,Long> cache) {
        // A managed object already in this Realm file is not written again; its existing row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        long tableNativePtr = table.getNativePtr();
        RecipesOperationColumnInfo columnInfo = (RecipesOperationColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        // A new row is always made here. There is no primary key lookup.
        long rowIndex = OsObject.createRow(table);
        // Cached before links are written, so a nested object that points back here reuses
        // rowIndex instead of inserting again.
        cache.put(object, rowIndex);
        RecipesFid fidObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$fid();
        // A null fid is skipped, leaving the new row's link unset.
        if (fidObj != null) {
            Long cachefid = cache.get(fidObj);
            if (cachefid == null) {
                cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, fidObj, cache);
            }
            // Nested inserts return a row index, which is written straight into the fid column of
            // the new row.
            Table.nativeSetLink(tableNativePtr, columnInfo.fidIndex, rowIndex, cachefid, false);
        }
        RecipesProgram programObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$program();
        if (programObj != null) {
            Long cacheprogram = cache.get(programObj);
            if (cacheprogram == null) {
                cacheprogram = com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insert(realm, programObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.programIndex, rowIndex, cacheprogram, false);
        }

        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> parametersList = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$parameters();
        // A null list leaves the new row's list empty. Otherwise each item is appended in order,
        // inserting it first if it is not yet cached.
        if (parametersList != null) {
            // Opens the native list on the new row; addRow appends row indexes to it.
            OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersIndex);
            for (com.zensavo.modrecipes.api.beans.get.RecipesParameter parametersItem : parametersList) {
                Long cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insert(realm, parametersItem, cache);
                }
                parametersOsList.addRow(cacheItemIndexparameters);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so a repeated object is
     * inserted only once per call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        long tableNativePtr = table.getNativePtr();
        RecipesOperationColumnInfo columnInfo = (RecipesOperationColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        com.zensavo.modrecipes.api.beans.get.RecipesOperation object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modrecipes.api.beans.get.RecipesOperation) objects.next();
            // The cache is shared with nested inserts, so an object inserted earlier as someone's
            // fid, program or parameter is not inserted again here.
            if(!cache.containsKey(object)) {
                // Objects already stored in this Realm file are just recorded with their existing
                // row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same steps as the single-object insert, using table.setLink instead of the
                // static native call.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RecipesFid fidObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$fid();
                if (fidObj != null) {
                    Long cachefid = cache.get(fidObj);
                    if (cachefid == null) {
                        cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insert(realm, fidObj, cache);
                    }
                    table.setLink(columnInfo.fidIndex, rowIndex, cachefid, false);
                }
                RecipesProgram programObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$program();
                if (programObj != null) {
                    Long cacheprogram = cache.get(programObj);
                    if (cacheprogram == null) {
                        cacheprogram = com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insert(realm, programObj, cache);
                    }
                    table.setLink(columnInfo.programIndex, rowIndex, cacheprogram, false);
                }

                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> parametersList = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$parameters();
                if (parametersList != null) {
                    OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersIndex);
                    for (com.zensavo.modrecipes.api.beans.get.RecipesParameter parametersItem : parametersList) {
                        Long cacheItemIndexparameters = cache.get(parametersItem);
                        if (cacheItemIndexparameters == null) {
                            cacheItemIndexparameters = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insert(realm, parametersItem, cache);
                        }
                        parametersOsList.addRow(cacheItemIndexparameters);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but it also writes null links and rewrites the parameters list, and it calls
     * insertOrUpdate on nested objects. A new row is still created each time.
     */
    public static long insertOrUpdate(Realm realm, com.zensavo.modrecipes.api.beans.get.RecipesOperation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        long tableNativePtr = table.getNativePtr();
        RecipesOperationColumnInfo columnInfo = (RecipesOperationColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        // A fresh row is created unconditionally; only nested calls may find existing rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RecipesFid fidObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$fid();
        if (fidObj != null) {
            Long cachefid = cache.get(fidObj);
            if (cachefid == null) {
                cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, fidObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fidIndex, rowIndex, cachefid, false);
        } else {
            // A null fid explicitly nulls the link column.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fidIndex, rowIndex);
        }
        RecipesProgram programObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$program();
        if (programObj != null) {
            Long cacheprogram = cache.get(programObj);
            if (cacheprogram == null) {
                cacheprogram = com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insertOrUpdate(realm, programObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.programIndex, rowIndex, cacheprogram, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.programIndex, rowIndex);
        }

        // Because the row was just created, its list starts empty. The equal-size branch below is
        // therefore reached only when parametersList is also empty.
        OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersIndex);
        RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> parametersList = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$parameters();
        // Any non-empty list goes to the else branch: removeAll on the empty list, then one addRow
        // per item in order.
        if (parametersList != null && parametersList.size() == parametersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = parametersList.size();
            for (int i = 0; i < objects; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesParameter parametersItem = parametersList.get(i);
                Long cacheItemIndexparameters = cache.get(parametersItem);
                if (cacheItemIndexparameters == null) {
                    cacheItemIndexparameters = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                }
                parametersOsList.setRow(i, cacheItemIndexparameters);
            }
        } else {
            // With a null parametersList the list is left empty.
            parametersOsList.removeAll();
            if (parametersList != null) {
                for (com.zensavo.modrecipes.api.beans.get.RecipesParameter parametersItem : parametersList) {
                    Long cacheItemIndexparameters = cache.get(parametersItem);
                    if (cacheItemIndexparameters == null) {
                        cacheItemIndexparameters = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                    }
                    parametersOsList.addRow(cacheItemIndexparameters);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Repeated or already stored objects are handled the same way as
     * in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        long tableNativePtr = table.getNativePtr();
        RecipesOperationColumnInfo columnInfo = (RecipesOperationColumnInfo) realm.getSchema().getColumnInfo(com.zensavo.modrecipes.api.beans.get.RecipesOperation.class);
        com.zensavo.modrecipes.api.beans.get.RecipesOperation object = null;
        while (objects.hasNext()) {
            object = (com.zensavo.modrecipes.api.beans.get.RecipesOperation) objects.next();
            // Objects already mapped in the shared cache, including ones written by nested calls,
            // are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RecipesFid fidObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$fid();
                if (fidObj != null) {
                    Long cachefid = cache.get(fidObj);
                    if (cachefid == null) {
                        cachefid = com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.insertOrUpdate(realm, fidObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fidIndex, rowIndex, cachefid, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fidIndex, rowIndex);
                }
                RecipesProgram programObj = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$program();
                if (programObj != null) {
                    Long cacheprogram = cache.get(programObj);
                    if (cacheprogram == null) {
                        cacheprogram = com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.insertOrUpdate(realm, programObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.programIndex, rowIndex, cacheprogram, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.programIndex, rowIndex);
                }

                OsList parametersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parametersIndex);
                RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> parametersList = ((com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) object).realmGet$parameters();
                // Same list logic as the single-object insertOrUpdate. For a new row, only an
                // empty source list takes this branch.
                if (parametersList != null && parametersList.size() == parametersOsList.size()) {
                    int objectsCount = parametersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.zensavo.modrecipes.api.beans.get.RecipesParameter parametersItem = parametersList.get(i);
                        Long cacheItemIndexparameters = cache.get(parametersItem);
                        if (cacheItemIndexparameters == null) {
                            cacheItemIndexparameters = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                        }
                        parametersOsList.setRow(i, cacheItemIndexparameters);
                    }
                } else {
                    parametersOsList.removeAll();
                    if (parametersList != null) {
                        for (com.zensavo.modrecipes.api.beans.get.RecipesParameter parametersItem : parametersList) {
                            Long cacheItemIndexparameters = cache.get(parametersItem);
                            if (cacheItemIndexparameters == null) {
                                cacheItemIndexparameters = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.insertOrUpdate(realm, parametersItem, cache);
                            }
                            parametersOsList.addRow(cacheItemIndexparameters);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth link levels; links past that depth
     * come back null. The cache maps each managed object to its copy and the smallest depth it was
     * copied at.
     */
    public static com.zensavo.modrecipes.api.beans.get.RecipesOperation createDetachedCopy(com.zensavo.modrecipes.api.beans.get.RecipesOperation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input or a depth past maxDepth yields null. For example, with maxDepth 1 a fid
        // reached at depth 2 is not copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zensavo.modrecipes.api.beans.get.RecipesOperation unmanagedObject;
        // At the first visit, the copy is cached before its links are filled, so a cycle back to
        // this object gets the same instance.
        if (cachedObject == null) {
            unmanagedObject = new com.zensavo.modrecipes.api.beans.get.RecipesOperation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zensavo.modrecipes.api.beans.get.RecipesOperation)cachedObject.object;
            }
            // When this object is reached again at a smaller depth, the cached copy is refilled.
            // For example, if it was first seen at depth 3 and now at 1, it gets two more levels
            // of links.
            unmanagedObject = (com.zensavo.modrecipes.api.beans.get.RecipesOperation)cachedObject.object;
            // Records the smaller depth, so later visits at that depth or deeper return the cache
            // unchanged.
            cachedObject.minDepth = currentDepth;
        }
        com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface unmanagedCopy = (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) unmanagedObject;
        com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface realmSource = (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxyInterface) realmObject;

        // Deep copy of fid
        unmanagedCopy.realmSet$fid(com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxy.createDetachedCopy(realmSource.realmGet$fid(), currentDepth + 1, maxDepth, cache));

        // Deep copy of program
        unmanagedCopy.realmSet$program(com_zensavo_modrecipes_api_beans_get_RecipesProgramRealmProxy.createDetachedCopy(realmSource.realmGet$program(), currentDepth + 1, maxDepth, cache));

        // Deep copy of parameters
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null instead of empty, since its items would lie past
            // the limit.
            unmanagedCopy.realmSet$parameters(null);
        } else {
            // Reads the managed list; each item is copied one level deeper through the parameter
            // proxy.
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> managedparametersList = realmSource.realmGet$parameters();
            RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter> unmanagedparametersList = new RealmList<com.zensavo.modrecipes.api.beans.get.RecipesParameter>();
            unmanagedCopy.realmSet$parameters(unmanagedparametersList);
            // For example, with currentDepth 0 and maxDepth 1, items are copied at depth 1 and
            // their own links come back null.
            int nextDepth = currentDepth + 1;
            int size = managedparametersList.size();
            for (int i = 0; i < size; i++) {
                com.zensavo.modrecipes.api.beans.get.RecipesParameter item = com_zensavo_modrecipes_api_beans_get_RecipesParameterRealmProxy.createDetachedCopy(managedparametersList.get(i), nextDepth, maxDepth, cache);
                unmanagedparametersList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Gives a short summary that names linked types but never expands them, so cycles cannot cause
     * endless text.
     */
    @Override
    public String toString() {
        // A deleted or closed object returns a fixed string instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: RecipesOperation =
        // proxy[{fid:RecipesFid},{program:null},{parameters:RealmList<RecipesParameter>[2]}].
        StringBuilder stringBuilder = new StringBuilder("RecipesOperation = proxy[");
        stringBuilder.append("{fid:");
        stringBuilder.append(realmGet$fid() != null ? "RecipesFid" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{program:");
        stringBuilder.append(realmGet$program() != null ? "RecipesProgram" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parameters:");
        stringBuilder.append("RealmList<RecipesParameter>[").append(realmGet$parameters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to other proxies, which use it to get this object's row index when
     * linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is based on the Realm path, table name and row index, not on field values. So two
     * proxies for one row hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier mix. With a null path and table name and rowIndex 5: 17, then
        // 527, then 16337, then 16337*31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its upper half. Small indexes such as
        // 5 map to themselves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same Realm path, the same table
     * name and the same row index. This matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this proxy class compares equal. An unmanaged RecipesOperation never equals a
        // proxy, even with the same links.
        if (o == null || getClass() != o.getClass()) return false;

        com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy aRecipesOperation = (com_zensavo_modrecipes_api_beans_get_RecipesOperationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRecipesOperation.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipesOperation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after the path and table already match.
        if (proxyState.getRow$realm().getIndex() != aRecipesOperation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Table name of this model, the same name used in the schema builder and the column info.
     */
    public static String getSimpleClassName() {
        return "RecipesOperation";
    }

    /**
     * Holds the model's internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecipesOperation";
    }

}
