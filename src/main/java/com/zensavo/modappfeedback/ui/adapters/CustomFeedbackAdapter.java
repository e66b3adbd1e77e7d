/*
 * Wraps a cursor-backed list adapter so that one extra row, with its own layout, can appear among
 * the cursor rows. A subclass supplies three things: the layout id, the slot through
 * setCustomItemPosition, and mapCustomEvents to wire the inflated row. While the flag is on,
 * getCount, getItem, getItemId and getView all shift cursor positions past that slot down by one.
 */
package com.zensavo.modappfeedback.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class CustomFeedbackAdapter extends CursorAdapter {
    /**
     * View type ids returned by getItemViewType; both must stay below the 2 reported by
     * getViewTypeCount so the list recycles rows per type.
     */
    protected final int mStandardDisplay = 0;
    protected final int mCustomDisplay = 1;

    protected boolean mIsCustomItemEnabled = false;
    protected int mCustomItemPosition = - 1;
    protected int mCustomLayout;
    protected LayoutInflater mInflater;

    public CustomFeedbackAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public boolean isCustomItemEnabled() {
        return mIsCustomItemEnabled;
    }

    public void setCustomItemEnabled(boolean customItemEnabled) {
        mIsCustomItemEnabled = customItemEnabled;
    }

    public void setCustomItemPosition(int customItemPosition) {
        mCustomItemPosition = customItemPosition;
    }

    public void setCustomLayout(int id) {
        mCustomLayout = id;
    }

    @Override
    public int getCount() {
        // The extra row is added only when the cursor has rows, so an empty cursor still gives an
        // empty list.
        return mIsCustomItemEnabled && super.getCount() > 0 ? super.getCount() + 1 : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or after mCustomItemPosition read the cursor row before them; with
        // mCustomItemPosition 3, position 3 reads cursor row 2.
        int actualPos = (mIsCustomItemEnabled && position > mCustomItemPosition - 1) ? position - 1 : position;
        return super.getItem(actualPos);
    }

    @Override
    public long getItemId(int position) {
        int actualPos = (mIsCustomItemEnabled && position > mCustomItemPosition - 1) ? position - 1 : position;
        return super.getItemId(actualPos);
    }

    @Override
    public int getItemViewType(int position) {
        // The custom row sits at index mCustomItemPosition - 1, just before the first position
        // that getItem and getItemId shift.
        return mIsCustomItemEnabled && position == mCustomItemPosition - 1 ? mCustomDisplay : mStandardDisplay;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == mCustomDisplay) {
            if (convertView == null) {
                // A recycled custom view is returned untouched, so mapCustomEvents runs once per
                // inflated view, not on every bind.
                convertView = mInflater.inflate(mCustomLayout, parent, false);
                mapCustomEvents(convertView);
            }
        }
        else if (mIsCustomItemEnabled && position >= mCustomItemPosition - 1) {
            convertView = super.getView(position - 1, convertView, parent);
        } else {
            convertView = super.getView(position, convertView, parent);
        }
        return convertView;
    }

    protected abstract void mapCustomEvents(View customView);

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
