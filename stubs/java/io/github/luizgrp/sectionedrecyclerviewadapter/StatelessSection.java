// Stand-in for SectionedRecyclerViewAdapter's StatelessSection (library not served): one section of
// the adapter, an optional header followed by its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StatelessSection {
    private final SectionParameters mParameters;

    public StatelessSection(SectionParameters parameters) {
        mParameters = parameters;
    }

    final boolean hasHeader() {
        return mParameters.headerResourceId != null;
    }

    final int getItemResourceId() {
        return mParameters.itemResourceId;
    }

    final int getHeaderResourceId() {
        return mParameters.headerResourceId;
    }

    /** Rows this section takes in the list: its header, if any, and its items. */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
