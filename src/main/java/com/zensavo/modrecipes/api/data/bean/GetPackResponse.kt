/*
 * Holds a pack's key, its names nested by market then language, and optional media, with lookups
 * that return null instead of failing.
 */
package com.zensavo.modrecipes.api.data.bean

data class GetPackResponse(val name: Map<String, Map<String, String>>, val key: String,
                           val resourceMedias: List<PackResourceMedia>?) {

    fun getName(market: String, lang: String): String? {
        return name[market]?.get(lang)
    }

    fun getPhoto(): PackMedia? {
        // Returns the first entry whose media type is exactly "PHOTO", or null when the list is
        // null, empty or has no match.
        return resourceMedias?.firstOrNull { it.media.type == "PHOTO" }?.media
    }
}
