/*
 * Fills one cooking-mode row from a FoodCookingResult. It picks a title, formats or hides the
 * time, builds the summary from the four facets and maps the pictogram code to an icon. It also
 * shows or hides the description and makes a tap report the recipe id. Holders are reused across
 * rows, so every view whose visibility depends on data is set explicitly in both branches.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.foodcooking.detail.FoodCookingUtils;

import java.util.Locale;

public class FoodCookingResultViewHolder extends RecyclerView.ViewHolder {

    private ImageView mIvPicto;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvSummary;
    private TextView mTvDescription;

    FoodCookingResultViewHolder(View itemView) {
        super(itemView);
        mIvPicto = itemView.findViewById(R.id.iv_food_cooking_result_picto);
        mTvTime = itemView.findViewById(R.id.tv_food_cooking_result_cooking_time);
        mTvTitle = itemView.findViewById(R.id.tv_food_cooking_result_cooking_name);
        mTvSummary = itemView.findViewById(R.id.tv_food_cooking_result_summary);
        mTvDescription = itemView.findViewById(R.id.tv_food_cooking_result_description);
    }

    /**
     * Prefers the cooking mode name; for example, a null or "" mode name with ingredient "Carrot"
     * yields "Carrot".
     */
    private static String getTitle(FoodCookingResult result) {
        String cookingModeName = result.getCookingModeName();
        if (TextUtils.isEmpty(cookingModeName)) {
            return result.getIngredientName();
        } else {
            return cookingModeName;
        }
    }

    @DrawableRes
    private static int getDrawableRes(@Nullable String picto) {
        if (picto == null) {
            return R.drawable.ic_default_program;
        }

        switch (picto) {
            case "RC_COOKING_MODE_00001":
                return R.drawable.ic_fried;
            case "RC_COOKING_MODE_00002":
                return R.drawable.ic_inthewater;
            case "RC_COOKING_MODE_00003":
                return R.drawable.ic_steam;
            case "RC_COOKING_MODE_00004":
            case "RC_COOKING_MODE_00005":
                return R.drawable.ic_pressure;
            case "RC_COOKING_MODE_00006":
                return R.drawable.ic_actifry;
            case "RC_COOKING_MODE_00007":
                return R.drawable.ic_grill;
        }

        return R.drawable.ic_default_program;
    }

    public void bind(@NonNull final FoodCookingResult result, @Nullable final FoodCookingResultAdapter.OnCookingModeClickListener onCookingModeClickListener) {
        mTvTitle.setText(getTitle(result));

        // For example, a time of 12 becomes "12 " followed by the minute-unit string, with digits
        // formatted for the device locale.
        if (result.getCookingTime() > 0) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(String.format(Locale.getDefault(), "%d %s", result.getCookingTime(), mTvTime.getContext().getString(R.string.recipes_detail_times_unit_minute)));
        } else {
            mTvTime.setVisibility(View.GONE);
        }

        mTvSummary.setText(FoodCookingUtils.buildSummaryString(result.getFacetFreshness(),
                result.getFacetCutting(), result.getFacetYield(), result.getFacetCooking()));

        mIvPicto.setImageResource(getDrawableRes(result.getCookingModeFacetPicto()));

        // The description view is hidden rather than left empty, so an absent description takes no
        // space in the row.
        if (!TextUtils.isEmpty(result.getCookingModeDescription())) {
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(result.getCookingModeDescription());
        } else {
            mTvDescription.setVisibility(View.GONE);
        }

        if (onCookingModeClickListener != null) {
            // The lambda captures this result, so the id reported is the one bound at the time of
            // the last bind call with a listener.
            itemView.setOnClickListener(v -> onCookingModeClickListener.onCookingModeItemClick(result.getRecipeId()));
        }
    }
}
