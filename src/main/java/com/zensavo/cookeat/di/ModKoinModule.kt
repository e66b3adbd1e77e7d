package com.zensavo.cookeat.di

import org.koin.dsl.module

/**
 * Koin module for navigation
 */
val navigationModule = module(moduleDeclaration = ModKoinModuleNavigationModuleClosure)

/**
 * Koin module for user services
 */
val userModule = module(moduleDeclaration = ModKoinModuleUserModuleClosure)

/**
 * Koin module for iot services
 */
val iotModule = module(moduleDeclaration = ModKoinModuleIotModuleClosure)

/**
 * Koin module for recipes Service
 */
val recipesModule = module(moduleDeclaration = ModKoinModuleRecipesModuleClosure)

/**
 * Koin module for kitchen scale
 */
val kitchenScaleModule = module(moduleDeclaration = ModKoinModuleKitchenScaleModuleClosure)
