package com.zensavo.modrecipes.api.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zensavo.modrecipes.api.R;
import com.zensavo.modrecipes.api.beans.get.RecipesCreator;
import com.zensavo.modrecipes.api.beans.get.RecipesDomain;
import com.zensavo.modrecipes.api.beans.get.RecipesFid;
import com.zensavo.modrecipes.api.beans.get.RecipesGroupingId;
import com.zensavo.modrecipes.api.beans.get.RecipesMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel;
import com.zensavo.modrecipes.api.beans.get.RecipesProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.search.RecipesCover;
import com.zensavo.modrecipes.api.beans.search.RecipesIdentifier;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchMedia;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Utilities methods for Recipes.
 */
public class RecipesUtils {

    private static final String NO_VALUE = "";
    private static final String DEFAULT_FORMAT_VALUE = "--";

    private RecipesUtils() {
        // Prevent instantiation.
    }

    /**
     * Transform a list of RecipesSearchRecipe to a list of RecipesRecipe.
     *
     * @param searchRecipes The list of RecipesSearchRecipe to transform.
     * @return The transformed list of RecipesRecipe.
     */
    public static List<RecipesRecipe> transformToRecipes(List<RecipesSearchRecipe> searchRecipes) {
        List<RecipesRecipe> recipes = new ArrayList<>();
        // Keeps the input order with one output recipe per input; a null list throws.
        for (RecipesSearchRecipe recipe : searchRecipes) {
            recipes.add(transformToRecipe(recipe));
        }
        return recipes;
    }

    /**
     * Transform a RecipesSearchRecipe to a RecipesRecipe.
     *
     * @param recipe The RecipesSearchRecipe to transform.
     * @return The transformed RecipesRecipe.
     */
    public static RecipesRecipe transformToRecipe(RecipesSearchRecipe recipe) {
        RecipesRecipe transformedRecipe = new RecipesRecipe();

        // Grouping id.
        RecipesGroupingId recipesGroupingId = new RecipesGroupingId();
        recipesGroupingId.setFunctionalId(recipe.getGroupingId());
        transformedRecipe.setGroupingId(recipesGroupingId);

        // Fid.
        RecipesFid recipesFid = new RecipesFid();
        RecipesIdentifier identifier = recipe.getIdentifier();
        // The identifier is read without a null check, so a search recipe without one throws here.
        recipesFid.setFunctionalId(identifier.getFunctionalId());
        recipesFid.setSourceSystem(identifier.getSourceSystem());
        recipesFid.setVersion(identifier.getVersion());
        transformedRecipe.setFid(recipesFid);

        transformedRecipe.setTitle(recipe.getTitle());
        transformedRecipe.setMarket(recipe.getMarket());
        transformedRecipe.setLang(recipe.getLang());
        transformedRecipe.setPublicationDate(recipe.getPublicationDate());
        transformedRecipe.setTips(recipe.getTips());

        // Domain.
        RecipesDomain recipesDomain = new RecipesDomain();
        recipesDomain.setKey(recipe.getDomain());
        transformedRecipe.setDomain(recipesDomain);

        // Privacy level.
        RecipesPrivacyLevel recipesPrivacyLevel = new RecipesPrivacyLevel();
        recipesPrivacyLevel.setKey(recipe.getPrivacyLevel());
        transformedRecipe.setPrivacyLevel(recipesPrivacyLevel);

        // Recipe type.
        RecipesRecipeType recipesRecipeType = new RecipesRecipeType();
        recipesRecipeType.setKey(recipe.getRecipeType());
        transformedRecipe.setRecipeType(recipesRecipeType);

        // Creator.
        String searchCreator = recipe.getCreator();
        // A creator is only attached when there is a non-empty nickname; otherwise the creator is
        // left unset.
        if (!TextUtils.isEmpty(searchCreator)) {
            RecipesCreator recipesCreator = new RecipesCreator();
            recipesCreator.setNickname(searchCreator);
            transformedRecipe.setCreator(recipesCreator);
        }

        // Cover.
        if (recipe.getCover() != null) {
            RecipesCover cover = recipe.getCover();
            RecipesResourceMedia recipesResourceMedia = new RecipesResourceMedia();
            String coverIdentifier = cover.getIdentifier();
            // The cover identifier is used as both the media id and the functional id of its fid.
            recipesResourceMedia.set_id(coverIdentifier);
            recipesResourceMedia.setIsCover(true);

            RecipesFid recipesFidCover = new RecipesFid();
            recipesFidCover.setFunctionalId(coverIdentifier);
            recipesResourceMedia.setFid(recipesFidCover);

            RecipesMedia media = new RecipesMedia();
            RecipesSearchMedia coverMedia = cover.getMedia();
            // The cover media is read without a null check, so a cover without media throws.
            media.setId(coverMedia.getKey());
            media.setThumbnail(coverMedia.getThumbnail());
            media.setOriginal(coverMedia.getOriginal());
            media.setType(coverMedia.getType());
            recipesResourceMedia.setMedia(media);

            RealmList<RecipesResourceMedia> list = new RealmList<>();
            list.add(recipesResourceMedia);
            // The resource media list holds only the cover; without a cover it is never set.
            transformedRecipe.setResourceMedias(list);
        }

        transformedRecipe.setCommunityTopRecipe(recipe.getCommunity());
        transformedRecipe.setBrand(recipe.getBrand());
        transformedRecipe.setMarketingFood(recipe.getMarketingFood());
        transformedRecipe.setClassifications(recipe.getCoreClassifications());
        transformedRecipe.setDurations(recipe.getDurations());

        return transformedRecipe;
    }

