/*
 * Recipe timing values that Gson maps from JSON by annotated key.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * totalTime and quickRecipe are read as given, never computed here from the other three times.
 */
data class ContentDuration(

        @SerializedName("prepTime")
        val prepTime : Int,

        @SerializedName("cookingTime")
        val cookingTime : Int,

        @SerializedName("restingTime")
        val restingTime : Int,

        @SerializedName("totalTime")
        val totalTime : Int,

        @SerializedName("quickRecipe")
        val quickRecipe : Boolean)
