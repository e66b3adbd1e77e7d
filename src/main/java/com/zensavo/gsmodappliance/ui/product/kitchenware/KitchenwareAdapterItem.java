/*
 * Holds one row of the kitchenware list: either a header carrying a string resource id, or a
 * kitchenware with its current selection and the selection it had when built. The adapter compares
 * those two flags to tell whether the user changed anything.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;

public class KitchenwareAdapterItem {
    private Kitchenware mKitchenware;
    private boolean mIsSelected;
    private int mTitleId;
    private boolean mIsHeader;
    /**
     * Snapshot of the selection at construction; setSelected never touches it, so only
     * setInitialIsSelected moves this baseline.
     */
    private boolean mInitialIsSelected;

    public KitchenwareAdapterItem(Kitchenware kitchenware, boolean isSelected) {
        // Content rows get -1 as title id, since the adapter reads the title only for header rows.
        this(kitchenware, isSelected, -1, false);
    }

    public KitchenwareAdapterItem(int titleId) {
        this(null, false, titleId, true);
    }

    private KitchenwareAdapterItem(Kitchenware kitchenware, boolean isSelected, int titleId, boolean isHeader) {
        mKitchenware = kitchenware;
        mIsSelected = isSelected;
        mInitialIsSelected = isSelected;
        mTitleId = titleId;
        mIsHeader = isHeader;
    }


    public Kitchenware getKitchenware() {
        return mKitchenware;
    }

    public void setKitchenware(Kitchenware kitchenware) {
        mKitchenware = kitchenware;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }


    public boolean isHeader() {
        return mIsHeader;
    }

    public void setHeader(boolean header) {
        mIsHeader = header;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public void setTitleId(int titleId) {
        mTitleId = titleId;
    }

    public boolean isInitialIsSelected() {
        return mInitialIsSelected;
    }

    public void setInitialIsSelected(boolean initialIsSelected) {
        mInitialIsSelected = initialIsSelected;
    }
}
