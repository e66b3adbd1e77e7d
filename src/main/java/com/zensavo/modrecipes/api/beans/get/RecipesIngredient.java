package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Single ingredient entry in a recipe's list of ingredients.
 */
public class RecipesIngredient extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxyInterface {

    /**
     * Realm query field names, which must equal the field names below.
     */
    public static final String FID = "fid";
    public static final String APPLICATION_DESCRIPTION = "applicationDescription";
    public static final String QUANTITY = "quantity";
    public static final String UNIT = "unit";
    public static final String FOOD = "food";
    /**
     * The key "type" maps to a RecipesRecipeType object, not a plain string.
     */
    public static final String TYPE = "type";

    // fid.
    @SerializedName("fid")
    private RecipesFid fid;

    /**
     * Free-text description, and may be null.
     */
    @SerializedName("applicationDescription")
    private String applicationDescription;

    // Quantity of the ingredient, expressed in its unit.
    @SerializedName("quantity")
    private float quantity;

    // The "unit" of measure for the ingredient.
    @SerializedName("unit")
    private RecipesUnit unit;

    // Food ingredient object.
    @SerializedName("food")
    private RecipesFood food;

    // Type of this ingredient
    @SerializedName("type")
    private RecipesRecipeType type;

    /**
     * Managed proxies inject their Realm context, and plain instances skip it.
     */
    public RecipesIngredient() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get ingredient Fid
     *
     * @return ingredient Fid
     */
    public RecipesFid getFid() {
        // Linked objects such as fid, unit, food and type may each be null when absent from the
        // JSON.
        return realmGet$fid();
    }

    /**
     * Set RecipesFid
     *
     * @param fid new RecipesFid value
     *
     * @return current instance
     */
    public RecipesIngredient setFid(RecipesFid fid) {
        realmSet$fid(fid);
        return this;
    }

    /**
     * Get Application Description
     *
     * @return Application Description
     */
    public String getApplicationDescription() {
        return realmGet$applicationDescription();
    }

    /**
     * Set Application Description
     *
     * @param applicationDescription applicationDescription value
     *
     * @return current instance
     */
    public RecipesIngredient setApplicationDescription(String applicationDescription) {
        realmSet$applicationDescription(applicationDescription);
        return this;
    }

    /**
     * Get quantity
     *
     * @return quantity Quantity
     */
    public float getQuantity() {
        // A primitive float, so a missing quantity reads as 0 and cannot be told apart from an
        // explicit 0.
        return realmGet$quantity();
    }

    /**
     * Set quantity
     *
     * @param quantity quantity value
     *
     * @return current instance
     */
    public RecipesIngredient setQuantity(float quantity) {
        realmSet$quantity(quantity);
        // Returns this so setters can be chained. setType below returns void instead.
        return this;
    }

    /**
     * Returns the unit the quantity is expressed in, and may be null.
     */
    public RecipesUnit getUnit() {
        return realmGet$unit();
    }

    /**
     * Set Unit
     *
     * @param unit unit value
     *
     * @return current instance
     */
    public RecipesIngredient setUnit(RecipesUnit unit) {
        realmSet$unit(unit);
        return this;
    }

    /**
     * Get Food
     *
     * @return Food
     */
    public RecipesFood getFood() {
        return realmGet$food();
    }

    /**
     * Set Food
     *
     * @param food food value
     *
     * @return current instance
     */
    public RecipesIngredient setFood(RecipesFood food) {
        realmSet$food(food);
        return this;
    }

    /**
     * Get Type
     *
     * @return Type
     */
    public RecipesRecipeType getType() {
        return realmGet$type();
    }

    /**
     * Set type
     *
     * @param type type value
     */
    public void setType(RecipesRecipeType type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$applicationDescription() {
        return applicationDescription;
    }

    @Override
    public RecipesFid realmGet$fid() {
        return fid;
    }

    @Override
    public RecipesFood realmGet$food() {
        return food;
    }

    @Override
    public float realmGet$quantity() {
        return quantity;
    }

    @Override
    public RecipesRecipeType realmGet$type() {
        return type;
    }

    @Override
    public RecipesUnit realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$applicationDescription(String applicationDescription) {
        this.applicationDescription = applicationDescription;
    }

    @Override
    public void realmSet$fid(RecipesFid fid) {
        this.fid = fid;
    }

    @Override
    public void realmSet$food(RecipesFood food) {
        this.food = food;
    }

    @Override
    public void realmSet$quantity(float quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$type(RecipesRecipeType type) {
        this.type = type;
    }

    @Override
    public void realmSet$unit(RecipesUnit unit) {
        this.unit = unit;
    }
}
