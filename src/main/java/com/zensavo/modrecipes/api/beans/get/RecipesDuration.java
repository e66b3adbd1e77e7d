package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted durations parsed by Gson. The time values are plain ints, so a value missing
 * from the JSON reads as 0, never null.
 */
public class RecipesDuration extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxyInterface {

    /**
     * Query field names. Each constant must equal its field name for Realm queries to resolve.
     */
    public static final String PREP_TIME = "prepTime";
    public static final String COOKING_TIME = "cookingTime";
    public static final String RESTING_TIME = "restingTime";
    /**
     * Nothing here derives totalTime from the other three times. It holds whatever value was
     * stored or parsed.
     */
    public static final String TOTAL_TIME = "totalTime";
    public static final String IS_QUICK_RECIPE = "isQuickRecipe";

    // Prep time.
    @SerializedName("prepTime")
    private int prepTime;

    // Cooking time.
    @SerializedName("cookingTime")
    private int cookingTime;

    // Resting time.
    @SerializedName("restingTime")
    private int restingTime;

    // Total time.
    @SerializedName("totalTime")
    private int totalTime;

    /**
     * The boolean defaults to false when absent from the JSON.
     */
    @SerializedName("isQuickRecipe")
    private boolean isQuickRecipe;

    /**
     * Managed proxies inject their Realm context here, and plain instances skip it.
     */
    public RecipesDuration() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get prep time
     *
     * @return prep time
     */
    public int getPrepTime() {
        return realmGet$prepTime();
    }

    /**
     * Set prep time
     *
     * @param prepTime prep time
     *
     * @return current instance
     */
    public RecipesDuration setPrepTime(int prepTime) {
        realmSet$prepTime(prepTime);
        return this;
    }

    /**
     * Get cooking time
     *
     * @return cooking time
     */
    public int getCookingTime() {
        return realmGet$cookingTime();
    }

    /**
     * Set cooking time
     *
     * @param cookingTime cooking time
     *
     * @return current instance
     */
    public RecipesDuration setCookingTime(int cookingTime) {
        realmSet$cookingTime(cookingTime);
        return this;
    }

    /**
     * Get resting time
     *
     * @return resting time
     */
    public int getRestingTime() {
        return realmGet$restingTime();
    }

    /**
     * Set resting time
     *
     * @param restingTime resting time
     *
     * @return current instance
     */
    public RecipesDuration setRestingTime(int restingTime) {
        realmSet$restingTime(restingTime);
        return this;
    }

    /**
     * Get total time
     *
     * @return total time
     */
    public int getTotalTime() {
        return realmGet$totalTime();
    }

    /**
     * Set total time
     *
     * @param totalTime total time
     *
     * @return current instance
     */
    public RecipesDuration setTotalTime(int totalTime) {
        realmSet$totalTime(totalTime);
        return this;
    }

    /**
     * Get boolean
     *
     * @return isQuickRecipe
     */
    public boolean getIsQuickRecipe() {
        // Same value as isQuickRecipe(). Both accessor pairs read and write the one field.
        return realmGet$isQuickRecipe();
    }

    /**
     * Set boolean
     *
     * @param isQuickRecipe true if quickRecipe
     *
     * @return current instance
     */
    public RecipesDuration setIsQuickRecipe(boolean isQuickRecipe) {
        realmSet$isQuickRecipe(isQuickRecipe);
        // Chaining variant. setQuickRecipe writes the same field but returns nothing.
        return this;
    }

    /**
     * Get boolean
     *
     * @return isQuickRecipe
     */
    public boolean isQuickRecipe() {
        // Bean-style alias of getIsQuickRecipe, backed by the same field.
        return realmGet$isQuickRecipe();
    }

    /**
     * Set boolean
     *
     * @param quickRecipe true if quickRecipe
     */
    public void setQuickRecipe(boolean quickRecipe) {
        this.realmSet$isQuickRecipe(quickRecipe);
    }

    @Override
    public int realmGet$cookingTime() {
        return cookingTime;
    }

    @Override
    public boolean realmGet$isQuickRecipe() {
        return isQuickRecipe;
    }

    @Override
    public int realmGet$prepTime() {
        return prepTime;
    }

    @Override
    public int realmGet$restingTime() {
        return restingTime;
    }

    @Override
    public int realmGet$totalTime() {
        return totalTime;
    }

    @Override
    public void realmSet$cookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
    }

    @Override
    public void realmSet$isQuickRecipe(boolean isQuickRecipe) {
        this.isQuickRecipe = isQuickRecipe;
    }

    @Override
    public void realmSet$prepTime(int prepTime) {
        this.prepTime = prepTime;
    }

    @Override
    public void realmSet$restingTime(int restingTime) {
        this.restingTime = restingTime;
    }

    @Override
    public void realmSet$totalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
