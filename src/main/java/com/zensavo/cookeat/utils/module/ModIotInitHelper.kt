/*
 * Gets a Context and an IotHelper from Koin when constructed. initMod then configures the
 * IotHelper with the application context, the best-matching market's rcuBaseUrl and the
 * rcuClientId from a Configuration.
 */
package com.zensavo.cookeat.utils.module

import android.content.Context
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import org.koin.core.KoinComponent
import org.koin.core.get

class ModIotInitHelper : KoinComponent {

    private val context: Context = get()
    private val iotHelper: IotHelper = get()

    fun initMod(configuration: Configuration) {
        iotHelper.config(
            context.applicationContext,
            configuration.bestMatchMarket.rcuBaseUrl,
            configuration.rcuClientId
        )
    }
}
