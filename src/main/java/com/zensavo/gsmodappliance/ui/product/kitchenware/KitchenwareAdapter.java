/*
 * Displays a flat list of KitchenwareAdapterItem rows in a RecyclerView, inflating a header layout
 * for header items and a card layout for all others. The item list is held by reference from
 * setItems, and selection taps in KitchenwareViewHolder write straight into those items. After
 * each tap the row is rebound and the listener is told whether any content row now differs from
 * its initial selection, which the fragment uses to enable its finish button.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.ui.base.OnKitchenwareSelectionFinishButtonStateChangeListener;

import java.util.List;

public class KitchenwareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER_VIEW = 0;
    public static final int CONTENT_VIEW = 1;

    private List<KitchenwareAdapterItem> mKitchenwareItems;
    private OnKitchenwareSelectionFinishButtonStateChangeListener mOnKitchenwareSelectionFinishButtonStateChangeListener;

    public KitchenwareAdapter(OnKitchenwareSelectionFinishButtonStateChangeListener onKitchenwareSelectionFinishButtonStateChangeListener) {
        mOnKitchenwareSelectionFinishButtonStateChangeListener = onKitchenwareSelectionFinishButtonStateChangeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than HEADER_VIEW gets the content layout, so getItemViewType alone
        // decides which holder class is built.
        switch (viewType) {
            case HEADER_VIEW:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitchenware_header_viewholder, parent, false);
                viewHolder = new KitchenwareHeaderViewHolder(headerView);
                break;
            default:
                View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitchenware_viewholder, parent, false);
                viewHolder = new KitchenwareViewHolder(contentView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KitchenwareAdapterItem kitchenware = mKitchenwareItems.get(position);
        // A null entry binds nothing, so the holder keeps showing whatever it displayed before.
        if (kitchenware != null) {
            if (holder instanceof KitchenwareHeaderViewHolder) {
                ((KitchenwareHeaderViewHolder) holder).bind(kitchenware.getTitleId());
            } else if (holder instanceof KitchenwareViewHolder) {
                ((KitchenwareViewHolder) holder).bind(kitchenware, () -> {
                    // Rebinding this position redraws the card with its selected or normal
                    // background, because the holder has already flipped the item's selection
                    // before this callback runs.
                    notifyItemChanged(holder.getAdapterPosition());
                    if (mOnKitchenwareSelectionFinishButtonStateChangeListener != null) {
                        mOnKitchenwareSelectionFinishButtonStateChangeListener.onKitchenwareSelectionFinishButtonStateChange(hasDataChanged());
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mKitchenwareItems.get(position).isHeader() ? HEADER_VIEW : CONTENT_VIEW;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof KitchenwareViewHolder) {
            ((KitchenwareViewHolder) holder).recycle();
        }
    }

    @Override
    public int getItemCount() {
        // Until setItems is called the list is null and the adapter reports no rows.
        return mKitchenwareItems != null ? mKitchenwareItems.size() : 0;
    }

    public void setItems(List<KitchenwareAdapterItem> items) {
        // The list is kept, not copied, so later changes made by the caller only show after
        // another notify call.
        mKitchenwareItems = items;

        notifyDataSetChanged();
    }

    public List<KitchenwareAdapterItem> getKitchenwareItems() {
        return mKitchenwareItems;
    }

    /**
     * Compares current and initial selection of each non-header row and stops at the first
     * mismatch; for example an item built selected and then tapped off gives true, and tapping it
     * back on gives false again. It reads the list without a null check, which holds because it
     * only runs after a row was bound.
     */
    private boolean hasDataChanged() {
        for (KitchenwareAdapterItem kitchenwareItem : mKitchenwareItems) {
            if (!kitchenwareItem.isHeader()) {
                if (kitchenwareItem.isInitialIsSelected() != kitchenwareItem.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }
}
