/*
 * Shows a pack's recipe titles as a plain list, one bulleted text row per title. Titles arrive
 * through setRecipes, which refills the adapter's own list and redraws every row. onBindViewHolder
 * then reads that list by position.
 */
package com.zensavo.modrecipes.ui.pack.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter used to display the recipe titles of a pack
 */
public class PackRecipesAdapter extends RecyclerView.Adapter<PackRecipesAdapter.PackRecipeViewHolder> {

    private List<String> mRecipesTitles;

    public PackRecipesAdapter() {
        mRecipesTitles = new ArrayList<>();
    }

    @Override
    public PackRecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached, because RecyclerView adds them to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pack_recipe, parent, false);
        return new PackRecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackRecipeViewHolder viewHolder, int position) {
        viewHolder.bind(mRecipesTitles.get(position));
    }

    @Override
    public int getItemCount() {
        return mRecipesTitles.size();
    }

    /**
     * Replace data into the RecyclerView
     *
     * @param newData list of the titles of a pack
     */
    public void setRecipes(List<String> newData) {
        // Titles are copied into the adapter's own list, so later changes to newData do not affect
        // the rows. An empty list shows no rows.
        mRecipesTitles.clear();
        mRecipesTitles.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder class for this recycler view
     */
    public static class PackRecipeViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvRecipeTitle;

        public PackRecipeViewHolder(final View itemView) {
            super(itemView);
            mTvRecipeTitle = itemView.findViewById(R.id.tv_item_pack_recipe_name);
        }

        public void bind(String recipeTitle) {
            // Each title gets a bullet prefix, so the title "Soup" appears as "• Soup".
            mTvRecipeTitle.setText("• " + recipeTitle);
        }
    }
}
