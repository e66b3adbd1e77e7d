/*
 * Sets up, inside a Robolectric test, the modules the app's start would initialise, so that
 * screens and services needing them can run. `init` takes `InitHelper` and the feature service
 * from Koin and waits on the feature configuration before anything else, because the recipes
 * config reads `getBrandKey()` from it. It then initialises timers and recipe preferences,
 * recipes, then search (which is handed the recipes API), then user, appliance and pairing. It
 * ends by turning on the GPS provider of the shadow `LocationManager`.
 */
package com.zensavo.cookeat.ble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.utils.module.InitHelper;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig;
import com.zensavo.mod.user.api.Builder;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesModuleConfig;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.api.utils.RecipesPrefHelper;
import com.zensavo.modtimer.GSTimerManager;
import com.zensavo.modtimer.prefhelpers.GSTimerPrefHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.koin.java.KoinJavaComponent;

/**
 * Test support: what the app's start (InitHelper.initMods) sets up for its BLE appliances, the
 * modules offline (no API server): features from the assets, data tracking, dashboards, appliance
 * preferences, timers, recipes (RecipesInitHelper) and search, user, appliances, pairing; location on.
 */
public final class BleAppStart {

    /**
     * Base URL shared by the recipes, user and appliance module configs: port 1 on the local host.
     */
    private static final String OFFLINE = "http://localhost:1/";

    /**
     * Only static use: no instances.
     */
    private BleAppStart() {
    }

    public static void init(Application app) throws Exception {
        InitHelper initHelper = KoinJavaComponent.get(InitHelper.class);
        CookeatFeatureService features = KoinJavaComponent.get(CookeatFeatureService.class);
        // `blockingAwait` makes the load finish here, before `getBrandKey()` is read for the
        // recipes config below.
        features.loadConfiguration().blockingAwait();
        initHelper.initDataTrackingApi();
        initHelper.initDashboardManager();
        initHelper.initAppliancePrefHelper();
        GSTimerManager.initialize(app);
        GSTimerPrefHelper.init(app);
        RecipesPrefHelper.init(app);
        RecipesApi recipesApi = KoinJavaComponent.get(RecipesApi.class);
        recipesApi.initialize(new RecipesModuleConfig.RecipesBuilder(OFFLINE, "PRO", "GS_FR", "fr", "key")
                .setBrandLabel(features.getBrandKey()).setDomainKeyNameResId(new HashMap<>()).build());
        RecipesSearchApi.initialize(new RecipesSearchApi.ApiConfig(RecipesSearchSortType.getDefaultSortType(), recipesApi));
        // The user manager is built once per process, so a second `init` in the same run skips the
        // build.
        if (!GSUserManager.isInitialized()) {
            new Builder(app, OFFLINE, "GS_FR", "fr", "key", "APP", "test").build();
        }
        // Resets `ApplianceApi`'s static instance through reflection, so the `initialize` below
        // starts from no instance even when an earlier test in the process created one.
        Field api = ApplianceApi.class.getDeclaredField("sApplianceApi");
        api.setAccessible(true);
        api.set(null, null);
        ApplianceApi.initialize(app, new ApplianceModuleConfig.ApplianceBuilder(OFFLINE, "PRO", "GS_FR", "fr", "key")
                .setApplianceDomainKeyNameResId(new HashMap<>()).build());
        GSPairingApi.initialize(app);
        // Makes location checks in the app see GPS as enabled under Robolectric.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }
}
