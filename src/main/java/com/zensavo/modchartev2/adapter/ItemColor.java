/*
 * Pairs a color id with the label shown for it; only ColorsAdapter in this package reads the two
 * values through the package-private getters.
 */
package com.zensavo.modchartev2.adapter;

public class ItemColor {

    private int mColorResId;
    private String mColorName;

    public ItemColor(int colorResId, String colorName) {
        mColorResId = colorResId;
        mColorName = colorName;
    }

    int getColorResId() {
        return mColorResId;
    }

    String getColorName() {
        return mColorName;
    }
}
