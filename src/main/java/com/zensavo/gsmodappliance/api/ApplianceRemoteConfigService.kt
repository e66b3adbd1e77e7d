/*
 * Exposes a remote flag, as a Single, telling whether draft appliances are available.
 */
package com.zensavo.gsmodappliance.api

import io.reactivex.Single

interface ApplianceRemoteConfigService {
    fun isDraftApplianceAvailable(): Single<Boolean>
}
