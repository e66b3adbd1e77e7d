/*
 * Reads four bundled JSON asset files into Realm beans and exposes them converted to service
 * beans. loadJsonFiles parses them on the IO scheduler, in the order feature, domain, market,
 * analytics, and stores each result in a lateinit field. The four getters then convert those
 * fields with fromRealm, so they can only be used after that Completable has completed. The key
 * getters return resource ids, not the resource values.
 */
package com.zensavo.cookeat.feature.data.remote

import android.content.Context

import com.google.gson.Gson
import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.data.CookeatFeatureDataSource
import com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm
import com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm
import com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm
import com.zensavo.cookeat.feature.data.mapper.fromRealm
import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.domain.DomainRoot
import com.zensavo.cookeat.feature.service.bean.feature.Feature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot
import com.zensavo.cookeat.utils.Utils

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class CookeatFeatureRemoteDataSource: CookeatFeatureDataSource
{
	companion object
	{
		private val FEATURE_FILE_NAME = "features_config.json"
		private val DOMAIN_FILE_NAME = "domain.json"
		private val MARKET_FILE_NAME = "market.json"
		private val ANALYTICS_FILE_NAME = "analytics.json"
	}

	// Each of these stays uninitialized when its asset is missing or empty, and the matching
	// getter then throws UninitializedPropertyAccessException.
	private lateinit var featureRoot: FeatureRealm
	private lateinit var domainRoot: DomainRootRealm
	private lateinit var marketRoot: MarketRootRealm
	private lateinit var analytics: AnalyticsRealm

	override fun getEnvironmentKey(): Int =
		R.string.environmentKey

	override fun getDomainKey(): Int =
		R.string.domainKey

	// A boolean resource id, handed back as Int just like the string keys above.
	override fun getCdnKey(): Int =
		R.bool.cdnEnabled

	// The loaders run one after another inside a single action. An exception from reading or Gson
	// parsing ends the action, skips the files after it, and reaches the subscriber as onError.
	override fun loadJsonFiles(context: Context): Completable = Completable
			.fromAction {
					loadFeatureJson(context)
					loadDomainRootJson(context)
					loadMarketRootJson(context)
					loadAnalyticsJson(context)
				}.subscribeOn(Schedulers.io())

	override fun getFeatures(): Feature = featureRoot.fromRealm()

	override fun getDomainRoot(): DomainRoot = domainRoot.fromRealm()

	override fun getMarketRoot(): MarketRoot = marketRoot.fromRealm()

	override fun getAnalytics(): Analytics = analytics.fromRealm()

	private fun loadFeatureJson(context: Context) {

		val jsonFile = Utils.loadStringFromAssetFile(context, FEATURE_FILE_NAME)

		// Null and empty text both fail this check, so the field is left unassigned rather than
		// parsed.
		if (jsonFile?.isNotEmpty() == true) {

			// A fresh Gson instance is created for each call, so nothing is shared between
			// loaders.
			featureRoot = Gson().fromJson(jsonFile, FeatureRealm::class.java)
		}

	}

	private fun loadDomainRootJson(context: Context) {

		val jsonFile = Utils.loadStringFromAssetFile(context, DOMAIN_FILE_NAME)

		if (jsonFile?.isNotEmpty() == true) {

			domainRoot = Gson().fromJson(jsonFile, DomainRootRealm::class.java)
		}
	}

	private fun loadMarketRootJson(context: Context) {

		val jsonFile = Utils.loadStringFromAssetFile(context, MARKET_FILE_NAME)

		if (jsonFile?.isNotEmpty() == true) {

			marketRoot = Gson().fromJson(jsonFile, MarketRootRealm::class.java)
		}
	}

	private fun loadAnalyticsJson(context: Context) {

		val jsonFile = Utils.loadStringFromAssetFile(context, ANALYTICS_FILE_NAME)

		if (jsonFile?.isNotEmpty() == true) {

			analytics = Gson().fromJson(jsonFile, AnalyticsRealm::class.java)
		}
	}
}
