/*
 * Builds fixed French sample recipes, search hits and facets from scratch on each call. The
 * private getFakeMinimalRecipe(id, title) lays down ids, domain, language, market and status. The
 * brand recipe adds type, brand, rating, durations, yield, three ingredients and three steps. The
 * UGC recipe starts from a brand recipe and overrides its ids, title, type, brand and privacy.
 * getFakeSearchRecipes turns the three recipes into search hits, and getFakeFacets derives its
 * entries from FilterType.
 */
package com.zensavo.modrecipes.api.data.recipes;

import com.zensavo.modrecipes.api.beans.get.RecipesBrand;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesDomain;
import com.zensavo.modrecipes.api.beans.get.RecipesDuration;
import com.zensavo.modrecipes.api.beans.get.RecipesFid;
import com.zensavo.modrecipes.api.beans.get.RecipesFood;
import com.zensavo.modrecipes.api.beans.get.RecipesGroupingId;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesPrivacyLevel;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.get.RecipesYield;
import com.zensavo.modrecipes.api.beans.search.RecipesIdentifier;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Canned recipes, search results and facets for the fake (debug) data sources. Each call builds
 * new objects, so callers may change what they get.
 */
public final class FakeRecipesUtils {

    /**
     * Domain key of every fake recipe and of every fake search hit.
     */
    private static final String FAKE_DOMAIN = "PRO_COO";
    /**
     * Source system written into every fid, grouping id and search identifier built here.
     */
    private static final String SOURCE_SYSTEM = "PRO";

    private FakeRecipesUtils() {
        // Utility class
    }

    /**
     * A brand recipe with its yield, durations, ingredients and steps.
     */
    public static RecipesRecipe getFakeRecipeBrand() {
        RecipesRecipe recipe = getFakeMinimalRecipe("FAKE_BRAND_1", "Risotto aux champignons");
        recipe.setRecipeType(new RecipesRecipeType().setKey("BRAND").setName("Brand"));
        recipe.setBrand(new RecipesBrand().setKey("BRAND_1").setName("Cookeat"));
        recipe.setPrivacyLevel(new RecipesPrivacyLevel().setKey("PUBLIC"));
        recipe.setCommunityTopRecipe(new RecipesCommunity().setRating(4.5f).setRaters(12));
        // The total time is the sum of the other two: 600 + 1200 = 1800.
        recipe.setDurations(new RecipesDuration().setPrepTime(600).setCookingTime(1200).setTotalTime(1800));
        // The unit comes from getUnit, so its plural name here is "personnes".
        recipe.setYield(new RecipesYield().setQuantity(4).setQuantityDisplay("4").setUnit(getUnit("UNIT_1", "personne")));

        RealmList<RecipesIngredient> ingredients = new RealmList<>();
        // Two ingredients use key UNIT_27, but each getUnit call builds its own RecipesUnit
        // object.
        ingredients.add(getIngredient("riz arborio", 300, getUnit("UNIT_27", "gramme")));
        ingredients.add(getIngredient("champignons de Paris", 250, getUnit("UNIT_27", "gramme")));
        ingredients.add(getIngredient("bouillon de volaille", 1, getUnit("UNIT_10", "litre")));
        recipe.setIngredients(ingredients);

        RealmList<RecipesStep> steps = new RealmList<>();
        steps.add(getStep("STEP_1", "Émincer les champignons et les faire revenir."));
        steps.add(getStep("STEP_2", "Ajouter le riz et le nacrer 2 minutes."));
        steps.add(getStep("STEP_3", "Verser le bouillon peu à peu et cuire 18 minutes."));
        recipe.setSteps(steps);
        return recipe;
    }

    /**
     * A recipe made by a user (UGC), shared with the community.
     */
    public static RecipesRecipe getFakeRecipeUGC() {
        // Starting from a full brand recipe lets the UGC one keep its durations, yield,
        // ingredients and steps. Its fid and grouping id are then replaced so it shares no ids
        // with the brand recipe.
        RecipesRecipe recipe = getFakeRecipeBrand();
        recipe.setFid(getFid("FAKE_UGC_1"));
        recipe.setGroupingId(new RecipesGroupingId().setFunctionalId("FAKE_UGC_1").setSourceSystem(SOURCE_SYSTEM));
        recipe.setTitle("Risotto de ma grand-mère");
        recipe.setRecipeType(new RecipesRecipeType().setKey("UGC").setName("UGC"));
        // The brand is cleared, so this recipe carries none.
        recipe.setBrand(null);
        recipe.setPrivacyLevel(new RecipesPrivacyLevel().setKey("COMMUNITY"));
        return recipe;
    }

