/*
 * Holds a daily tip that Gson parses from a remote config JSON string, mapping the
 * suggestion-prefixed JSON keys onto shorter property names.
 */
package com.zensavo.cookeat.firebase.remoteconfig

import com.google.gson.annotations.SerializedName

data class DailyTipRemote(
        @SerializedName(value = "suggestionTitle") val title: String,
        @SerializedName(value = "suggestionHeader") val header: String,
        @SerializedName(value = "suggestionDynamicLink") val dynamicLink: String,
        @SerializedName(value = "suggestionImageUrls") val imageUrls: String
)
