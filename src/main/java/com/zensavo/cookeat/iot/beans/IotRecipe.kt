/*
 * Immutable holder pairing a recipe's functional id and title with its variant.
 */
package com.zensavo.cookeat.iot.beans

data class IotRecipe(val functionalId: String, val title: String, val variant: IotVariant)
