/*
 * Feeds a RecyclerView with ingredient-search tiles built from a list of IngredientFilterItem.
 * setIngredientItems copies the given list into the adapter's own list and tells the RecyclerView
 * to rebind all rows. getItemViewType then sends SCALE_DECLARATION items to a dismissible
 * declaration tile and every other type to an image-and-title tile. Each holder's bind wires its
 * clicks to the one listener given at construction, and onViewRecycled calls recycle so the image
 * tile can cancel its pending load before reuse. getItemSpan exposes each item's stored span
 * through SpannableAdapter.
 */
package com.zensavo.modrecipes.ui.search.home.adapter.ingredients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modrecipes.api.utils.StringUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.detail.view.ScaleDeclarationTile;
import com.zensavo.modrecipes.ui.search.home.adapter.SpannableAdapter;

import java.util.ArrayList;
import java.util.List;

public class IngredientsSearchAdapter extends RecyclerView.Adapter<IngredientsSearchAdapter.AbsIngredientViewHolder>
        implements SpannableAdapter {

    private static final int TYPE_INGREDIENT_SEARCH = 1;
    private static final int TYPE_SCALE_DECLARATION = 2;

    private final List<IngredientFilterItem> mIngredientItems = new ArrayList<>();

    /**
     * Receives both ingredient-tile taps and scale-declaration taps or dismissals, and is handed
     * to every bind call.
     */
    private IngredientFilterItemListener mItemListener;

    /**
     * Ingredient filter item could be clicked.
     */
    public interface IngredientFilterItemListener {
        /**
         * Callback for filter/recipe search.
         *
         * @param selectedIngredientFilterItem filter item selected to fulfill the search
         */
        void onIngredientFilterItemClicked(IngredientFilterItem selectedIngredientFilterItem);

        /**
         * isClosed is true when the tile's dismiss action fires and false for an ordinary tap on
         * the tile.
         */
        void onScaleDeclarationItemClicked(boolean isClosed);
    }

    public IngredientsSearchAdapter(IngredientFilterItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    /**
     * The items are copied, so later edits to the caller's list are not seen until this is called
     * again.
     */
    public void setIngredientItems(List<IngredientFilterItem> ingredientItems) {
        mIngredientItems.clear();
        mIngredientItems.addAll(ingredientItems);
        notifyDataSetChanged();
    }

    @Override
    public AbsIngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_SCALE_DECLARATION inflates the ingredient tile, so
        // TYPE_INGREDIENT_SEARCH lands here.
        if (viewType == TYPE_SCALE_DECLARATION) {
            View scaleDeclarationView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_home_scale_declaration, parent, false);
            return new ScaleDeclarationViewHolder(scaleDeclarationView);
        } else {
            View ingredientView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_home_ingredient, parent, false);
            return new IngredientSearchViewHolder(ingredientView);
        }
    }

    @Override
    public void onBindViewHolder(AbsIngredientViewHolder holder, int position) {
        holder.bind(mIngredientItems.get(position), mItemListener);
    }

    @Override
    public void onViewRecycled(AbsIngredientViewHolder holder) {
        super.onViewRecycled(holder);

        // Lets the holder cancel an image load still pending on its view, so a late result does
        // not land on a row now showing another item.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return mIngredientItems.size();
    }

    @Override
    public int getItemSpan(int position) {
        return mIngredientItems.get(position).getSpan();
    }

    @Override
    public int getItemViewType(int position) {
        // This check is what keeps each holder on its own kind of item: FOOD_COOKING and FRIDGE
        // share TYPE_INGREDIENT_SEARCH, and bind in the ingredient holder handles only those two.
        if (mIngredientItems.get(position).getFilterType() == IngredientFilterItem.FILTER_TYPE.SCALE_DECLARATION) {
            return TYPE_SCALE_DECLARATION;
        }
        return TYPE_INGREDIENT_SEARCH;
    }

    /**
     * Common base, so onBindViewHolder and onViewRecycled can treat both tile kinds alike without
     * knowing which one they hold.
     */
    abstract class AbsIngredientViewHolder extends RecyclerView.ViewHolder {

        AbsIngredientViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(IngredientFilterItem item, IngredientFilterItemListener listener);

        public abstract void recycle();
    }

    class IngredientSearchViewHolder extends AbsIngredientViewHolder {

        ImageView ivBackground;
        TextView tvTitle;

        IngredientSearchViewHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.iv_item_background);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
        }

        @Override
        public void bind(IngredientFilterItem item, final IngredientFilterItemListener listener) {
            String ingredientTitle = "";
            int ingredientImage = 0;
            // Only FOOD_COOKING and FRIDGE reach this holder, because getItemViewType routes
            // SCALE_DECLARATION elsewhere; each case sets both a title string and a background
            // drawable.
            switch (item.getFilterType()) {
                case FOOD_COOKING:
                    ingredientTitle = itemView.getContext().getString(R.string.recipes_search_home_foodcooking);
                    ingredientImage = R.drawable.img_foodcooking;
                    break;
                case FRIDGE:
                    ingredientTitle = itemView.getContext().getString(R.string.recipes_search_home_myfridge);
                    ingredientImage = R.drawable.img_frigo;
                    break;
            }

            // The title is passed through StringUtils.boldSecondLine before display, and the
            // background goes through the shared image loader, whose load recycle cancels.
            tvTitle.setText(StringUtils.boldSecondLine(ingredientTitle));
            GSImageLoaderManager.getInstance().loadResource(itemView.getContext(), ivBackground, ingredientImage);

            // The click listener is replaced on every bind, so a reused view reports the item it
            // currently shows.
            final IngredientFilterItem finalItem = item;
            itemView.setOnClickListener(v -> listener.onIngredientFilterItemClicked(finalItem));
        }

        @Override
        public void recycle() {
            GSImageLoaderManager.getInstance().cancelLoad(ivBackground);
        }
    }

    class ScaleDeclarationViewHolder extends AbsIngredientViewHolder {

        ScaleDeclarationViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * bind casts the item view to ScaleDeclarationTile, so the scale-declaration layout must
         * have that tile as its root; dismissing it reports isClosed true and tapping it reports
         * false.
         */
        @Override
        public void bind(IngredientFilterItem item, IngredientFilterItemListener listener) {
            ((ScaleDeclarationTile) itemView).setOnDismissListener(() -> listener.onScaleDeclarationItemClicked(true));
            itemView.setOnClickListener((v) -> listener.onScaleDeclarationItemClicked(false));
        }

        /**
         * Nothing is loaded asynchronously into this tile, so there is nothing to cancel.
         */
        @Override
        public void recycle() {

        }
    }

}
