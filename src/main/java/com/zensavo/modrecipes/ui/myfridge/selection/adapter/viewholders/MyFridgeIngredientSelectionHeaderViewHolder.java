package com.zensavo.modrecipes.ui.myfridge.selection.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

/**
 * Header viewholder for the my fridge ingredient selection adapter.
 * This viewholder is used to show the header letter of ingredients.
 */
public class MyFridgeIngredientSelectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView mHeaderName;

    /**
     * Creates an viewholder to show the given view.
     */
    public MyFridgeIngredientSelectionHeaderViewHolder(View itemView) {
        super(itemView);

        // The layout must contain tv_header_name, or bind fails on a null view.
        mHeaderName = (TextView) itemView.findViewById(R.id.tv_header_name);
    }

    /**
     * Bind header name.
     *
     * @param headerName Name of the header
     */
    public void bind(String headerName) {
        // The text is the letter from getHeaderName, or "" for an item with no name.
        mHeaderName.setText(headerName);
    }
}
