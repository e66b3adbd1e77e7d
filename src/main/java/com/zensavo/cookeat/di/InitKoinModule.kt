package com.zensavo.cookeat.di

import com.zensavo.cookeat.dependencyloader.AppDependencyLoader
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.migration.MigrationService
import com.zensavo.cookeat.migration.step.FetchAppliancesAfterUpdate
import com.zensavo.cookeat.migration.step.FirstStartupMigration
import com.zensavo.cookeat.migration.step.ResetFeatureServiceAfterUpdate
import com.zensavo.cookeat.migration.step.ResetModConfigurationAfterUpdate
import com.zensavo.cookeat.splashscreen.ApplianceCacheSharedPref
import com.zensavo.cookeat.utils.module.GSModulesHelper
import com.zensavo.cookeat.utils.module.InitHelper
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.startup.GSStartupService
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val initModule = module {

    /**
     * Migration service use to trigger a set of migration steps on each module/lib at App startup.
     */
    factory {
        // Factory scope, so each injection builds a fresh MigrationService and re-registers all
        // steps; steps run in the order added below.
        MigrationService(get<GSStartupService>()).apply {

            // Migration steps are trigger with the declared order here so all steps to trigger on App startup must be registered here
            add(FirstStartupMigration(androidContext(), get<GSStartupService>()))
            add(ResetFeatureServiceAfterUpdate(get<CookeatFeatureService>()))
            add(FetchAppliancesAfterUpdate(get<ApplianceCacheSharedPref>()))
            add(ResetModConfigurationAfterUpdate(get<ConfigurationApi>()))
        }
    }

    /**
     * Init dependency loader
     */
    single {
        // Single instance; resolving it pulls a new MigrationService from the factory, so its
        // steps are built once for this loader.
        AppDependencyLoader(
            androidContext(),
            get<CookeatFeatureService>(),
            get<ConfigurationApi>(),
            get<InitHelper>(),
            get<MigrationService>()
        )
    }

    /**
     *  GS SEB Libraries Helper aims to help plugging third library to App
     */
    single {
        // Needs an OkHttpClient binding from another module; Koin fails at resolution if none is
        // declared.
        GSModulesHelper(androidContext(), get<CookeatFeatureService>(), get<ConfigurationApi>(), get<OkHttpClient>())
    }

    /**
     * Cookeat Helper service aims to interface Cookeat with others GS library through
     * services and resources fetching/initialisation
     */
    single {
        // Depends on GSModulesHelper above, so both resolve lazily as singletons on first request.
        InitHelper(androidContext(), get<CookeatFeatureService>(), get<GSModulesHelper>(), get<GSLocaleService>())
    }
}
