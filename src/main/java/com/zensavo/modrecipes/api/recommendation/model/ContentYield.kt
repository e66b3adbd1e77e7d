/*
 * Recipe yield that Gson maps from JSON, pairing an amount with its unit's names.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * quantity is an Int, so a fractional yield cannot be held.
 */
data class ContentYield(

        @SerializedName("quantity")
        val quantity : Int,

        @SerializedName("unit")
        val unit : String,

        @SerializedName("name")
        val name : String,

        @SerializedName("pluralName")
        val pluralName : String,

        @SerializedName("abbreviation")
        val abbreviation : String
)
