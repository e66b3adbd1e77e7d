/*
 * Resolves an appliance's IoT pairing data from the authenticated user's household profile and
 * starts pairing from the most recently resumed activity. getApplianceInfo and isAppliancePaired
 * each wrap the asynchronous profile callback in a Single. Both pick the first household product
 * whose appliance equals the given ID and read its iot entry. startPairingActivity instead looks
 * the appliance up in applianceApi.userAppliances and passes it to iotHelper together with the
 * category name from the current domain's startup addon. The activity reference is filled only by
 * the lifecycle callback registered at construction, so pairing does nothing until some activity
 * has resumed.
 */
package com.zensavo.cookeat.addons.iot.service

import android.app.Activity
import android.app.Application
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.cookeat.utils.framework.SimpleActivityLifecycleCallback
import com.zensavo.cookeat.utils.safeOnError
import com.zensavo.cookeat.utils.safeOnSuccess
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class CktIotApplianceService(private val application: Application,
                                    private val addonManager : AddonManager,
                                    private val applianceApi : ApplianceApi) : IotApplianceService, KoinComponent {

    companion object {
        const val COOKING_STATUS_TOPIC_NAME = "cookingStatus"
        const val ALERT_TOPIC_NAME = "alert"
    }

    private val featureService : CookeatFeatureService by inject()
    internal val userManager : GSUserManager by inject()
    private val iotHelper : IotHelper by  inject()

    /**
     * Set only by the resume callback registered in init; stays null until the first activity
     * resumes.
     */
    private var currentActivity : Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallback() {
            override fun onActivityResumed(activity: Activity?) {
                currentActivity = activity
            }
        })
    }

    override fun getApplianceInfo(applianceId : String): Single<Pair<String, List<String>>> {

        // Fails at once when no user is authenticated, before any profile request is made.
        return Single.create { emitter ->

            if (!userManager.isUserAuthenticated) {
                emitter.safeOnError(IllegalStateException("The current user is not authenticated"))
                return@create
            }

            userManager.getAuthenticatedProfile(object : UserDataSource.GetProfileCallback {
                override fun onProfileLoaded(profile: Profile?) {
                    // These empty defaults are what gets emitted when the profile, household or
                    // matching product, or its iot entry, is missing.
                    val topics = ArrayList<String>()
                    var thingType = ""
                    var characteristicId = ""


                    val iot = profile
                            ?.household
                            ?.products
                            ?.firstOrNull { product -> product.appliance == applianceId }
                            ?.iot


                    if (iot != null) {
                        thingType = iot.thingType
                        characteristicId = iot.functionalId

                        // For example, thingType "oven" and functionalId "A1" yield
                        // "oven/A1/cookingStatus" and "oven/A1/alert".
                        topics.add("$thingType/$characteristicId/$COOKING_STATUS_TOPIC_NAME")
                        topics.add("$thingType/$characteristicId/$ALERT_TOPIC_NAME")
                    }

                    // The first element joins the two IDs with a dash, giving "oven-A1" in the
                    // example above. Without a match it emits ("-", empty list) as a success, not
                    // an error.
                    emitter.safeOnSuccess(Pair("$thingType-$characteristicId", topics))
                }

                override fun onProfileLoadedError(error: UserError?, errorCode: Int) {
                    // A null error renders as "null" in the message.
                    emitter.safeOnError(RuntimeException("Can not get user profile: " + error?.name + " (" + errorCode + ")"))
                }
            })
        }
    }

    /**
     * Logs and returns when the ID is not among the user appliances. It also silently does nothing
     * when no activity has resumed yet.
     */
    override fun startPairingActivity(applianceId : String) {
        val appliance = getApplianceFromApplianceId(applianceId)
        if (appliance == null) {
            Timber.e("Can not retrieve appliance with given appliance ID: %s", applianceId)
            return
        }
        currentActivity?.let {
            iotHelper.startPairing(it, appliance, getApplianceCategoryName())
        }
    }

    override fun getApplianceCategoryName(): String {
        // Falls back to an empty string when there is no startup addon for the current domain or
        // the addon gives no category name.
        val cktAddon = addonManager.getStartupAddonForDomain(featureService.currentDomainName)

        if (cktAddon != null) {
            val categoryName = cktAddon.getApplianceCategoryName(application)
            if (categoryName != null) {
                return categoryName
            }
        }
        return ""
    }

    /**
     * Unlike getApplianceInfo, an unauthenticated user yields false rather than an error.
     */
    override fun isAppliancePaired(applianceId : String): Single<Boolean> {
        return Single.create { emitter ->
            if (!userManager.isUserAuthenticated) {
                emitter.safeOnSuccess(false)
                return@create
            }

            userManager.getAuthenticatedProfile(object : UserDataSource.GetProfileCallback {
                override fun onProfileLoaded(profile: Profile?) {

                    val iot = profile
                            ?.household
                            ?.products
                            ?.firstOrNull { product -> product.appliance == applianceId }
                            ?.iot

                    // Paired only when the IoT entry has both a thing type and a functional ID
                    val isPaired = iot != null
                            && iot.thingType.isNotEmpty()
                            && iot.functionalId.isNotEmpty()

                    emitter.safeOnSuccess(isPaired)
                }

                override fun onProfileLoadedError(error: UserError?, errorCode: Int) {
                    emitter.safeOnError(RuntimeException("Can not get user profile: " + error?.name + " (" + errorCode + ")"))
                }
            })
        }
    }

    /**
     * Linear scan over applianceApi.userAppliances that returns the first match. This source
     * differs from the profile's household products used by the Single-based methods.
     */
    private fun getApplianceFromApplianceId(applianceId: String): Appliance? {
        val models: List<UserAppliance> = applianceApi.userAppliances

        for (applianceModel in models) {
            if (applianceModel.appliance.id == applianceId) {
                return applianceModel.appliance
            }
        }
        return null
    }
}
