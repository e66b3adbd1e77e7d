/*
 * Grid item for the create-recipe tile, with a fixed type and a holder that needs no per-item
 * binding.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreateRecipeAdapterModel extends AbsAdapterModel {
    public static final String TYPE = "CREATE_RECIPE";

    public CreateRecipeAdapterModel(int layoutId, OnAdapterItemClick listener) {
        super(layoutId, listener);
        // The shared type string makes the adapter reuse one view type for every such tile.
        mType = TYPE;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(View view) {
        return new ViewHolderCreateRecipe(view);
    }

    @Override
    public void configureViewHolder(RecyclerView.ViewHolder holder) {
        //Nothing to do here
    }

    @Override
    public void onViewHolderRecycled(RecyclerView.ViewHolder holder) {
    }
}
