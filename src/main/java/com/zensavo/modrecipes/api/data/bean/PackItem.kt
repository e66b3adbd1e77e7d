/*
 * Flat pack entry with a required key; name and photo may be null.
 */
package com.zensavo.modrecipes.api.data.bean

data class PackItem(val name: String?, val key: String, val photo: String?)
