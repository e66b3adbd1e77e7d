/*
 * Plain mutable holder for one cooking-mode row of the detail list. FoodCookingResultViewHolder
 * reads its fields to build the row's title, time, summary line, pictogram and description. The
 * recipe id is handed back through the click listener. The fields are independent and unvalidated:
 * each stays null, or zero for the time, until its setter runs, and setters may be called in any
 * order.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail.adapter;

public class FoodCookingResult {

    /**
     * Passed unchanged to OnCookingModeClickListener when the row is tapped; a null id is passed
     * through as null.
     */
    private String recipeId;

    /**
     * The ingredient name
     */
    private String ingredientName;

    /**
     * The key for cooking mode facet key.
     */
    private String cookingModeFacetKey;

    /**
     * The key for cooking mode picto.
     */
    private String cookingModeFacetPicto;

    /**
     * The name for cooking mode.
     */
    private String cookingModeName;

    /**
     * The description for cooking mode.
     */
    private String cookingModeDescription;

    /**
     * The recommended cooking time.
     */
    private int cookingTime;

    /**
     * The facet value for freshness
     */
    private String facetFreshness;

    /**
     * The facet value for cutting
     */
    private String facetCutting;

    /**
     * The facet value for yield.
     */
    private String facetYield;

    /**
     * The facet value for cooking.
     */
    private String facetCooking;

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    /**
     * Shown as the row title only when the cooking mode name is null or empty.
     */
    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public String getCookingModeFacetKey() {
        return cookingModeFacetKey;
    }

    public void setCookingModeFacetKey(String cookingModeFacetKey) {
        this.cookingModeFacetKey = cookingModeFacetKey;
    }

    /**
     * Pictogram code that the view holder maps to a drawable; null or an unlisted code gives the
     * default program icon.
     */
    public String getCookingModeFacetPicto() {
        return cookingModeFacetPicto;
    }

    public void setCookingModeFacetPicto(String cookingModeFacetPicto) {
        this.cookingModeFacetPicto = cookingModeFacetPicto;
    }

    public String getCookingModeName() {
        return cookingModeName;
    }

    public void setCookingModeName(String cookingModeName) {
        this.cookingModeName = cookingModeName;
    }

    /**
     * When null or empty, the view holder hides the description view entirely instead of showing
     * blank text.
     */
    public String getCookingModeDescription() {
        return cookingModeDescription;
    }

    public void setCookingModeDescription(String cookingModeDescription) {
        this.cookingModeDescription = cookingModeDescription;
    }

    /**
     * Shown with the minute-unit string only when above zero, so the default 0, or any negative
     * value, hides the time view.
     */
    public int getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
    }

    /**
     * This getter and the three below feed FoodCookingUtils.buildSummaryString in the order
     * freshness, cutting, yield, cooking.
     */
    public String getFacetFreshness() {
        return facetFreshness;
    }

    public void setFacetFreshness(String facetFreshness) {
        this.facetFreshness = facetFreshness;
    }

    public String getFacetCutting() {
        return facetCutting;
    }

    public void setFacetCutting(String facetCutting) {
        this.facetCutting = facetCutting;
    }

    public String getFacetYield() {
        return facetYield;
    }

    public void setFacetYield(String facetYield) {
        this.facetYield = facetYield;
    }

    public String getFacetCooking() {
        return facetCooking;
    }

    public void setFacetCooking(String facetCooking) {
        this.facetCooking = facetCooking;
    }
}
