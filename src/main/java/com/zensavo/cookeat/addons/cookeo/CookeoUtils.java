package com.zensavo.cookeat.addons.cookeo;

import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers for the Cookeo: recipe ids as the appliance knows them, the steps it runs itself, binary
 * versions and step durations.
 */
public final class CookeoUtils {

    private CookeoUtils() {
    }

    /**
     * The Cookeo knows a recipe or a pack by the number that ends its DCP id: "/v1/recipes/42/"
     * and "42" both give "42".
     */
    public static String extractStringIdFromDCPId(String dcpId) {
        String id = dcpId == null ? "" : dcpId.trim();
        // Every trailing slash goes; without the loop "42//" would give an empty id.
        while (id.endsWith("/")) {
            id = id.substring(0, id.length() - 1);
        }
        // With no slash, lastIndexOf gives -1 and the whole id is kept; a null id gives "".
        return id.substring(id.lastIndexOf('/') + 1);
    }

    /**
     * @return the DCP id's number, 0 when the id does not end with one
     */
    public static int extractIntIdFromDCPId(String dcpId) {
        String id = extractStringIdFromDCPId(dcpId);
        int start = id.length();
        // Walks back over the trailing digits only: "abc12" gives 12, "12abc" gives 0, "" gives 0.
        while (start > 0 && Character.isDigit(id.charAt(start - 1))) {
            start--;
        }
        return start == id.length() ? 0 : Integer.parseInt(id.substring(start));
    }

    /**
     * @return the bytes as hex digits, two a byte, as the binary frames carry them
     */
    public static String toHexFromBytes(byte[] bytes) {
        return ByteUtils.convertByteToHex(bytes);
    }

    /**
     * Null on either side gives false. Locale.ROOT keeps the lower-casing the same whatever the
     * device language.
     */
    public static boolean containsIgnoreCase(String text, String part) {
        return text != null && part != null
                && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The steps the app shows for the recipe, in order. */
    public static List<RecipesStep> getApplicationSteps(RecipesRecipe recipe) {
        // A missing recipe or step list gives an empty list, so callers can size and loop it
        // without null checks.
        if (recipe == null || recipe.getSteps() == null) {
            return new ArrayList<>();
        }
        return recipe.getSteps();
    }

    /**
     * A Cookeo step is one the appliance runs (cooking, browning, keeping warm), not one the cook
     * does by hand (preparation, adding an ingredient).
     */
    public static boolean isCookeoStep(RecipesRecipe recipe, int stepIndex) {
        String key = getStepKey(recipe, stepIndex);
        // Any key containing COOKING counts, in any case; browning and keep warm must match the
        // whole key.
        return key != null && (containsIgnoreCase(key, CookeoConstants.COOKING)
                || CookeoConstants.BROWNING.equalsIgnoreCase(key)
                || CookeoConstants.KEEP_WARM.equalsIgnoreCase(key));
    }

    /** Whether the step is a Cookeo step with none before it. */
    public static boolean isFirstCookeoStep(RecipesRecipe recipe, int stepIndex) {
        if (!isCookeoStep(recipe, stepIndex)) {
            return false;
        }
        // Each call scans every earlier step, so it costs stepIndex checks.
        for (int i = 0; i < stepIndex; i++) {
            if (isCookeoStep(recipe, i)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the step is a keep warm step with none after it. */
    public static boolean isLastKeepWarmStep(RecipesRecipe recipe, int stepIndex) {
        // An index out of range gives a null key, which equalsIgnoreCase rejects.
        if (!CookeoConstants.KEEP_WARM.equalsIgnoreCase(getStepKey(recipe, stepIndex))) {
            return false;
        }
        int count = getApplicationSteps(recipe).size();
        for (int i = stepIndex + 1; i < count; i++) {
            if (CookeoConstants.KEEP_WARM.equalsIgnoreCase(getStepKey(recipe, i))) {
                return false;
            }
        }
        return true;
    }

    private static String getStepKey(RecipesRecipe recipe, int stepIndex) {
        List<RecipesStep> steps = getApplicationSteps(recipe);
        // A negative or past-the-end index, a null step or a step without type all give null
        // instead of throwing.
        if (stepIndex < 0 || stepIndex >= steps.size()) {
            return null;
        }
        RecipesStep step = steps.get(stepIndex);
        return step == null || step.getType() == null ? null : step.getType().getKey();
    }

    /**
     * The duration of a step in seconds: the first DURATION parameter of its operations, -1 when
     * it has none.
     */
    public static float getCookingDuration(RecipesStep step) {
        if (step == null || step.getSequences() == null) {
            return -1;
        }
        // Sequences and operations are searched in order; the first operation with a DURATION
        // value ends the search.
        for (RecipesSequence sequence : step.getSequences()) {
            if (sequence.getOperations() == null) {
                continue;
            }
            for (RecipesOperation operation : sequence.getOperations()) {
                if (operation.getParameters() != null && !operation.getParameters().isEmpty()) {
                    String duration = RecipesUtils.findParameterValue(operation.getParameters(), "DURATION");
                    if (!duration.isEmpty()) {
                        return RecipesUtils.parseFloatOrZero(duration);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Whether the recipe the Cookeo runs is the one the app has. The Cookeo gives versions as two
     * bytes, major then minor, as the transfer request sends them. A recipe it runs from a pack
     * (positive pack version) is compared through the pack, else through the recipe's own binary.
     */
    public static boolean isCookeoRecipeUpToDate(Integer version, String packId, Integer packVersion,
                                                 RecipesBinary recipeBinary, RecipesPack pack,
                                                 RecipesBinary packBinary) {
        // A null or zero pack version means the recipe was not run from a pack.
        if (packVersion != null && packVersion > 0) {
            // The pack must match by id and by version: the number ending the pack key, as text,
            // against packId.
            return pack != null && packBinary != null
                    && String.valueOf(extractIntIdFromDCPId(pack.getKey())).equals(packId)
                    && packVersion == toCookeoVersion(packBinary.getVersion());
        }
        // Same unboxing for version; a null version or binary gives false.
        return version != null && recipeBinary != null && version == toCookeoVersion(recipeBinary.getVersion());
    }

    /** "2.5" gives 0x0205; -1 when the version is not "major.minor". */
    private static int toCookeoVersion(String version) {
        if (version == null) {
            return -1;
        }
        String[] parts = version.split("\\.");
        try {
            // Major goes in the high byte, minor in the low one: "3.12" gives 0x030C, 780. A third
            // part, as in "2.5.1", is ignored.
            return parts.length < 2 ? -1 : (Integer.parseInt(parts[0]) << 8) | Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
