/*
 * Shows a row that mixes recipe tiles with a create-recipe tile. getItemViewType maps each model
 * to a view type, onCreateViewHolder inflates and sizes the matching layout, and onBindViewHolder
 * gives the model to the holder that fits it. The adapter's listener is pushed into every bound
 * model and holder, replacing any listener the model was built with.
 */
package com.zensavo.cookeat.inspiration.block.recipe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.utils.ViewUtils;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.CreateRecipeAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick;
import com.zensavo.modrecipes.ui.recipes.adapter.ViewHolderCreateRecipe;

import java.util.ArrayList;
import java.util.List;

public class RecipesBlockItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any model that is not a RecipesBlockItemsBean gets this type, and so does a null entry.
     */
    private static final int UGC_CREATION_VIEW = 1;
    private static final int RECIPE_VIEW = 0;
    private static final float VIEW_PROPORTION_RATIO_PHONE = 0.44f;
    private static final float VIEW_PROPORTION_RATIO_TABLET = 0.3f;
    private static final int VIEW_MAX_WIDTH = 0;


    private List<AbsAdapterModel> mItems;
    private OnAdapterItemClick mOnItemClickListener;

    public RecipesBlockItemAdapter() {
        mItems = new ArrayList<>();
    }

    public void setItems(List<AbsAdapterModel> items) {
        // Copies the given items; a null list throws after the old items are already cleared.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than RECIPE_VIEW is built as the creation tile.
        if (viewType != RECIPE_VIEW) {
            View itemView =  LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_inspiration_create_ugc_recipe, parent, false);

            // Both kinds of tile are sized the same way: 0.3 of the parent on tablets and 0.44 on
            // phones.
            float proportionRatio = CompatibilityUtil.isTablet(parent.getContext())
                    ? VIEW_PROPORTION_RATIO_TABLET
                    : VIEW_PROPORTION_RATIO_PHONE;
            ViewUtils.setItemViewWidthProportional(itemView, parent, proportionRatio, VIEW_MAX_WIDTH);
            return new ViewHolderCreateRecipe(itemView);
        }

        View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_inspiration_recipe, parent, false);

        float proportionRatio = CompatibilityUtil.isTablet(parent.getContext())
                ? VIEW_PROPORTION_RATIO_TABLET
                : VIEW_PROPORTION_RATIO_PHONE;
        ViewUtils.setItemViewWidthProportional(itemView, parent, proportionRatio, VIEW_MAX_WIDTH);

        return new RecipesBlockItemsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbsAdapterModel model = mItems.get(position);
        if (null != model) {
            // Overwrites the listener the model was built with, so clicks routed through the model
            // reach this adapter's listener.
            model.setClickListener(mOnItemClickListener);
            // The casts hold because getItemViewType chose the holder from the model's class: a
            // RecipesBlockItemsBean gets a RecipesBlockItemsViewHolder, and any other model gets
            // the create-recipe holder.
            if (holder instanceof RecipesBlockItemsViewHolder) {
                RecipesBlockItemsViewHolder itemHolder = (RecipesBlockItemsViewHolder) holder;
                itemHolder.bind((RecipesBlockItemsBean) model, mOnItemClickListener);
            } else if (holder instanceof ViewHolderCreateRecipe) {
                ViewHolderCreateRecipe itemHolder = (ViewHolderCreateRecipe) holder;
                itemHolder.bind((CreateRecipeAdapterModel) model, mOnItemClickListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [recipe, create tile] gives types 0 then 1.
        return mItems.get(position) instanceof RecipesBlockItemsBean
                ? RECIPE_VIEW
                : UGC_CREATION_VIEW;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnItemClickListener(OnAdapterItemClick onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
