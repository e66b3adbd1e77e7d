/*
 * Holds one domain entry, a key string and a disabled flag, read by Gson from the JSON keys of the
 * same names and kept as a Realm object. Each public getter and setter goes through the matching
 * realmGet$ or realmSet$ accessor instead of the field, so a RealmObjectProxy subclass that
 * overrides those accessors serves the values. The setters return this so calls can be chained.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesDomain extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxyInterface {

    /**
     * Same text as the field names and JSON keys, for code that names a field by string, such as a
     * Realm query.
     */
    public static final String KEY = "key";
    public static final String IS_DISABLED = "isDisabled";

    @SerializedName("key")
    private String key;

    /**
     * Primitive, so a JSON object without this key leaves it false.
     */
    @SerializedName("isDisabled")
    private boolean isDisabled;

    public RecipesDomain() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get isDisabled value
     *
     * @return isDisabled value
     */
    public boolean getIsDisabled() {
        return realmGet$isDisabled();
    }

    /**
     * Set isDisabled value
     *
     * @param isDisabled isDisabled value
     *
     * @return current instance
     */
    public RecipesDomain setIsDisabled(boolean isDisabled) {
        realmSet$isDisabled(isDisabled);
        return this;
    }

    /**
     * Get domain key value
     *
     * @return domain key
     */
    public String getKey() {
        return realmGet$key();
    }

    /**
     * Set domain key value
     *
     * @param key domain key value
     *
     * @return current instance
     */
    public RecipesDomain setKey(String key) {
        realmSet$key(key);
        return this;
    }

    @Override
    public boolean realmGet$isDisabled() {
        return isDisabled;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$isDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

}
