/*
 * Declares the contract the app uses to read and change its feature, market, domain, analytics,
 * theme and environment configuration. Read-only values are exposed as properties. Loading,
 * resetting, updating a configurable item and toggling the Chuck notification are methods. Only
 * loadConfiguration is asynchronous, and it returns a Completable.
 */
package com.zensavo.cookeat.feature.service

import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.domain.IotConfiguration
import com.zensavo.cookeat.feature.service.bean.feature.BatchFeature
import com.zensavo.cookeat.feature.service.bean.feature.FacebookFeature
import com.zensavo.cookeat.feature.service.bean.feature.FeedbackFeature
import com.zensavo.cookeat.feature.service.bean.feature.YoutubeFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketDefaultAppliance
import com.zensavo.cookeat.feature.service.bean.market.MarketRemoteFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot
import com.zensavo.cookeat.feature.service.bean.market.MarketUgcFeature
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem

import io.reactivex.Completable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

interface CookeatFeatureService
{
	val isCdnEnabled: Boolean
	val isWeighingEnabledForMarket: Boolean
	val isVocalEnabled: Boolean
	val isFeedbackEnabledForMarket: Boolean
	val weighingRange: Float
	val isRecommendationEnabled: Boolean
	val isChuckEnabled: Boolean
	// ONBOARDING RELATED
	val isOnBoardingEnabledForMarket: Boolean
	// THEME RELATED
	val currentTheme: Int
	val currentThemeForDialog: Int
	// IOT RELATED
	val currentIotConfiguration: IotConfiguration?
	val isLoaded: Boolean
	val analytics: Analytics
	val feedbackFeature: FeedbackFeature
	val facebookFeature: FacebookFeature
	val youtubeFeature: YoutubeFeature
	val batchFeature: BatchFeature
	val feedbackEmail: String
	val marketRoot: MarketRoot
	val currentApiKey: String
	val brandKey: String
	val allBrandKeys: List<String>
	val ugcFeature: MarketUgcFeature
	// The full list of domain names; the active one is exposed separately by currentDomainName.
	val allDomainNames: List<String>
	val currentDomainName: String
	// The full list of environment names; the active name and its URL come from the two properties
	// below.
	val allEnvironmentNames: List<String>
	val currentEnvironmentName: String
	val currentEnvironmentUrl: String
	val remoteFeature: MarketRemoteFeature
	// Default appliances keyed by String; a lookup for a key that is absent returns null.
	val marketDefaultAppliances: Map<String, MarketDefaultAppliance>
	// CheckReturnValue flags callers that drop the returned Completable, and SchedulerSupport
	// documents that the work runs on the RxJava IO scheduler.
	@CheckReturnValue
	@SchedulerSupport(SchedulerSupport.IO)
	fun loadConfiguration(): Completable
	fun resetData()
	fun resetConfiguration()
	// The new value replaces the item's value; the configuration items always hold one.
	fun updateConfiguration(key: ConfigurableItem.Key, newValue: String)
	fun toggleChuckNotification()
}
