/*
 * Community statistics that Gson maps from JSON, one property per annotated key.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

/**
 * Only rating is a Float, so it alone can hold a fractional value; every other count is a whole
 * Int.
 */
data class ContentCommunity(

        @SerializedName("views")
        val views : Int,

        @SerializedName("comments")
        val comments : Int,

        @SerializedName("raters")
        val raters : Int,

        @SerializedName("rating")
        val rating : Float,

        @SerializedName("collectors")
        val collectors : Int)