    /**
     * A recipe with only its ids, domain and title.
     */
    public static RecipesRecipe getFakeMinimalRecipe() {
        return getFakeMinimalRecipe("FAKE_MINIMAL_1", "Recette minimale");
    }

    /**
     * The list order is brand, UGC, minimal, and getFakeSearchRecipes keeps that order.
     */
    public static List<RecipesRecipe> getFakeRecipes() {
        List<RecipesRecipe> recipes = new ArrayList<>();
        recipes.add(getFakeRecipeBrand());
        recipes.add(getFakeRecipeUGC());
        recipes.add(getFakeMinimalRecipe());
        return recipes;
    }

    public static List<RecipesSearchRecipe> getFakeSearchRecipes() {
        List<RecipesSearchRecipe> recipes = new ArrayList<>();
        for (RecipesRecipe recipe : getFakeRecipes()) {
            // getFakeMinimalRecipe sets the fid and grouping id on all three recipes, so both
            // getters return values here. The minimal recipe has no type, which is why the type is
            // null-checked; its hit gets a null type.
            recipes.add(new RecipesSearchRecipe()
                    .setIdentifier(new RecipesIdentifier().setFunctionalId(recipe.getFid().getFunctionalId())
                            .setSourceSystem(SOURCE_SYSTEM))
                    .setTitle(recipe.getTitle())
                    .setDomain(FAKE_DOMAIN)
                    .setGroupingId(recipe.getGroupingId().getFunctionalId())
                    .setRecipeType(recipe.getRecipeType() == null ? null : recipe.getRecipeType().getKey()));
        }
        return recipes;
    }

    /**
     * One facet per facet filter type, each with two entries.
     */
    public static List<RecipesFacets> getFakeFacets() {
        List<RecipesFacets> facets = new ArrayList<>();
        for (FilterType filterType : FilterType.values()) {
            // Filter types that are not facets get no facet at all.
            if (filterType.isFacet()) {
                RealmList<RecipesEntry> entries = new RealmList<>();
                // Entries are named after the enum constant. For a constant X, the keys are X_1
                // and X_2, the values "X 1" and "X 2", and the occurrences 3 and 1.
                entries.add(new RecipesEntry().setKey(filterType.name() + "_1").setValue(filterType.name() + " 1").setOccurrences(3));
                entries.add(new RecipesEntry().setKey(filterType.name() + "_2").setValue(filterType.name() + " 2").setOccurrences(1));
                // The facet is keyed by getKey(), not by the enum name used for its entries.
                facets.add(new RecipesFacets().setFacet(filterType.getKey()).setEntries(entries));
            }
        }
        return facets;
    }

    private static RecipesRecipe getFakeMinimalRecipe(String functionalId, String title) {
        // Every fake recipe gets language fr, market FR and status PUBLISHED.
        return new RecipesRecipe()
                .setFid(getFid(functionalId))
                .setGroupingId(new RecipesGroupingId().setFunctionalId(functionalId).setSourceSystem(SOURCE_SYSTEM))
                .setDomain(new RecipesDomain().setKey(FAKE_DOMAIN))
                .setTitle(title)
                .setLang("fr")
                .setMarket("FR")
                .setStatus("PUBLISHED");
    }

    private static RecipesFid getFid(String functionalId) {
        // All fids share version "1" and the same source system.
        return new RecipesFid().setFunctionalId(functionalId).setSourceSystem(SOURCE_SYSTEM).setVersion("1");
    }

    private static RecipesUnit getUnit(String key, String name) {
        // The plural is the name plus "s", so "gramme" gives "grammes".
        return new RecipesUnit().setKey(key).setName(name).setPluralName(name + "s");
    }

    private static RecipesIngredient getIngredient(String name, float quantity, RecipesUnit unit) {
        RecipesFood food = new RecipesFood();
        food.setName(name);
        return new RecipesIngredient().setQuantity(quantity).setUnit(unit).setFood(food);
    }

    private static RecipesStep getStep(String functionalId, String description) {
        return new RecipesStep().setFid(getFid(functionalId)).setApplicationDescription(description);
    }
}
