/*
 * Sets up the user module from a Configuration. It builds a GSUserManager for the market's RCU URL
 * and client id, registers a listener for login and logout, pushes brand, market, language and
 * profile perimeter into its rcuApi, and then initialises navigation. On login it updates
 * analytics and, once the authenticated profile loads, records a mobile login event. On logout it
 * updates analytics and clears notebook data. Dependencies are fetched from Koin when the helper
 * is created, so Koin must already be started.
 */
package com.zensavo.cookeat.utils.module

import android.content.Context
import com.zensavo.cookeat.firebase.FirebaseAnalyticsHelper
import com.zensavo.cookeat.utils.module.mapper.RcuHelper
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.moddatatracking.DataTrackingApi
import com.zensavo.modrecipes.api.notebook.data.NotebookApi
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.annotations.CheckReturnValue
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber

class ModUserInitHelper : KoinComponent {
    private val context: Context = get()

    private val modulesHelper: GSModulesHelper = get()

    private val userNavigator: UserNavigator = get()

    @CheckReturnValue
    fun initMod(configuration: Configuration) {
        // The same userManager instance goes to the following steps, so the listener and the RCU
        // values attach to the manager just built.
        val userManager = initUserManager(configuration)

        listenUserStatusChange(userManager)

        configureRcuValues(userManager, configuration)

        initUserNavigation()
    }

    private fun initUserNavigation() {
        userNavigator.initNavigator(context)
    }

    private fun initUserManager(configuration: Configuration): GSUserManager {
        return modulesHelper.buildUserManager(configuration.bestMatchMarket.rcuBaseUrl, configuration.rcuClientId)
    }

    private fun listenUserStatusChange(userManager: GSUserManager) {
        userManager.addUserStatusChangedListener(object : GSUserManager.UserStatusChangedListener {
            override fun onUserConnected() {
                FirebaseAnalyticsHelper.updateIsLoggedIn(context)
                userManager.dcpApi.getAuthenticatedProfile(object : UserDataSource.GetProfileCallback {
                    override fun onProfileLoaded(profile: Profile) {
                        val dataTrackingApi = DataTrackingApi.getInstance()
                        // In RCU mode the account id is read from GSUserManager.getInstance()
                        // rather than from the local userManager; otherwise the event carries a
                        // null account id.
                        if (RcuHelper.isRcuEnabledMode()) {
                            dataTrackingApi.addApiEventMobileLogin(
                                    profile.identifier.functionalId,
                                    GSUserManager.getInstance().rcuApi.accountId
                            )
                        } else {
                            dataTrackingApi.addApiEventMobileLogin(
                                profile.identifier.functionalId,
                                null
                            )
                        }
                    }

                    override fun onProfileLoadedError(error: UserError, errorCode: Int) {
                        // A failed profile load is only logged, and no login event is recorded.
                        Timber.e("onFailure from getAuthenticatedProfile %s |\u00A0error code : %d ", error, errorCode)
                    }
                })
            }

            override fun onUserDisconnected() {
                FirebaseAnalyticsHelper.updateIsLoggedIn(context)
                // on supprime le contenu du réferentiel lorsque l'on se déconnecte
                get<NotebookApi>().deleteData()
            }
        })
    }

    private fun configureRcuValues(userManager: GSUserManager, configuration: Configuration) {
        val rcuApi = userManager.rcuApi
        // If rcuApi is null, none of the RCU values are set and initMod still goes on to
        // navigation setup.
        rcuApi?.apply {
            setBrand(configuration.bestMatchMarket.rcuBrand)
            setMarket(configuration.bestMatchMarket.rcuMarket)
            setLang(configuration.bestMatchMarket.bestLocale.rcuLang)
            profilePerimeter = configuration.bestMatchMarket.profilePerimeter
        }
    }

}
