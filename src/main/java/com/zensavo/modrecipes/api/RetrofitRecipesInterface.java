package com.zensavo.modrecipes.api;

import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.acp.IngredientAutoComplete;
import com.zensavo.modrecipes.api.beans.search.body.PacksSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesAutoCompleteBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesPacksBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesUnitBody;
import com.zensavo.modrecipes.api.beans.search.facet.foodcooking.RecipesFacetKey;
import com.zensavo.modrecipes.api.data.bean.GetPackResponse;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit declarations for the recipe endpoints; paths start with a slash, so they resolve
 * against the host of the base URL and replace any path it has.
 */
public interface RetrofitRecipesInterface {

    /**
     * POST the search body to /recipes/search given the search params
     *
     * @param language   language
     * @param market     market
     * @param pageNumber current page number
     * @param size       size of the page
     * @param query      user query
     * @param debug      debug
     * @param groupBy    groupBy
     * @param myUniverse myUniverse
     * @param searchBody search body
     * @return retrofit call
     */
    @POST("/common-api/recipes/search/")
    Call<RecipesSearchRecipes> searchRecipes(@Query("lang") String language,
                                             @Query("market") String market,
                                             @Query("page") int pageNumber,
                                             @Query("size") int size,
                                             @Query("q") String query,
                                             @Query("debug") String debug,
                                             @Query("groupBy") String groupBy,
                                             @Query("myUniverse") boolean myUniverse,
                                             @Body RecipesSearchBody searchBody);

    /**
     * Posts the search body and returns the yield facet keys for lang and market.
     */
    @POST("/common-api/recipes/facet/yield")
    Call<RecipesFacetKey> getFoodCookingFacetKeyForYield(@Query("lang") String language,
                                                         @Query("market") String market,
                                                         @Body RecipesSearchBody searchBody);

    /**
     * POST the ingredient auto complete to /recipes/acp given the search params
     *
     * @param language language
     * @param market   market
     * @param query    user query
     * @return retrofit call
     */
    @POST("/common-api/recipes/acp/ingredients")
    Call<IngredientAutoComplete> searchIngredientsAutoComplete(@Query("lang") String language,
                                                               @Query("market") String market,
                                                               @Query("q") String query,
                                                               @Body RecipesAutoCompleteBody searchBody);

    /**
     * GET a pack given the query /packs/{key}
     *
     * @param key      the id of the pack
     * @param language language
     * @param market   market
     * @return Single of GetPackResponse
     */
    @GET("/common-api/references/packs/{key}")
    Single<GetPackResponse> getPack(@Path("key") String key,
                                    @Query("lang") String language,
                                    @Query("market") String market);

    /**
     * The page 0 and format=mobile parts are fixed in the path; lang and market are appended as
     * query parameters.
     */
    @GET("/common-api/v2/sync/marketingFoods/0/?format=mobile")
    Call<MarketingFoodList> getMarketingFoods(@Query("lang") String language,
                                              @Query("market") String market);

    @GET("/common-api/v2/sync/units/0/?format=mobile")
    Call<RecipesUnitBody> getUnits(@Query("lang") String language,
                                   @Query("market") String market);

    /**
     * Page and size are fixed in the URL, so at most 1000 packs come back and no further pages are
     * asked for.
     */
    @POST("/common-api/datarefs/packs/search?page=0&size=1000")
    Call<RecipesPacksBody> getPacks(@Query("lang") String language,
                                    @Query("market") String market,
                                    @Body PacksSearchBody packsBody);

    @GET("/common-api/packs/{packId}/binaries")
    Call<List<RecipesPackBinary>> getPackBinaries(@Path("packId") String packId);

    /**
     * Takes a full URL, typically one from getPackBinaries; the ResponseBody must be closed by the
     * caller after reading.
     */
    @GET
    Call<ResponseBody> downloadPack(@Url String url);

    /**
     * The variant path segment is fixed; applianceGroup and status are sent only when not null.
     */
    @GET("/common-api/v2/recipes/PRO/{variantId}/?format=mobile")
    Call<RecipesRecipe> getRecipeVariant(@Path("variantId") String variantId,
                                         @Query("applianceGroup") String applianceGroupId,
                                         @Query("status") String statusKey);
}
