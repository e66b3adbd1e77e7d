/*
 * Mirrors the recommendation response body as Gson reads it, and toModel turns it into a
 * RecommendationGallery that carries over the gallery key and name, the algorithm code and
 * version, fallback and the mapped content.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class RecommendationRemoteModel(

    @SerializedName("page")
    val page: RecommendationPage,

    @SerializedName("content")
    val content: List<RecommendationContent>,

    @SerializedName("gallery")
    val gallery: RecommendationGalleryInfo,

    @SerializedName("sebAnaAlgoCode")
    val sebAnaAlgoCode: String,

    @SerializedName("sebAnaAlgoVersion")
    val sebAnaAlgoVersion: String,

    @SerializedName("fallback")
    val fallback: Boolean
)
