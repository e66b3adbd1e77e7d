/*
 * Supplies the locale, market, HTTP setup, feature flags, user state and appliances that the
 * recommendation data source and service read.
 */
package com.zensavo.modrecipes.api.recommendation

import com.zensavo.modrecipes.api.beans.Appliance

import okhttp3.OkHttpClient

interface RecommendationServiceGateway {

    val lang: String

    val market: String

    val baseUrl: String

    val okHttpClient: OkHttpClient

    val isEnabled: Boolean

    val appliances: Set<Appliance>

    val isUserAuthenticated: Boolean

    val isCookiesAvailable: Boolean

    val isUGCEnabled: Boolean
}
