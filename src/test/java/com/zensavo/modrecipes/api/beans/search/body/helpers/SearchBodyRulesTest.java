/*
 * Tests for the helpers that build and edit a recipe search request body. Each test builds a body
 * through SearchBodyBuilder and then edits it with static SearchBodyUtils calls. It checks the
 * result either through getters or through Gson's JSON form of the body. The JSON checks match
 * exact substrings, so they depend on the beans' serialized field names and on Gson's field order.
 * Within a test, the body is one mutable object, so every assertion sees all the edits made before
 * it.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the search body rests on: what the default body asks, filters, counts, sort, ingredients. */
@RunWith(RobolectricTestRunner.class)
public class SearchBodyRulesTest {

    /**
     * Builds a published-recipes body with language "en", market "GS_US", A-to-Z sort and one
     * appliance whose only field set is its group id. The ugc flag is passed straight through; the
     * last check of the first test shows it decides whether the brand-only filter is added.
     */
    private static RecipesSearchBody defaultBody(boolean ugc) {
        Appliance cookeo = new Appliance().setGroupId("GROUP_PRESSURE");
        return SearchBodyBuilder.searchRecipesPublishedWithoutExcludedFoodCooking("en", "GS_US",
                RecipesSearchSortType.ALPHABETICALLY, ugc, new HashSet<>(Collections.singletonList(cookeo))).build();
    }

    @Test
    public void defaultBodyAsksPublishedBrandRecipesOfTheAppliancesWithFacets() {
        // A JsonObject lets each top-level part be taken by its serialized name. The toString of a
        // part is compact JSON, which the contains checks below match exactly.
        JsonObject json = new Gson().toJsonTree(defaultBody(false)).getAsJsonObject();
        String filters = json.get("fieldFilters").toString();
        assertTrue(filters.contains("{\"field\":\"lang.key\",\"values\":[\"en\"]}"));
        assertTrue(filters.contains("{\"field\":\"topRecipe.type.key\",\"values\":[\"BRAND\"]}"));
        // The default body leaves food cooking out with an exclusion filter. The food cooking copy
        // tested further down turns the same values into an inclusion.
        assertTrue(filters.contains("{\"field\":\"classifications.key_FOOD_COOKING\",\"values\":[\"IS_FOOD_COOKING\"],\"type\":\"exclusion\"}"));
        assertTrue(filters.contains("{\"field\":\"applianceGroups.reference.key\",\"values\":[\"GROUP_PRESSURE\"]}"));
        // ALPHABETICALLY is sent as the field "title" in ascending direction.
        assertEquals("{\"name\":\"title\",\"direction\":\"ASC\"}", json.get("sort").toString());
        // one facet per facet filter type; only the packs facet narrows its entries
        String facets = json.get("facetList").toString();
        assertTrue(facets.contains("{\"facet\":\"filteredPacks\",\"params\":{\"facetPrefix\":\"PUBLISHED¤¤MARKETING\"}}"));
        assertTrue(facets.contains("{\"facet\":\"courses\"}"));
        // Duration is a filter but has no facet, so its field name must not appear anywhere in the
        // facet list.
        assertFalse(facets.contains("durations.totalTime"));
        // with user recipes allowed, the brand-only filter goes
        assertFalse(new Gson().toJson(defaultBody(true)).contains("\"BRAND\""));
    }

    @Test
    public void filtersAreAddedReplacedRemovedAndCounted() {
        RecipesSearchBody body = defaultBody(false);
        // Counts are checked relative to this base, so the checks hold whatever the default body
        // already counts as active.
        int base = SearchBodyUtils.getActiveFiltersCount(body, false);

        // Adding a value to a filter type that is already present adds to the same filter rather
        // than replacing it.
        SearchBodyUtils.addFilterValue(body, FilterType.COURSE, "COURSE_MAIN");
        SearchBodyUtils.addFilterValue(body, FilterType.COURSE, "COURSE_SIDE");
        // Setting replaces the filter's values, so after the second call only "900" remains.
        SearchBodyUtils.setFilterValue(body, FilterType.DURATION, "1800");
        SearchBodyUtils.setFilterValue(body, FilterType.DURATION, "900");
        assertEquals(new HashSet<>(Arrays.asList("COURSE_MAIN", "COURSE_SIDE")), SearchBodyUtils.getFilterValues(body, FilterType.COURSE));
        assertEquals(Collections.singleton("900"), SearchBodyUtils.getFilterValues(body, FilterType.DURATION));
        // The duration filter matches with "lessThan", so "900" acts as an upper bound.
        assertEquals("lessThan", SearchBodyUtils.findFieldFilter(body, FilterType.DURATION).getMatch());
        // Counting goes by filter, not by value. Two course values plus one duration value give
        // base + 2, not base + 3.
        assertEquals(base + 2, SearchBodyUtils.getActiveFiltersCount(body, false));

        // a pack chosen both as facet and as pack filter counts once
        SearchBodyUtils.addFilterValue(body, FilterType.PACKS, "PACK_WEEKNIGHT");
        // The same pack chosen as both a PACKS facet and a PACK_FILTER value adds only one to the
        // count, giving base + 3 rather than base + 4.
        SearchBodyUtils.addFilterValue(body, FilterType.PACK_FILTER, "PACK_WEEKNIGHT");
        assertEquals(base + 3, SearchBodyUtils.getActiveFiltersCount(body, false));

        // The lower-case value still removes COURSE_MAIN, so removal ignores case, while the
        // remaining course value stays.
        SearchBodyUtils.removeFilterValue(body, FilterType.COURSE, "course_main");
        assertTrue(SearchBodyUtils.containsFilterValue(body, FilterType.COURSE, "COURSE_SIDE"));
        assertFalse(SearchBodyUtils.containsFilterValue(body, FilterType.COURSE, "COURSE_MAIN"));
        SearchBodyUtils.removeFilterValue(body, FilterType.DURATION, "900");
        // Removing a filter's last value removes the whole field filter, so the lookup returns
        // null instead of an empty filter.
        assertNull(SearchBodyUtils.findFieldFilter(body, FilterType.DURATION));
        // Filters stay active because the course and pack filters remain.
        assertTrue(SearchBodyUtils.hasActiveFilters(body, false));
    }

