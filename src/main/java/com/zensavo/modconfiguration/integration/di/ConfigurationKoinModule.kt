/*
 * Registers the configuration feature with Koin. The gateway, the API and a shared GsonBuilder are
 * singletons. The API gets its repository from whichever repository module is loaded with this
 * one. Both repository modules build ConfigurationRepositoryImpl the same way, except for the data
 * source that uses the named GsonBuilder.
 */
package com.zensavo.modconfiguration.integration.di

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.ConfigurationApiImpl
import com.zensavo.modconfiguration.api.repository.ConfigurationGateway
import com.zensavo.modconfiguration.api.repository.ConfigurationRepository
import com.zensavo.modconfiguration.api.repository.ConfigurationRepositoryImpl
import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSourceImpl
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationStubDataSource
import com.zensavo.modconfiguration.integration.ConfigurationGatewaySampleImpl
import com.zensavo.modcore.service.core.locale.GSLocaleService
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier that separates this GsonBuilder from any other GsonBuilder definition; both repository
 * modules look it up by this name.
 */
private const val NAMED_GSON = "configurationGson"

/**
 * DI is done with Koin
 */
val configurationDiModule = module {
    // The autoBus dependency has to come from another loaded module.
    single<ConfigurationGateway> { ConfigurationGatewaySampleImpl(autoBus = get()) }

    // As a singleton, this resolves its repository only once; GSLocaleService has to come from
    // another module.
    single<ConfigurationApi> { ConfigurationApiImpl(context = androidContext(), repository = get(), localeService = get<GSLocaleService>()) }

    single(named(NAMED_GSON)) {
        // The anonymous TypeToken subclass captures the Type that keys the adapter below.
        val specificFieldDcpType = object : TypeToken<SpecificFieldDcp>() {}.type
        // The definition yields the GsonBuilder itself, not a built Gson, so every data source
        // that asks for it shares one builder instance.
        GsonBuilder().registerTypeAdapter(specificFieldDcpType, object : JsonDeserializer<SpecificFieldDcp> {
            // Keeps the element's raw JSON text rather than mapping it: {"a":1} becomes the string
            // {"a":1}, and a null element becomes "null" through Kotlin's nullable toString.
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SpecificFieldDcp =
                    // SpecificFields are parsed as String
                    SpecificFieldDcp().apply { value = json.toString() }
        })
    }
}

/**
 * Provide ConfigurationRepository implementation to ConfigurationApi.
 * It provides repository build with ConfigurationRemoteDataSource implementation
 */
val configurationRemoteModule = module {
    factory<ConfigurationRepository> {
        // A factory creates a new repository, with its own new local data source, on each lookup.
        ConfigurationRepositoryImpl(
                gateway = get<ConfigurationGateway>(),
                remoteDataSource = ConfigurationRemoteDataSourceImpl(
                        gateway = get<ConfigurationGateway>(),
                        gsonBuilder = get<GsonBuilder>(qualifier = named(NAMED_GSON))),
                localDataSource = ConfigurationLocalDataSourceImpl(maxAge = 24, ageUnit = TimeUnit.HOURS)
        )
    }
}

/**
 * Provide ConfigurationRepository implementation to ConfigurationApi.
 * It provides repository build with ConfigurationStubDataSource implementation
 */
val configurationStubModule = module {
    factory<ConfigurationRepository> {
        // Wired like the remote module, except that this data source reads through the Android
        // context instead of the gateway.
        ConfigurationRepositoryImpl(
                gateway = get<ConfigurationGateway>(),
                remoteDataSource = ConfigurationStubDataSource(context = androidContext(), gsonBuilder = get<GsonBuilder>(qualifier = named(NAMED_GSON))),
                localDataSource = ConfigurationLocalDataSourceImpl(maxAge = 24, ageUnit = TimeUnit.HOURS)
        )
    }
}
