/*
 * Same fields and JSON keys as ContentCover: an identifier, a cover flag and a nested Media
 * object.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class ContentResourceMedia(

        @SerializedName("identifier")
        val identifier : String,

        @SerializedName("isCover")
        val isCover : Boolean,

        @SerializedName("media")
        val media : Media)
