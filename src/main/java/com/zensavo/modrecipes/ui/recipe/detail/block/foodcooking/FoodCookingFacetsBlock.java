/*
 * Supplies the food-cooking facets section of the recipe detail screen. getView inflates and keeps
 * the widget. onRecipeLoaded asks ClassificationsHelper whether the recipe is a food-cooking
 * recipe. If it is, the block collects the mode, freshness, cutting and cooking classification
 * names, the tips and a yield string, and hands them to the widget. Otherwise the widget is
 * hidden. getView must run before onRecipeLoaded. The remaining callbacks are empty.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.foodcooking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.R;

public class FoodCookingFacetsBlock implements RecipeDetailBlock {
    private FoodCookingFacetsWidget mFoodCookingFacetsWidget;

    @Override
    public TYPE getType() {
        return TYPE.FOOD_COOKING_FACETS;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup parent) {
        mFoodCookingFacetsWidget = (FoodCookingFacetsWidget) layoutInflater.inflate(R.layout.view_block_food_cooking_facets, parent, false);
        return mFoodCookingFacetsWidget;
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        if (ClassificationsHelper.isFoodCookingRecipe(recipe)) {
            // The yield is the quantity display, a space and the unit abbreviation; for example,
            // quantity "4" with abbreviation "pcs" gives "4 pcs". A missing yield passes null, and
            // getUnit is read without a check, so a present yield is expected to carry a unit.
            configureFoodCookingFacets(ClassificationsHelper.getFoodCookingModeClassificationName(recipe),
                    recipe.getTips(),
                    ClassificationsHelper.getFoodFreshnessClassificationName(recipe),
                    ClassificationsHelper.getFoodCuttingClassificationName(recipe),
                    recipe.getYield() == null ? null : recipe.getYield().getQuantityDisplay() + " " + recipe.getYield().getUnit().getAbbreviation(),
                    ClassificationsHelper.getFoodCookingCookingClassificationName(recipe));
        } else {
            mFoodCookingFacetsWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecipeLoadedError() {

    }

    @Override
    public void onRecipeStateChanged(boolean recipeOffline) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    private void configureFoodCookingFacets(String modeName, String tips, String freshnessName, String cuttingName, String yield, String cookingName) {
        // Setting VISIBLE first brings back a widget hidden by an earlier recipe that was not a
        // food-cooking recipe.
        mFoodCookingFacetsWidget.setVisibility(View.VISIBLE);
        mFoodCookingFacetsWidget.setCookingMode(modeName);
        mFoodCookingFacetsWidget.setCookingDescription(tips);
        mFoodCookingFacetsWidget.setFacets(freshnessName, cuttingName, yield, cookingName);
    }
}
