/*
 * RecyclerView adapter that shows ingredient rows grouped by type, with the first row of each type
 * drawn in a layout that carries a header. It keeps its own list of items and a map from each type
 * to the position of its first row. sortBySection sorts the items and rebuilds that map, and
 * getItemViewType reads the map to pick the header layout. Each holder binds the description, the
 * click listener and the weighing display, whose visibility and style follow the item's weighing
 * state. setIngredients clears the map, so sortBySection must follow it for headers to appear.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecipeIngredientAdapter extends RecyclerView.Adapter<RecipeIngredientAdapter.IngredientViewHolder> {

    private static final int VIEW_TYPE_NO_HEADER = 0;
    private static final int VIEW_TYPE_WITH_HEADER = 1;

    private final List<RecipeIngredientItem> mIngredientItems;
    /**
     * Maps a type name to the index of its first row after sorting. It stays empty until
     * sortBySection runs, and while it is empty no row gets a header.
     */
    private final Map<String, Integer> mHeaderIndexes;
    private OnItemClickListener mOnItemClickListener;

    RecipeIngredientAdapter() {
        mIngredientItems = new ArrayList<>();
        mHeaderIndexes = new LinkedHashMap<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // Full refresh because every bound row changes its click and weighing display when the
        // listener switches between null and set.
        notifyDataSetChanged();
    }

    public void setIngredients(List<RecipeIngredientItem> ingredients) {
        mIngredientItems.clear();
        // Copies into the owned list, so the argument must be non-null; later changes to the
        // caller's list are not seen.
        mIngredientItems.addAll(ingredients);
        // Header positions refer to the old order, so they are dropped until sortBySection
        // recomputes them.
        mHeaderIndexes.clear();
        notifyDataSetChanged();
    }

    public void updateIngredient(RecipeIngredientItem recipeIngredientItem) {
        // The lookup uses RecipeIngredientItem.equals, which compares id and type only, so a new
        // instance with the same id and type replaces the stored one; an item not in the list is
        // ignored.
        int idx = mIngredientItems.indexOf(recipeIngredientItem);
        if (idx == -1) {
            return;
        }

        mIngredientItems.set(idx, recipeIngredientItem);
        // Only that row is rebound; header positions stay valid because the replacement has the
        // same type.
        notifyItemChanged(idx);
    }

    /**
     * Sort ingredients by type and update the section headers
     */
    public void sortBySection() {
        sortIngredientItemsByType();
        updateSectionForIndexes();
        notifyDataSetChanged();
    }

    private void sortIngredientItemsByType() {
        // Collections.sort is stable, so items of equal type keep their input order; any pair with
        // a null type compares as equal.
        Collections.sort(mIngredientItems, RecipeIngredientItem.SORT.BY_TYPE);
    }

    private void updateSectionForIndexes() {
        mHeaderIndexes.clear();
        // Walks the sorted list and records the first index at which each non-null type appears;
        // e.g. types [A, A, B, null] give {A=0, B=2}.
        int currentIndex = 0;
        for (RecipeIngredientItem ingredientItem : mIngredientItems) {
            String type = ingredientItem.getType();
            if (type != null && !mHeaderIndexes.containsKey(type)) {
                mHeaderIndexes.put(type, currentIndex);
            }
            currentIndex++;
        }
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder extends the plain one, so onBindViewHolder binds both kinds through
        // the same type.
        if (viewType == VIEW_TYPE_WITH_HEADER) {
            return new IngredientHeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_recipe_ingredient_with_header, parent, false)
            );
        }
        return new IngredientViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recipe_ingredient, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        // The current listener is passed on every bind, so rows rebound after notifyDataSetChanged
        // pick up a listener change.
        holder.bind(mIngredientItems.get(position), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mIngredientItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no recorded header, as before sortBySection or when no item has a type, every row
        // uses the plain layout.
        if (mHeaderIndexes.keySet().isEmpty()) {
            return VIEW_TYPE_NO_HEADER;
        }

        String type = mIngredientItems.get(position).getType();
        // items without a type have no header
        Integer headerPosition = mHeaderIndexes.get(type);
        // A row gets the header layout only at the recorded first index of its type; with {A=0,
        // B=2}, rows 0 and 2 are headers and rows 1 and 3 are not.
        return (headerPosition != null && headerPosition == position) ? VIEW_TYPE_WITH_HEADER : VIEW_TYPE_NO_HEADER;
    }

    static class IngredientViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView tvDescription;
        ImageView ivIndicator;
        CheckBox checkbox;
        TextView tvWeighing;

        IngredientViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.cl_item_root);
            tvDescription = itemView.findViewById(R.id.tv_ingredient_description);
            ivIndicator = itemView.findViewById(R.id.iv_ingredient_indicator);
            checkbox = itemView.findViewById(R.id.cb_ingredient);
            tvWeighing = itemView.findViewById(R.id.tv_ingredient_weighing);
        }

        public void bind(RecipeIngredientItem ingredientItem, OnItemClickListener onItemClickListener) {
            tvDescription.setText(ingredientItem.getDescription());

            if (onItemClickListener == null) {
                // disable onclick and weighing
                if (rootView != null) {
                    rootView.setOnClickListener(null);
                }
                ivIndicator.setVisibility(View.GONE);
                checkbox.setVisibility(View.GONE);
                tvWeighing.setVisibility(View.GONE);
                return;
            }

            // click
            rootView.setOnClickListener(v -> onItemClickListener.onItemClick(ingredientItem.getIngredientId(), ingredientItem.isWeightible()));

            // indicator visibility
            boolean isWeightible = ingredientItem.isWeightible();
            // INVISIBLE keeps the indicator's space when it is hidden
            ivIndicator.setVisibility(isWeightible ? View.VISIBLE : View.INVISIBLE);

            // weighing : reset value when the element is not weightible
            tvWeighing.setText(isWeightible ? ingredientItem.getQuantityDisplayed() : "");
            // Visibility and text style both follow the weighing state, so the text set above is
            // seen only in the states that make tvWeighing visible.
            setWeighingVisibility(isWeightible, ingredientItem.getWeighingState());
            setWeighingTextStyle(ingredientItem.getWeighingState());
        }

        private void setWeighingVisibility(boolean isWeightible,
                                           RecipeIngredientItem.STATE weighingState) {
            // The checked state is set in every branch that shows the checkbox because holders are
            // recycled between rows and would otherwise keep a previous row's tick.
            switch (weighingState) {
                case LOWER:
                case HIGHER:
                    tvWeighing.setVisibility(View.VISIBLE);
                    checkbox.setVisibility(View.GONE);
                    break;
                case IN_RANGE:
                    tvWeighing.setVisibility(View.GONE);
                    checkbox.setVisibility(View.VISIBLE);
                    checkbox.setChecked(true);
                    break;
                case UNSET:
                default:
                    tvWeighing.setVisibility(isWeightible ? View.VISIBLE : View.GONE);
                    checkbox.setVisibility(!isWeightible ? View.VISIBLE : View.GONE);
                    checkbox.setChecked(false);
                    break;
            }
        }

        private void setWeighingTextStyle(RecipeIngredientItem.STATE weighingState) {
            Context context = itemView.getContext();
            switch (weighingState) {
                case LOWER:
                    tvWeighing.setTextColor(CharteUtils.getColor(context, R.attr.gs_accent_color_dark));
                    tvWeighing.setTypeface(Typeface.DEFAULT);
                    break;
                case HIGHER:
                    tvWeighing.setTextColor(CharteUtils.getColor(context, R.attr.gs_accent_color_main));
                    tvWeighing.setTypeface(Typeface.DEFAULT_BOLD);
                    break;
                case UNSET:
                    tvWeighing.setTextColor(CharteUtils.getColor(context, R.attr.gs_content_color_light));
                    tvWeighing.setTypeface(Typeface.DEFAULT);
                    break;
                // Colour and typeface are left as they were, since tvWeighing is GONE in this
                // state.
                case IN_RANGE:
                default:
                    break;
            }
        }
    }

    static class IngredientHeaderViewHolder extends IngredientViewHolder {

        TextView tvHeader;

        IngredientHeaderViewHolder(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tv_ingredient_header);
            // The header layout supplies its own click root, replacing the one the superclass
            // constructor looked up.
            rootView = itemView.findViewById(R.id.item_recipe_ingredient);
        }

        @Override
        public void bind(RecipeIngredientItem ingredientItem, OnItemClickListener onItemClickListener) {
            super.bind(ingredientItem, onItemClickListener);
            // The header text is the item's type, which is non-null here because only rows with a
            // recorded type get this holder.
            tvHeader.setText(ingredientItem.getType());
        }
    }

    /**
     * Package-private counterpart of FLIngredients.OnIngredientClickListener, which FLIngredients
     * adapts to it with a method reference.
     */
    interface OnItemClickListener {
        void onItemClick(String ingredientId, boolean isIngredientWeightible);
    }
}
