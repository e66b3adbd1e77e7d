/*
 * Holds the add-ingredient button of the fridge summary list's footer row and sends its clicks to
 * the adapter's add listener.
 */
package com.zensavo.modrecipes.ui.myfridge.summary.adapter.viewholders;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryAdapter;

public class MyFridgeSummaryFooterViewHolder extends RecyclerView.ViewHolder {
    private Button mButtonAdd;

    public MyFridgeSummaryFooterViewHolder(View itemView) {
        super(itemView);
        mButtonAdd = itemView.findViewById(R.id.bt_my_fridge_add_ingredient);
    }

    /**
     * The listener is captured in the lambda and null-checked only at click time, so binding with
     * null leaves a button that does nothing. Each bind replaces the click listener set by the
     * previous bind.
     */
    public void bind(MyFridgeSummaryAdapter.OnButtonAddListener onButtonAddListener) {
        mButtonAdd.setOnClickListener(view -> {
            if (onButtonAddListener != null) {
                onButtonAddListener.onButtonAddListener();
            }
        });
    }
}
