/*
 * Holds a recipe's yield as a Realm-persistable object that Gson fills from the JSON keys held in
 * the constants. The yield has three parts: a numeric quantity, a ready-made display string and a
 * nested unit object. Public getters and chaining setters go through the realmGet$/realmSet$ pair.
 * A managed Realm proxy overrides that pair, so on a managed instance every access reads or writes
 * the database instead of the plain fields.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Descriptor of yield quantity & unit.
 *
 */
public class RecipesYield extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxyInterface {

    /**
     * Each key is the same as its Java field name, so one constant names both the JSON key and the
     * field.
     */
    public static final String QUANTITY = "quantity";
    public static final String UNIT = "unit";
    public static final String QUANTITY_DISPLAY = "quantityDisplay";

    /**
     * When the JSON has no quantity key, the float keeps its default of 0, so an absent quantity
     * looks the same as a zero one.
     */
    @SerializedName(QUANTITY)
    private float quantity;

    /**
     * The display text is stored as received and is never derived from quantity, so the two can
     * differ.
     */
    @SerializedName(QUANTITY_DISPLAY)
    private String quantityDisplay;

    @SerializedName(UNIT)
    private RecipesUnit unit;

    /**
     * Only a Realm proxy instance enters this branch, which binds it to its Realm context before
     * any accessor runs; a plain unmanaged instance skips it and uses its own fields.
     */
    public RecipesYield() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RecipesUnit getUnit() {
        return realmGet$unit();
    }

    public RecipesYield setUnit(RecipesUnit unit) {
        realmSet$unit(unit);
        return this;
    }

    public float getQuantity() {
        return realmGet$quantity();
    }

    public RecipesYield setQuantity(float quantity) {
        realmSet$quantity(quantity);
        return this;
    }

    public String getQuantityDisplay() {
        return realmGet$quantityDisplay();
    }

    public RecipesYield setQuantityDisplay(String quantityDisplay) {
        realmSet$quantityDisplay(quantityDisplay);
        return this;
    }

    @Override
    public float realmGet$quantity() {
        return quantity;
    }

    @Override
    public String realmGet$quantityDisplay() {
        return quantityDisplay;
    }

    @Override
    public RecipesUnit realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$quantity(float quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$quantityDisplay(String quantityDisplay) {
        this.quantityDisplay = quantityDisplay;
    }

    @Override
    public void realmSet$unit(RecipesUnit unit) {
        this.unit = unit;
    }
}
