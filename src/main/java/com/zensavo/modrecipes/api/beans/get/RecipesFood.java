/*
 * Holds a food's key and name, read by Gson from the "key" and "name" JSON fields and stored as a
 * Realm object. Getters and setters route through the realmGet$ and realmSet$ accessors, so a
 * RealmObjectProxy subclass overriding them serves the values.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesFood extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesFoodRealmProxyInterface {

    /**
     * Same text as the field names and JSON keys, for code that names these fields by string.
     */
    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    public RecipesFood() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get name
     *
     * @return recipe food name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Set name
     *
     * @param name recipe food name
     */
    public void setName(String name) {
        // Unlike the setters in RecipesFid, these return void, so calls cannot be chained.
        realmSet$name(name);
    }

    /**
     * Get key
     *
     * @return recipe food key
     */
    public String getKey() {
        return realmGet$key();
    }

    /**
     * Set key
     *
     * @param key recipe food key
     */
    public void setKey(String key) {
        realmSet$key(key);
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
