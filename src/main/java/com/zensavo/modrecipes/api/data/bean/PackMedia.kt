/*
 * One media entry: a type string plus thumbnail and original strings.
 */
package com.zensavo.modrecipes.api.data.bean

data class PackMedia(val type: String, val thumbnail: String, val original: String)
