package com.zensavo.modrecipes.ui.healthy.utils;

import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsGroup;
import com.zensavo.modrecipes.api.beans.get.RecipesHierarchicalPnnsPortion;
import com.zensavo.modrecipes.api.beans.get.RecipesRecommendedPortion;

import java.util.List;

/**
 * Class used to simplify access to nutritional information data.
 */
public class NutritionalInformationUtils {
    private static final String DEFAULT_STRING = "";
    private static final double DEFAULT_DOUBLE = 0;

    private NutritionalInformationUtils() {
        // Private constructor
    }

    /**
     * Get the key of the portion with the highest quantity/recommendedPortion rate.
     *
     * @param portions The list of {@link RecipesHierarchicalPnnsPortion} to check.
     * @return The PNNS key of the portion with the highest quantity/recommendedPortion rate.
     */
    public static String getFullestPnnsKey(List<RecipesHierarchicalPnnsPortion> portions) {
        String fullestPnnsKey = null;
        double ratio;
        double maxRatio = 0;
        double quantity;
        double recommendedPortion;

        for (RecipesHierarchicalPnnsPortion portion : portions) {
            quantity = portion.getQuantity();
            recommendedPortion = getRecommendedPortion(portion);
            // A missing or zero recommended portion gives a ratio of 0 instead of dividing by
            // zero. For example, 150 over 100 gives 1.5 and beats 80 over 40, which gives 2.0,
            // only if it comes later with a higher ratio.
            ratio = recommendedPortion != 0 ? quantity / recommendedPortion : 0;

            // The first portion is always taken, so a list of only zero ratios still returns the
            // first key. Ties keep the earlier portion because the comparison is strict. An empty
            // list returns null.
            if (fullestPnnsKey == null || ratio > maxRatio) {
                // This can still be null when the portion has no group, and the next portion then
                // replaces it because the key is null.
                fullestPnnsKey = getKey(portion);
                maxRatio = ratio;
            }
        }
        return fullestPnnsKey;
    }

    /**
     * Get the key of a PNNS group from a {@link RecipesHierarchicalPnnsPortion}.
     *
     * @param portion The instance of portion to get the PNNS key.
     * @return The PNNS key.
     */
    public static String getKey(RecipesHierarchicalPnnsPortion portion) {
        RecipesHierarchicalPnnsGroup pnnsGroup = portion.getHierarchicalPnnsGroup();

        // Null here, unlike the empty default used by the other getters.
        return pnnsGroup != null ? pnnsGroup.getKey() : null;
    }

    /**
     * Get the title of a PNNS group from a {@link RecipesHierarchicalPnnsPortion}.
     *
     * @param portion The instance of portion to get the PNNS title.
     * @return The PNNS title.
     */
    public static String getTitle(RecipesHierarchicalPnnsPortion portion) {
        RecipesHierarchicalPnnsGroup pnnsGroup = portion.getHierarchicalPnnsGroup();

        return pnnsGroup != null ? pnnsGroup.getName() : DEFAULT_STRING;
    }

    /**
     * Get the recommended portion value of a PNNS group from a {@link RecipesHierarchicalPnnsPortion}.
     *
     * @param portion The instance of portion to get the PNNS recommended portion.
     * @return The PNNS recommended portion value.
     */
    public static double getRecommendedPortion(RecipesHierarchicalPnnsPortion portion) {
        RecipesHierarchicalPnnsGroup pnnsGroup = portion.getHierarchicalPnnsGroup();

        // A missing group or recommended portion gives 0, which getFullestPnnsKey treats as a
        // ratio of 0.
        return pnnsGroup != null && pnnsGroup.getRecommendedPortion() != null
                ? pnnsGroup.getRecommendedPortion().getValue().doubleValue()
                : DEFAULT_DOUBLE;
    }

    /**
     * Get the frequency name of a PNNS group from a {@link RecipesHierarchicalPnnsPortion}.
     *
     * @param portion The instance of portion to get the PNNS frequency.
     * @return The PNNS frequency name, or an empty string if there is none.
     */
    public static String getFrequencyName(RecipesHierarchicalPnnsPortion portion) {
        RecipesHierarchicalPnnsGroup pnnsGroup = portion.getHierarchicalPnnsGroup();

        if (pnnsGroup != null && pnnsGroup.getRecommendedPortion() != null) {
            RecipesRecommendedPortion recommendedPortion = pnnsGroup.getRecommendedPortion();

            if (recommendedPortion.getFrequency() != null) {
                return recommendedPortion.getFrequency().getName();
            }
        }
        return DEFAULT_STRING;
    }

    /**
     * Get the image URL of a PNNS group from a {@link RecipesHierarchicalPnnsPortion}.
     *
     * @param portion The instance of portion to get the PNNS image URL.
     * @return The original media URL of the PNNS group, or an empty string if there is none.
     */
    public static String getImageUrl(RecipesHierarchicalPnnsPortion portion) {
        RecipesHierarchicalPnnsGroup pnnsGroup = portion.getHierarchicalPnnsGroup();

        return pnnsGroup != null && pnnsGroup.getMedia() != null ? pnnsGroup.getMedia().getOriginal() : DEFAULT_STRING;
    }
}
