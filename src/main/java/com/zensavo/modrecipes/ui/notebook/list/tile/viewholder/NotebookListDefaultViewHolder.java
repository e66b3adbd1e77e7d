/*
 * Base holder for every notebook tile, and used as-is for the fallback layout. bind sets a click
 * listener that passes the bound item on. If a string resource id was given, bind also installs an
 * accessibility delegate that describes the double-tap action. Subclasses call super.bind first
 * and then fill their own views. recycle is an empty hook that subclasses may override.
 */
package com.zensavo.modrecipes.ui.notebook.list.tile.viewholder;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.api.utils.accessibility.DoubleClickActionDelegate;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListAdapter;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem;

public class NotebookListDefaultViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null means no accessibility delegate is installed.
     */
    private Integer mDoubleClickActionAccessibilityContentResourceId;

    public NotebookListDefaultViewHolder(View view) {
        this(view, null);
    }

    public NotebookListDefaultViewHolder(View view, Integer doubleClickActionAccessibilityContentResourceId) {
        super(view);
        mDoubleClickActionAccessibilityContentResourceId = doubleClickActionAccessibilityContentResourceId;
    }

    public void bind(NotebookListItem item, NotebookListAdapter.OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            // The lambda captures the item bound now, so a reused holder reports its current item.
            // A null listener leaves any click listener set by an earlier bind in place.
            itemView.setOnClickListener(view -> onItemClickListener.onItemClickListener(item));
        }

        setAccessibility(itemView.getContext());
    }

    /**
     * Set Accessibility delegate to Item View
     * @param context the context
     */
    private void setAccessibility(Context context) {
        if (mDoubleClickActionAccessibilityContentResourceId != null) {
            // A new delegate replaces the previous one on every bind.
            ViewCompat.setAccessibilityDelegate(itemView,
                    new DoubleClickActionDelegate(context.getString(mDoubleClickActionAccessibilityContentResourceId)));
        }
    }

    public void recycle() {
        // to be implemented by viewholder if needed
    }
}
