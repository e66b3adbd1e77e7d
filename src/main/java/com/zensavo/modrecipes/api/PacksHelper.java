/*
 * Finds a pack binary by appliance group and turns pack binaries into RecipesBinary beans.
 * getBinary walks the list and returns the first entry whose appliance group equals the requested
 * one, ignoring case. getBinaryUrl returns that entry's link, or null when either input is null or
 * nothing matches.
 */
package com.zensavo.modrecipes.api;

import com.zensavo.modrecipes.api.beans.get.RecipesApplianceGroup;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;

import java.util.List;

public class PacksHelper {

    private static RecipesPackBinary getBinary(List<RecipesPackBinary> recipesPackBinaries, String applianceGroup) {
        if (recipesPackBinaries != null && applianceGroup != null) {
            for (RecipesPackBinary recipesPackBinary : recipesPackBinaries) {
                // Entries with a null appliance group are skipped instead of matched, so they can
                // never be returned.
                if (recipesPackBinary.getApplianceGroup() != null) {
                    if (applianceGroup.equalsIgnoreCase(recipesPackBinary.getApplianceGroup())) {
                        return recipesPackBinary;
                    }
                }
            }
        }
        return null;
    }

    public static String getBinaryUrl(List<RecipesPackBinary> recipesPackBinaries, String applianceGroup) {
        RecipesPackBinary recipesPackBinary = getBinary(recipesPackBinaries, applianceGroup);
        return recipesPackBinary != null ? recipesPackBinary.getLink() : null;
    }

    /**
     * Copies the fields one by one. The pack's identifier becomes the binary's name, and its
     * appliance-group string is wrapped as the key of a new RecipesApplianceGroup. The argument
     * must not be null.
     */
    public static RecipesBinary getRecipesBinaryFromRecipesPackBinaries(RecipesPackBinary recipesPackBinary) {
        RecipesBinary recipesBinary = new RecipesBinary();
        recipesBinary.setApplianceGroup(new RecipesApplianceGroup().setKey(recipesPackBinary.getApplianceGroup()));
        recipesBinary.setChecksum(recipesPackBinary.getChecksum());
        recipesBinary.setData(recipesPackBinary.getData());
        recipesBinary.setLink(recipesPackBinary.getLink());
        recipesBinary.setName(recipesPackBinary.getIdentifier());
        recipesBinary.setVersion(recipesPackBinary.getVersion());
        return recipesBinary;
    }
}
