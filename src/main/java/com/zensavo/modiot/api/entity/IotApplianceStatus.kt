/*
 * Sealed root for appliance states, so when over it can be exhaustive.
 */
package com.zensavo.modiot.api.entity

sealed class IotApplianceStatus
