/*
 * Holds a functional identifier, its source system and a version, all as strings read by Gson from
 * the JSON keys of the same names and kept as a Realm object. Reads and writes pass through the
 * realmGet$ and realmSet$ accessors instead of the fields, so a RealmObjectProxy subclass
 * overriding them supplies the values. Each public setter returns this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesFid extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxyInterface {

    /**
     * Same text as the field names and JSON keys, for naming these fields by string, for example
     * in a Realm query.
     */
    public static final String FUNCTIONAL_ID = "functionalId";
    public static final String SOURCE_SYSTEM = "sourceSystem";
    public static final String VERSION = "version";

    // Functional id.
    @SerializedName("functionalId")
    private String functionalId;

    // Source system.
    @SerializedName("sourceSystem")
    private String sourceSystem;

    // Version.
    @SerializedName("version")
    private String version;

    /**
     * Only a RealmObjectProxy instance gets its object context injected; a plain new RecipesFid
     * skips that step and keeps its values in the fields.
     */
    public RecipesFid() {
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
    public RecipesFid setFunctionalId(String functionalId) {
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
    public RecipesFid setSourceSystem(String sourceSystem) {
        realmSet$sourceSystem(sourceSystem);
        return this;
    }

    /**
     * Get version
     *
     * @return version
     */
    public String getVersion() {
        // Returns the raw string with no parsing, and null when the JSON had no version; compared
        // as text, "10" sorts before "9".
        return realmGet$version();
    }

    /**
     * Set version
     *
     * @param version version
     *
     * @return current instance
     */
    public RecipesFid setVersion(String version) {
        realmSet$version(version);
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
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$functionalId(String functionalId) {
        this.functionalId = functionalId;
    }

    @Override
    public void realmSet$sourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
