/*
 * Abstract base holding an asset id, a thing name and an array of topics.
 */
package com.zensavo.modcore.model.iot

abstract class IotAppliance(val assetId: String, val thingName: String, val topics: Array<String>)
