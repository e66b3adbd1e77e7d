/*
 * Carries just the type string of an appliance being paired and has no other state or behaviour.
 */
package com.zensavo.modiot.api.appliance

class IotPairingAppliance(val type: String)
