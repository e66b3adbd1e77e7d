/*
 * Holds the data for one nutritional row; it is set once in the constructor and only read
 * afterwards. The adapter reads its TYPE to pick a layout and a span, and the view holder reads
 * the quantities, texts, color and portions to draw it.
 */
package com.zensavo.modrecipes.ui.healthy.adapter;

import androidx.annotation.NonNull;

import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;

import java.util.ArrayList;
import java.util.List;

public class NutritionalInformationListItem {

    private String mTitle;
    private double mQuantity;
    private double mRecommendedPortion;
    private String mFrequencyName;
    private String mDetails;
    private int mColor;
    private String mImageUrl;
    private NutritionalInformationListAdapter.TYPE mType;
    private List<RecipesHierarchicalPnnsPortion> mPortions;
    /**
     * For SUB_SECONDARY rows the holder uses this to move a guideline to 75% when true and to 25%
     * when false.
     */
    private boolean mIsEven;

    public NutritionalInformationListItem(String title, double quantity, double recommendedPortion, String frequencyName, String details, int color, String imageUrl, NutritionalInformationListAdapter.TYPE type, List<RecipesHierarchicalPnnsPortion> portions, boolean isEven) {
        mTitle = title;
        mQuantity = quantity;
        mRecommendedPortion = recommendedPortion;
        mFrequencyName = frequencyName;
        mDetails = details;
        mColor = color;
        mImageUrl = imageUrl;
        mType = type;
        mIsEven = isEven;

        // Copies the portions so later changes to the caller's list do not reach this item; a null
        // list leaves the field null.
        if (portions != null) {
            mPortions = new ArrayList<>(portions);
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public double getQuantity() {
        return mQuantity;
    }

    public double getRecommendedPortion() {
        return mRecommendedPortion;
    }

    public String getFrequencyName() {
        return mFrequencyName;
    }

    public String getDetails() {
        return mDetails;
    }

    public int getColor() {
        return mColor;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public NutritionalInformationListAdapter.TYPE getType() {
        return mType;
    }

    /**
     * Share of the recommended portion that is reached, e.g. quantity 3 with a recommendation of 2
     * gives 1.5. A recommendation of 0 yields 0 instead of dividing by zero.
     */
    public double getRatio() {
        if (mRecommendedPortion == 0) {
            return 0;
        } else {
            return mQuantity / mRecommendedPortion;
        }
    }

    @NonNull
    public List<RecipesHierarchicalPnnsPortion> getPortions() {
        // Never returns null. With no portions it returns a new empty list, so anything added to
        // it is not kept; otherwise it returns the item's own copy.
        if (mPortions != null) {
            return mPortions;
        } else {
            return new ArrayList<>();
        }
    }

    public boolean isEven() {
        return mIsEven;
    }
}
