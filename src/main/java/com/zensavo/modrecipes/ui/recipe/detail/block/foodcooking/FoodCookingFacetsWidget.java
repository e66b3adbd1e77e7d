/*
 * Displays a cooking mode name, an optional description and a one-line facet summary from one
 * inflated layout. Each constructor calls initView, which inflates and attaches the layout and
 * keeps its three text views. Each setter fills one view, and they can be called in any order.
 * setFacets leaves the joining of freshness, cutting, yield and cooking to
 * FoodCookingUtils.buildSummaryString.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.foodcooking;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.foodcooking.detail.FoodCookingUtils;

public class FoodCookingFacetsWidget extends FrameLayout {
    private TextView mTvCookingName;
    private TextView mTvCookingDescription;
    private TextView mTvFacets;

    public FoodCookingFacetsWidget(Context context) {
        super(context);
        initView();
    }

    public FoodCookingFacetsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FoodCookingFacetsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, then added as this frame's only child.
        View root = inflate(getContext(), R.layout.view_food_cooking_facet_widget, null);

        mTvCookingName = (TextView) root.findViewById(R.id.tv_food_cooking_result_cooking_name);
        mTvCookingDescription = (TextView) root.findViewById(R.id.tv_food_cooking_result_description);
        mTvFacets = (TextView) root.findViewById(R.id.tv_food_cooking_result_summary);

        addView(root);
    }

    public void setCookingMode(String modeName) {
        // The name is set as given; a null name leaves the TextView empty rather than hiding it.
        mTvCookingName.setText(modeName);
    }

    public void setCookingDescription(String description) {
        // Null or empty text hides the description, and a later non-empty value sets the text
        // and shows it again.
        if (TextUtils.isEmpty(description)) {
            mTvCookingDescription.setVisibility(View.GONE);
        } else {
            mTvCookingDescription.setText(description);
            mTvCookingDescription.setVisibility(View.VISIBLE);
        }
    }

    public void setFacets(String freshness, String cuttingName, String yield, String cooking) {
        // All four values, including a null yield from the block, are passed through unchanged to
        // buildSummaryString.
        mTvFacets.setText(FoodCookingUtils.buildSummaryString(freshness, cuttingName, yield, cooking));
    }
}
