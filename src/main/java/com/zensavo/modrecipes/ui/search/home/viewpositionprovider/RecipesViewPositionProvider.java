/*
 * Lays out recipe filter cards through the base grid span computation. Cards are sorted by card
 * type order, with pack and appliance ties broken by tag. The first N sorted cards, where N is the
 * appliance count, form the separate group placed from the first row; the rest follow on later
 * rows. colorizeItems assigns backgrounds separately.
 */
package com.zensavo.modrecipes.ui.search.home.viewpositionprovider;

import com.zensavo.modrecipes.ui.search.home.adapter.recipes.RecipeFilterItem;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RecipesViewPositionProvider extends AbsViewPositionProvider<RecipeFilterItem> {

    private static final int[] MAX_COLUMN_SIZE_PER_ROW_TABLET = new int[]{3, 2, 3};
    private static final int[] MAX_COLUMN_SIZE_PER_ROW_PHONE = new int[]{1, 2, 1, 2};
    private final AtomicInteger mItemBackgroundColorMode = new AtomicInteger(0);

    /**
     * Written by getSeparateRowItems and read by getOtherItems, so getSeparateRowItems must run
     * first on the same list, as the base class does.
     */
    private int mApplianceSize;

    public RecipesViewPositionProvider(boolean isTablet) {
        super(isTablet);
    }

    /*
     * Set the background of items to distinguish them:
     * - for pack filter items: a drawable background
     * - for other filter items: background types taken in order, one after another
     */
    public void colorizeItems(List<RecipeFilterItem> recipesFiltersItems) {
        // Resetting the counter makes every call start from the first background order. Pack cards
        // do not advance the counter.
        mItemBackgroundColorMode.set(0);
        for (RecipeFilterItem item : recipesFiltersItems) {
            if (item.getCardType() == RecipeFilterItem.CARD_TYPE.PACK) {
                item.setBackgroundType(RecipeFilterItem.BACKGROUND_TYPE.DRAWABLE);
            } else {
                item.setBackgroundType(RecipeFilterItem.BACKGROUND_TYPE.getByOrder(mItemBackgroundColorMode.getAndIncrement()));
            }
        }
    }

    Comparator<RecipeFilterItem> getComparator() {
        return (o1, o2) -> {
            int comp = o1.getCardType().getOrder() - o2.getCardType().getOrder();
            if (comp == 0 && (o1.getCardType().equals(RecipeFilterItem.CARD_TYPE.PACK)
                    || o1.getCardType().equals(RecipeFilterItem.CARD_TYPE.APPLIANCE))) {
                // Only pack and appliance ties compare tags; other equal types keep their order
                // because the sort is stable.
                comp = o1.getTag().compareTo(o2.getTag());
            }
            return comp;
        };
    }

    int[] getMaxColumnSizePerRow(boolean isTablet) {
        return isTablet ? MAX_COLUMN_SIZE_PER_ROW_TABLET : MAX_COLUMN_SIZE_PER_ROW_PHONE;
    }

    List<RecipeFilterItem> getSeparateRowItems(List<RecipeFilterItem> recipeFilterItems) {
        mApplianceSize = getApplianceItemsSize(recipeFilterItems);
        return recipeFilterItems.subList(0, mApplianceSize);
    }

    List<RecipeFilterItem> getOtherItems(List<RecipeFilterItem> recipeFilterItems) {
        return recipeFilterItems.subList(mApplianceSize, recipeFilterItems.size());
    }

    float spanFactorForFirstOfTwoItemOnNewLine(boolean isTablet, int rowIndex) {
        if (isTablet) {
            // On a tablet with rows {3,2,3}, the grid width is 6. If two cards start row 0, the
            // first gets round(0.333 × 6) = 2 and the last 4. On row 2 they get 4 and 2, and on
            // row 1 they get 3 and 3.
            switch (rowIndex % MAX_COLUMN_SIZE_PER_ROW_TABLET.length) {
                case 0:
                    return 0.33333334f;
                case 2:
                    return 0.6666667f;
                default:
                    return 0.5f;
            }

        } else {
            // On a phone, a factor of 0 leaves each card at its row's default span.
            return 0.0f;
        }
    }

    private int getApplianceItemsSize(List<RecipeFilterItem> recipeFilterItems) {
        int size = 0;
        for (RecipeFilterItem recipeFilterItem : recipeFilterItems) {
            if (recipeFilterItem.getCardType().equals(RecipeFilterItem.CARD_TYPE.APPLIANCE)) {
                size++;
            }
        }
        return size;
    }
}
