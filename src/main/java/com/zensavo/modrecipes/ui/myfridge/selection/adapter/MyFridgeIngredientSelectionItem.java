package com.zensavo.modrecipes.ui.myfridge.selection.adapter;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.utils.StringUtils;

/**
 * Object that represents an ingredient for the my fridge ingredient selection adapter, if this object is an ingredient then the {@link
 * #mId} need to be fill, if it is an header then its mandatory need to fill the {@link #mIsHeader} and {@link #mName} fields.
 */
public class MyFridgeIngredientSelectionItem {

    /** Line id */
    private String mId;

    /** Line name */
    private String mName;

    /** Used to know if it is an header */
    private boolean mIsHeader;

    /** Used to know if the ingredient is selected */
    private boolean mIsSelected;

    /** Timestamp of the ingredient */
    private long mTimestamp;

    /**
     * Default constructor.
     *
     * @param id Id of the line
     * @param name Name of the line
     * @param isHeader Set true if the line is an header
     */
    public MyFridgeIngredientSelectionItem(String id, String name, boolean isHeader) {
        // Items built this way start unselected, with a timestamp of 0.
        this(id, name, isHeader, false, 0L);
    }

    public MyFridgeIngredientSelectionItem(String id, String name, boolean isHeader, boolean isSelected, long timestamp) {
        mId = id;
        mName = name;
        mIsHeader = isHeader;
        mIsSelected = isSelected;
        mTimestamp = timestamp;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isIsHeader() {
        return mIsHeader;
    }

    public void setIsHeader(boolean isHeader) {
        mIsHeader = isHeader;
    }

    /**
     * {@link #mName} will always exist even when the item is an ingredient and an header, to simplify the usage of the view holder and
     * adapter, we provide the header name from the {@link #mName} attribute
     */
    public String getHeaderName() {
        // Section key is the first character of the normalized name, upper-cased, so names that
        // differ only by case fall under one letter. For example "apple" gives "A". A null or
        // empty name gives "", and these items all group under that empty key.
        return TextUtils.isEmpty(mName) ? "" : StringUtils.normalizeString(mName).substring(0, 1).toUpperCase();
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
