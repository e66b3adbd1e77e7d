/*
 * Brand record that Gson fills from JSON, binding each property to its annotated key.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class ContentBrand(

        @SerializedName("key")
        val key : String,

        @SerializedName("name")
        val name : String,

        @SerializedName("thumbnailUrl")
        val thumbnailUrl : String)
