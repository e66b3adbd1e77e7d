/*
 * Adapts the app's locale, user, legal, feature and recipe services to the
 * RecommendationServiceGateway used by the recipes module. Every property except okHttpClient is a
 * getter that reads its delegate on each access. Changes in login, consent, environment or
 * appliance selection therefore show up without recreating this object.
 */
package com.zensavo.cookeat.inspiration.block.recommendation

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.recommendation.RecommendationServiceGateway
import okhttp3.OkHttpClient

class RecommendationServiceGatewayImpl(
    override val okHttpClient: OkHttpClient,
    private val localService: GSLocaleService,
    private val userManager: GSUserManager,
    private val legalApi: LegalApi,
    private val featureService: CookeatFeatureService,
    private val recipesApi: RecipesApi
) : RecommendationServiceGateway {

    override val lang: String get() {
        return localService.lang
    }

    override val market: String get() {
        return localService.market
    }

    override val baseUrl: String get() {
        return featureService.currentEnvironmentUrl
    }

    override val isUserAuthenticated: Boolean get() {
        return userManager.isUserAuthenticated()
    }

    override val isCookiesAvailable: Boolean get() {
        // Queries cookie consent under the key "custom". When recommendations are enabled for a
        // logged-in user and this is false, RecommendationBlock adds the cookie prompt tile.
        return legalApi.isCookiesAllowed("custom")
    }

    override val isEnabled: Boolean get() {
        return featureService.isRecommendationEnabled
    }

    override val isUGCEnabled: Boolean get() {
        return featureService.ugcFeature.isEnabled
    }

    override val appliances: MutableSet<Appliance> get() {
        return recipesApi.selectedAppliances
    }
}
