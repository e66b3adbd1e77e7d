package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted excluded food entry parsed by Gson.
 */
public class RecipesExcludedFood extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesExcludedFoodRealmProxyInterface {

    /**
     * Realm query field names, which must match the field names.
     */
    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName("key")
    private String key;

    // Excluded food default name.
    @SerializedName("name")
    private String name;

    /**
     * Managed proxies inject their Realm context, and unmanaged instances skip this.
     */
    public RecipesExcludedFood() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get excluded food key
     *
     * @return excluded food key
     */
    public String getKey() {
        // Goes through the realmGet$ accessor so managed proxies return stored data.
        return realmGet$key();
    }

    /**
     * Set key
     *
     * @param key excluded food key
     *
     * @return current instance
     */
    public RecipesExcludedFood setKey(String key) {
        realmSet$key(key);
        return this;
    }

    /**
     * Get name
     *
     * @return excluded food default name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Set name
     *
     * @param name excluded food default name
     *
     * @return current instance
     */
    public RecipesExcludedFood setName(String name) {
        realmSet$name(name);
        return this;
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
