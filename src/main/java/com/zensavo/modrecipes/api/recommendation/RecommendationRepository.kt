/*
 * Gets the remote recommendation and maps it to a RecommendationGallery with toModel; errors pass
 * through unchanged.
 */
package com.zensavo.modrecipes.api.recommendation

import com.zensavo.modrecipes.api.recommendation.model.RecommendationGallery
import com.zensavo.modrecipes.api.recommendation.model.toModel

import io.reactivex.Single

class RecommendationRepository(private val remoteDataSource: RecommendationDataSource) {

    fun getRecommendation(): Single<RecommendationGallery> {
        return remoteDataSource.getRecommendation().map { it.toModel() }
    }
}
