/*
 * Renders the recipe's author line: on load it reads the recipe type key and passes the
 * CreatorWidget a name, an optional brand image URL, the publication date and, for UGC, the click
 * listener. getView must run before onRecipeLoaded, since the widget field is only assigned there,
 * and the remaining lifecycle callbacks do nothing.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.creator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.ui.R;

import java.util.Date;

/**
 * The Creator Block
 */
public class CreatorBlock implements RecipeDetailBlock {

    private CreatorWidget mCreatorWidget;

    /**
     * Only read when the line is built, so setting it after onRecipeLoaded has no effect until the
     * next load.
     */
    private OnUgcCreatorNameClickListener mOnUgcCreatorNameClickListener;

    @Override
    public TYPE getType() {
        return TYPE.CREATOR;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Each call inflates and keeps a new widget, replacing the earlier one.
        mCreatorWidget = (CreatorWidget) inflater.inflate(R.layout.view_block_creator, parent, false);
        return mCreatorWidget;
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        configureRecipeCreator(recipe);
    }

    @Override
    public void onRecipeStateChanged(boolean isStarted) {
        //Not used
    }

    @Override
    public void onRecipeLoadedError() {
        //Not used
    }

    @Override
    public void onResume() {
        //Not used
    }

    @Override
    public void onPause() {
        //Not used
    }

    public void setOnUgcCreatorNameClickListener(OnUgcCreatorNameClickListener onUgcCreatorNameClickListener) {
        mOnUgcCreatorNameClickListener = onUgcCreatorNameClickListener;
    }

    private void configureRecipeCreator(RecipesRecipe recipe) {
        if (recipe != null) {
            setCreatorValue(recipe);
        }
    }

    private void setCreatorValue(RecipesRecipe recipesRecipe) {
        RecipesRecipeType type = recipesRecipe.getRecipeType();
        Date date = recipesRecipe.getPublicationDate();
        if (type != null) {
            // Matching ignores case, and a key that is neither UGC nor BRAND leaves the widget
            // unchanged.
            if ("UGC".equalsIgnoreCase(type.getKey())) {
                mCreatorWidget.setCreatorDescription(CreatorWidget.CREATOR.UGC,
                        recipesRecipe.getCreator() == null ? "" : recipesRecipe.getCreator().getNickname(),
                        null,
                        date,
                        mOnUgcCreatorNameClickListener);
            } else if ("BRAND".equalsIgnoreCase(type.getKey())) {
                // Brand lines get no click listener, and a missing brand gives an empty name.
                mCreatorWidget.setCreatorDescription(CreatorWidget.CREATOR.BRAND,
                        recipesRecipe.getBrand() != null ? recipesRecipe.getBrand().getName() : "",
                        getMediaUrl(recipesRecipe),
                        date,
                        null);
            }
        } else {
            // With no type the line falls back to UGC style with an empty name; because "" is
            // non-null, the listener is still attached and would report an empty nickname.
            mCreatorWidget.setCreatorDescription(CreatorWidget.CREATOR.UGC,
                    "",
                    null,
                    date,
                    mOnUgcCreatorNameClickListener);
        }
    }

    /**
     * Uses the first resource media's original URL, or the brand thumbnail when the media list is
     * null or empty; with no brand it returns null, so no image is loaded.
     */
    private static String getMediaUrl(RecipesRecipe recipesRecipe) {
        if (recipesRecipe.getBrand() == null) {
            return null;
        }

        if (recipesRecipe.getBrand().getResourceMedias() == null
                || recipesRecipe.getBrand().getResourceMedias().isEmpty()) {
            return recipesRecipe.getBrand().getThumbnailUrl();
        } else {
            return recipesRecipe.getBrand().getResourceMedias().get(0).getMedia().getOriginal();
        }
    }

    public interface OnUgcCreatorNameClickListener {
        void onUgcCreatorNameClick(String nickname);
    }
}
