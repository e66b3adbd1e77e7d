/*
 * Serves Firebase Remote Config values as RxJava Singles. Each method wraps a Firebase fetch task
 * in Single.create and turns the task's completion into a success or error on the emitter.
 * Construction registers the instance in the companion and sets a one-hour minimum fetch interval
 * on the shared FirebaseRemoteConfig, so callers should obtain it through instance(). The tablet
 * flag chooses which header URL key is read.
 */
package com.zensavo.cookeat.firebase.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zensavo.cookeat.utils.safeOnError
import com.zensavo.cookeat.utils.safeOnSuccess

import io.reactivex.Single

import timber.log.Timber

private const val DAILY_TIP_REMOTE_CONFIG_KEY = "suggestion_configuration_key"
private const val MY_UNIVERS_HEADER_PHONE_REMOTE_CONFIG_KEY = "my_univers_header_phone"
private const val MY_UNIVERS_HEADER_PAD_REMOTE_CONFIG_KEY = "my_univers_header_pad"
private const val DRAFT_APPLIANCE_AVAILABLE_REMOTE_CONFIG_KEY = "enable_draft_appliance"

class RemoteConfigRepository(private val isTablet: Boolean) : RemoteConfigDataSource {

    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Stores itself as the companion's singleton even when built directly, and applies the fetch
     * interval before any fetch can run.
     */
    init {
        remoteConfigRepository = this
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(CACHE_EXPIRATION_TIME_IN_SECONDS)
                .build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
    }

    /**
     * Activates only after a successful fetch, then parses the activated JSON; a failure in either
     * step lands in the else branch.
     */
    override fun getDailyTip(): Single<DailyTipRemote> = Single.create { emitter ->
        firebaseRemoteConfig.fetch(CACHE_EXPIRATION_TIME_IN_SECONDS)
                .onSuccessTask { firebaseRemoteConfig.activate() }
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        val value = firebaseRemoteConfig.getValue(DAILY_TIP_REMOTE_CONFIG_KEY)
                        // A non-remote source means the value came from defaults or static config;
                        // this is only logged, and parsing still goes ahead.
                        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE)
                            Timber.d("Remote Config fetched from local")

                        val jsonDailyTip = value.asString()
                        Timber.d("DailyTip : %s", jsonDailyTip)
                        try {
                            val remoteDailyTip = Gson().fromJson(jsonDailyTip, DailyTipRemote::class.java)
                            emitter.safeOnSuccess(remoteDailyTip)
                        } catch (e: JsonSyntaxException) {
                            emitter.safeOnError(e)
                        }
                    } else {
                        Timber.w("Firebase cant fetch remote config")
                        emitter.safeOnError(RuntimeException("Firebase cant fetch remote config"))
                    }
                }
    }

    override fun isDraftApplianceAvailable(): Single<Boolean> {
        // fetchAndActivate relies on the one-hour interval set in init rather than passing one
        // explicitly.
        return Single.create { emitter ->
            firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            emitter.safeOnSuccess(firebaseRemoteConfig.getBoolean(DRAFT_APPLIANCE_AVAILABLE_REMOTE_CONFIG_KEY))
                        } else {
                            Timber.e("Firebase can't fetch draft appliance config")
                            emitter.safeOnError(RuntimeException("Firebase can't fetch draft appliance config"))
                        }
                    }
        }
    }

    override fun getMyUniverseHeaderUrl(): Single<String> {
        return Single.create { emitter ->
            firebaseRemoteConfig.fetch(CACHE_EXPIRATION_TIME_IN_SECONDS)
                    .addOnCompleteListener {
                        emitter.safeOnSuccess(
                                if (isTablet) {
                                    firebaseRemoteConfig.getString(MY_UNIVERS_HEADER_PAD_REMOTE_CONFIG_KEY)
                                } else {
                                    firebaseRemoteConfig.getString(MY_UNIVERS_HEADER_PHONE_REMOTE_CONFIG_KEY)
                                }
                        )
                    }
        }
    }

    companion object {
        @Volatile
        private var remoteConfigRepository: RemoteConfigRepository? = null
        /**
         * 60 × 60 = 3600 seconds, so a fetch within an hour of the last one is served from cache.
         */
        private const val CACHE_EXPIRATION_TIME_IN_SECONDS = 60L * 60

        @JvmStatic
        fun instance(isTablet: Boolean): RemoteConfigRepository {
            // Only the first instance's isTablet is kept; later calls return that instance
            // whatever flag they pass.
            if (remoteConfigRepository == null) {
                remoteConfigRepository = RemoteConfigRepository(isTablet)
            }
            return remoteConfigRepository!!
        }
    }
}
