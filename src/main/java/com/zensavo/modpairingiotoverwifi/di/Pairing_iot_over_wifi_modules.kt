package com.zensavo.modpairingiotoverwifi.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both flags false: definitions are built lazily, and a definition that duplicates one from
 * another module makes loading fail instead of replacing it.
 */
private val chooseNameModule = module(false, false, PairingIotOverWifiModulesChooseNameModuleClosure)
private val placeProductModule = module(false, false, PairingIotOverWifiModulesPlaceProductModuleClosure)
private val checkConnectivityModule = module(false, false, PairingIotOverWifiModulesCheckConnectivityModuleClosure)
private val hotspotActivationModule = module(false, false, PairingIotOverWifiModulesHotspotActivationModuleClosure)
private val hotspotConnectionModule = module(false, false, PairingIotOverWifiModulesHotspotConnectionModuleClosure)
private val networkConnectionModule = module(false, false, PairingIotOverWifiModulesNetworkConnectionModuleClosure)
private val selectWiFIModule = module(false, false, PairingIotOverWifiModulesSelectWiFIModuleClosure)
private val applianceConnectionModule = module(false, false, PairingIotOverWifiModulesApplianceConnectionModuleClosure)
private val congratulationsModule = module(false, false, PairingIotOverWifiModulesCongratulationsModuleClosure)
private val serviceModule = module(false, false, PairingIotOverWifiModulesServiceModuleClosure)

/**
 * All ten modules must be loaded together. Since none may override, a type declared in two of them
 * is rejected at startup whatever the list order.
 */
val pairingIotOverWifiModules: List<Module> = listOf(
        chooseNameModule,
        placeProductModule, checkConnectivityModule,
        hotspotActivationModule,
        hotspotConnectionModule,
        networkConnectionModule, selectWiFIModule,
        applianceConnectionModule,
        congratulationsModule, serviceModule)
