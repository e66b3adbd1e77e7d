/*
 * Ignores the appliance it receives and pushes freshly refreshed user tokens into the holder's IoT
 * manager, reaching the holder through ConnectOrPairAppliance.
 */
package com.zensavo.cookeat.addons.iot

import io.reactivex.functions.Consumer

internal class AuthenticationUpdater(
    private val action: ConnectOrPairAppliance
) : Consumer<CktIotAppliance> {

    override fun accept(appliance: CktIotAppliance) {
        // Update authentication in IotManager with the refreshed user tokens
        val tokens = action.holder.iotHelper.getRefreshedUserTokens()
        action.holder.iotManager.updateAuthentication(tokens.accessToken, tokens.idToken, tokens.accountId)
    }
}
