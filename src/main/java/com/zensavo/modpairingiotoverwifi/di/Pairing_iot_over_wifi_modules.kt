/*
 * Gathers the Koin modules for IoT pairing over Wi-Fi. Each pairing screen's declaration gets its
 * own module, and one module holds shared services. All of them are exposed as one list so they
 * can be loaded into Koin together.
 */
package com.zensavo.modpairingiotoverwifi.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The two false flags are Koin's createdAtStart and override. So instances are created only when
 * first requested, and a definition that clashes with one already loaded is rejected instead of
 * replacing it.
 */
private val chooseNameModule = module(false, false, ChooseNameViewModelDeclaration)
private val placeProductModule = module(false, false, PlaceProductViewModelsDeclaration)
private val checkConnectivityModule = module(false, false, CheckConnectivityViewModelsDeclaration)
private val hotspotActivationModule = module(false, false, HotspotActivationViewModelDeclaration)
private val hotspotConnectionModule = module(false, false, HotspotConnectionViewModelsDeclaration)
private val networkConnectionModule = module(false, false, SelectWifiViewModelDeclaration)
private val selectWiFIModule = module(false, false, SelectWifiListViewModelDeclaration)
private val applianceConnectionModule = module(false, false, ApplianceConnectionModuleDeclaration)
private val congratulationsModule = module(false, false, CongratulationsViewModelDeclaration)
private val serviceModule = module(false, false, IotAndPairingServicesDeclaration)

/**
 * Only this list is public. The single modules are private to this file, so outside code loads the
 * whole set.
 */
val pairingIotOverWifiModules: List<Module> = listOf(
        chooseNameModule,
        placeProductModule, checkConnectivityModule,
        hotspotActivationModule,
        hotspotConnectionModule,
        networkConnectionModule, selectWiFIModule,
        applianceConnectionModule,
        congratulationsModule, serviceModule)
