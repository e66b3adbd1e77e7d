package com.zensavo.cookeat.di

import org.koin.core.module.Module

/**
 * The Koin modules of the app's parts, declared when Koin starts (the feature modules load their
 * own when they are initialised).
 */
fun getCookeatModules(): List<Module> = cookeatModules
