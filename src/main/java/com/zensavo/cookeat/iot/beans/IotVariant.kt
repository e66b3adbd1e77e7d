/*
 * Immutable wrapper holding only the functional id of a variant.
 */
package com.zensavo.cookeat.iot.beans

data class IotVariant(val functionalId: String)
