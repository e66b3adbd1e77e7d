/*
 * Adapts the remote config data source to the appliance module's ApplianceRemoteConfigService by
 * forwarding the draft-appliance flag query unchanged.
 */
package com.zensavo.cookeat.firebase.remoteconfig

import com.zensavo.gsmodappliance.api.ApplianceRemoteConfigService

import io.reactivex.Single

class ApplianceRemoteConfigServiceImplementation(private val remoteConfigService: RemoteConfigDataSource) :
        ApplianceRemoteConfigService {

    override fun isDraftApplianceAvailable(): Single<Boolean> = remoteConfigService.isDraftApplianceAvailable()
}