    /**
     * Get the cooking duration of a recipe step for one appliance group.
     *
     * @param step           The recipe step.
     * @param applianceGroup The appliance group you need to search for parameters.
     * @return The duration (if found), -1 otherwise.
     */
    public static float getCookingDuration(RecipesStep step, String applianceGroup) {
        // -1 marks "no duration", so callers can tell it apart from a duration of 0.
        if (step == null || TextUtils.isEmpty(applianceGroup) || step.getSequences() == null) {
            return -1;
        }

        List<RecipesOperation> operations = getOperationsForApplianceGroup(step, applianceGroup);
        if (operations == null || operations.isEmpty()) {
            return -1;
        }

        // Returns the first operation in list order that has a non-empty DURATION, and ignores
        // later ones.
        for (RecipesOperation operation : operations) {
            List<RecipesParameter> parameters = operation.getParameters();
            if (parameters != null && !parameters.isEmpty()) {
                String durationValue = findParameterValue(parameters, "DURATION");
                if (!TextUtils.equals(durationValue, NO_VALUE)) {
                    // A value that is present but not numeric returns 0, not -1.
                    return parseFloatOrZero(durationValue);
                }
            }
        }

        return -1;
    }

    /**
     * Gives the list of operations for an appliance group.
     *
     * @param step           The recipe step
     * @param applianceGroup The appliance group
     * @return The operations, can be empty but never null
     */
    public static List<RecipesOperation> getOperationsForApplianceGroup(RecipesStep step, String applianceGroup) {
        List<RecipesOperation> ops = new ArrayList<>();

        if (step == null || applianceGroup == null) {
            return ops;
        }

        RealmList<RecipesSequence> sequences = step.getSequences();
        if (sequences == null) {
            return ops;
        }

        for (RecipesSequence sequence : sequences) {
            // Only the first sequence whose appliance group key matches is used, even if it has no
            // operations; in that case the result is empty.
            if (applianceGroup.equals(sequence.getApplianceGroup().getKey())) {
                if (sequence.getOperations() != null) {
                    // The sequence's own list is returned, not a copy, so changes to the result
                    // change the sequence.
                    ops = sequence.getOperations();
                }
                break;
            }
        }
        return ops;
    }

    /**
     * Check if a list of operations contain only one timer operation.
     *
     * @param operations The list of operations to browse.
     * @param timerKeys  The timer program keys to check.
     * @return True if the list of operations contain only one timer program, false otherwise.
     */
    public static boolean hasOnlyOneTimerProgram(List<RecipesOperation> operations, List<String> timerKeys) {
        // True only for exactly one operation; an empty or longer list returns false even if it
        // contains a timer.
        return operations != null && operations.size() == 1 && isTimerProgram(operations.get(0).getProgram(), timerKeys);
    }

    /**
     * Check if a list of operations contain only one timer operation.
     *
     * @param operations The list of operations to browse.
     * @param timerKey   The timer program key to check.
     * @return True if the list of operations contain only one timer program, false otherwise.
     */
    public static boolean hasOnlyOneTimerProgram(List<RecipesOperation> operations, String timerKey) {
        return operations != null && operations.size() == 1 && isTimerProgram(operations.get(0).getProgram(), timerKey);
    }

