/*
 * Shows the header row of the fridge summary list. It shows either a pluralised count of selected
 * ingredients or an empty-state layout, depending on the count passed to bind.
 */
package com.zensavo.modrecipes.ui.myfridge.summary.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

public class MyFridgeSummaryHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvIngredientsNumber;
    private final ConstraintLayout mRlEmpty;

    public MyFridgeSummaryHeaderViewHolder(View itemView) {
        super(itemView);
        mTvIngredientsNumber = itemView.findViewById(R.id.tv_itemCount);
        mRlEmpty = itemView.findViewById(R.id.rl_empty);
    }

    /**
     * Both views are set on every call because a recycled holder keeps the state of its last bind.
     * For example, a holder bound with 3 and then with 0 must hide the count again. With 3,
     * getQuantityString picks the plural form for 3 and fills 3 into its format argument. Zero and
     * negative counts both show the empty layout.
     */
    public void bind(int ingredientsNumber) {
        if (ingredientsNumber > 0) {
            mTvIngredientsNumber.setText(itemView.getContext().getResources().getQuantityString(
                    R.plurals.recipes_myfridge_summary_ingredients_selected_count,
                    ingredientsNumber, ingredientsNumber));
            mTvIngredientsNumber.setVisibility(View.VISIBLE);

            mRlEmpty.setVisibility(View.GONE);
        } else {
            mTvIngredientsNumber.setVisibility(View.GONE);

            mRlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
