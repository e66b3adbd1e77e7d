/*
 * Lists NavigationPath entries as rows that show each path's tag and URI, and passes a tap on a
 * row to an optional ClickListener along with that row's path. The listener field is read when the
 * tap happens, not when the row is bound, so a listener set after binding still receives taps.
 */
package com.zensavo.cookeat.debug.page.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.page.navigation.bean.ViewHolderNavigationPath;
import com.zensavo.modnavigation.bean.NavigationPath;

import java.util.List;

class DebugNavigationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NavigationPath> items;
    private ClickListener mClickListener;

    DebugNavigationRecyclerViewAdapter(List<NavigationPath> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_debug_navigation, parent, false);
        return new ViewHolderNavigationPath(viewHolderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        configureViewHolder((ViewHolderNavigationPath) holder, position);
    }

    private void configureViewHolder(ViewHolderNavigationPath holder, int position) {
        NavigationPath navigationPath = items.get(position);

        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder at tap time, so a row that was recycled or
            // moved reports its current entry rather than the one it was first bound to.
            if(mClickListener != null) mClickListener.onItemClick(items.get(holder.getAdapterPosition()));
        });

        if (navigationPath != null) {
            holder.textViewNavigationPathTag.setText(navigationPath.getTag());
            // getUri() must not return null here, since toString is called on it.
            holder.textViewNavigationPathUri.setText(navigationPath.getUri().toString());
        }
    }

    void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same constant type; onCreateViewHolder does not look at it.
        return -1;
    }

    interface ClickListener {
        void onItemClick(NavigationPath navigationPath);
    }
}
