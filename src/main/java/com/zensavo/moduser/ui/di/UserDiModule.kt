/*
 * Koin module exposing the GSUserManager instance as one single definition.
 */
package com.zensavo.moduser.ui.di

import com.zensavo.mod.user.api.GSUserManager

import org.koin.dsl.module

val userIntegrationModule = module {
  single { GSUserManager.getInstance() }
}
