/*
 * Base ViewModel for this module's WebView screens. It passes the application, appliance and
 * environment interfaces, the button text and two visibility flags to PairingIotFragmentViewModel,
 * and always passes false for two further parent flags.
 */
package com.zensavo.modpairingiotwithwebview.ui

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotwithwebview.R

/**
 * The action button and progression are hidden unless a subclass asks for them.
 */
abstract class AbsWithWebViewBaseViewModel(
    application : Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    actionButtonTextResourceId: Int = R.string.pairingiot_generic_action_button_default_text,
    isActionButtonVisible: Boolean = false,
    isProgressionVisible: Boolean = false
) : PairingIotFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    actionButtonTextResourceId,
    false,
    isActionButtonVisible,
    isProgressionVisible,
    false
)
