/*
 * A RecyclerView adapter for the ingredients chosen for weighing. Each row shows the ingredient
 * name, or the name with its formatted value once it has been weighed, next to a delete icon.
 * Clicks on the text or the icon go to an optional listener. The list given to the constructor is
 * kept and changed in place by the set, add, update and delete methods, so it must be mutable and
 * is shared with the caller.
 */
package com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;
import com.zensavo.modrecipes.ui.R;

import java.util.List;

/**
 * Adapter for ingredient lists that can be weighted
 */

public class RecipesWeighingIngredientsAdapter extends RecyclerView.Adapter<RecipesWeighingIngredientsAdapter.ViewHolder> {

    private List<RecipesWeighingIngredient> mWeighingIngredients;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored as given, not copied.
     */
    public RecipesWeighingIngredientsAdapter(List<RecipesWeighingIngredient> weighingIngredients){
        this.mWeighingIngredients = weighingIngredients;
    }

    /**
     * Description and weighing clicks share one callback because both come from the row's text
     * view.
     */
    public interface OnItemClickListener {
        void onIngredientItemDeleteClicked(RecipesWeighingIngredient weighingIngredient);
        void onIngredientItemDescOrWeighingClicked(RecipesWeighingIngredient weighingIngredient);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.viewholder_recipe_weighing_ingredient_item, parent, false);
        return new RecipesWeighingIngredientsAdapter.ViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(RecipesWeighingIngredientsAdapter.ViewHolder holder, int position) {
        holder.bind(mWeighingIngredients.get(position));
    }

    @Override
    public int getItemCount() {
        return mWeighingIngredients.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public List<RecipesWeighingIngredient> getWeighingIngredients() {
        return mWeighingIngredients;
    }

    public void setWeighingIngredients(List<RecipesWeighingIngredient> weighingIngredients) {
        // The existing list object is reused rather than replaced, so any reference from
        // getWeighingIngredients sees the new contents.
        mWeighingIngredients.clear();
        mWeighingIngredients.addAll(weighingIngredients);
        notifyDataSetChanged();
    }

    public void updateWeighingIngredient(RecipesWeighingIngredient weighingIngredient) {
        // indexOf uses the ingredient's equals, so an equal but different instance is found and
        // then replaces the stored one.
        int index = mWeighingIngredients.indexOf(weighingIngredient);

        // If the ingredient was not found
        if(index == -1) {
            return;
        }

        mWeighingIngredients.set(index, weighingIngredient);
        // Only the matching row is rebound, not the whole list.
        notifyItemChanged(index);
    }

    public void addWeighingIngredient(RecipesWeighingIngredient weighingIngredient) {
        mWeighingIngredients.add(weighingIngredient);
        // The whole list is rebound, even though only one row was appended.
        notifyDataSetChanged();
    }

    public void deleteWeighingIngredient(RecipesWeighingIngredient weighingIngredient) {
        // remove drops the first equal element and does nothing if none is found, but the list is
        // still rebound.
        mWeighingIngredients.remove(weighingIngredient);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription;
        ImageView ivDelete;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            // The tinted delete icon is set once when the holder is created, because it is the
            // same for every row.
            ivDelete.setImageDrawable(CharteUtils.getTintedDrawable(context, R.drawable.ic_close_search, R.attr.gs_content_color_reverse));
        }

        void bind(final RecipesWeighingIngredient ingredient) {
            // Listeners are reassigned on every bind so a recycled holder reports its current
            // ingredient. mOnItemClickListener is read at click time, so a listener set after
            // binding still takes effect.
            tvDescription.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onIngredientItemDescOrWeighingClicked(ingredient);
                }
            });

            ivDelete.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onIngredientItemDeleteClicked(ingredient);
                }
            });

            String descriptionToDisplay = ingredient.getName();

            if(ingredient.isAlreadyWeighed()) {
                // Once the ingredient is weighed, its name and formatted value fill the two slots
                // of the format string.
                descriptionToDisplay = itemView.getContext().getString(R.string.weighing_ingredients_header_item_format, ingredient.getName(), ingredient.getFormattedValueDisplayed());
            }

            tvDescription.setText(descriptionToDisplay);
        }
    }
}
