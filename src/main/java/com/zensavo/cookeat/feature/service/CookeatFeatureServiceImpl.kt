/*
 * Answers feature, market, environment and theme questions by reading a CookeatFeatureDataSource,
 * which loadConfiguration fills. Every getter reads the repository on each access and caches
 * nothing. Market-scoped values go through currentMarket, which picks the locale's market or the
 * root's fallback market. Domain, environment, CDN and theme values take a stored Configuration
 * override when one exists, and otherwise use Android resources whose ids come from the
 * repository. updateConfiguration creates that override from the current values on the first edit,
 * and a theme change also reconfigures the brand service.
 */
package com.zensavo.cookeat.feature.service

import android.content.Context
import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.data.CookeatFeatureDataSource
import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.configuration.Configuration
import com.zensavo.cookeat.feature.service.bean.feature.BatchFeature
import com.zensavo.cookeat.feature.service.bean.feature.FacebookFeature
import com.zensavo.cookeat.feature.service.bean.feature.FeedbackFeature
import com.zensavo.cookeat.feature.service.bean.feature.YoutubeFeature
import com.zensavo.cookeat.feature.service.bean.market.Market
import com.zensavo.cookeat.feature.service.bean.market.MarketDefaultAppliance
import com.zensavo.cookeat.feature.service.bean.market.MarketRemoteFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot
import com.zensavo.cookeat.feature.service.bean.market.MarketUgcFeature
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem
import com.zensavo.modcore.component.CompatibilityUtil
import com.zensavo.modcore.service.core.brand.GSBrandConfiguration
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.readystatesoftware.chuck.ChuckInterceptor
import io.reactivex.Completable
import java.util.Locale

/**
 * Environment names for which currentEnvironmentUrl may switch to the direct host when the CDN is
 * off.
 */
private const val PROD_KEY = "PROD"

private const val PREPROD_KEY = "PREPROD"

/**
 * Appended to the first dot-separated label of the environment URL.
 */
private const val DIRECT_URL = "-direct"

/**
 * Brand keys are compared against brandKey after it is upper-cased; SEB, TEFAL and T-FAL have no
 * theme of their own and get the Moulinex-style theme.
 */
private const val THEME_SEB_BRAND = "SEB"

private const val THEME_MOULINEX_BRAND = "MOULINEX"

private const val THEME_TEFAL_BRAND = "TEFAL"

private const val THEME_TFAL_BRAND = "T-FAL"

private const val THEME_COOKEAT_BRAND = "COOKEAT"

private const val THEME_NUTRI_BRAND = "NUTRI"

private const val THEME_KRUPS_BRAND = "KRUPS"

private const val THEME_OBH_BRAND = "OBH"

