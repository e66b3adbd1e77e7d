/*
 * Content identifier that Gson maps from JSON; version is held as a String rather than a number.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.google.gson.annotations.SerializedName

data class ContentIdentifier(
    @SerializedName("functionalId")
    val functionalId: String,

    @SerializedName("sourceSystem")
    val sourceSystem: String,

    @SerializedName("version")
    val version: String)
