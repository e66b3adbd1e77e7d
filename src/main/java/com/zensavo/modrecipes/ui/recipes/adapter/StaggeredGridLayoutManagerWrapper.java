/*
 * Provides a staggered grid layout manager for the recipes list whose child layout pass catches
 * index and state exceptions. It logs them as Timber warnings, so the failure does not propagate
 * out of the RecyclerView layout.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import timber.log.Timber;

/**
 * Wrapper for {@link StaggeredGridLayoutManager} that logs layout exceptions instead of crashing
 */
public class StaggeredGridLayoutManagerWrapper extends StaggeredGridLayoutManager {
    public StaggeredGridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public StaggeredGridLayoutManagerWrapper(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only these two exception types are caught. Any other runtime exception from the layout
        // pass still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException | IllegalStateException e) {
            Timber.w(e, "recyclerView grid layout manager exception");
        }
    }
}
