/*
 * Contract for one section of a recipe detail screen: it reports its kind, builds its view from an
 * inflater and parent, and receives recipe load results, enabled-state changes, and resume and
 * pause events.
 */
package com.zensavo.modrecipes.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

public interface RecipeDetailBlock {

    enum TYPE {
        TITLE,
        PACK_YIELD,
        DURATIONS,
        FOOD_COOKING_FACETS,
        INGREDIENTS,
        KITCHENWARE,
        CUSTOM,
        CREATOR,
        DIFFICULTY
    }

    TYPE getType();

    View getView(LayoutInflater inflater, ViewGroup parent);

    void onRecipeLoaded(RecipesRecipe recipe);

    void onRecipeStateChanged(boolean isEnabled);

    void onRecipeLoadedError();

    void onResume();

    void onPause();
}
