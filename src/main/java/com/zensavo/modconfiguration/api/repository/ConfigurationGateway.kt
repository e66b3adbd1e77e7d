package com.zensavo.modconfiguration.api.repository

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.subjects.BehaviorSubject

import okhttp3.OkHttpClient

interface ConfigurationGateway {
    /**
     * Behaviour subjects replay their latest value to new subscribers.
     */
    val configurations: BehaviorSubject<Configurations>
    val apiKey: BehaviorSubject<String>
    val baseUrl: BehaviorSubject<String>
    val httpClient: BehaviorSubject<OkHttpClient>
}
