/*
 * Sets the display sizes and options for a sub row of the nutritional information list. It matches
 * the full-width main holder in every hook except isSub, which returns true. It reads the same
 * full_item dimensions, leaves the frequency name unchanged and shows the condition.
 */
package com.zensavo.modrecipes.ui.healthy.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;

import com.zensavo.modrecipes.ui.R;

/**
 * ViewHolder used to display the sub
 * item of the nutritional information {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class NutritionalInformationListSubViewHolder extends AbsNutritionalInformationListViewHolder {

    public NutritionalInformationListSubViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    float getTitleTextSize(Resources resources) {
        // This uses the full_item resource rather than one for sub rows, so editing those
        // dimensions also resizes full-width main rows.
        return resources.getDimension(R.dimen.nutritional_information_full_item_title_text_size);
    }

    @Override
    float getRateTextSize(Resources resources) {
        return resources.getDimension(R.dimen.nutritional_information_full_item_rate_text_size);
    }

    @Override
    float getWheelStrokeWidth(Resources resources) {
        return resources.getDimension(R.dimen.nutritional_information_full_item_wheel_stroke_width);
    }

    @Override
    float getWheelHeight(Resources resources) {
        return resources.getDimension(R.dimen.nutritional_information_full_item_wheel_height);
    }

    @Override
    String getFinalFrequencyName(String frequencyName) {
        // The name is returned with no newline added, the same as the full-width main row.
        return frequencyName;
    }

    @Override
    boolean shouldDisplayCondition() {
        return true;
    }

    @Override
    boolean isSub() {
        // This is the only hook that differs from NutritionalInformationListMainFullViewHolder,
        // and it marks the row as a sub row.
        return true;
    }
}