internal class CookeatFeatureServiceImpl(
    private val context: Context,
    private val repository: CookeatFeatureDataSource,
    private val brandService: GSBrandService,
    private val localeService: GSLocaleService,
    private var chuckInterceptor: ChuckInterceptor? = null
) : CookeatFeatureService {

    /**
     * Starts false and changes only through toggleChuckNotification, whether or not an interceptor
     * was supplied.
     */
    override var isChuckEnabled: Boolean = false
        private set

    /**
     * The getters below read repository state directly, so this Completable should finish before
     * they are used; isLoaded reports whether the repository is populated.
     */
    override fun loadConfiguration(): Completable = repository.loadJsonFiles(context)

    override val isLoaded: Boolean get() = repository.isPopulated()

    /**
     * These features are global, whereas the market getters below depend on the locale's market.
     */
    override val batchFeature: BatchFeature get() = repository.getFeatures().batch

    override val facebookFeature: FacebookFeature get() = repository.getFeatures().facebook

    override val feedbackFeature: FeedbackFeature get() = repository.getFeatures().feedback

    override val youtubeFeature: YoutubeFeature get() = repository.getFeatures().youtube

    override val ugcFeature: MarketUgcFeature get() = currentMarket.marketFeatures.marketUgcFeature

    override val marketDefaultAppliances: Map<String, MarketDefaultAppliance> get() =
            currentMarket.marketDefaultAppliances

    override val remoteFeature: MarketRemoteFeature get() =
        currentMarket.marketFeatures.marketRemoteFeature

    override val marketRoot: MarketRoot get() = repository.getMarketRoot()

    override val analytics: Analytics get() = repository.getAnalytics()

    /**
     * Looks up the current domain by name, then that domain's key for the current environment; if
     * either lookup finds nothing, the result is an empty string.
     */
    override val currentApiKey: String get() {
        val domainRoot = repository.getDomainRoot()
        val domainName = currentDomainName
        val environmentName = currentEnvironmentName

        return domainRoot.domains.firstOrNull { it.name == domainName }
            ?.apiKeys?.firstOrNull { it.environment == environmentName }?.value.orEmpty()
    }

    override val currentEnvironmentUrl: String get() {
        val url = repository.getDomainRoot()
            .environments.firstOrNull { it.name == this.currentEnvironmentName }?.url

        // Only PROD or PREPROD with the CDN disabled gets the direct host; for example,
        // "abc.def.ghi" becomes "abc-direct.def.ghi". All other URLs are returned unchanged, and
        // an unknown environment gives "".
        return if (url != null && !isCdnEnabled && (this.currentEnvironmentName == PROD_KEY || this.currentEnvironmentName == PREPROD_KEY)) {
            val list: MutableList<String> = url.split(".").toMutableList()
            list[0] += DIRECT_URL
            list.joinToString(separator = ".")
        } else {
            url.orEmpty()
        }
    }

    /**
     * Null when no environment matches the current name.
     */
    override val currentIotConfiguration get() =
            repository.getDomainRoot().environments.firstOrNull { it.name == currentEnvironmentName }?.iot

    /**
     * A stored override wins; otherwise the default comes from a string resource. isCdnEnabled and
     * currentDomainName follow the same pattern.
     */
    override val currentEnvironmentName: String get() {
        return repository.getConfiguration()?.environment
            ?: context.getString(repository.getEnvironmentKey())
    }

    override val allEnvironmentNames: List<String> get() = repository.getDomainRoot().environments.map { it.name }

    override val isCdnEnabled: Boolean get() {
        val configuration = repository.getConfiguration()
        return if (configuration != null) {
            configuration.cdnEnable
        } else {
            context.resources.getBoolean(repository.getCdnKey())
        }
    }

    override val currentDomainName: String get() {
        return repository.getConfiguration()?.domain
            ?: context.getString(repository.getDomainKey())
    }

    override val allDomainNames: List<String> get() = repository.getDomainRoot().domains.map { it.name }

    /**
     * Without an override, the brand comes from the locale's market entry, with MOULINEX used when
     * that market or its brand is absent. Unlike currentMarket, this does not consult the fallback
     * market.
     */
    override val brandKey: String get() {
        val configuration = repository.getConfiguration()
        return if (configuration != null) {
            configuration.theme
        } else {
            val market: String = localeService.market
            repository.getMarketRoot().markets[market]?.brand ?: THEME_MOULINEX_BRAND
        }
    }

    /**
     * Fixed list that leaves out SEB, TEFAL and T-FAL, which resolve to the Moulinex-style theme
     * anyway.
     */
    override val allBrandKeys: List<String> get() {
        return listOf(THEME_COOKEAT_BRAND, THEME_MOULINEX_BRAND, THEME_NUTRI_BRAND, THEME_KRUPS_BRAND, THEME_OBH_BRAND)
    }

    override val currentTheme: Int get() {
        // Upper-casing with Locale.ROOT makes the match case-insensitive and independent of the
        // device locale; for example, "obh" becomes "OBH" and selects GSOBHTheme.
        val brand = brandKey.toUpperCase(Locale.ROOT)

        return when (brand) {
            THEME_COOKEAT_BRAND -> R.style.GSCookeatTheme
            THEME_NUTRI_BRAND -> R.style.GSNutriTheme
            THEME_KRUPS_BRAND -> R.style.GSKrupsTheme
            THEME_OBH_BRAND -> R.style.GSOBHTheme
            else -> R.style.GSMoufalTheme
        }
    }

    /**
     * On tablets each brand gets its dialog-activity style, and on phones its regular theme. The
     * Moulinex-family branch and the else branch both call getMoufalTheme, so unknown brands
     * behave like MOULINEX.
     */
    override val currentThemeForDialog: Int get() {
        val brand = brandKey.toUpperCase(Locale.ROOT)

        return when (brand) {
            THEME_COOKEAT_BRAND -> {
                if (CompatibilityUtil.isTablet(context)) R.style.GSDialogActivityCookeatTheme else R.style.GSCookeatTheme
            }
            THEME_NUTRI_BRAND -> {
                if (CompatibilityUtil.isTablet(context)) R.style.GSDialogActivityNutriTheme else R.style.GSNutriTheme
            }
            THEME_KRUPS_BRAND -> {
                if (CompatibilityUtil.isTablet(context)) R.style.GSDialogActivityKrupsTheme else R.style.GSKrupsTheme
            }
            THEME_OBH_BRAND -> {
                if (CompatibilityUtil.isTablet(context)) R.style.GSDialogActivityOBHTheme else R.style.GSOBHTheme
            }
            THEME_TFAL_BRAND, THEME_TEFAL_BRAND, THEME_SEB_BRAND, THEME_MOULINEX_BRAND -> getMoufalTheme()
            else -> getMoufalTheme()
        }
    }

    override val isWeighingEnabledForMarket: Boolean get() = currentMarket.marketFeatures.marketWeighingFeature.isEnabled

    override val weighingRange: Float get() = currentMarket.marketFeatures.marketWeighingFeature.range

    override val isFeedbackEnabledForMarket: Boolean get() = currentMarket.marketFeatures.marketFeedbackFeature.isEnabled

    override val feedbackEmail: String get() = currentMarket.marketFeatures.marketFeedbackFeature.mail

    override val isOnBoardingEnabledForMarket: Boolean get() =
        currentMarket.marketFeatures.marketOnBoardingFeature.isEnabled

    override val isVocalEnabled: Boolean get() = currentMarket.marketFeatures.marketVocalFeature.isEnabled

    /**
     * Flips the flag first and then passes the new value to the interceptor; with no interceptor,
     * only the flag changes.
     */
    override fun toggleChuckNotification() {
        isChuckEnabled = !isChuckEnabled
        chuckInterceptor?.apply { showNotification(isChuckEnabled) }
    }

    override fun updateConfiguration(key: ConfigurableItem.Key, newValue: String) {
        // With no stored override yet, the new Configuration is seeded from the current values,
        // which still come from resources and market data. Editing one key therefore keeps the
        // other three as they are.
        val configuration: Configuration = this.repository.getConfiguration() ?: Configuration(
            currentDomainName,
            currentEnvironmentName,
            isCdnEnabled,
            brandKey
        )
        // Keys not handled here leave the values untouched, but the configuration is still stored
        // below.
        when (key) {
            ConfigurableItem.Key.DOMAIN -> configuration.domain = newValue
            ConfigurableItem.Key.ENV -> configuration.environment = newValue
            ConfigurableItem.Key.CDN -> configuration.cdnEnable = newValue.toBoolean()
            // The theme is stored before the brand service is configured, because brandKey and
            // the theme getters read the stored configuration (the repository hands out a copy).
            ConfigurableItem.Key.THEME -> {
                configuration.theme = newValue
                repository.updateConfiguration(configuration)
                brandService.configure(
                    GSBrandConfiguration(
                        brandKey,
                        currentTheme,
                        currentThemeForDialog
                    )
                )
            }
            else -> {
            }
        }
        // Runs for every key, so after any call an override exists and later getters read it
        // instead of resources.
        repository.updateConfiguration(configuration)
    }

    override fun resetConfiguration() {
        this.repository.resetConfiguration()
    }

    override fun resetData() {
        this.repository.resetData()
    }

    override val isRecommendationEnabled: Boolean get() =
        currentMarket.marketFeatures.marketRecommendationFeature.isEnabled

    /**
     * Tablets get the dialog-activity variant of the Moulinex-style theme, and phones the regular
     * one.
     */
    private fun getMoufalTheme(): Int {
        return if (CompatibilityUtil.isTablet(context)) R.style.GSDialogActivityMoufalTheme else R.style.GSMoufalTheme
    }

    private val fallbackMarket: String
        get() = repository.getMarketRoot().fallbackMarket

    /**
     * Backs every market-feature getter. The locale's market is used when present; otherwise
     * markets.getValue(fallbackMarket) is used, which throws NoSuchElementException if the
     * fallback market is missing too.
     */
    private val currentMarket: Market
        get() {
            val markets = repository.getMarketRoot().markets
            return markets[localeService.market] ?: markets.getValue(fallbackMarket)
        }

}
