/*
 * Cooking modes that Gson maps to and from the lowercase camel-case strings annotated on each
 * constant.
 */
package com.zensavo.cookeat.iot.beans

import com.google.gson.annotations.SerializedName

enum class Mode {
    @SerializedName("manual") MANUAL,
    @SerializedName("program") PROGRAM,
    @SerializedName("recipe") RECIPE,
    @SerializedName("ingredientCooking") INGREDIENT_COOKING
}
