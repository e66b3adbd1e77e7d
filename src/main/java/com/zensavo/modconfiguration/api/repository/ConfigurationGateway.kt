/*
 * Holds the latest configurations, API key, base URL and HTTP client in BehaviorSubjects, so a new
 * subscriber first gets the most recent value, if one exists.
 */
package com.zensavo.modconfiguration.api.repository

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.subjects.BehaviorSubject

import okhttp3.OkHttpClient

interface ConfigurationGateway {
    fun getConfigurations(): BehaviorSubject<Configurations>
    fun getApiKey(): BehaviorSubject<String>
    fun getBaseUrl(): BehaviorSubject<String>
    fun getHttpClient(): BehaviorSubject<OkHttpClient>
}
