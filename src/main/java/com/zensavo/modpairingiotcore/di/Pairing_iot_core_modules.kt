/*
 * Builds the Koin dependency graph for the pairing feature. UI and utility bindings come from
 * shared declaration objects. The service module binds four service interfaces to instances that
 * live only inside the pairing scope, and registers app-wide singletons for stub data and three
 * system managers. pairingIotCoreModules gathers all three modules so they can be loaded together.
 */
package com.zensavo.modpairingiotcore.di

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentService
import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.EventCollectorService
import com.zensavo.modpairingiotcore.extension.IOT_PAIRING_SCOPE_QUALIFIER
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceService
import com.zensavo.modpairingiotcore.stub.StubDataManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.module

val uiModule = module(moduleDeclaration = PairingIotActivityViewModelDeclaration)

val utilsModule = module(moduleDeclaration = WifiAndLocationUtilsDeclaration)

val serviceModule = module {
    // Each service here is created at most once per open scope and dropped when that scope closes,
    // so resolving it with no such scope open fails.
    scope(IOT_PAIRING_SCOPE_QUALIFIER) {
        scoped<EnvironmentInterface> { EnvironmentService() }
        scoped<SalesforceInterface> { SalesforceService() }
        scoped<ApplianceInterface> { ApplianceService() }
        scoped<EventCollectorInterface> { EventCollectorService() }
    }

    single { StubDataManager() }
    // androidContext needs Koin started with an Android context, and the cast throws if
    // getSystemService returns null.
    single {
        ContextCompat.getSystemService(androidContext(), WifiManager::class.java) as WifiManager
    }
    single {
        ContextCompat.getSystemService(androidContext(), ConnectivityManager::class.java) as ConnectivityManager
    }
    single {
        ContextCompat.getSystemService(androidContext(), LocationManager::class.java) as LocationManager
    }
}

val pairingIotCoreModules = listOf(uiModule, utilsModule, serviceModule)

/**
 * Resolves the single StubDataManager through this scope, so every scope reads the same flag.
 */
internal fun Scope.isStubModeEnabled() = get<StubDataManager>().isStubModeEnabled
