/*
 * Maps fixed domain key strings to app-name string resource ids, with a lookup that turns an
 * unknown key into -1.
 */
package com.zensavo.cookeat.utils

import androidx.annotation.StringRes

import com.zensavo.cookeat.R

import java.util.LinkedHashMap

object DomainNameUtils {
    private const val DOMAIN_COMPANION = "PRO_COM"
    private const val DOMAIN_COOKEAT = "PRO_COOKEAT"
    private const val DOMAIN_COOKING_CONNECT = "PRO_COP"
    private const val DOMAIN_COOKEO = "PRO_COO"
    private const val DOMAIN_ACTIFRY = "PRO_ACT"
    private const val DOMAIN_CAKEFACTORY = "PRO_CAK"
    private const val DOMAIN_OPTIGRILL = "PRO_OPG"
    private const val DOMAIN_STEAMUP = "PRO_STE"
    private const val DOMAIN_AUTOCUISEUR = "PRO_AUT"

    @JvmStatic
    val domainKeyNameMap: Map<String, Int>
        @StringRes
        get() {
            // Built anew on every read in insertion order, so each getDomainNameForKey call
            // rebuilds the whole map.
            val map = LinkedHashMap<String, Int>()

            map.put(DOMAIN_ACTIFRY, R.string.actifry_app_name)
            map.put(DOMAIN_AUTOCUISEUR, R.string.snt_app_name)
            map.put(DOMAIN_COMPANION, R.string.companion_app_name)
            map.put(DOMAIN_COOKEO, R.string.cookeo_app_name)
            map.put(DOMAIN_COOKING_CONNECT, R.string.cookingconnect_app_name)
            map.put(DOMAIN_COOKEAT, R.string.common_app_name)
            map.put(DOMAIN_CAKEFACTORY, R.string.cakefactory_app_name)
            map.put(DOMAIN_OPTIGRILL, R.string.optigrill_app_name)
            map.put(DOMAIN_STEAMUP, R.string.steamup_app_name)

            return map
        }

    @JvmStatic
    @StringRes
    fun getDomainNameForKey(domainId: String): Int {
        val id = domainKeyNameMap[domainId]
        // Keys not in the map give -1 rather than null, so callers must test for -1 before using
        // the result as a string resource.
        return id ?: -1
    }
}
