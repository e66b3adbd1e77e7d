/*
 * Cover entry mapped by Gson: an identifier, a cover flag and a nested Media object.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class ContentCover(

        @SerializedName("identifier")
        val identifier : String,

        @SerializedName("isCover")
        val isCover : Boolean,

        @SerializedName("media")
        val media : Media)
