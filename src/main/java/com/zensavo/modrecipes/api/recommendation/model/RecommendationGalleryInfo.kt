/*
 * Pairs a gallery key with a name, both read by Gson from JSON keys of the same name.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class RecommendationGalleryInfo(
        @SerializedName("key")
        val key: String,
        @SerializedName("name")
        val name: String
)
