/*
 * Serves a fixed configuration payload without any network call, standing in for the remote
 * configuration source. Both interface methods wrap the same check in a deferred Single: if the
 * device reports airplane mode they fail, otherwise they parse the embedded JSON into a
 * ConfigurationDcp with a Gson built from the injected builder. No state changes between calls, so
 * every successful subscription yields an equal, freshly parsed object.
 */
package com.zensavo.modconfiguration.api.repository.remote

import android.content.Context
import android.provider.Settings

import com.google.gson.GsonBuilder
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp

import io.reactivex.Single

/**
 * Remote data source serving a stubbed configuration, failing when airplane mode is on
 */
class ConfigurationStubDataSource(val context: Context, val gsonBuilder: GsonBuilder) : ConfigurationRemoteDataSource {

    /**
     * Embedded payload that every successful call parses; it holds two markets, each with its
     * locales, default appliances and RCU fields, so the parsed model must accept this shape.
     */
    private val stubSuccessResponse = """{
  "specificFields": {
    "adresse": "https://portal.example"
  },
  "clientId": "YOUR_CLIENT_ID",
  "availableDomains": [
    "PRO_COO",
    "PRO_CAK"
  ],
  "availableMarkets": [
    "GS_FR",
    "GS_GB"
  ],
  "mustUpgrade": false,
  "shouldUpgrade": false,
  "markets": [
    {
      "name": "GS_FR",
      "availableLangs": [
        "fr"
      ],
      "profilePerimeter": "MOULINEX_FR",
      "defaultLang": "fr",
      "rcuBaseUrl": "https://uat.example/core/",
      "rcuMarket": "FR",
      "rcuBrand": "moulinex",
      "rcuDefaultLang": "fr",
      "locales": [
        {
          "country": "FR",
          "lang": "fr",
          "rcuLang": "fr"
        }
      ],
      "defaultAppliances": [
        {
          "domain": "PRO_COO",
          "applianceId": "APPLIANCE_1050"
        },
        {
          "domain": "PRO_CAK",
          "applianceId": "APPLIANCE_1040"
        }
      ],
      "specificFields": {
        "continent": "EUROPE"
      }
    },
    {
      "name": "GS_GB",
      "availableLangs": [
        "en"
      ],
      "profilePerimeter": "TEFAL_GB",
      "defaultLang": "en",
      "rcuBaseUrl": "https://uat.example/core/",
      "rcuMarket": "GB",
      "rcuBrand": "tefal",
      "rcuDefaultLang": "en",
      "locales": [
        {
          "country": "GB",
          "lang": "en",
          "rcuLang": "enGB"
        },
        {
          "country": "IE",
          "lang": "en",
          "rcuLang": "enGB"
        }
      ],
      "defaultAppliances": [
        {
          "domain": "PRO_COO",
          "applianceId": "APPLIANCE_1050"
        },
        {
          "domain": "PRO_CAK",
          "applianceId": "APPLIANCE_1040"
        }
      ],
      "specificFields": {
        "continent": ""
      }
    }
  ],
  "fallback": "NONE"
}"""

    /**
     * The versionName, country and lang arguments are not used; the result is the same for any
     * input.
     */
    override fun getConfiguration(versionName: String, country: String, lang: String): Single<ConfigurationDcp> {
        // Single.create defers the work, so the airplane mode check runs at each subscription, not
        // when this method is called.
        return Single.create { emitter ->
            if (isAirplaneModeOn(context)) {
                // Emits an error rather than throwing, so subscribers see the failure through
                // their error path.
                emitter.onError(IllegalStateException("No internet"))
            } else {
                // A new Gson is built from the builder on every call; a parse exception thrown
                // here is routed by Single.create to onError.
                emitter.onSuccess(gsonBuilder.create().fromJson(stubSuccessResponse, ConfigurationDcp::class.java))
            }
        }
    }

    /**
     * Same behaviour as getConfiguration, without the country and language inputs.
     */
    override fun getAll(versionName: String): Single<ConfigurationDcp> {
        return Single.create { emitter ->
            if (isAirplaneModeOn(context)) {
                emitter.onError(IllegalStateException("No internet"))
            } else {
                emitter.onSuccess(gsonBuilder.create().fromJson(stubSuccessResponse, ConfigurationDcp::class.java))
            }
        }
    }

    /**
     * Any nonzero stored value counts as on; if the setting is absent the default 0 makes this
     * return false.
     */
    private fun isAirplaneModeOn(context: Context): Boolean {
        return Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

}
