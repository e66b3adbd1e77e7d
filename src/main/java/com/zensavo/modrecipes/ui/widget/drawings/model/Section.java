/*
 * Holds the settings of one section of a drawing: its index and size, an enabled flag, beginning,
 * intermediate, end, disabled and division colours, whether each end is rounded, a title, a
 * coloured percentage and an animated flag. Index, size, colours and rounding are fixed by the
 * constructor. Only enabled, title, percent coloured and animated can change afterwards.
 */
package com.zensavo.modrecipes.ui.widget.drawings.model;

public class Section {
    private int mIndex;
    private float mSize;
    private float mPercentColored;
    private boolean mIsEnabled;
    private int mBeginningColor;
    private int mIntermediateColor;
    private int mEndColor;
    private int mDisabledColor;
    private int mDivisionColor;
    private boolean mIsRoundedBegin;
    private boolean mIsRoundedEnd;
    private String mTitle;
    private boolean mIsAnimated;

    /**
     * The constructor does not set percentColored or animated, so they start at 0 and false until
     * their setters are called.
     */
    public Section(int index, float size, boolean enabled, int beginningColor, int intermediateColor, int endColor, int disabledColor,
                   int divisionColor, boolean roundedBegin, boolean roundedEnd, String title) {
        mIndex = index;
        mSize = size;
        mIsEnabled = enabled;
        mBeginningColor = beginningColor;
        mIntermediateColor = intermediateColor;
        mEndColor = endColor;
        mDisabledColor = disabledColor;
        mDivisionColor = divisionColor;
        mIsRoundedBegin = roundedBegin;
        mIsRoundedEnd = roundedEnd;
        mTitle = title;
    }

    public int getIndex() {
        return mIndex;
    }

    public float getSize() {
        return mSize;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    public int getBeginningColor() {
        return mBeginningColor;
    }

    public int getIntermediateColor() {
        return mIntermediateColor;
    }

    public int getEndColor() {
        return mEndColor;
    }

    public int getDisabledColor() {
        return mDisabledColor;
    }

    public int getDivisionColor() {
        return mDivisionColor;
    }

    public boolean isRoundedBegin() {
        return mIsRoundedBegin;
    }

    public boolean isRoundedEnd() {
        return mIsRoundedEnd;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public float getPercentColored() {
        return mPercentColored;
    }

    /**
     * The value is stored exactly as given, with no clamping to any range, so callers must keep it
     * within whatever range the drawing expects.
     */
    public void setPercentColored(float percentColored) {
        mPercentColored = percentColored;
    }

    public boolean isAnimated() {
        return mIsAnimated;
    }

    public void setAnimated(boolean animated) {
        mIsAnimated = animated;
    }
}
