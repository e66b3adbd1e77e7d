/*
 * Fetches a recommendation gallery over HTTP with Retrofit, using the market, language, client and
 * filters supplied by the gateway. getRecommendation builds the search body, records it on the
 * RecipesSearchApi singleton and sends it with fixed paging values. The request runs on the io
 * scheduler.
 */
package com.zensavo.modrecipes.api.recommendation

import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder
import com.zensavo.modrecipes.api.recommendation.model.RecommendationRemoteModel
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val MIN_RESULT = 3

private const val PAGE = 0

private const val SIZE = 5

private const val GALLERY_CONTENT_ALL = "GALLERY_CONTENT_ALL"

class RecommendationRemoteDataSource(private val gateway: RecommendationServiceGateway) : RecommendationDataSource {
    /**
     * A new Retrofit client is built on each call, so it uses the gateway's current baseUrl and
     * okHttpClient. The RxJava2 adapter lets the interface return a Single.
     */
    private fun getRetrofit(): RetrofitRecommendationInterface = Retrofit.Builder()
        .baseUrl(gateway.baseUrl)
        .client(gateway.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(RetrofitRecommendationInterface::class.java)

    /**
     * The body is created and stored on the singleton as soon as this method is called, before any
     * subscription. The HTTP request itself waits for subscription.
     */
    override fun getRecommendation(): Single<RecommendationRemoteModel> =
        getRetrofit().fetchRecommendation(
            gateway.market,
            gateway.lang,
            GALLERY_CONTENT_ALL,
            MIN_RESULT,
            SIZE,
            PAGE,
            createRecommendationBody()
        ).subscribeOn(Schedulers.io())

    private fun createRecommendationBody(): RecipesSearchBody {
        return SearchBodyBuilder.searchRecipesPublishedWithoutValidatedToMarket(
            gateway.lang,
            gateway.market,
            RecipesSearchSortType.ALPHABETICALLY,
            gateway.isUGCEnabled,
            gateway.appliances
        ).build().apply {
            // The facet lists are emptied before the body is registered, so the stored
            // RECOMMENDATION body carries no facets.
            facetList.clear()
            facetFilters.clear()
            RecipesSearchApi.getInstance()
                .setSearchBody(RecipesSearchApi.SearchBodyType.RECOMMENDATION, this)
        }
    }
}
