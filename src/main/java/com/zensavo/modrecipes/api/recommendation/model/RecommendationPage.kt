/*
 * Holds the paging metadata of a recommendation response, with Gson binding each property to the
 * JSON key named in its annotation.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class RecommendationPage(

    @SerializedName("size")
    val size: Int,

    @SerializedName("totalElements")
    val totalElements: Int,

    @SerializedName("totalPages")
    val totalPages: Int,

    @SerializedName("number")
    val number: Int
)
