/*
 * Holds an IotGenericShadow together with a Gson JsonElement as one value.
 */
package com.zensavo.modcore.model.iot

import com.google.gson.JsonElement

data class IotRxShadow(val shadow: IotGenericShadow, val json: JsonElement)
