package com.zensavo.modrecipes.ui.search.home.viewpositionprovider;

import androidx.core.util.Pair;

import com.zensavo.modrecipes.ui.search.home.adapter.SpannableItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base class to position on grid view a list of items.
 *
 */
public abstract class AbsViewPositionProvider<T extends SpannableItem> {

    private boolean mIsTablet;

    /**
     * Max column size per row for the grid.
     */
    private int[] mMaxColumnSizePerRow;

    /**
     * Based on the maximum column size per row of the grid, try to determine the max column size
     * for all the grid.
     * This max size will be used to determine the span size of each element.
     */
    private int mMaxColumnSizeInGrid;

    /**
     * Order matters here: the grid maximum is read from the per-row sizes, so the subclass must
     * return them before maxColumnSizeInGrid runs.
     */
    AbsViewPositionProvider(boolean isTablet) {
        mIsTablet = isTablet;
        mMaxColumnSizePerRow = getMaxColumnSizePerRow(isTablet);
        mMaxColumnSizeInGrid = maxColumnSizeInGrid();
    }

    /**
     * A null pair value counts as 0.
     */
    private static int getInt(Integer integer) {
        return integer == null ? 0 : integer;
    }

    abstract int[] getMaxColumnSizePerRow(boolean isTablet);

    abstract Comparator<T> getComparator();

    abstract List<T> getSeparateRowItems(List<T> items);

    abstract List<T> getOtherItems(List<T> items);

    abstract float spanFactorForFirstOfTwoItemOnNewLine(boolean isTablet, int rowIndex);

    /**
     * Get default column size in grid.
     * The grid is organized in rows, and each row have columns.
     * The max column size in grid is the maximum column size we can find per individual row.
     *
     * @return the max column size in grid
     */
    public int getGridColumnSize() {
        // Doubling an odd maximum makes every row's width divide evenly. For rows {3, 2, 3} the
        // maximum is 3, so the grid has 6 columns.
        return mMaxColumnSizeInGrid * scale();
    }

    /**
     * Set the span size for each item in the grid.
     *
     * @param items
     * @return the total span used for the grid
     */
    public int setItemSpanInGrid(List<T> items) {
        // Sorting must come first because subclasses split the list by position after it is
        // ordered.
        orderSearchItems(items);
        return computeRecipesFiltersItemsSpan(items);
    }

    /**
     * Order items before setting their span size.
     *
     * @param items
     */
    void orderSearchItems(List<T> items) {
        Comparator<T> comparator = getComparator();
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
    }

    /**
     * For a given list of items, determine how they appear in the grid and set their span size.
     *
     * @param items
     * @return the total span used for the grid
     */
    int computeRecipesFiltersItemsSpan(List<T> items) {
        int result = 0;
        Pair<Integer, Integer> entry = new Pair<>(0, 0);
        List<T> itemsSeparateRow = getSeparateRowItems(items);
        if (!itemsSeparateRow.isEmpty()) {
            //Start arranging items from the first line
            entry = computeRecipesFiltersItemsSpan(itemsSeparateRow, 0);
        }
        // With no separate-row items, the second group starts at row 0.
        result += getInt(entry.second);

        List<T> otherItems = getOtherItems(items);
        if (!otherItems.isEmpty()) {
            //arrange others items just after
            entry = computeRecipesFiltersItemsSpan(otherItems, getInt(entry.first));
            result += getInt(entry.second);
        }
        return result;
    }

    /**
     * Set the span of each items to order them on different rows in the grid.
     *
     * @param items       to compute span
     * @param firstRowIdx start row index to arrange this list of items
     * @return a pair of 0) the last row where the last item is positioned and 1) the
     * grid span used for these items
     */
    private Pair<Integer, Integer> computeRecipesFiltersItemsSpan(List<T> items, int firstRowIdx) {
        // Once every configured row is used, items get no span and this group adds 0 to the
        // result.
        if (firstRowIdx >= mMaxColumnSizePerRow.length) {
            return new Pair<>(firstRowIdx, 0);
        }
        int itemSize = items.size();

        int rowIdx = firstRowIdx;
        int maxColumnSizeInRow = maxColumnSizeInRow(rowIdx);
        int spanOnLine = spanOnLine(rowIdx);

        // columnSpace equals the grid width for every row. With {3, 2, 3}, row 0 is 2 * 3 = 6 and
        // row 1 is 3 * 2 = 6.
        int columnSpace = spanOnLine * maxColumnSizeInRow;
        int spaceLeft = columnSpace;

        boolean newLine = true;
        int i = 0;
        for (; i < itemSize; i++) {
            SpannableItem item = items.get(i);
            // we have to place this item on one line thus take all the space
            boolean lastItem = i == itemSize - 1;
            // Take half the space for an item when two items are on the same line
            boolean previousItem = newLine && i == itemSize - 2;

            int itemConsume = computeItemSpan(rowIdx, spanOnLine, spaceLeft,
                    lastItem, previousItem);

            item.setSpan(itemConsume);
            spaceLeft -= itemConsume;

            // Moving to the next row needs an exact fit; the last item always takes the remaining
            // space, which closes its row.
            if (spaceLeft == 0) {
                rowIdx++;

                //will be used to know that the last line is filled
                if (rowIdx >= mMaxColumnSizePerRow.length) {
                    // Incrementing before break keeps i equal to the number of items placed.
                    i++;
                    break;
                }

                // stop if it's the last item
                if (lastItem) {
                    i++;
                    break;
                }

                spanOnLine = spanOnLine(rowIdx);
                maxColumnSizeInRow = maxColumnSizeInRow(rowIdx);
                columnSpace = spanOnLine * maxColumnSizeInRow;
                spaceLeft = columnSpace;

                // A new line in grid starts
                newLine = true;
                continue;
            }

            // We will use this to check if two items are on the same line
            newLine = false;
        }

        // first is the row index after the last filled row, or the current row if it is only
        // partly filled. second is the item count reached.
        return new Pair<>(rowIdx, i);
    }

    private int computeItemSpan(int rowIdx, int spanOnLine, int spaceLeft, boolean lastItem,
                                boolean previousItem) {
        // An item normally takes one column's span. The last item fills the rest of its row.
        int itemConsume = spanOnLine;
        if (lastItem) {
            itemConsume = spaceLeft;
        } else if (previousItem) {
            float spanFactor = spanFactorForFirstOfTwoItemOnNewLine(mIsTablet, rowIdx);
            // A factor of 0 or less keeps the default span. For example, on a tablet row 0 with 6
            // columns free, a factor of 1/3 gives 2 and the last item takes 4.
            if (spanFactor > 0)
                itemConsume = Math.round(spanFactor * spaceLeft);
        }
        return itemConsume;
    }

    private int maxColumnSizeInRow(int row) {
        return mMaxColumnSizePerRow[row];
    }

    private int maxColumnSizeInGrid() {
        int max = 0;
        for (int size : mMaxColumnSizePerRow) {
            if (max < size) {
                max = size;
            }
        }
        return max;
    }

    private int spanOnLine(int row) {
        // For {1, 2, 1, 2} the grid is 2 wide, so row 0 items span 2 and row 1 items span 1.
        return mMaxColumnSizeInGrid * scale() / maxColumnSizeInRow(row);
    }

    private int scale() {
        // Even maximum means scale 1, odd maximum means scale 2.
        return mMaxColumnSizeInGrid % 2 == 0 ? 1 : 2;
    }
}