    /**
     * Check if the program is a timer. (Lookup in the list of possible timer program keys).
     *
     * @param program    The program to check.
     * @param timerKeyls The timer program keys.
     * @return True if the program is a timer, false otherwise.
     */
    private static boolean isTimerProgram(RecipesProgram program, List<String> timerKeyls) {
        // A null key list throws here; a null entry inside it simply never matches.
        for (String timerKey : timerKeyls) {
            if (isTimerProgram(program, timerKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if the program is a timer (Check the key).
     *
     * @param program  The program to check.
     * @param timerKey The program key to check against.
     * @return True if the timer key correspond to the program, false otherwise.
     */
    private static boolean isTimerProgram(RecipesProgram program, String timerKey) {
        // The key match ignores case, so "timer" matches a program key of "TIMER".
        return program != null && timerKey != null && timerKey.equalsIgnoreCase(program.getKey());
    }

    /**
     * Test if a list of operations has only one which contains a duration value.
     *
     * @param operations The list of operations to browse.
     * @return True if the list only contain one program which contains a duration value, false otherwise.
     */
    public static boolean hasOnlyOneDurationParameter(List<RecipesOperation> operations) {
        if (operations == null || operations.isEmpty()) {
            return false;
        }
        int nbDurationParams = 0;
        for (RecipesOperation operation : operations) {
            RealmList<RecipesParameter> parameters = operation.getParameters();
            if (parameters != null) {
                String durationValue = findParameterValue(parameters, "DURATION");
                if (!TextUtils.equals(durationValue, NO_VALUE)) {
                    nbDurationParams++;
                }
            }
        }
        // Exactly one operation must have a non-empty DURATION; zero or two or more give false.
        return nbDurationParams == 1;
    }

    /**
     * Find the value for a given parameter key in the given parameter list.
     *
     * @param parameters The parameter list to search amongst.
     * @param parameter  The parameter to search for.
     * @return The parameter value, "" if the parameter is not given or empty.
     */
    public static String findParameterValue(List<RecipesParameter> parameters, String parameter) {
        for (RecipesParameter parameterDetail : parameters) {
            String key = parameterDetail.getCommonKey();
            String value = parameterDetail.getValue();
            // A matching key with an empty value is skipped, so a later entry with the same key
            // and a value can still be found.
            if (TextUtils.equals(parameter, key) && !TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Never returns null, so callers test against NO_VALUE rather than null.
        return NO_VALUE;
    }

    /**
     * Parse a String to short, return 0 otherwise.
     *
     * @param value The value to parse.
     * @return The parsed short, 0 otherwise.
     */
    public static short parseShortOrZero(String value) {
        try {
            // A null or out-of-range string also falls back to 0, because the parse throws
            // NumberFormatException.
            return Short.parseShort(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Parse a String to int, return 0 otherwise.
     *
     * @param value The value to parse.
     * @return The parsed int, 0 otherwise.
     */
    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Parse a String to float, return 0 otherwise.
     *
     * @param value The value to parse.
     * @return The parsed float, 0 otherwise.
     */
    public static float parseFloatOrZero(String value) {
        try {
            // Float.parseFloat throws NullPointerException on null, which this catch does not
            // handle, so null propagates.
            return Float.parseFloat(value);
        } catch (NumberFormatException ex) {
            return 0.0f;
        }
    }

    /**
     * Compare two list for equality without considering order.
     *
     * @param l1 The first list to test.
     * @param l2 The second list to test.
     * @param <T> Generic type
     * @return True if the to list are the same without considering order, false otherwise.
     */
    public static <T> boolean listEqualsIgnoreOrder(List<T> l1, List<T> l2) {
        // Duplicates and counts are ignored: [a, a, b] equals [a, b].
        return new HashSet<>(l1).equals(new HashSet<>(l2));
    }

    /**
     * Rounding of a double.
     *
     * @param valueToRound the value to be round
     * @param decimalCount the number of decimals should have the number
     * @return better value
     */
    public static double round(double valueToRound, int decimalCount) {
        // With two decimals, 3.14159 becomes 314.159, rounds to 314, and gives back 3.14.
        double d = Math.pow(10, decimalCount);
        return ((double) Math.round(valueToRound * d)) / d;
    }

    /**
     * Format duration in seconds into a readable format.
     * Hours are shown with minutes, or minutes with seconds.
     *
     * @param context          App context.
     * @param durationInSecond The duration (in seconds) to format.
     * @return The formatted value.
     */
    public static String formatDuration(Context context, String durationInSecond) {
        try {
            // Fractional seconds are dropped: "90.7" becomes 90 seconds.
            final long seconds = (int) parseFloatOrZero(durationInSecond);
            final long time_01Second = 1l;

            final long hMOnly = TimeUnit.SECONDS.toHours(seconds);
            // Minutes left after whole hours: 3725 seconds gives 1 h, 2 min, 5 s.
            final long mMOnly = time_01Second * ((TimeUnit.SECONDS.toMinutes(seconds) % 60));
            final long sMOnly = time_01Second * (seconds % 60);

            String result;
            // Leftover seconds are never shown when there are hours, so 3725 seconds shows as 1 h
            // 2 min.
            if (hMOnly > time_01Second * 0l && mMOnly > time_01Second * 0l) {
                result = context.getString(R.string.recipes_unit_hour_minute_android, hMOnly, mMOnly);
            } else if (hMOnly > time_01Second * 0l) {
                result = context.getString(R.string.recipes_unit_hour_android, hMOnly);
            } else if (mMOnly > time_01Second * 0l && sMOnly > time_01Second * 0l) {
                result = context.getString(R.string.recipes_unit_minute_second_android, mMOnly, sMOnly);
            } else if (mMOnly > time_01Second * 0l) {
                result = context.getString(R.string.recipes_unit_minute_android, mMOnly);
            } else {
                // Also handles zero and negative input, which show as a count of seconds.
                result = context.getString(R.string.recipes_unit_second_android, sMOnly);
            }
            return result;

        } catch (Exception e) {
            return DEFAULT_FORMAT_VALUE;
        }
    }

    /**
     * Format duration in minutes into a readable format.
     *
     * @param context    App context.
     * @param durationMn The duration (in minutes) to format.
     * @return The formatted value.
     */
    public static String formatDuration(Context context, int durationMn) {
        // A duration of 90 minutes becomes "5400" seconds, which formats as 1 h 30 min.
        return formatDuration(context, String.valueOf(TimeUnit.MINUTES.toSeconds(durationMn)));
    }
}
