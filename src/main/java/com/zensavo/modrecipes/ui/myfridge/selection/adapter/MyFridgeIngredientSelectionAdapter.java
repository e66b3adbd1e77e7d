/*
 * Backs an alphabetical ingredient picker as one flat list that mixes header rows and ingredient
 * rows. Each header holds the uppercased first letter of the normalized names below it. setItems
 * replaces both the row list and a map from header letter to that section's header position and
 * last-item position. onBindViewHolder reads that map to choose each ingredient card's rounded
 * corners and dashed separator. The fast-scroll bar asks getSectionName for the letter to show,
 * and clicks go straight to the listener passed at construction, which can push a changed row back
 * through updateIngredientSelected.
 */
package com.zensavo.modrecipes.ui.myfridge.selection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.viewholders.MyFridgeIngredientSelectionHeaderViewHolder;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.viewholders.MyFridgeIngredientSelectionItemViewHolder;
import com.zensavo.modrecipes.ui.myfridge.selection.object.MyFridgeIngredientSelectionItemAndHeaderPosition;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFridgeIngredientSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than HEADER_VIEW inflates an ingredient row.
     */
    public static final int HEADER_VIEW = 0;
    public static final int CONTENT_VIEW = 1;
    /**
     * Listener for ingredient selection.
     */
    public interface OnItemClickListener {
        /**
         * Called when an ingredient is selected.
         *
         * @param item Ingredient in the list
         */
        void onItemClickListener(MyFridgeIngredientSelectionItem item);
    }

    private List<MyFridgeIngredientSelectionItem> mItems = new ArrayList<>();
    /**
     * Keyed by getHeaderName of the rows, and its positions must match indexes in mItems, because
     * binding compares them with the adapter position. Every header letter that has ingredient
     * rows needs an entry here for those rows to bind.
     */
    private Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> mItemsHeadersIndexPositions = new HashMap<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Creates an adapter to show the ingredients that can be selected.
     *
     * @param onItemClickListener Ingredient selection listener
     */
    public MyFridgeIngredientSelectionAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfridge_ingredient_selection_header, parent, false);
            return new MyFridgeIngredientSelectionHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfridge_ingredient_selection_item, parent, false);
            return new MyFridgeIngredientSelectionItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFridgeIngredientSelectionItem item = mItems.get(position);

        if (item != null) {
            if (holder instanceof MyFridgeIngredientSelectionHeaderViewHolder) {
                ((MyFridgeIngredientSelectionHeaderViewHolder) holder).bind(item.getHeaderName());
            } else if (holder instanceof MyFridgeIngredientSelectionItemViewHolder) {
                MyFridgeIngredientSelectionItemViewHolder viewHolder = (MyFridgeIngredientSelectionItemViewHolder) holder;
                MyFridgeIngredientSelectionItemAndHeaderPosition itemHeaderPosition = mItemsHeadersIndexPositions.get(item.getHeaderName());
                // Card shape depends on the row's place in its section, whose first item is header
                // position + 1. With the header at 4 and the last item at 7, row 5 is a top card
                // with a separator, row 6 a square card with a separator and row 7 a bottom card
                // without one. With the header at 4 and the last item at 5, row 5 is a single
                // fully rounded card with no separator.
                if (itemHeaderPosition.getFirstItemPosition() == position && itemHeaderPosition.getLastItemPosition() == position) {
                    viewHolder.bind(item, R.attr.gs_card_background, false, mOnItemClickListener);
                } else if (itemHeaderPosition.getFirstItemPosition() == position) {
                    viewHolder.bind(item, R.attr.gs_card_background_top, true, mOnItemClickListener);
                } else if (itemHeaderPosition.getLastItemPosition() == position) {
                    viewHolder.bind(item, R.attr.gs_card_background_bottom, false, mOnItemClickListener);
                } else {
                    viewHolder.bind(item, R.attr.gs_card_background_not_round, true, mOnItemClickListener);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        MyFridgeIngredientSelectionItem item = mItems.get(position);
        if (item.isIsHeader()) {
            return HEADER_VIEW;
        } else {
            return CONTENT_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Returns the position of an ingredient in the list. If it doesn't exist returns -1.
     *
     * @param item Ingredient to get position
     * @return position of the given ingredient
     */
    private int getItemPosition(@NonNull MyFridgeIngredientSelectionItem item) {
        // Linear scan that matches names case-insensitively and returns the first match, so two
        // rows whose names differ only by case resolve to the earlier one.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getName().equalsIgnoreCase(item.getName())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Sets the list of ingredients to be shown in the ingredient list.
     *
     * @param items            List of ingredients to show
     * @param itemsHeaderIndex List of indexes of ingredients with their headers
     */
    public void setItems(final List<MyFridgeIngredientSelectionItem> items,
                         final Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> itemsHeaderIndex) {
        // The rows and map are copied into the adapter's own collections, so later changes to the
        // caller's list or map are not seen until setItems is called again.
        mItems.clear();
        mItems.addAll(items);

        mItemsHeadersIndexPositions.clear();
        mItemsHeadersIndexPositions.putAll(itemsHeaderIndex);

        notifyDataSetChanged();
    }

    /**
     * Clears all ingredients showed in the list.
     */
    public void clearView() {
        mItems.clear();
        mItemsHeadersIndexPositions.clear();

        notifyDataSetChanged();
    }

    @Override
    public String getSectionName(int position) {
        // Header rows and ingredient rows both return their first letter, so the fast-scroll
        // bubble shows the section letter wherever the thumb lands.
        return mItems.get(position).getHeaderName();
    }

    /**
     * Updates an ingredient if it has been selected or deselected.
     *
     * @param item Ingredient to update
     */
    public void updateIngredientSelected(@NonNull MyFridgeIngredientSelectionItem item) {
        int position = getItemPosition(item);
        // When a row is found, only that row is replaced and rebound; with no name match, the
        // whole list is refreshed and mItems stays unchanged.
        if (position >= 0) {
            mItems.set(position, item);
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }
}
