/*
 * Media reference that Gson maps from JSON; ContentCover and ContentResourceMedia nest it under
 * their media key.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class Media(

        @SerializedName("key")
        val key : String,

        @SerializedName("type")
        val type : String,

        @SerializedName("original")
        val original : String,

        @SerializedName("thumbnail")
        val thumbnail : String)
