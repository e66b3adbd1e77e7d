/*
 * Sealed root for SDK states, letting when expressions cover every subclass.
 */
package com.zensavo.modiot.api.entity

sealed class IotSdkStatus
