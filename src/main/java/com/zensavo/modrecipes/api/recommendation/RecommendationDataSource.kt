/*
 * Source of a single remote recommendation model, delivered as an RxJava Single.
 */
package com.zensavo.modrecipes.api.recommendation

import com.zensavo.modrecipes.api.recommendation.model.RecommendationRemoteModel

import io.reactivex.Single

interface RecommendationDataSource {
    fun getRecommendation(): Single<RecommendationRemoteModel>
}
