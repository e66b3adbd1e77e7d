/*
 * Registers one shared OkHttpClient and the interceptors it uses with Koin, then joins both
 * modules into one list. The client pulls each interceptor from the container, so both modules
 * must be loaded together. Interceptors run in the order added: headers, user agent, response
 * handling, then logging.
 */
package com.zensavo.cookeat.di

import com.crashlytics.android.Crashlytics
import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.module.mapper.RcuHelper
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.remote.interceptors.HeaderInterceptor
import com.zensavo.mod.user.data.remote.interceptors.ResponseInterceptor
import com.zensavo.mod.user.data.remote.interceptors.UserAgentInterceptor
import com.zensavo.modcore.extension.getVersionName
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * Okhttp Koin injection module
 */

val okHttpClientModule = module {
    // Timeouts are read from resources once, when the singleton is first built.
    single {
        OkHttpClient.Builder()
                .connectTimeout(androidContext().resources.getInteger(R.integer.dcp_timeout_in_secs).toLong(), TimeUnit.SECONDS)
                .readTimeout(androidContext().resources.getInteger(R.integer.dcp_timeout_in_secs).toLong(), TimeUnit.SECONDS)
                .addInterceptor(get<HeaderInterceptor>())
                .addInterceptor(get<UserAgentInterceptor>())
                .addInterceptor(get<ResponseInterceptor>())
                .addInterceptor(HttpLoggingInterceptor { Crashlytics.log("HttpLoggingInterceptor - $it") }.also { it.level = HttpLoggingInterceptor.Level.BASIC })
                .build()
    }

}

val responseInterceptorModule = module {
    // The user manager is fetched only when the interceptor first reads it.
    factory{ ResponseInterceptor(lazy{GSUserManager.getInstance()})}
    factory { UserAgentInterceptor(androidContext().packageName + "/" + androidContext().getVersionName()) }
    // The key is read lazily, but the RCU flag is captured once, since the singleton client builds
    // this factory only once.
    factory { HeaderInterceptor(lazy { get<CookeatFeatureService>().currentApiKey }, RcuHelper.isRcuEnabledMode()) }
}

/**
 * Modules passed to Koin together.
 */
val networkModule: List<Module> = okHttpClientModule + responseInterceptorModule
