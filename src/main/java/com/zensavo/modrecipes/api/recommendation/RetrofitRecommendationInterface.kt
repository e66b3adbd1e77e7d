/*
 * Retrofit contract with one POST that sends the market, lang, galleryKey, minResults, size and
 * page query parameters plus a recipe search body, and returns the parsed model as a Single.
 */
package com.zensavo.modrecipes.api.recommendation

import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.recommendation.model.RecommendationRemoteModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface RetrofitRecommendationInterface {
    @POST("common-api/v2/recommendations")
    fun fetchRecommendation(@Query("market") market: String,
                            @Query("lang") lang: String,
                            @Query("galleryKey") galleryKey: String,
                            @Query("minResults") minResult: Int,
                            @Query("size") size: Int,
                            @Query("page") page: Int,
                            @Body body: RecipesSearchBody): Single<RecommendationRemoteModel>
}
