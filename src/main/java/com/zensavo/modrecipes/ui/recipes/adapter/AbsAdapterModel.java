/*
 * Base for one item in the recipe grid: each subclass names a layout and a type string and defines
 * how to create, bind and release its view holder. This class keeps the click listener and the
 * selection flags that the adapter toggles.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsAdapterModel {
    //Layout inflated for this item
    private int mLayoutId;

    /**
     * Set by each subclass constructor; the adapter hashes it into the view type, so models
     * sharing a type must share layout and holder class.
     */
    protected String mType;

    private OnAdapterItemClick mClickListener;

    private boolean mIsSelectable;
    private boolean mIsSelected;

    public AbsAdapterModel(int layoutId, OnAdapterItemClick listener) {
        mLayoutId = layoutId;
        mClickListener = listener;
    }

    public abstract RecyclerView.ViewHolder initViewHolder(View view);
    public abstract void configureViewHolder(RecyclerView.ViewHolder holder);
    public abstract void onViewHolderRecycled(RecyclerView.ViewHolder holder);

    public int getLayoutId() {
        return mLayoutId;
    }

    public String getType() {
        return mType;
    }

    public OnAdapterItemClick getClickListener() {
        return mClickListener;
    }

    public void setClickListener(OnAdapterItemClick clickListener) {
        mClickListener = clickListener;
    }

    public boolean isSelectable() {
        return mIsSelectable;
    }

    public void setSelectable(boolean isSelectable) {
        mIsSelectable = isSelectable;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
