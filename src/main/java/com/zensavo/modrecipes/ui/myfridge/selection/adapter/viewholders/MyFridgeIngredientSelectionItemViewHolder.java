package com.zensavo.modrecipes.ui.myfridge.selection.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.MyFridgeIngredientSelectionAdapter;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.MyFridgeIngredientSelectionItem;

/**
 * Content viewholder for the my fridge ingredient selection adapter.
 * This viewholder is used to show an ingredient.
 */
public class MyFridgeIngredientSelectionItemViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvIngredientName;
    private ImageView mIvCheck;
    private View mSeparator;
    private ConstraintLayout mClRoot;

    /**
     * Creates an viewholder to show the given view.
     */
    public MyFridgeIngredientSelectionItemViewHolder(View itemView) {
        super(itemView);

        mTvIngredientName = (TextView) itemView.findViewById(R.id.tv_ingredient_name);
        mClRoot = itemView.findViewById(R.id.cl_root);
        mSeparator = itemView.findViewById(R.id.v_separator);
        mIvCheck = (ImageView) itemView.findViewById(R.id.iv_ingredient_selected);
        // The tint is applied once here; bind only toggles visibility, so recycled rows keep the
        // same icon.
        mIvCheck.setBackground(CharteUtils.getTintedDrawable(itemView.getContext(), R.drawable.ic_check_black_36dp, R.attr.gs_accent_color_main));
    }

    /**
     * Binds the given {@link MyFridgeIngredientSelectionItem} to the view, if {@link MyFridgeIngredientSelectionItem#isSelected()} is false,
     * then the check and the text color will keep their normal states, else it will be hidden or shown.
     *
     * @param item Object that contains the ingredient value
     * @param cardBackgroundAttr Resource to set to the constraintLayout that represents the card background
     * @param isDashedLineVisible Used to know if the dashed line into the layout should be shown or not
     * @param onItemClickListener Click event to trigger on actions
     */
    public void bind(final MyFridgeIngredientSelectionItem item, int cardBackgroundAttr,
                     final boolean isDashedLineVisible, final MyFridgeIngredientSelectionAdapter.OnItemClickListener onItemClickListener) {

        // The value passed in is a theme attribute, not a drawable. It is resolved against this
        // view's context so the card follows the current theme.
        mClRoot.setBackgroundResource(CharteUtils.getResourceId(itemView.getContext(), cardBackgroundAttr));
        mTvIngredientName.setText(item.getName());

        // Visibility is set on both branches because holders are recycled. Setting only one side
        // would leave the previous row's state.
        if (isDashedLineVisible) {
            mSeparator.setVisibility(View.VISIBLE);
        } else {
            mSeparator.setVisibility(View.GONE);
        }

        // Selected rows take the accent color and show the check; unselected rows reset both,
        // again for recycling.
        if (item.isSelected()) {
            mTvIngredientName.setTextColor(CharteUtils.getColor(itemView.getContext(), R.attr.gs_accent_color_main));
            mIvCheck.setVisibility(View.VISIBLE);
        } else {
            mTvIngredientName.setTextColor(CharteUtils.getColor(itemView.getContext(), R.attr.gs_content_color_main));
            mIvCheck.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that a recycled view reports the item it now
        // shows.
        itemView.setOnClickListener(v -> {
            // A null listener is allowed, and clicks are then ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(item);
            }
        });
    }
}
