/*
 * Grid item for one recipe: it keeps the recipe, whether it is new and whether it is locked. On
 * bind it passes these, plus the selection flags, to a ViewHolderRecipes. Locking starts off and
 * is changed by the adapter through setLocked.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

public class RecipeAdapterModel extends AbsAdapterModel {
    public static final String RECIPE = "RECIPE";

    private RecipesRecipe mRecipe;
    private boolean mIsNewRecipe;
    private boolean mIsLocked;

    //Context passed to the view holder when binding
    private Context mContext;

    public RecipeAdapterModel(Context context, int layoutId, OnAdapterItemClick listener,
                              RecipesRecipe recipe, boolean isNewRecipe) {
        super(layoutId, listener);

        mContext = context;

        mType = RECIPE;
        mRecipe = recipe;
        mIsNewRecipe = isNewRecipe;
        mIsLocked = false;
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder holder) {
        // The holder must be a ViewHolderRecipes, as created by initViewHolder; any other holder
        // fails this cast.
        ViewHolderRecipes recipeViewHolder = (ViewHolderRecipes) holder;
        // With a null recipe the holder keeps whatever it showed before.
        if (mRecipe != null) {
            recipeViewHolder.hold(mContext, mRecipe, mIsNewRecipe, mIsLocked, isSelectable(),
                    isSelected());
        }
    }

    @Override
    public void onViewHolderRecycled(RecyclerView.ViewHolder holder) {
        ViewHolderRecipes viewHolderRecipe = (ViewHolderRecipes) holder;
        // Passes the recycle event on to the holder.
        viewHolderRecipe.recycle();
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(View itemView) {
        return new ViewHolderRecipes(itemView);
    }

    public RecipesRecipe getRecipe() {
        return mRecipe;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
    }
}
