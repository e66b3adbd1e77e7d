package com.zensavo.cookeat.di

import org.koin.dsl.module

/**
 * Koin module for navigation
 */
val navigationModule = module(moduleDeclaration = NavigationModuleDeclaration)

/**
 * Koin module for user services
 */
val userModule = module(moduleDeclaration = UserModuleDeclaration)

/**
 * Koin module for iot services
 */
val iotModule = module(moduleDeclaration = IotModuleDeclaration)

/**
 * Koin module for recipes Service
 */
val recipesModule = module(moduleDeclaration = RecipesModuleDeclaration)

/**
 * Koin module for kitchen scale
 */
val kitchenScaleModule = module(moduleDeclaration = KitchenScaleModuleDeclaration)
