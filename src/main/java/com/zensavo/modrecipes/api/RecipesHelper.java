/*
 * Static helpers that read recipe beans for display and checks: recipe type and privacy tests, a
 * new-label test against a configured day count, lookup of the binary matching an appliance group,
 * rating labels, and a multi-operation step test. Every method works only from its arguments,
 * Android resources or the clock, so none keeps state between calls.
 */
package com.zensavo.modrecipes.api;

import android.content.Context;
import android.text.TextUtils;

import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RecipesHelper
{
    private RecipesHelper()
    {
    }

    public static boolean isUGCRecipe(RecipesRecipe recipe)
    {
        // Null-safe on the recipe type but not on the recipe itself; the key comparison ignores
        // case, so "ugc" also matches.
        return recipe.getRecipeType() != null && isUGCRecipe(recipe.getRecipeType().getKey());
    }

    public static boolean isUGCRecipe(String recipeTypeKey)
    {
        return "UGC".equalsIgnoreCase(recipeTypeKey);
    }

    public static boolean isSmartRecipe(List<RecipesStep> steps, String applianceType)
    {
        return false;
    }

    /**
     * Reads the day count from resources and accepts a recipe published strictly after now minus
     * that many days; with 7 days, a recipe published 8 days ago is not new. A null recipe or
     * publication date yields false.
     */
    public static boolean isNewRecipe(Context context, RecipesRecipe recipe)
    {
        int numberOfDaysForLabelAvailability = context.getResources()
                .getInteger(R.integer.recipes_number_of_days_for_new_label_availability);
        long msTimeForLabelAvailability = TimeUnit.DAYS.toMillis(numberOfDaysForLabelAvailability);

        return recipe != null && recipe.getPublicationDate() != null
                && recipe.getPublicationDate().after(new Date(System.currentTimeMillis() - msTimeForLabelAvailability));
    }

    public static boolean isLockableRecipe(RecipesRecipe recipe)
    {
        // Unlike the type check above, this key comparison is case-sensitive, so only "COMMUNITY"
        // exactly matches.
        return recipe.getPrivacyLevel() != null &&
                "COMMUNITY".equals(recipe.getPrivacyLevel().getKey());
    }

    /**
     * Returns the first binary whose appliance group key equals applianceType ignoring case; a
     * null list, null type or no match yields null.
     */
    public static RecipesBinary getBinary(List<RecipesBinary> binaries, String applianceType)
    {
        if (binaries != null && applianceType != null)
        {
            for (RecipesBinary binary : binaries)
            {
                if (binary.getApplianceGroup() != null &&
                        applianceType.equalsIgnoreCase(binary.getApplianceGroup().getKey()))
                {
                    return binary;
                }
            }
        }

        return null;
    }

    public static String getBinaryUrl(List<RecipesBinary> binaries, String applianceType)
    {
        RecipesBinary binary = RecipesHelper.getBinary(binaries, applianceType);
        if (binary != null)
        {
            return binary.getLink();
        }

        return null;
    }

    /**
     * Returns the bare id and its path form, so "42" gives ["42", "/v1/recipes/42/"].
     */
    public static List<String> getRecipeIdsInDCPFormat(String simpleRecipeId)
    {
        List<String> formats = new ArrayList<>();
        formats.add(simpleRecipeId);
        formats.add("/v1/recipes/" + simpleRecipeId + "/");
        return formats;
    }

    public static String getRatingLabel(Context context, float rating)
    {
        if (rating <= 0)
        {
            return context.getString(R.string.recipes_detail_rating_none_android);
        }

        // For Arabic the label is formatted with Locale.FRANCE instead of the device locale; in
        // both branches the rating is capped at 5, so 7.3 is shown as 5.
        String ratingLabel = TextUtils.equals(context.getResources().getConfiguration().locale.getLanguage(),
                "ar") ? String.format(Locale.FRANCE,
                context.getString(R.string.recipes_detail_rating_android),
                Math.min(rating, 5)) : context.getString(R.string.recipes_detail_rating_android, Math.min(rating, 5));

        return getStringWithoutZero(ratingLabel);
    }

    /**
     * Formats with one decimal in the default locale, capped at 5; in a locale with a decimal
     * comma, 3.0 gives "3,0", then "3" once the helper below runs.
     */
    public static String getRateLabel(float rating)
    {
        if (rating <= 0)
        {
            return "-";
        }

        return getStringWithoutZero(String.format(Locale.getDefault(), "%.01f", Math.min(rating, 5)));
    }

    /**
     * Drops every ",0" occurrence, which turns a decimal-comma label such as "4,0" into "4".
     */
    private static String getStringWithoutZero(String inputText)
    {
        if (inputText.contains(".0") || inputText.contains(",0"))
        {
            inputText = inputText.replace(",0", "");
        }

        return inputText;
    }

    /**
     * Caps the rating at maxRatingValue and removes ",0" from the result, so a rating of 4 out of
     * 5 reads without a trailing zero.
     */
    public static String getRatingForAccessibility(Context context, float rating, int maxRatingValue)
    {
        String string;
        if (rating > 0)
        {
            string = context.getString(R.string.recipes_accessibility_rating_android, Math.min(rating, maxRatingValue),
                    maxRatingValue);
        }
        else
        {
            string = context.getString(R.string.recipes_detail_accessibility_rating_none_android);
        }

        string = string.replace(",0", "");

        return string;
    }

    /**
     * True only when some sequence for the given appliance group, matched ignoring case, has more
     * than one operation; a null step, sequence list or appliance type gives false.
     */
    public static boolean isMultiOperationStep(RecipesStep step, String applianceType)
    {
        if (applianceType == null || step == null || step.getSequences() == null)
        {
            return false;
        }

        for (RecipesSequence sequence : step.getSequences())
        {
            if (sequence != null && sequence.getApplianceGroup() != null &&
                    sequence.getApplianceGroup().getKey().equalsIgnoreCase(applianceType) &&
                    sequence.getOperations() != null && sequence.getOperations().size() > 1)
            {
                return true;
            }
        }

        return false;
    }
}
