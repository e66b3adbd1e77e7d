/*
 * Tests `CookeatFeatureServiceImpl` built by hand from a Realm-backed local data source, a remote
 * data source, and the brand and locale services. `setUp` sets the locale to English and the US
 * market, and clears stored data, so each test starts from an unloaded service. One test reads
 * values only after `loadConfiguration` completes. The other changes the market after loading,
 * which shows that the market-dependent getters follow the current locale without a reload. It
 * then checks that stored overrides change the domain and environment and that a reset removes
 * them.
 */
package com.zensavo.cookeat.feature.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zensavo.cookeat.feature.data.CookeatFeatureRepository;
import com.zensavo.cookeat.feature.data.local.CookeatFeatureLocalDataSource;
import com.zensavo.cookeat.feature.data.remote.CookeatFeatureRemoteDataSource;
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem;
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl;
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration;
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's settings, loaded from the asset files (features_config, domain, market, analytics)
 * into the feature store, and the rules that choose the environment, domain, market and brand.
 */
@RunWith(RobolectricTestRunner.class)
public class CookeatFeatureServiceTest {

    /**
     * Kept as a field so a test can switch the market after the configuration is loaded.
     */
    private GSLocaleServiceImpl localeService;
    private CookeatFeatureService service;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised with a context before first use; Robolectric gives each test a
        // new application.
        Realm.init(context);
        localeService = new GSLocaleServiceImpl(context);
        localeService.configure(new GSLocaleConfiguration("en", "GS_US", "US"));
        CookeatFeatureLocalDataSource local = new CookeatFeatureLocalDataSource();
        // Clears data stored by an earlier test; the `assertFalse(isLoaded())` below relies on it.
        local.resetData();
        service = new CookeatFeatureServiceImpl(context,
                new CookeatFeatureRepository(local, new CookeatFeatureRemoteDataSource()),
                new GSBrandServiceImpl(context), localeService, null);
    }

    @Test
    public void loadsTheAssetSettings() {
        assertFalse(service.isLoaded());

        service.loadConfiguration().blockingAwait();

        assertTrue(service.isLoaded());
        assertEquals("LOCAL", service.getCurrentEnvironmentName());
        assertEquals("http://127.0.0.1:8765/", service.getCurrentEnvironmentUrl());
        assertEquals("PRO_COO", service.getCurrentDomainName());
        assertEquals("apistub-local-key", service.getCurrentApiKey());
        assertEquals("apistub-batch-placeholder", service.getBatchFeature().getApiKey());
        assertEquals(5, service.getFeedbackFeature().getMinLaunches());
        assertEquals("dev", service.getAnalytics().getSebAnalytics().getEnvironment());
        assertEquals("eu-west-1", service.getCurrentIotConfiguration().getRegion());
        assertEquals("ZENSAVO", service.getBrandKey());
        assertEquals("GS_GB", service.getMarketRoot().getSecondaryMarkets().get("GS_IE"));
        assertTrue(service.isOnBoardingEnabledForMarket());
        assertEquals("APPLIANCE_G2", service.getMarketDefaultAppliances().get("PRO_OPG").getId());
    }

    @Test
    public void unknownMarketFallsBackAndAStoredConfigurationOverridesTheResources() {
        service.loadConfiguration().blockingAwait();
        // The market changes after the load with no reload, yet the email and brand below follow
        // the new market: they are looked up from the current locale on each call.
        localeService.configure(new GSLocaleConfiguration("de", "GS_DE", "DE"));
        assertEquals("feedback@example.test", service.getFeedbackEmail());
        assertEquals("MOULINEX", service.getBrandKey());

        // Overriding the domain leaves the environment as it was, still `LOCAL`.
        service.updateConfiguration(ConfigurableItem.Key.DOMAIN, "PRO_OPG");
        assertEquals("PRO_OPG", service.getCurrentDomainName());
        assertEquals("LOCAL", service.getCurrentEnvironmentName());
        service.updateConfiguration(ConfigurableItem.Key.ENV, "PROD");
        // With the `PROD` environment these settings give an empty API key.
        assertEquals("", service.getCurrentApiKey());

        // Drops the stored overrides: the domain and the key go back to the asset values.
        service.resetConfiguration();
        assertEquals("PRO_COO", service.getCurrentDomainName());
        assertEquals("apistub-local-key", service.getCurrentApiKey());
    }
}
