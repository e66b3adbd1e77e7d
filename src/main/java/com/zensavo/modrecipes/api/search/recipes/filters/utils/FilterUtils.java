/*
 * Converts between rating facet keys and minimum star ratings, in both directions.
 */
package com.zensavo.modrecipes.api.search.recipes.filters.utils;

public class FilterUtils {
    private static final String FACET_RATING_KEY_MORE_THAN_1 = "MORE_THAN_ONE";
    private static final String FACET_RATING_KEY_MORE_THAN_2 = "MORE_THAN_TWO";
    private static final String FACET_RATING_KEY_MORE_THAN_3 = "MORE_THAN_THREE";
    private static final String FACET_RATING_KEY_MORE_THAN_4 = "MORE_THAN_FOUR";

    // region static methods
    public static int getRatingValueForFacetKey(String key) {
        if (FACET_RATING_KEY_MORE_THAN_1.equalsIgnoreCase(key)) {
            return 1;
        } else if (FACET_RATING_KEY_MORE_THAN_2.equalsIgnoreCase(key)) {
            return 2;
        } else if (FACET_RATING_KEY_MORE_THAN_3.equalsIgnoreCase(key)) {
            return 3;
        } else if (FACET_RATING_KEY_MORE_THAN_4.equalsIgnoreCase(key)) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Ratings 4 and 5 both map to MORE_THAN_FOUR, so converting 5 to a key and back gives 4. Any
     * other value, such as 0 or 6, returns null.
     */
    public static String getRatingFacetKey(int value) {
        switch (value) {
            case 1:
                return FACET_RATING_KEY_MORE_THAN_1;
            case 2:
                return FACET_RATING_KEY_MORE_THAN_2;
            case 3:
                return FACET_RATING_KEY_MORE_THAN_3;
            case 4:
            case 5:
                return FACET_RATING_KEY_MORE_THAN_4;
            default:
                return null;
        }
    }
    // endregion static methods
}
