/*
 * Retrofit declaration of the six comment and rating requests; CommentsApi turns it into the live
 * service, and CommentsRemoteDataSource enqueues each returned Call.
 */
package com.zensavo.mod.comment.api;

import com.google.gson.JsonObject;
import com.zensavo.mod.comment.api.beans.CommentsRoot;
import com.zensavo.mod.comment.api.beans.UpdateCommentBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitCommentsInterface {

    // #### COMMENT LIST ##### //
    @GET("/common-api/v2/recipes/PRO/{recipeFunctionalId}/comments?withSiblings=true")
    Call<CommentsRoot> loadComments(@Path("recipeFunctionalId") String functionalId,
                                    @Query("page") int page,
                                    @Query("size") int size,
                                    @Query("status") String status);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path. The
     * paths that start with "/" keep only the host, so a base URL with a path segment gives the
     * two kinds different prefixes.
     */
    @POST("common-api/recipes/PRO/{recipeFunctionalId}/comments")
    Call<JsonObject> createComment(@Path("recipeFunctionalId") String recipeFunctionalId,
                                   @Body Map<String, String> comment);

    @PUT("common-api/comments/PRO/{commentFunctionalId}")
    Call<JsonObject> updateComment(@Path("commentFunctionalId") String commentFunctionalId,
                                   @Body UpdateCommentBody updateCommentBody);

    @DELETE("common-api/comments/PRO/{commentFunctionalId}")
    Call<JsonObject> deleteComment(@Path("commentFunctionalId") String commentFunctionalId);

    @GET("/common-api/recipes/PRO/{recipeFunctionalId}/evaluations")
    Call<JsonObject> getRate(@Path("recipeFunctionalId") String recipeFunctionalId);

    /**
     * The Gson converter sends the map as a JSON object, so a rating of 4 goes out as
     * {"rating":"4.0"}, a string rather than a number.
     */
    @POST("/common-api/recipes/PRO/{recipeFunctionalId}/evaluations")
    Call<JsonObject> sendRate(@Path("recipeFunctionalId") String recipeFunctionalId,
                              @Body Map<String, String> rate);

}
