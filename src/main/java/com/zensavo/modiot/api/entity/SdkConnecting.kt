/*
 * Singleton SDK state with no data; all references share one instance.
 */
package com.zensavo.modiot.api.entity

object SdkConnecting: IotSdkStatus()
