/*
 * Turns flow-orchestrator answers into navigation events for the hosting activity.
 * startDestination carries the first page and newDestination every later one. flowOrchestrator
 * must be assigned before loadStartPageConfiguration or any navigation call. While it is null,
 * those calls do nothing, except onFinish, which then calls finishForResult with isSuccess true.
 * Event collection is delegated to the injected collector.
 */
package com.zensavo.modpairingiotcore.ui.viewmodel

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.extension.finishForResult
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent

import timber.log.Timber

class PairingIotActivityViewModel(
    private val eventCollectorInterface: EventCollectorInterface,
    private val helpInterface: HelpInterface
) : ViewModel(), EventCollectorInterface by eventCollectorInterface {

    var startDestination: SingleLiveEvent<PageConfiguration?> = SingleLiveEvent()
    var newDestination: SingleLiveEvent<PageConfiguration?> = SingleLiveEvent()
    internal var flowOrchestrator: FlowOrchestrator? = null

    fun loadStartPageConfiguration() {
        this.startDestination.value = flowOrchestrator?.next()
    }

    /**
     * A null next page means the flow has run out of steps, so the activity is closed with a
     * success result instead of navigating.
     */
    fun onFinish(activity: Activity) {
        flowOrchestrator?.next()?.let {
            newDestination.value = it
        } ?: activity.finishForResult(isSuccess = true)
    }

    fun onBack() {
        // Returns silently when no orchestrator is set, and a page that is not backable ignores
        // the back press.
        val isCurrentPageBackable = flowOrchestrator?.isCurrentPageBackable() ?: return
        if (isCurrentPageBackable) {
            val previousPage = flowOrchestrator?.back() ?: return
            newDestination.value = previousPage
        }
    }

    fun getCurrentIndex(): Int? = flowOrchestrator?.getCurrentIndex()

    fun getStepsCount(): Int? = flowOrchestrator?.getStepsCount()

    fun getErrorsCountInARow(): Int? = flowOrchestrator?.errorsCountInARow

    /**
     * Publishes the error page mapped for the key; a null result is only logged and the current
     * page stays shown.
     */
    fun onError(errorKey: String) {
        flowOrchestrator?.onError(errorKey)?.let {
            newDestination.value = it
        } ?: Timber.e("A page has just asked for its error page and does not have one")
    }

    fun onErrorNext() {
        flowOrchestrator?.onErrorNext()?.let {
            newDestination.value = it
        } ?: Timber.e("Never supposed to happen")
    }

    /**
     * Nothing is shown unless the orchestrator returns help data whose typeContent is non-null.
     */
    fun onHelpLinkClick(activity: Activity, fromError: Boolean) {
        flowOrchestrator?.onHelpLinkClick(fromError)?.let {
            it.typeContent?.let {
                helpInterface.showHelpContent(activity, it)
            }
        }
    }
}
