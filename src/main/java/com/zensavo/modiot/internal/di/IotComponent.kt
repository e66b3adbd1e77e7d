/*
 * Dagger component that joins the three modules under one scope and injects an IotManager.
 */
package com.zensavo.modiot.internal.di

import com.zensavo.modiot.api.IotManager
import dagger.Component

@IotSdkScope
@Component(modules = arrayOf(ConfigurationModule::class, AwsModule::class, NetworkModule::class))
interface IotComponent {
    fun inject(manager: IotManager)
}
