/*
 * Declares a single entry point for running pairing on a given appliance.
 */
package com.zensavo.cookeat.addons.iot.service

import com.zensavo.cookeat.addons.iot.CktIotAppliance

public interface IotPairingService {

    fun handleIotPairingProcess(iotAppliance: CktIotAppliance)

}
