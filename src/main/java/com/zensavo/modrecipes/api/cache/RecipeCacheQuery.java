/*
 * Describes a cache lookup in one of two shapes: a recipe id plus a yield value, or a variant id.
 * Either shape also carries an appliance group id.
 */
package com.zensavo.modrecipes.api.cache;

public class RecipeCacheQuery {

    private String mRecipeId;
    private String mYieldValue;
    private String mVariantId;
    private String mApplianceGroupId;

    /**
     * Variant id is not touched here and stays null from the field default.
     */
    public RecipeCacheQuery(String recipeId, String yieldValue, String applianceGroupId) {
        setRecipeId(recipeId);
        setYieldValue(yieldValue);
        setApplianceGroupId(applianceGroupId);
    }

    /**
     * Recipe id and yield value are set to null explicitly. A query built this way therefore has
     * only the variant and appliance group set.
     */
    public RecipeCacheQuery(String variantId, String applianceGroupId) {
        mVariantId = variantId;
        setApplianceGroupId(applianceGroupId);
        setRecipeId(null);
        setYieldValue(null);
    }

    public String getRecipeId() {
        return mRecipeId;
    }

    public void setRecipeId(String recipeId) {
        this.mRecipeId = recipeId;
    }

    public String getYieldValue() {
        return mYieldValue;
    }

    public void setYieldValue(String yieldValue) {
        this.mYieldValue = yieldValue;
    }

    public String getVariantId() {
        return mVariantId;
    }

    public void setVariantId(String variantId) {
        mVariantId = variantId;
    }

    public String getApplianceGroupId() {
        return mApplianceGroupId;
    }

    public void setApplianceGroupId(String applianceGroupId) {
        this.mApplianceGroupId = applianceGroupId;
    }
}
