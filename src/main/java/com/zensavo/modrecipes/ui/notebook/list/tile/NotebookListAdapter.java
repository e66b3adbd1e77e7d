/*
 * Feeds a RecyclerView from a list of NotebookListItem that the adapter owns, and picks a layout
 * and view holder for each row from the ordinal of the item's type. onCreateViewHolder inflates
 * the add tile, the notebook card or a fallback layout. onBindViewHolder hands each item and the
 * single shared click listener to its holder. onViewRecycled lets the holder stop its own work.
 * setItems copies in new contents and redraws the whole list, unless the new list matches the
 * current one.
 */
package com.zensavo.modrecipes.ui.notebook.list.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.notebook.list.tile.viewholder.NotebookListAddViewHolder;
import com.zensavo.modrecipes.ui.notebook.list.tile.viewholder.NotebookListDefaultViewHolder;
import com.zensavo.modrecipes.ui.notebook.list.tile.viewholder.NotebookListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Adapter for the Notebook List in "tile" display.
 */
public class NotebookListAdapter extends RecyclerView.Adapter<NotebookListDefaultViewHolder> {

    /**
     * Only setItems changes this list, and it copies the given elements in, so later changes to
     * the caller's list do not reach the adapter.
     */
    private final List<NotebookListItem> mItems;

    public interface OnItemClickListener {
        void onItemClickListener(NotebookListItem item);
    }

    private OnItemClickListener mOnItemClickListener;

    public NotebookListAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public NotebookListDefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // viewType is the ordinal from getItemViewType, so reordering the TYPE constants changes
        // the mapping on both sides together, and any other value gets the fallback layout.
        if (viewType == NotebookListItem.TYPE.ADD.ordinal()) {
            view = inflater.inflate(R.layout.item_list_add_notebook, parent, false);
            return new NotebookListAddViewHolder(view);
        } else if (viewType == NotebookListItem.TYPE.ITEM.ordinal()) {
            view = inflater.inflate(R.layout.item_list_item_notebook, parent, false);
            return new NotebookListItemViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_list_unknown_item_notebook, parent, false);
            return new NotebookListDefaultViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull NotebookListDefaultViewHolder holder, int position) {
        NotebookListItem item = mItems.get(position);
        // A null entry is skipped, so its holder is not bound for that position.
        if (item != null) {
            holder.bind(item, mOnItemClickListener);
        }
    }

    @Override
    public void onViewRecycled(@NonNull NotebookListDefaultViewHolder holder) {
        super.onViewRecycled(holder);
        // Gives the holder a hook to cancel pending work, such as image loads on a notebook card,
        // before it is reused.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setItems(List<NotebookListItem> items) {
        // NOTE : if the items are the same, we do not update the list
        if (!items.isEmpty() && mItems.size() == items.size() && mItems.containsAll(items)) {
            // "Same" means equal size and every incoming item equals some current item by id,
            // title and recipe count. Image URLs, flags and order are not compared, so reordering
            // [A, B] to [B, A] does not redraw. An empty incoming list always goes through.
            return;
        }
        mItems.clear();
        mItems.addAll(items);

        // Redraws every visible row, because no finer change events are sent.
        notifyDataSetChanged();
    }
}
