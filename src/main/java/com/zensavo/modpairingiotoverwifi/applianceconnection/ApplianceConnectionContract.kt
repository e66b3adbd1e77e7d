/*
 * Pairs an appliance-connection Service with a ViewModel. The Service receives the ViewModel
 * through setViewContract, is started with an AutoDispose scope and Wi-Fi credentials, and is
 * stopped. The ViewModel is told to start steps, report success or show an error page by key.
 */
package com.zensavo.modpairingiotoverwifi.applianceconnection

import com.uber.autodispose.ScopeProvider

interface ApplianceConnectionContract {
    interface Service {
        fun setViewContract(viewModel: ViewModel)
        fun start(scopeProvider: ScopeProvider, ssid: String, password: String)
        fun stop()
    }

    interface ViewModel {
        fun startIotStep()
        fun pairingSuccess()
        fun startApplianceConnectionStep()
        fun displayErrorPage(pageKey: String)
    }
}
