/*
 * Declares the notebook web endpoints; NotebookApi names this interface in
 * getRetrofitInterfaceClass and casts its service to it in getService. Each method returns an
 * unexecuted Call, so the caller chooses whether to run it synchronously or asynchronously. The
 * list, create, add, delete-recipes and search calls take market and lang query parameters, while
 * the check, delete-collection and rename calls send none.
 */
package com.zensavo.modrecipes.api.notebook.data;

import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookCheck;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookCreationBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookRecipesBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookRenamingBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookTopRecipeIdBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookTopRecipeIdsBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All API endpoints
 */
public interface RetrofitNotebookInterface {
    /**
     * Retrofit leaves out topRecipeId when recipeId is null and repeats applianceGroups once per
     * list entry.
     */
    @GET("/common-api/v2/collections")
    Call<List<Notebook>> getNotebooks(
            @Query("market") String market,
            @Query("lang") String language,
            @Query("topRecipeId") String recipeId,
            @Query("applianceGroups") List<String> applianceGroups
    );

    @POST("/common-api/v2/collections")
    Call<Void> createNotebook(
            @Query("market") String market,
            @Query("lang") String language,
            @Body NotebookCreationBody body
    );

    /**
     * Retrofit URL-encodes the notebook id before putting it into the path.
     */
    @POST("/common-api/v2/collections/PRO/{collectionId}/recipes")
    Call<Void> addRecipeToNotebook(
            @Path("collectionId") String notebookId,
            @Query("market") String market,
            @Query("lang") String language,
            @Body NotebookTopRecipeIdBody body
    );

    @HTTP(method = "DELETE", path = "/common-api/v2/collections/PRO/{collectionId}/recipes", hasBody = true)
    Call<Void> deleteRecipeToNotebook(
            @Path("collectionId") String notebookId,
            @Query("market") String market,
            @Query("lang") String language,
            @Body NotebookTopRecipeIdsBody body
    );

    /**
     * Search is a POST so the filter body can travel with it; page and size are primitive ints, so
     * both are always sent.
     */
    @POST("/common-api/v2/collections/PRO/{functionalId}/recipes/search")
    Call<NotebookRecipesBody> getRecipesFromNotebookId(
            @Path("functionalId") String notebookId,
            @Query("market") String market,
            @Query("lang") String language,
            @Query("page") int page,
            @Query("size") int size,
            @Body RecipesSearchBody recipesSearchBody
    );

    @GET("/common-api/v2/collections/recipes/check")
    Call<NotebookCheck> isRecipeInNotebook(@Query("topRecipeId") String recipeId);

    @HTTP(method = "DELETE", path = "/common-api/v2/collections/PRO/{functionalId}", hasBody = true)
    Call<Void> deleteCollection(@Path("functionalId") String notebookId);

    /**
     * Only the new name travels in the body; the path id picks the collection.
     */
    @PATCH("/common-api/v2/collections/PRO/{functionalId}")
    Call<Void> renameCollection(
            @Path("functionalId") String notebookId,
            @Body NotebookRenamingBody notebookRenamingBody
    );
}
