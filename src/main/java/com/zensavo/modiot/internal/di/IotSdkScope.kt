package com.zensavo.modiot.internal.di

import javax.inject.Scope

/**
 * Dagger scope of [IotComponent]: bindings with this scope are single instances
 * within the component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class IotSdkScope
