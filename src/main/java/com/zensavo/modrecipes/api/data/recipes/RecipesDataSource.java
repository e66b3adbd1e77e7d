/*
 * Declares the operations through which recipes, facets, units and packs are fetched or stored, so
 * implementations such as FakeRecipesRepository can be swapped behind one type. Most methods
 * return nothing and deliver results through RecipesApi callbacks. getPack instead returns an
 * RxJava Single. The two nested callback interfaces cover saving a recipe and reading one unit,
 * each with separate success and failure methods.
 */
package com.zensavo.modrecipes.api.data.recipes;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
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
import io.reactivex.annotations.SchedulerSupport;

import java.util.List;
import java.util.Set;

public interface RecipesDataSource {

    void getFacets(RecipesSearchBody searchBody, RecipesApi.RecipeListCallback<List<RecipesFacets>> callback);

    void getRecipesAndFacets(int pageNb, int pageSize, String search, RecipesSearchBody searchBody, RecipesApi.RecipeListCallback<RecipesSearchRecipes> callback);

    /**
     * Implementations bind by position, not by name. FakeRecipesRepository calls the third
     * argument locale and the withFacets flag just flag.
     */
    void searchRecipes(int pageNb, int pageSize, String sort, boolean isFakeAnswerNeeded, RecipesSearchBody searchBody, boolean withFacets, Object tag, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback);

    /**
     * The fake's parameter names differ here too: its locale-position argument is userKey and its
     * withFacets-position argument is login.
     */
    void searchRecipesByIds(int page, int size, Set<String> recipesIds, String failBackLocale, String locale, boolean withFacets, Set<Appliance> appliances, RecipesSearchSortType recipesSearchSortType, Object tag, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback);

    /**
     * The count arrives through RecipeListResultCount rather than a list callback.
     */
    void getRecipeResultCount(String query, RecipesSearchBody searchBody, boolean isFakeAnswerNeeded, RecipesApi.RecipeListResultCount callback);

    /**
     * type selects which recipe to return and key names the variant. The fake reads only type.
     */
    void getRecipeFromVariant(String type, String key, RecipesApi.RecipeCallback<RecipesRecipe> callback);

    void getRecipe(String recipeId, String failBackLocale, String locale, Object tag, RecipesApi.RecipeCallback<RecipesRecipe> callback);

    void downloadBinary(String packBinaryUri, RecipesApi.RecipeCallback<byte[]> callback);

    void getPackBinaries(String basePackBinaryUri, RecipesApi.RecipeCallback<List<RecipesPackBinary>> callback);

    void getPacks(String userKey, RecipesApi.RecipeCallback<RecipesPacksBody> callback);

    void saveRecipe(RecipesRecipe recipesRecipe, SaveRecipeCallback callback);

    void syncUnits(RecipesApi.RecipesUnitCallBack<RecipesUnitBody> callback);

    /**
     * Takes no callback, so callers get no signal of success or failure.
     */
    void saveUnits(List<RecipesUnit> recipesUnit);

    void getUnit(String key, GetRecipesUnitCallback callback);

    void searchFoodsCooking(Set<Appliance> checkedAppliances, Object tag, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback);

    void searchIngredientAutoComplete(String userKey, Set<String> languages, RecipesApi.IngredientAutoCompleteCallback<IngredientAutoComplete> callback);

    void getFoodCookingFacet(int page, String userKey, Set<String> languages,
                             RecipesApi.RecipeCallback<RecipesFacetKey> callback);

    /**
     * SchedulerSupport.IO is a marker stating that the returned Single works on the RxJava IO
     * scheduler. The annotation itself does not change threading.
     */
    @SchedulerSupport(SchedulerSupport.IO)
    Single<PackItem> getPack(String packKey);

    /**
     * Reports the outcome of saveRecipe. The fake calls onSuccess with the very recipe it was
     * given.
     */
    interface SaveRecipeCallback {

        void onSuccess(RecipesRecipe recipesRecipe);

        void onFailure(Throwable throwable);
    }

    /**
     * Reports the outcome of getUnit. The fake only ever calls onSuccess, with a gram unit.
     */
    interface GetRecipesUnitCallback {

        void onSuccess(RecipesUnit recipe);

        void onFailure(Throwable throwable);
    }
}
