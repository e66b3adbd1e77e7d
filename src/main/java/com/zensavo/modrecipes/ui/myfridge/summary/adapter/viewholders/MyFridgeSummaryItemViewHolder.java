/*
 * Binds one ingredient row of the fridge summary list. It sets the row's background from its
 * adapter position, shows the name, and shows a separator when the row closes its pack. Taps on
 * the delete icon go back through the adapter's delete listener along with the bound item.
 */
package com.zensavo.modrecipes.ui.myfridge.summary.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryAdapter;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryItem;

public class MyFridgeSummaryItemViewHolder extends RecyclerView.ViewHolder {
    private ConstraintLayout mClRoot;
    private TextView mTvIngredientName;
    private ImageView mIvDelete;
    private View mSeparator;

    public MyFridgeSummaryItemViewHolder(View itemView) {
        super(itemView);
        mClRoot = itemView.findViewById(R.id.cl_root);
        mTvIngredientName = itemView.findViewById(R.id.tv_ingredient_name);
        mIvDelete = itemView.findViewById(R.id.iv_ingredient_delete);
        mSeparator = itemView.findViewById(R.id.v_separator);
    }

    /**
     * A null item returns without touching the views, so a recycled holder keeps showing whatever
     * it was last bound to.
     */
    public void bind(MyFridgeSummaryItem myFridgeSummaryItem, int position,
                     boolean lastItemInPack,
                     MyFridgeSummaryAdapter.OnItemDeleteClickListener onItemDeleteClickListener) {
        if (myFridgeSummaryItem != null) {
            // The background drawable comes from CharteUtils using the adapter position, so the
            // same item can get a different background after moving.
            mClRoot.setBackgroundResource(
                    CharteUtils.getResourceId(itemView.getContext(), position));
            mTvIngredientName.setText(myFridgeSummaryItem.getName());
            // The separator is set in both branches so that a recycled row does not keep a
            // separator from an earlier last-in-pack item.
            if (lastItemInPack) {
                mSeparator.setVisibility(View.VISIBLE);
            } else {
                mSeparator.setVisibility(View.GONE);
            }
            // The lambda captures this bind's item, so a tap reports the item shown now. Rebinding
            // replaces the listener, and a null listener makes the tap a no-op.
            mIvDelete.setOnClickListener(view -> {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeleteClickListener(myFridgeSummaryItem);
                }
            });
        }
    }
}
