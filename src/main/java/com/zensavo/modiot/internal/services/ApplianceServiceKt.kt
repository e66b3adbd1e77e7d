/*
 * Maps a possibly null shadow to an appliance status: no shadow means unregistered, a reported
 * connected flag means ready, and anything else means registered.
 */
@file:JvmName("ApplianceServiceKt")

package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.ApplianceRegistered
import com.zensavo.modiot.api.entity.ApplianceUnregistered
import com.zensavo.modiot.api.entity.IotApplianceStatus

internal fun IotGenericShadow?.toStatus(): IotApplianceStatus = when {
    this == null -> ApplianceUnregistered
    this.state.reported.status.connected -> ApplianceReady
    else -> ApplianceRegistered
}
