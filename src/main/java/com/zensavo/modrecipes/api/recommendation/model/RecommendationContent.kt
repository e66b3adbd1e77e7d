/*
 * Holds one recommended recipe as Gson reads it from JSON. Each property has a @SerializedName
 * equal to its own name, so renaming a Kotlin property leaves the JSON key it reads unchanged.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * Nested objects such as identifier, yield, durations, brand, cover and community map to their own
 * model classes, and resourceMedias maps to a list of them. community is the only nullable
 * property, so callers must handle its absence. publicationDate stays a plain string.
 */
data class RecommendationContent(
        @SerializedName("identifier")
        val identifier: ContentIdentifier,
        @SerializedName("title")
        val title: String,
        @SerializedName("yield")
        val yield: ContentYield,
        @SerializedName("durations")
        val durations: ContentDuration,
        @SerializedName("market")
        val market: String,
        @SerializedName("lang")
        val lang: String,
        @SerializedName("brand")
        val brand: ContentBrand,
        @SerializedName("domain")
        val domain: String,
        @SerializedName("privacyLevel")
        val privacyLevel: String,
        @SerializedName("resourceMedias")
        val resourceMedias: List<ContentResourceMedia>,
        @SerializedName("publicationDate")
        val publicationDate: String,
        @SerializedName("creator")
        val creator: String,
        @SerializedName("community")
        val community: ContentCommunity?,
        @SerializedName("cover")
        val cover: ContentCover,
        @SerializedName("groupingID")
        val groupingID: String,
        @SerializedName("topRecipeId")
        val topRecipeId: String,
        @SerializedName("classifications")
        val classifications: List<String>,
        @SerializedName("recipeType")
        val recipeType: String,
        @SerializedName("groupSize")
        val groupSize: Int,
        @SerializedName("marketingFood")
        val marketingFood: String
)
