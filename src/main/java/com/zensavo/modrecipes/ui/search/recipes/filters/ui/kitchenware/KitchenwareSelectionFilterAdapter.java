/*
 * RecyclerView adapter for kitchenware filter rows. A tap flips the selected flag stored on the
 * item itself, redraws that row and reports the new selected count to the listener. The list is
 * held by reference: setItems stores the caller's list and getKitchenwareItems returns that same
 * list, so the caller sees every selection change.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class KitchenwareSelectionFilterAdapter extends RecyclerView.Adapter<KitchenwareSelectionFilterViewHolder> {
    private List<KitchenwareSelectionFilterAdapterItem> mKitchenwareItems = new ArrayList<>();
    private OnKitchenwareSelectionChangeListener mOnKitchenwareSelectionsChangeListener;

    KitchenwareSelectionFilterAdapter(OnKitchenwareSelectionChangeListener listener) {
        mOnKitchenwareSelectionsChangeListener = listener;
    }

    @Override
    public KitchenwareSelectionFilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kitchenware_viewholder, viewGroup, false);
        return new KitchenwareSelectionFilterViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final KitchenwareSelectionFilterViewHolder viewHolder, int i) {
        final KitchenwareSelectionFilterAdapterItem item = mKitchenwareItems.get(i);


        if (item != null) {
            // The click handler is rebuilt on each bind and reads getAdapterPosition at click
            // time, since the bound index can be stale by then.
            viewHolder.bind(item, v -> {
                item.setSelected(!item.isSelected());
                notifyItemChanged(viewHolder.getAdapterPosition());
                // The count is recomputed over the whole list on every tap.
                mOnKitchenwareSelectionsChangeListener.onKitchenwareSelectionChange(getSelectedKitchenwareCount());
            });

        }
    }

    @Override
    public void onViewRecycled(KitchenwareSelectionFilterViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any image load still pending for the row being reused.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return mKitchenwareItems.size();
    }

    public void setItems(List<KitchenwareSelectionFilterAdapterItem> list) {
        mKitchenwareItems = list;
        notifyDataSetChanged();
    }

    public List<KitchenwareSelectionFilterAdapterItem> getKitchenwareItems() {
        return mKitchenwareItems;
    }

    public int getSelectedKitchenwareCount() {
        int count = 0;
        for (KitchenwareSelectionFilterAdapterItem item : mKitchenwareItems) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Clears every flag and redraws all rows; the listener is not called, so the caller updates
     * its own state afterwards.
     */
    public void unSelectAll() {
        for(KitchenwareSelectionFilterAdapterItem item : mKitchenwareItems) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }
}
