/*
 * Implements RecipesDataSource with canned answers from FakeRecipesUtils and fixed values. These
 * answers go to the callback directly on the calling thread, always flagged successful with status
 * 200. Searches, facets, counts, single recipes, saves and units all follow this pattern. Some
 * operations instead throw UnsupportedOperationException, fail through the callback, or return an
 * erroring Single.
 */
package com.zensavo.modrecipes.api.data.recipes;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.acp.IngredientAutoComplete;
import com.zensavo.modrecipes.api.beans.search.body.RecipesPacksBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesUnitBody;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.beans.search.facet.foodcooking.RecipesFacetKey;
import com.zensavo.modrecipes.api.data.bean.PackItem;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public class FakeRecipesRepository implements RecipesDataSource {

    @Override
    public void getFacets(RecipesSearchBody searchBody, RecipesApi.RecipeListCallback<List<RecipesFacets>> callback) {
        // The search body is ignored, and the page always reports one page of one element,
        // whatever the size of the fake facet list.
        List<RecipesFacets> facetsList = FakeRecipesUtils.getFakeFacets();

        RecipesPage page = new RecipesPage();
        page.setNumber(1);
        page.setSize(1);
        page.setTotalElements(1);
        page.setTotalPages(1);
        callback.onResponse(facetsList, page, true, 200);
    }

    @Override
    public void getRecipesAndFacets(int pageNb, int pageSize, String search, RecipesSearchBody searchBody, RecipesApi.RecipeListCallback<RecipesSearchRecipes> callback) {
        // Throws on the calling thread instead of answering through the callback.
        throw new UnsupportedOperationException("getRecipesAndFacets is not implemented in FakeReposit");
    }

    @Override
    public void searchRecipes(int pageNumber, int pageSize, String locale, boolean isFakeAnswerNeeded, RecipesSearchBody searchBody, boolean flag, Object tag, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        List<RecipesRecipe> recipeList = FakeRecipesUtils.getFakeRecipes();

        // Echoes the requested page number and size but always reports 50 total elements on one
        // page, whatever the fake list holds. The locale, flags, body and tag are ignored.
        RecipesPage page = new RecipesPage();
        page.setNumber(pageNumber);
        page.setSize(pageSize);
        page.setTotalElements(50);
        page.setTotalPages(1);
        callback.onResponse(recipeList, page, true, 200);
    }

    @Override
    public void searchRecipesByIds(int pageNb, int pageSize, Set<String> recipesId, String locale, String userKey, boolean login, Set<Appliance> checkedAppliances, RecipesSearchSortType recipesSearchSortType, Object tag, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        // Like getRecipesAndFacets, this throws rather than calling back.
        throw new UnsupportedOperationException("Search by recipes not implemented in FakeReposit");
    }

    @Override
    public void getRecipeResultCount(String query, RecipesSearchBody searchBody, boolean isFakeGetCount, RecipesApi.RecipeListResultCount callback) {
        // Always reports 50 results, the same total searchRecipes puts in its page, whatever the
        // query or body.
        callback.onResponse(50, true, 200);
    }

    @Override
    public void getRecipeFromVariant(String query, String variantId, RecipesApi.RecipeCallback<RecipesRecipe> callback) {
        RecipesRecipe recipe;

        // The query picks the sample case-insensitively. "UGC_RECIPE" gives the UGC recipe and
        // "minimal_recipe" the minimal one. Anything else, including null, gives the brand recipe,
        // and variantId is ignored.
        if ("ugc_recipe".equalsIgnoreCase(query)) {
            recipe = FakeRecipesUtils.getFakeRecipeUGC();
        } else if ("minimal_recipe".equalsIgnoreCase(query)) {
            recipe = FakeRecipesUtils.getFakeMinimalRecipe();
        } else {
            recipe = FakeRecipesUtils.getFakeRecipeBrand();
        }

        // Copies the functional id from the nested fid object onto the recipe itself, so readers
        // of the top-level id find it set.
        recipe.setFunctionalId(recipe.getFid().getFunctionalId());

        callback.onResponse(recipe, true, 200);
    }

    @Override
    public void getRecipe(String recipeId, String locale, String mediaType, Object tag, RecipesApi.RecipeCallback<RecipesRecipe> callback) {
        // Always serves the brand sample, ignoring the id, locale, media type and tag.
        RecipesRecipe recipe = FakeRecipesUtils.getFakeRecipeBrand();

        // Same copy of the functional id as in getRecipeFromVariant.
        recipe.setFunctionalId(recipe.getFid().getFunctionalId());

        callback.onResponse(recipe, true, 200);
    }

    @Override
    public void downloadBinary(String packBinaryUri, RecipesApi.RecipeCallback<byte[]> callback) {
        // Fails through the callback rather than throwing, so callers take their normal failure
        // path.
        callback.onFailure(new Throwable("Can't download Pack from FakeRecipesDataSource (for the moment...)"));
    }

    @Override
    public void saveRecipe(RecipesRecipe recipesRecipe, SaveRecipeCallback callback) {
        // Hands the given recipe straight back as saved, without storing it anywhere.
        callback.onSuccess(recipesRecipe);
    }

    @Override
    public void syncUnits(RecipesApi.RecipesUnitCallBack<RecipesUnitBody> callback) {
        // Answers with a freshly constructed unit body, with nothing set on it.
        RecipesUnitBody recipesUnitBody = new RecipesUnitBody();
        callback.onResponse(recipesUnitBody, true, 200);
    }

    @Override
    public void saveUnits(List<RecipesUnit> recipesUnit) {
        // TODO: not implemented
    }

    @Override
    public void getUnit(String key, GetRecipesUnitCallback callback) {

        // Builds the same gram unit for every key, so the key argument has no effect.
        RecipesUnit unit = new RecipesUnit();
        unit.setKey("UNIT_27");
        unit.setAbbreviation("g");
        unit.setName("gramme");
        unit.setPluralName("grammes");

        callback.onSuccess(unit);
    }

    @Override
    public void searchFoodsCooking(Set<Appliance> checkedAppliances, Object tag, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        // TODO: not implemented
    }

    @Override
    public void searchIngredientAutoComplete(String keywords, Set<String> category, RecipesApi.IngredientAutoCompleteCallback<IngredientAutoComplete> callback) {

    }

    @Override
    public void getFoodCookingFacet(int page, String userKey, Set<String> languages,
                                    RecipesApi.RecipeCallback<RecipesFacetKey> callback) {

    }

    @Override
    public void getPackBinaries(String basePackBinaryUri, RecipesApi.RecipeCallback<List<RecipesPackBinary>> callback) {
        // TODO: not implemented
    }

    @Override
    public void getPacks(String userKey, RecipesApi.RecipeCallback<RecipesPacksBody> callback) {
        // TODO: not implemented
    }

    @Override
    public Single<PackItem> getPack(String packKey) {
        // The error reaches subscribers through onError rather than being thrown when getPack is
        // called.
        return Single.error(new RuntimeException("Not implemented in Fake!"));
    }
}
