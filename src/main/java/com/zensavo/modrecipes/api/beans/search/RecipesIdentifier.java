/*
 * Carries the composite identity of a search recipe as three strings: a functional id, the source
 * system and a version. RecipesSearchRecipe holds one of these under its identifier key. Gson
 * fills the fields by the key constants and Realm persists the object. Each public accessor
 * delegates to the matching realmGet$/realmSet$ method, so a managed proxy can serve it from the
 * database.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesIdentifier extends RealmObject
        implements com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxyInterface {

    public static final String FUNCTIONAL_ID = "functionalId";
    public static final String SOURCE_SYSTEM = "sourceSystem";
    public static final String VERSION = "version";

    @SerializedName(FUNCTIONAL_ID)
    private String functionalId;
    @SerializedName(SOURCE_SYSTEM)
    private String sourceSystem;
    /**
     * The version is text, so comparing two versions as strings orders "10" before "9".
     */
    @SerializedName(VERSION)
    private String version;

    /**
     * A proxy instance is attached to its Realm context before use; an unmanaged instance skips
     * this.
     */
    public RecipesIdentifier() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFunctionalId() {
        return realmGet$functionalId();
    }

    /**
     * Returns this so calls chain, e.g. new
     * RecipesIdentifier().setFunctionalId(a).setSourceSystem(b).setVersion(c).
     */
    public RecipesIdentifier setFunctionalId(String functionalId) {
        realmSet$functionalId(functionalId);
        return this;
    }

    public String getSourceSystem() {
        return realmGet$sourceSystem();
    }

    public RecipesIdentifier setSourceSystem(String sourceSystem) {
        realmSet$sourceSystem(sourceSystem);
        return this;
    }

    public String getVersion() {
        return realmGet$version();
    }

    public RecipesIdentifier setVersion(String version) {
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