    @Test
    public void aSecondValueOfAFieldFilterJoinsTheFirst() {
        // The builder's addFilterValue follows the same rule as SearchBodyUtils: a second value
        // for KITCHENWARE joins the first filter instead of making a second one.
        RecipesSearchBody body = SearchBodyBuilder.searchForRecipes("en", "GS_US", RecipesSearchSortType.POPULARITY, false)
                .addFilterValue(FilterType.KITCHENWARE, "KW_PAN")
                .addFilterValue(FilterType.KITCHENWARE, "KW_BOWL").build();
        assertEquals(new HashSet<>(Arrays.asList("KW_PAN", "KW_BOWL")), SearchBodyUtils.getFilterValues(body, FilterType.KITCHENWARE));
    }

    @Test
    public void sortFallsBackToRelevanceAndFoodCookingCopyLeavesTheBodyAlone() {
        RecipesSearchBody body = defaultBody(false);
        assertEquals(RecipesSearchSortType.ALPHABETICALLY, SearchBodyUtils.getActiveSort(body));
        // A sort name that matches no RecipesSearchSortType makes getActiveSort fall back to
        // RELEVANCE.
        body.getSort().setName("unknown");
        assertEquals(RecipesSearchSortType.RELEVANCE, SearchBodyUtils.getActiveSort(body));

        // A fresh body is built because the previous one now holds the unknown sort name.
        body = defaultBody(false);
        // The copy gets RELEVANCE sort and an inclusion filter, while the source keeps
        // ALPHABETICALLY and its exclusion. The copy therefore does not share those parts with the
        // source.
        RecipesSearchBody copy = FoodCookingRecipesSearchBodyHelper.copyForFoodCooking(body);
        assertEquals(RecipesSearchSortType.RELEVANCE, SearchBodyUtils.getActiveSort(copy));
        assertTrue(new Gson().toJson(copy).contains("\"values\":[\"IS_FOOD_COOKING\"],\"type\":\"inclusion\""));
        assertEquals(RecipesSearchSortType.ALPHABETICALLY, SearchBodyUtils.getActiveSort(body));
        assertTrue(new Gson().toJson(body).contains("\"values\":[\"IS_FOOD_COOKING\"],\"type\":\"exclusion\""));

        SearchBodyUtils.addFoodCookingFacetValue(body, FoodCookingFacetType.YIELD, "4");
        // Removing by facet type drops the whole food cooking facet, so the facet filter list ends
        // up empty, as it was in the default body.
        SearchBodyUtils.removeFoodCookingFacet(body, FoodCookingFacetType.YIELD);
        assertTrue(body.getFacetFilters().isEmpty());
    }

    @Test
    public void weighedIngredientsBecomeNestedFiltersReadBackByName() {
        RecipesSearchBody body = defaultBody(false);
        // A quantity given as "500" yields three nested filters for carrot. A null quantity for
        // rice yields only the name filter.
        SearchBodyUtils.addIngredientSelectedNestedFieldFiltersGroup(body, "carrot", "500");
        SearchBodyUtils.addIngredientSelectedNestedFieldFiltersGroup(body, "rice", null);
        // Names are read back in the order the groups were added.
        assertEquals(Arrays.asList("carrot", "rice"), SearchBodyUtils.getIngredientNamesFromNestedFieldFilters(body));
        // quantity, unit (grams) and name for a weighed ingredient; the name alone otherwise
        assertEquals(3, body.getIngredientsSelectedNestedFieldFiltersGroups().get(0).getRecipesNestedFieldFilters().size());
        assertEquals(1, body.getIngredientsSelectedNestedFieldFiltersGroups().get(1).getRecipesNestedFieldFilters().size());

        // Updating carrot with a null quantity shrinks its group to the name filter alone, as the
        // size check of 1 below confirms.
        SearchBodyUtils.updateIngredientSelectedNestedFieldFiltersGroup(body, "carrot", null);
        SearchBodyUtils.removeIngredientSelectedNestedFieldFiltersGroup(body, "rice");
        assertEquals(Collections.singletonList("carrot"), SearchBodyUtils.getIngredientNamesFromNestedFieldFilters(body));
        assertEquals(1, body.getIngredientsSelectedNestedFieldFiltersGroups().get(0).getRecipesNestedFieldFilters().size());
    }
}
