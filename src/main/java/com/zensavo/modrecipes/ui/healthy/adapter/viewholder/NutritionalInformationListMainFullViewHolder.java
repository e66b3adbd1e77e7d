/*
 * Sets the display sizes and options for the full-width main row of the nutritional information
 * list, by overriding the hooks of AbsNutritionalInformationListViewHolder. Each size hook reads a
 * full_item dimension resource, the frequency name is passed through unchanged, the condition is
 * shown, and the row is marked as not a sub row.
 */
package com.zensavo.modrecipes.ui.healthy.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;

import com.zensavo.modrecipes.ui.R;

/**
 * ViewHolder used to display the main full
 * item of the nutritional information {@link androidx.recyclerview.widget.RecyclerView}.
 */
public class NutritionalInformationListMainFullViewHolder extends AbsNutritionalInformationListViewHolder {

    public NutritionalInformationListMainFullViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    float getTitleTextSize(Resources resources) {
        // Resources.getDimension converts the resource to pixels for the current display metrics,
        // so the returned float is already scaled and may have a fraction.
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
        // The name is returned as given, with no newline added as in the half-width variant.
        return frequencyName;
    }

    @Override
    boolean shouldDisplayCondition() {
        // The full-width main row shows the condition, while the half-width main row hides it.
        return true;
    }

    @Override
    boolean isSub() {
        // Marks this as a main row, so it is told apart from
        // NutritionalInformationListSubViewHolder.
        return false;
    }
}
