/*
 * Sets the display sizes and options for the half-width main row of the nutritional information
 * list. It overrides the same hooks as the full-width holder but reads half_item dimension
 * resources. It also puts the frequency name on its own line and hides the condition.
 */
package com.zensavo.modrecipes.ui.healthy.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;

import com.zensavo.modrecipes.ui.R;

/**
 * ViewHolder used to display the main half
 * item of the nutritional information {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class NutritionalInformationListMainHalfViewHolder extends AbsNutritionalInformationListViewHolder {

    public NutritionalInformationListMainHalfViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    float getTitleTextSize(Resources resources) {
        // The value comes back in pixels, scaled by getDimension, from the half_item resources
        // rather than the full_item ones.
        return resources.getDimension(R.dimen.nutritional_information_half_item_title_text_size);
    }

    @Override
    float getRateTextSize(Resources resources) {
        return resources.getDimension(R.dimen.nutritional_information_half_item_rate_text_size);
    }

    @Override
    float getWheelStrokeWidth(Resources resources) {
        return resources.getDimension(R.dimen.nutritional_information_half_item_wheel_stroke_width);
    }

    @Override
    float getWheelHeight(Resources resources) {
        return resources.getDimension(R.dimen.nutritional_information_half_item_wheel_height);
    }

    @Override
    String getFinalFrequencyName(String frequencyName) {
        // The leading newline moves the frequency to a new line when the text is shown, so "per
        // day" becomes "\nper day". A null name gives "\nnull" through string concatenation.
        return "\n" + frequencyName;
    }

    @Override
    boolean shouldDisplayCondition() {
        // A half-width row hides the condition.
        return false;
    }

    @Override
    boolean isSub() {
        // Both main variants return false here, and only the sub holder returns true.
        return false;
    }
}
