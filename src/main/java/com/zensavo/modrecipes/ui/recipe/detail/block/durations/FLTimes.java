/*
 * Shows a recipe's total, preparation, cooking and resting times from one inflated layout.
 * initView, called by every constructor, keeps the four text views and gives the three time icons
 * fixed accessibility descriptions. Each setter formats its int through
 * RecipesUtils.formatDuration. The preparation, cooking and resting setters show a dash for zero
 * or negative values, with a spoken no-time description instead, while setTotalTime formats any
 * value.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.durations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.R;

public class FLTimes extends FrameLayout {

    private TextView mTvTotalTime;
    private TextView mTvPreparationTime;
    private TextView mTvCookingTime;
    private TextView mTvRestTime;

    public FLTimes(Context context) {
        super(context);
        initView();
    }

    public FLTimes(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FLTimes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent and added below as this frame's single child.
        final View root = inflate(getContext(), R.layout.view_recipe_detail_times, null);

        mTvTotalTime = (TextView) root.findViewById(R.id.tv_recipe_detail_time_total);
        mTvPreparationTime = (TextView) root.findViewById(R.id.tv_recipe_detail_time_preparation);
        mTvCookingTime = (TextView) root.findViewById(R.id.tv_recipe_detail_time_cooking);
        mTvRestTime = (TextView) root.findViewById(R.id.tv_recipe_detail_time_rest);

        // The icon descriptions never change, so they are set once here. The text views'
        // descriptions depend on the value and are set in the setters.
        root.findViewById(R.id.iv_recipe_detail_time_preparation).setContentDescription(getContext().getString(R.string.recipes_detail_times_preparation_time_accessibility));
        root.findViewById(R.id.iv_recipe_detail_time_cooking).setContentDescription(getContext().getString(R.string.recipes_detail_times_cooking_time_accessibility));
        root.findViewById(R.id.iv_recipe_detail_time_rest).setContentDescription(getContext().getString(R.string.recipes_detail_times_resting_time_accessibility));

        addView(root);
    }

    /**
     * Set the total time of the recipe.
     *
     * @param totalTime the total time for this recipe.
     */
    public void setTotalTime(int totalTime) {
        // Unlike the other three setters, there is no zero or negative check here; the value goes
        // straight to formatDuration.
        mTvTotalTime.setText(RecipesUtils.formatDuration(getContext(), totalTime));
    }

    /**
     * Set the preparation time of the recipe.
     *
     * @param preparationTime the preparation time for this recipe.
     */
    public void setPreparationTime(int preparationTime) {
        // Zero and negative both count as no time. For example, 0 shows "-", and the description
        // fills the no-time format with the preparation label, so a screen reader speaks words
        // rather than the dash.
        if (preparationTime <= 0) {
            mTvPreparationTime.setText("-");
            mTvPreparationTime.setContentDescription(getContext().getString(R.string.recipes_detail_times_no_time_accessibility, getContext().getString(R.string.recipes_detail_times_preparation_time_accessibility)));
        } else {
            mTvPreparationTime.setText(RecipesUtils.formatDuration(getContext(), preparationTime));
            // The description repeats the formatted text shown.
            mTvPreparationTime.setContentDescription(RecipesUtils.formatDuration(getContext(), preparationTime));
        }
    }

    /**
     * Set the cooking time of the recipe.
     *
     * @param cookingTime the cooking time for this recipe.
     */
    public void setCookingTime(int cookingTime) {
        // Same rule as preparation time, with the cooking label in the no-time description.
        if (cookingTime <= 0) {
            mTvCookingTime.setText("-");
            mTvCookingTime.setContentDescription(getContext().getString(R.string.recipes_detail_times_no_time_accessibility, getContext().getString(R.string.recipes_detail_times_cooking_time_accessibility)));
        } else {
            mTvCookingTime.setText(RecipesUtils.formatDuration(getContext(), cookingTime));
            mTvCookingTime.setContentDescription(RecipesUtils.formatDuration(getContext(), cookingTime));
        }
    }

    /**
     * Set the resting time of the recipe.
     *
     * @param restTime the resting time for this recipe.
     */
    public void setRestTime(int restTime) {
        // Same rule as preparation time, with the resting label in the no-time description.
        if (restTime <= 0) {
            mTvRestTime.setText("-");
            mTvRestTime.setContentDescription(getContext().getString(R.string.recipes_detail_times_no_time_accessibility, getContext().getString(R.string.recipes_detail_times_resting_time_accessibility)));
        } else {
            mTvRestTime.setText(RecipesUtils.formatDuration(getContext(), restTime));
            mTvRestTime.setContentDescription(RecipesUtils.formatDuration(getContext(), restTime));
        }
    }
}
