/*
 * Routes an IoT pairing request by authentication state. Signed-in users go straight to the
 * appliance service's pairing start. Others are sent, through the navigation tag the recipes
 * module supplies, to a login flow that carries the appliance ID and an only_login flag. The last
 * resumed activity, captured by a callback registered at construction, serves as the navigation
 * origin.
 */
package com.zensavo.cookeat.addons.iot.service

import android.app.Activity
import android.app.Application
import com.zensavo.cookeat.addons.iot.CktIotAppliance
import com.zensavo.cookeat.utils.framework.SimpleActivityLifecycleCallback
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesApi

class DefaultIotPairingService(app : Application,
                               private val userManager: GSUserManager,
                               private val iotApplianceService: IotApplianceService,
                               private val recipesApi : RecipesApi,
                               private val navigationManager : NavigationManager
) : IotPairingService {

    private var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallback() {
            override fun onActivityResumed(activity: Activity?) {
                currentActivity = activity
            }
        })
    }

    override fun handleIotPairingProcess(iotAppliance : CktIotAppliance) {
        if (userManager.isUserAuthenticated) {
            iotApplianceService.startPairingActivity(iotAppliance.applianceId)
        } else {
            // The request is dropped without feedback when this tag is null or when no activity
            // has resumed yet.
            val startIotPairingNavigationTag: String? = recipesApi.getNavigationTagForStartIotPairingRedirection()
            if (startIotPairingNavigationTag != null) {

                currentActivity?.let {
                    // The parameter keys "user_appliance_id" and "only_login" must match what the
                    // destination screen reads.
                    navigationManager.goTo(it,
                            startIotPairingNavigationTag,
                            NavigationParameter("user_appliance_id", iotAppliance.applianceId),
                            NavigationParameter("only_login", true))
                }


            }
        }
    }
}
