/*
 * Bundles the Gson instance and OkHttpClient into one value-compared holder.
 */
package com.zensavo.modiot.api.config

import com.google.gson.Gson

import okhttp3.OkHttpClient

data class IotTooling(
    val gson: Gson,
    val httpClient: OkHttpClient
)
