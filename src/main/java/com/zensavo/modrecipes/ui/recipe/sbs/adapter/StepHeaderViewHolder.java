package com.zensavo.modrecipes.ui.recipe.sbs.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.ui.R;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} for the header in Step By Step mode.
 */
public class StepHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvTitle;

    /**
     * Class constructor.
     *
     * @param itemView The card item view.
     */
    public StepHeaderViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_sbs_header_title);
    }

    /**
     * Bind data to the view holder.
     *
     * @param isSmartRecipe Tells if the recipe is smart or not.
     */
    public void bindData(boolean isSmartRecipe) {

        // The smart branch adds an icon and padding but the other branch never clears them, so a
        // recycled holder can keep the icon.
        if (isSmartRecipe) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    CharteUtils.getTintedDrawable(mTvTitle.getContext(), R.drawable.ic_gourmet, R.attr.gs_content_color_light),
                    null,
                    null);
            // 4 dp is turned into pixels so the gap between icon and title stays the same across
            // screen densities.
            mTvTitle.setCompoundDrawablePadding(Utils.dpToPx(4));
            mTvTitle.setText(R.string.recipes_detail_smart_recipe_header);
        } else {
            mTvTitle.setText(R.string.recipes_detail_sbs_title);
        }
    }
}
