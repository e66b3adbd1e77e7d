/*
 * Feeds a RecyclerView with nutritional rows, choosing the layout and holder from each item's
 * TYPE. getItemViewType returns the type's ordinal, onCreateViewHolder maps that ordinal back to
 * one of two layouts and one of three holders, and onBindViewHolder hands the item to the holder's
 * bind. getItemSpan gives each row's column span for a grid span lookup. The list starts empty
 * until setItems is called.
 */
package com.zensavo.modrecipes.ui.healthy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.healthy.adapter.viewholder.AbsNutritionalInformationListViewHolder;
import com.zensavo.modrecipes.ui.healthy.adapter.viewholder.NutritionalInformationListMainFullViewHolder;
import com.zensavo.modrecipes.ui.healthy.adapter.viewholder.NutritionalInformationListMainHalfViewHolder;
import com.zensavo.modrecipes.ui.healthy.adapter.viewholder.NutritionalInformationListSubViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NutritionalInformationListAdapter extends RecyclerView.Adapter<AbsNutritionalInformationListViewHolder> {

    /**
     * Row kinds, each with the span that getItemSpan returns: MAIN_HALF takes 1 column, while
     * MAIN_FULL and both SUB kinds take 2. View types are the ordinals, so reordering the
     * constants changes the view-type numbers.
     */
    public enum TYPE {
        UNKNOWN(0),
        MAIN_HALF(1),
        MAIN_FULL(2),
        SUB_MAIN(2),
        SUB_SECONDARY(2);

        private int mSpanValue;

        TYPE(int spanValue) {
            mSpanValue = spanValue;
        }

        public int getSpanValue() {
            return mSpanValue;
        }
    }

    private List<NutritionalInformationListItem> mItems = new ArrayList<>();

    @Override
    public AbsNutritionalInformationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Both MAIN kinds share the main layout. UNKNOWN, SUB_MAIN and SUB_SECONDARY all get the
        // sub layout and the sub holder below.
        if (viewType == TYPE.MAIN_FULL.ordinal() || viewType == TYPE.MAIN_HALF.ordinal()) {
            view = inflater.inflate(R.layout.item_list_nutritional_information, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_list_nutritional_information_vpo_sub, parent, false);
        }

        if (viewType == TYPE.MAIN_FULL.ordinal()) {
            return new NutritionalInformationListMainFullViewHolder(view);
        } else if (viewType == TYPE.MAIN_HALF.ordinal()) {
            return new NutritionalInformationListMainHalfViewHolder(view);
        } else {
            return new NutritionalInformationListSubViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(AbsNutritionalInformationListViewHolder holder, int position) {
        NutritionalInformationListItem item = mItems.get(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public void onViewRecycled(AbsNutritionalInformationListViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the previous item's image load before the holder is reused.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<NutritionalInformationListItem> items) {
        // Copies the given list into the adapter's own list, so later changes to the caller's list
        // are not seen until setItems is called again.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public int getItemSpan(int position) {
        if(position >= 0 && position < mItems.size()) {
            return mItems.get(position).getType().getSpanValue();
        }
        // Positions outside the list fall back to MAIN_HALF's span of 1.
        return TYPE.MAIN_HALF.getSpanValue();
    }
}
