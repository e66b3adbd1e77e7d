/*
 * Binds a header row by resolving the given string resource id through the item view's context and
 * showing the text in its title view.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;

public class KitchenwareHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;

    KitchenwareHeaderViewHolder(View itemView) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.tv_kitchenware_header);
    }

    public void bind(int titleId) {
        mTitleView.setText(itemView.getContext().getString(titleId));
    }
}
