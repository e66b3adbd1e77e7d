package com.zensavo.modrecipes.ui.myfridge.selection.object;

/**
 * Object used to store the header position and the item position inside the {@link com.zensavo.modrecipes.ui
 * .myfridge.selection.adapter.MyFridgeIngredientSelectionAdapter}.
 * This object is used to calculated some design features for items such as dashed line.
 * The position of the first item can be calculated with this position : {@link #getHeaderPosition()} + 1.
 */
public class MyFridgeIngredientSelectionItemAndHeaderPosition {
    private int mHeaderPosition;
    private int mLastItemPosition;

    /**
     * Creates an object to store positions int the adapter.
     *
     * @param headerPosition Position of the header in the adapter
     * @param lastItemPosition  Position of the last item with the same header
     */
    public MyFridgeIngredientSelectionItemAndHeaderPosition(int headerPosition, int lastItemPosition) {
        // Positions are absolute indexes in the adapter list, headers included. Any insert or
        // removal means these must be rebuilt.
        mHeaderPosition = headerPosition;
        mLastItemPosition = lastItemPosition;
    }


    public int getHeaderPosition() {
        return mHeaderPosition;
    }

    public void setHeaderPosition(int headerPosition) {
        this.mHeaderPosition = headerPosition;
    }

    public int getLastItemPosition() {
        return mLastItemPosition;
    }


    public void setLastItemPosition(int lastItemPosition) {
        this.mLastItemPosition = lastItemPosition;
    }

    public int getFirstItemPosition() {
        // Assumes the first ingredient row sits directly after its header, so this holds only when
        // every header has at least one item.
        return mHeaderPosition + 1;
    }
}
