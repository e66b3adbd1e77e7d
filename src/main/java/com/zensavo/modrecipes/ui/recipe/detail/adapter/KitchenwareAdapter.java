/*
 * Shows kitchenware entries in a RecyclerView from a list the adapter owns. setKitchenwareItems
 * replaces that list's contents and redraws every row, and each bound row receives its item plus
 * the one click listener given at construction.
 */
package com.zensavo.modrecipes.ui.recipe.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class KitchenwareAdapter extends RecyclerView.Adapter<KitchenwareViewHolder> {

    /**
     * Final and owned by the adapter: items passed in are copied into it, and the caller's list is
     * never kept.
     */
    private final List<KitchenwareAdapterItem> mKitchenwareItems;
    private OnUnselectedKitchenwareClickListener mOnKitchenwareClickListener;

    public KitchenwareAdapter(OnUnselectedKitchenwareClickListener onKitchenwareClickListener) {
        mKitchenwareItems = new ArrayList<>();
        mOnKitchenwareClickListener = onKitchenwareClickListener;
    }

    @Override
    public KitchenwareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_kitchenware_item, parent, false);
        return new KitchenwareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KitchenwareViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so this get stays in range as
        // long as the list matches the last notify.
        KitchenwareAdapterItem item = mKitchenwareItems.get(position);
        holder.bind(item, mOnKitchenwareClickListener);
    }

    @Override
    public void onViewRecycled(KitchenwareViewHolder holder) {
        super.onViewRecycled(holder);
        // Forwards recycling to the holder each time RecyclerView takes a row view back for reuse.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return mKitchenwareItems.size();
    }

    /**
     * Returns the live internal list, so changes made through it skip notifyDataSetChanged and
     * only appear after the next refresh.
     */
    public List<KitchenwareAdapterItem> getKitchenwareItems() {
        return mKitchenwareItems;
    }

    public void setKitchenwareItems(List<KitchenwareAdapterItem> kitchenwareItems) {
        mKitchenwareItems.clear();
        // A null argument leaves the adapter empty instead of failing.
        if (kitchenwareItems != null) {
            mKitchenwareItems.addAll(kitchenwareItems);
        }
        notifyDataSetChanged();
    }

    public interface OnUnselectedKitchenwareClickListener {
        void onUnselectedKitchenwareClicked(String kitchenwareKey);
    }
}
