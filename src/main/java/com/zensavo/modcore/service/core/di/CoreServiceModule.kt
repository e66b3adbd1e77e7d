/*
 * Declares the Koin module that binds each core service interface to its implementation as a
 * single instance built with the Android context. Every injection of a service therefore shares
 * that one object.
 */
package com.zensavo.modcore.service.core.di

import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.zensavo.modcore.service.core.startup.GSStartupServiceImpl

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreServiceModule = module {
    single<GSStartupService> { GSStartupServiceImpl(androidContext()) }
    single<GSLocaleService> { GSLocaleServiceImpl(androidContext()) }
    single<GSBrandService> { GSBrandServiceImpl(androidContext()) }
}
