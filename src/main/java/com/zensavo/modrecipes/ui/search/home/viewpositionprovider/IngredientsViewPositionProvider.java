/*
 * Lays out ingredient filter items through the base grid span computation. Items are sorted by
 * filter type ordinal, and every item goes into the separate-row group, so the other group is
 * always empty.
 */
package com.zensavo.modrecipes.ui.search.home.viewpositionprovider;

import com.zensavo.modrecipes.ui.search.home.adapter.ingredients.IngredientFilterItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IngredientsViewPositionProvider extends AbsViewPositionProvider<IngredientFilterItem> {

    private static final int[] MAX_COLUMN_SIZE_PER_ROW_TABLET = new int[]{3};
    /**
     * On a phone, each row holds one column. The grid width is 1 × 2 = 2 and each row's span is 2,
     * so three items fill the three rows.
     */
    private static final int[] MAX_COLUMN_SIZE_PER_ROW_PHONE = new int[]{1, 1, 1};

    public IngredientsViewPositionProvider(boolean isTablet) {
        super(isTablet);
    }

    int[] getMaxColumnSizePerRow(boolean isTablet) {
        return isTablet ? MAX_COLUMN_SIZE_PER_ROW_TABLET : MAX_COLUMN_SIZE_PER_ROW_PHONE;
    }

    Comparator<IngredientFilterItem> getComparator() {
        return (o1, o2) -> o1.getFilterType().ordinal() - o2.getFilterType().ordinal();
    }

    List<IngredientFilterItem> getSeparateRowItems(List<IngredientFilterItem> ingredientFilterItems) {
        return ingredientFilterItems;
    }

    List<IngredientFilterItem> getOtherItems(List<IngredientFilterItem> ingredientFilterItems) {
        return new ArrayList<>();
    }

    float spanFactorForFirstOfTwoItemOnNewLine(boolean isTablet, int rowIndex) {
        // On a tablet, the grid width is 3 × 2 = 6. When two items start a row, the first gets
        // round(0.5 × 6) = 3 and the last takes the remaining 3. A factor of 0 keeps the default
        // span.
        return isTablet ? 0.5f : 0.0f;
    }
}
