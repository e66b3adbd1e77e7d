/*
 * Adapter model that wraps one RecipesRecipe and marks itself with the type RECIPE. It implements
 * the AbsAdapterModel hooks by creating, binding and recycling a RecipesBlockItemsViewHolder.
 */
package com.zensavo.cookeat.inspiration.block.recipe.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick;

public class RecipesBlockItemsBean extends AbsAdapterModel {

    public final static String TYPE = "RECIPE";
    private RecipesRecipe mRecipe;

    public RecipesBlockItemsBean(int order, OnAdapterItemClick clickListener, RecipesRecipe recipe) {
        super(order, clickListener);
        // mType is inherited from AbsAdapterModel; setting it here marks every instance as a
        // recipe model.
        mType = TYPE;
        mRecipe = recipe;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(View itemView) {
        return new RecipesBlockItemsViewHolder(itemView);
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder recyclerViewHolder) {
        // The cast needs a holder made by initViewHolder; any other holder type throws
        // ClassCastException.
        RecipesBlockItemsViewHolder viewHolder = (RecipesBlockItemsViewHolder) recyclerViewHolder;
        // Passes the model's current listener, which RecipesBlockItemAdapter may have replaced
        // during binding.
        viewHolder.bind(this,  getClickListener());
    }

    @Override
    public void onViewHolderRecycled(RecyclerView.ViewHolder recyclerViewHolder) {
        RecipesBlockItemsViewHolder viewHolder = (RecipesBlockItemsViewHolder) recyclerViewHolder;
        viewHolder.recycle();
    }

    public RecipesRecipe getRecipe() {
        return mRecipe;
    }

}
