/*
 * Holds a functional identifier and its source system as strings, read by Gson from the JSON keys
 * of the same names and stored as a Realm object. It has the same two fields as RecipesFid,
 * without the version. Reads and writes go through the realmGet$ and realmSet$ accessors, so a
 * RealmObjectProxy subclass overriding them serves the values. The setters return this for
 * chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesGroupingId extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxyInterface {

    /**
     * Same text as the field names and JSON keys, for naming these fields by string, such as in a
     * Realm query.
     */
    public static final String FUNCTIONAL_ID = "functionalId";
    public static final String SOURCE_SYSTEM = "sourceSystem";

    // Functional id.
    @SerializedName("functionalId")
    private String functionalId;

    // Source system.
    @SerializedName("sourceSystem")
    private String sourceSystem;

    /**
     * Context injection runs only for a RealmObjectProxy instance; a plain instance keeps its
     * values in the fields.
     */
    public RecipesGroupingId() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get functional Id
     *
     * @return functional id
     */
    public String getFunctionalId() {
        return realmGet$functionalId();
    }

    /**
     * Set functional Id
     *
     * @param functionalId functional id
     *
     * @return current instance
     */
    public RecipesGroupingId setFunctionalId(String functionalId) {
        realmSet$functionalId(functionalId);
        return this;
    }

    /**
     * Get source system identifier
     *
     * @return source system
     */
    public String getSourceSystem() {
        return realmGet$sourceSystem();
    }

    /**
     * Set source system identifier
     *
     * @param sourceSystem source system
     *
     * @return current instance
     */
    public RecipesGroupingId setSourceSystem(String sourceSystem) {
        realmSet$sourceSystem(sourceSystem);
        return this;
    }

    @Override
    public String realmGet$functionalId() {
        return functionalId;
    }

    @Override
    public String realmGet$sourceSystem() {
        return sourceSystem;
    }

    @Override
    public void realmSet$functionalId(String functionalId) {
        this.functionalId = functionalId;
    }

    @Override
    public void realmSet$sourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

}
