/*
 * Configures the IoT module and starts appliance pairing flows, and also acts as the help provider
 * those flows call back into. The config method must run first. It stores the base URL and builds
 * an IotConfig from the feature service's current IoT configuration, registering
 * getRefreshedUserTokens as the token refresh callback. Next, startPairing loads the authenticated
 * profile through a callback and finds the household product that matches the appliance. It then
 * assembles a pairing configuration from web view, locale, brand, account and appliance data and
 * launches the flow. The flow gets this object as its help handler, so help requests come back to
 * showHelpContent.
 */
package com.zensavo.cookeat.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.google.gson.Gson
import com.zensavo.cookeat.R
import com.zensavo.cookeat.analytics.CookeatEventCollector
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.iot.services.IotUserService
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Product
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modcore.component.CompatibilityUtil
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotTooling
import com.zensavo.modiot.api.config.RefreshTokensService
import com.zensavo.modiot.api.config.environment
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiot.PairingSwitcher
import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingWebViewConfiguration
import com.zensavo.modpairingiot.configuration.helper.PairingConfigurationHelper
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.help.HelpTypeContent

import okhttp3.OkHttpClient

import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

import timber.log.Timber

/**
 * Helper class to call IoT module and perform appliance pairing.
 */
class IotHelper : KoinComponent, HelpInterface {

    /**
     * Set only by config, and only once a current IoT configuration exists; startPairing treats
     * null as uninitialized and throws.
     */
    private var sfBaseUrl: String? = null

    val manager: IotRxManager by inject()
    /**
     * Resolved eagerly when the helper is constructed, unlike the lazily injected dependencies
     * below.
     */
    val brandService: GSBrandService = get()

    private val okHttpClient: OkHttpClient by inject()
    private val userManager: GSUserManager by inject()
    private val contentApi: ContentApi by inject()
    private val localeService: GSLocaleService by inject()
    private val featureService: CookeatFeatureService by inject()

    fun config(context: Context, sfBaseUrl: String, sfClientId: String) {
        val sfConfiguration = featureService.currentIotConfiguration
        // With no current IoT configuration, config returns before storing the URL or configuring
        // the manager, so a later startPairing throws IllegalStateException.
        if (sfConfiguration == null) {
            return
        }

        this.sfBaseUrl = sfBaseUrl
        val config = IotConfig(
            context,
            environment(
                IotEnvironmentSetup(
                    sfConfiguration,
                    sfClientId,
                    sfBaseUrl.removePrefix("https://").removeSuffix("/")
                )
            ),
            IotTooling(Gson(), okHttpClient),
            RefreshTokensService(this::getRefreshedUserTokens)
        )
        manager.configure(config)
    }

    /**
     * Starts the pairing process of an appliance once the user profile is loaded.
     *
     * @param context               Current context
     * @param appliance             Appliance to pair
     * @param applianceCategoryName Name of the category of the appliance to pair
     */
    fun startPairing(context: Context, appliance: Appliance, applianceCategoryName: String) {

        // Checked before the profile request, so an uninitialized helper fails synchronously in
        // the caller rather than inside the callback.
        val valBaseUrl = sfBaseUrl ?: throw IllegalStateException("This class must be initialized first")
        userManager.getAuthenticatedProfile(
            true,
            object : UserDataSource.GetProfileCallback {
                override fun onProfileLoaded(profile: Profile?) {
                    // Matches a household product by appliance id. A null profile, a missing
                    // household or no match leaves product null and the functional id empty.
                    val product = profile?.household?.products?.find { it.appliance == appliance.id }
                    val functionalId = product?.identifier?.functionalId ?: ""
                    // Runs after the profile has been read, so the data already loaded for this
                    // pairing is unaffected.
                    userManager.invalidCache(null)

                    val flowType = PairingSwitcher()
                    val configuration = PairingConfigurationHelper()
                        .withWebView(
                            PairingWebViewConfiguration(
                                valBaseUrl,
                                functionalId
                            )
                        )
                        .environment(
                            PairingEnvironmentConfiguration(
                                featureService.currentApiKey,
                                localeService.market,
                                localeService.lang,
                                brandService.brand!!,
                                context.getString(R.string.appName)
                            )
                        )
                        .salesforce(
                            PairingSalesforceConfiguration(
                                userManager.rcuApi.accountId ?: "",
                                IotUserService()
                            )
                        )
                        .appliance(
                            PairingApplianceConfiguration.Builder(
                                applianceCategoryName,
                                appliance.id,
                                getThingType(appliance, product)
                            ).build()
                        )
                        .themeId(
                            featureService.currentThemeForDialog
                        )
                        .build()

                    // Passing this helper as the help interface routes the flow's help requests to
                    // showHelpContent below.
                    flowType.startFlow(
                        context,
                        configuration,
                        CookeatEventCollector(),
                        this@IotHelper
                    )
                }

                override fun onProfileLoadedError(error: UserError, errorCode: Int) {
                    // The error is only logged. No pairing flow starts and the caller gets no
                    // signal.
                    Timber.w("Can't get user profile when trying to start pairing IoT process")
                }
            })
    }

    /**
     * Invoked by the module through the RefreshTokensService registered in config. It reads the
     * user and id tokens straight after refreshToken returns, so it reports whatever the user
     * manager holds at that moment. A missing account id becomes an empty string.
     */
    fun getRefreshedUserTokens(): AuthenticationTokens {
        userManager.refreshToken()
        return AuthenticationTokens(
            userManager.userToken,
            userManager.idToken,
            userManager.rcuApi.accountId ?: ""
        ).also {
            Timber.d(
                "accountId : %s",
                it.accountId
            )
        }
    }

    private fun getThingType(appliance: Appliance, product: Product?): String {
        // The appliance's own thing type wins, then the matched product's IoT thing type, and an
        // empty string if neither exists.
        return (appliance.thingType ?: product?.iot?.thingType ?: "")
    }

    override fun showHelpContent(activity: Activity, typeContent: HelpTypeContent) {
        // Only the pairing code help type is handled, and any other content type is silently
        // ignored.
        if (typeContent == HelpTypeContent.FIND_PAIRING_CODE) {
            val context = activity as Context
            if (CompatibilityUtil.isTablet(context)) {
                //TODO delete this Toast and implement this !!
                Toast.makeText(context, "Large screens not yet supported", Toast.LENGTH_SHORT).show()
            } else {
                (contentApi.moduleConfiguration as? ContentModuleConfig)
                    ?.contentNavigator
                    ?.startContentsActivity(
                        activity,
                        ContentType.WEBVIEW_FAQ,
                        null,
                        null,
                        activity.getString(R.string.contents_faqslist_title)
                    )
            }
        }
    }
}
