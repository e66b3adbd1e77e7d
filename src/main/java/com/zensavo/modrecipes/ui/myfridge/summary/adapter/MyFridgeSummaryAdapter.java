/*
 * Lays out the fridge summary list: a header at position 0, one row per ingredient at positions 1
 * to n, and a footer at n+1, for n+2 items in all. The header is bound with the ingredient count,
 * the footer with the add listener, and each row with its ingredient, a card background chosen by
 * its place in the list, and the delete listener. setIngredients replaces the whole list and
 * scrolls to the top. It needs the adapter to be attached first, because mRecyclerView is only set
 * in onAttachedToRecyclerView. updateDeletedIngredient removes an entry by matching its id.
 */
package com.zensavo.modrecipes.ui.myfridge.summary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.viewholders.MyFridgeSummaryFooterViewHolder;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.viewholders.MyFridgeSummaryHeaderViewHolder;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.viewholders.MyFridgeSummaryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFridgeSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list; setIngredients copies the caller's elements into it rather
     * than keeping the caller's list.
     */
    private List<MyFridgeSummaryItem> mIngredients = new ArrayList<>();
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    private RecyclerView mRecyclerView;

    private final int TYPE_HEADER = 0;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_ITEM = 2;
    private OnButtonAddListener mOnButtonAddListener;
    private OnItemDeleteClickListener mOnItemDeleteClickListener;

    public interface OnButtonAddListener {
        void onButtonAddListener();
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickListener(MyFridgeSummaryItem ingredient);
    }

    public MyFridgeSummaryAdapter(@NonNull OnButtonAddListener onButtonAddListener,
                                  @NonNull OnItemDeleteClickListener onItemDeleteClickListener) {
        mOnButtonAddListener = onButtonAddListener;
        mOnItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        // viewType comes from getItemViewType; the default branch covers TYPE_ITEM.
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfridge_summary_header, parent, false);
                viewHolder = new MyFridgeSummaryHeaderViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfridge_summary_footer, parent, false);
                viewHolder = new MyFridgeSummaryFooterViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfridge_summary_item, parent, false);
                viewHolder = new MyFridgeSummaryItemViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyFridgeSummaryHeaderViewHolder) {
            MyFridgeSummaryHeaderViewHolder viewHolder = ((MyFridgeSummaryHeaderViewHolder) holder);
            viewHolder.bind(getIngredientsCount());
        } else if (holder instanceof MyFridgeSummaryFooterViewHolder) {
            MyFridgeSummaryFooterViewHolder viewHolder = ((MyFridgeSummaryFooterViewHolder) holder);
            viewHolder.bind(mOnButtonAddListener);
        } else if (holder instanceof MyFridgeSummaryItemViewHolder) {
            MyFridgeSummaryItemViewHolder viewHolder = ((MyFridgeSummaryItemViewHolder) holder);
            // Shifts past the header. With three ingredients, adapter positions 1 to 3 map to list
            // indexes 0 to 2.
            final int ingredientPosition = position - 1;
            MyFridgeSummaryItem ingredient = null;
            // With an empty list, getItemCount is 2 and positions 0 and 1 are the header and
            // footer, so no item row is bound.
            if (getIngredientsCount() > 0) {
                ingredient = mIngredients.get(ingredientPosition);
            }

            // A lone row gets the fully rounded background and false as its boolean argument, like
            // a last row.
            if (getIngredientsCount() == 1) {
                viewHolder.bind(ingredient, R.attr.gs_card_background, false, mOnItemDeleteClickListener);
                return;
            }

            // Example with three ingredients: index 0 is top-rounded, index 1 is not rounded, and
            // index 2 is bottom-rounded. The boolean is true for every row except the last.
            if (ingredientPosition == 0) {
                viewHolder.bind(ingredient, R.attr.gs_card_background_top, true, mOnItemDeleteClickListener);
            } else if (ingredientPosition == (getIngredientsCount() - 1)) {
                viewHolder.bind(ingredient, R.attr.gs_card_background_bottom, false, mOnItemDeleteClickListener);
            } else {
                viewHolder.bind(ingredient, R.attr.gs_card_background_not_round, true, mOnItemDeleteClickListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getIngredientsCount() + 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The two extra items are the header and footer, so the count is at least 2 even when
        // empty.
        return getIngredientsCount() + 2;
    }

    public int getIngredientsCount() {
        return mIngredients.size();
    }

    public void setIngredients(List<MyFridgeSummaryItem> ingredients) {
        mIngredients.clear();
        mIngredients.addAll(ingredients);
        // Throws if the adapter has not been attached yet, since mRecyclerView is still null.
        mRecyclerView.scrollToPosition(0);

        // A full refresh is used because the header count and the row backgrounds can all change.
        notifyDataSetChanged();
    }

    public void updateDeletedIngredient(MyFridgeSummaryItem deletedIngredient) {
        int itemPosition = getItemPosition(deletedIngredient);

        // An unknown id removes nothing, but the list is still refreshed.
        if (itemPosition >= 0) {
            mIngredients.remove(itemPosition);
        }

        // A full refresh, rather than a single removal, redraws the neighbouring rows, whose top,
        // middle or bottom backgrounds and boolean arguments depend on position.
        notifyDataSetChanged();
    }

    private int getItemPosition(MyFridgeSummaryItem ingredient) {
        for (int i = 0; i < mIngredients.size(); i++) {
            // Ids are compared ignoring case, and the first match wins.
            if (mIngredients.get(i).getId().equalsIgnoreCase(ingredient.getId())) {
                return i;
            }
        }

        return -1;
    }
}
