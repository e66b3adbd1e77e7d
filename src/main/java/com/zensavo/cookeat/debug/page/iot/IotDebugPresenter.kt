/*
 * Drives the IoT debug screen. Each start reports whether the user is authenticated, picks the
 * first user appliance with an IoT connection type and sends the view a status summary. For an
 * authenticated user it also refreshes the IoT manager's credentials and listens for platform
 * errors. Every Rx subscription, including those from the send, listen and stop-listening actions,
 * goes into one CompositeDisposable that stop clears, so start and stop are meant to alternate
 * with the view's resume and pause.
 */
package com.zensavo.cookeat.debug.page.iot

import android.app.Activity

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceConnectionType
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.get

import timber.log.Timber

class IotDebugPresenter(
    private val view: IotDebugContract.View,
    private val applianceApi: ApplianceApi,
    addonManager: AddonManager
) : IotDebugContract.Presenter, KoinComponent {

    /**
     * Holds every subscription this presenter makes, so stop can end them all at once.
     */
    private val disposables = CompositeDisposable()
    private val featureService: CookeatFeatureService = get()
    private val userManager: GSUserManager = get()
    private val iotManager: IotRxManager = get()
    private val iotHelper: IotHelper = get()

    /**
     * Written by start and read by onStartIotPairing; null before the first start and after any
     * start that found no IoT appliance.
     */
    private var iotAppliance: Appliance? = null
    /**
     * Resolved once at construction from the current domain; later domain changes don't reach this
     * presenter instance.
     */
    private val addon: AbsAddon =
        addonManager.getStartupAddonForDomain(featureService.currentDomainName)

    override fun start() {
        view.setUserAuthenticationStatus(userManager.isUserAuthenticated)

        // Only the first match is used, so with two IoT appliances the second is never shown or
        // paired.
        val maybeIotAppliance = applianceApi.userAppliances
            .firstOrNull { userAppliance ->
                userAppliance.appliance.connectionType == ApplianceConnectionType.IOT
            }
            ?.appliance
        iotAppliance = maybeIotAppliance

        val isApplianceIot: Boolean = maybeIotAppliance != null
        val applianceStatus = buildString {
            append("Is current appliance IoT: $isApplianceIot")
            if (isApplianceIot) {
                append("\n")
                append("\t> Category name: ")
                append(view.getApplianceCategoryName(addon))
                append("\n")
                append("\t> ID: ")
                // isApplianceIot being true means maybeIotAppliance is non-null, but the compiler
                // can't smart-cast through the Boolean, hence the safe calls.
                append(maybeIotAppliance?.id)
                append("\n")
                append("\t> Thing type: ")
                append(maybeIotAppliance?.thingType)
                // Pairing state is not queried, so this line is fixed text.
                append("\n\t> Is paired: N/A")
            }
        }
        view.setApplianceIotStatus(isApplianceIot, applianceStatus)

        // Runs on every start, so tokens that changed while the screen was paused reach the IoT
        // manager on resume.
        if (userManager.isUserAuthenticated) {
            iotManager.updateAuthentication(
                accessToken = userManager.userToken,
                idToken = userManager.idToken,
                accountId = userManager.rcuApi.accountId.toString())
            // Errors are moved to the main thread because they are shown as toasts; a stream error
            // ends this subscription and is only logged, so later platform errors go unreported
            // until the next start.
            iotManager.platformError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { error ->
                            Timber.e(error, "Error from IoT platform!")
                            view.message("Error from IoT platform: ${error.code} - ${error.message}")
                        },
                    onError = { Timber.e(it) })
                .addToDisposables()
        }
    }

    override fun stop() {
        // clear, unlike dispose, leaves the container usable, so the next start can add
        // subscriptions again.
        disposables.clear()
    }

    override fun onSend(topic: String, message: String) {
        if (userManager.isUserAuthenticated) {
            // Stays disabled until the send's completion or error callback re-enables the view.
            view.disable()
            iotManager.send(topic, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        Timber.e(error, "Failed to send message!")
                        view.message("Failed to send message: ${error.message}")
                        view.enable()
                    },
                    onComplete = {
                        view.message("Message sent!")
                        view.enable()
                    })
                .addToDisposables()
        } else {
            view.message("You must be authenticated to perform this action")
        }
    }

    override fun onListen(topic: String) {
        if (userManager.isUserAuthenticated) {
            // Each press adds a new subscription; incoming messages are toasted on the main thread
            // until stop clears it.
            iotManager.subscribeToTopic(topic)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { message ->
                        view.message("message: ${message.message}")
                    },
                    onError = { Timber.e(it, "Failed to listen topic $topic") })
                .addToDisposables()
        } else {
            view.message("You must be authenticated to perform this action")
        }
    }

    override fun onShutUp(topic: String) {
        if (userManager.isUserAuthenticated) {
            // No observeOn here because no callback touches the view; failures are only logged.
            iotManager.unsubscribeFromTopic(topic)
                .subscribeBy(onError = { Timber.e(it, "Failed to stop listening topic $topic") })
                .addToDisposables()
        } else {
            view.message("You must be authenticated to perform this action")
        }
    }

    override fun onStartIotPairing(activity: Activity) {
        val appliance = iotAppliance
        // The same authentication message is shown when no IoT appliance was found by the last
        // start, even for a signed-in user.
        if (userManager.isUserAuthenticated && appliance != null) {
            iotHelper.startPairing(activity, appliance, view.getApplianceCategoryName(addon))
        } else {
            view.message("You must be authenticated to perform this action")
        }
    }

    /**
     * Ties a subscription to the presenter's lifecycle so stop disposes it.
     */
    private fun Disposable.addToDisposables() {
        disposables.add(this)
    }
}
