/*
 * Holds a frequency's key and name, read by Gson from the "key" and "name" JSON fields and stored
 * as a Realm object. All access runs through the realmGet$ and realmSet$ accessors, so a
 * RealmObjectProxy subclass overriding them supplies the values.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesFrequency extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxyInterface {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("name")
    @Expose
    private String name;

    public RecipesFrequency() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get key
     *
     * @return frequency key
     */
    public String getKey() {
        return realmGet$key();
    }

    /**
     * Set key
     *
     * @param key frequency key value
     */
    public void setKey(String key) {
        // Returns void, so setter calls cannot be chained.
        realmSet$key(key);
    }

    /**
     * Get name
     *
     * @return frequency name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Set name
     *
     * @param name frequency name value
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
