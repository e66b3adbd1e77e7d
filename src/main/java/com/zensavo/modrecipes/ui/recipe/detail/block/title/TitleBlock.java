/*
 * A recipe detail block that inflates a single TextView and, once a recipe loads, puts the
 * recipe's title in it; the lifecycle, state-change and error callbacks do nothing.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.R;

public class TitleBlock implements RecipeDetailBlock {

    private TextView mTvTitle;

    @Override
    public TYPE getType() {
        return TYPE.TITLE;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        mTvTitle = (TextView) inflater.inflate(R.layout.view_block_title, parent, false);
        return mTvTitle;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        // mTvTitle is assigned only in getView, so getView must run before this call.
        mTvTitle.setText(recipe.getTitle());
    }

    @Override
    public void onRecipeStateChanged(boolean active) {

    }

    @Override
    public void onRecipeLoadedError() {

    }
}
