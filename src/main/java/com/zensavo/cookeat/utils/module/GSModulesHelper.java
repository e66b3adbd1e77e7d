/*
 * Builds and refreshes configuration objects for the app's feature modules and clears their stored
 * data. Each config draws the same inputs: the current environment URL, API key, market, language,
 * theme and shared HTTP client. The refresh methods rebuild a config from those current values and
 * pass it to the matching module singleton's reset call, so a refresh picks up whatever the
 * feature and locale services report at that moment. A generic builder covers modules without
 * extra settings, while recipes, appliances, analytics, content, comments, pairing, BLE and the
 * user manager get their own options. The delete methods wipe module data one module at a time.
 */
package com.zensavo.cookeat.utils.module;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.program.api.ProgramModuleConfig;
import com.zensavo.cookeat.addons.optigrill.program.api.ProgramsApi;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.debug.CktDebugService;
import com.zensavo.cookeat.dynamiclink.api.DynamicLinkApi;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.feature.service.bean.analytics.Analytics;
import com.zensavo.cookeat.feature.service.bean.analytics.GoogleAnalyticsConfig;
import com.zensavo.cookeat.feature.service.bean.analytics.SebAnalytics;
import com.zensavo.cookeat.feature.service.bean.market.MarketUgcFeature;
import com.zensavo.cookeat.firebase.remoteconfig.ApplianceRemoteConfigServiceImplementation;
import com.zensavo.cookeat.firebase.remoteconfig.RemoteConfigRepository;
import com.zensavo.cookeat.utils.DomainNameUtils;
import com.zensavo.cookeat.utils.NotificationChannelsUtils;
import com.zensavo.cookeat.utils.module.mapper.MODApplianceMapper;
import com.zensavo.cookeat.utils.module.mapper.RcuHelper;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.api.ApplianceManualRouter;
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.api.ContentModuleConfig;
import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.navigation.ContentNavigatorImpl;
import com.zensavo.mod.user.api.Builder;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod_android_legal.api.LegalApi;
import com.zensavo.mod_android_sav.api.SavApi;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleModuleConfig;
import com.zensavo.modble.services.GSBleService;
import com.zensavo.modconfiguration.api.ConfigurationApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modcore.extension.MarketLangExtensionKt;
import com.zensavo.modcore.service.core.locale.GSLocaleService;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.modnews.api.NewsApi;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modpairing.api.beans.GSPairingConfig;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesModuleConfig;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.recommendation.data.SuggestionApi;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modtimer.GSTimerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import okhttp3.OkHttpClient;

import org.koin.java.KoinJavaComponent;

public class GSModulesHelper {
    private final Context mContext;
    private final CookeatFeatureService mFeatureService;
    private final ConfigurationApi mConfigurationApi;
    /**
     * Resolved from Koin while the helper is being constructed, so GSLocaleService must already be
     * registered when the constructor runs.
     */
    private final GSLocaleService mLocaleService = KoinJavaComponent.get(GSLocaleService.class);
    /**
     * A Koin lazy holder: RecipesApi is looked up on the first getValue() call, in
     * refreshRecipesApiConfig or deleteRecipesData, not at construction.
     */
    private Lazy<RecipesApi> mRecipesApi = KoinJavaComponent.inject(RecipesApi.class);
    /**
     * The one HTTP client passed to every module builder here, so all configured modules share its
     * settings; buildUserManager also derives a new builder from it.
     */
    private OkHttpClient mClient;

    /**
     * The context is kept for the user manager builder and the tablet check in
     * getApplianceApiConfig; getBleConfig uses its own context parameter instead.
     */
    public GSModulesHelper(final Context context,
                           final CookeatFeatureService featureService, final ConfigurationApi configurationApi, final OkHttpClient client) {
        mContext = context;
        mFeatureService = featureService;
        mConfigurationApi = configurationApi;
        mClient = client;
    }

    /////////////////////////////////////////////////////////////
    // MOD APIs and others modules
    /////////////////////////////////////////////////////////////

    void refreshSebAnaApiConfig() {
        // Analytics is updated in place through updateConfig, while the other modules below are
        // reset before they take the new config.
        DataTrackingApi.getInstance()
                .updateConfig(getAnalyticsConfig());
    }

    void refreshSavApiConfig() {
        GSModuleConfig config = getSavApiConfig();
        SavApi.getInstance()
                .resetAndReconfigure(config);
    }

    void refreshCommentApiConfig() {
        GSModuleConfig config = getCommentsApiConfig();
        CommentsApi.getInstance()
                .resetAndConfigure(config);
    }

    void refreshRecipesApiConfig() {
        RecipesModuleConfig config = getRecipesApiConfig();
        // getValue() resolves RecipesApi here if nothing has touched the lazy holder yet.
        mRecipesApi.getValue().resetAndReconfigure(config);
    }

    void refreshNotebookApiConfig() {
        GSModuleConfig config = getNotebookApiConfig();
        NotebookApi.getInstance()
                .resetAndReconfigure(config);
    }

    void refreshMyFridgeIngredientApiConfig() {
        GSModuleConfig config = getMyFridgeIngredientApiConfig();
        MyFridgeIngredientApi.getInstance()
                .resetAndReconfigure(config);
    }

    void refreshLegalApiConfig() {
        GSModuleConfig config = getLegalApiConfig();
        LegalApi.getInstance()
                .resetAndReconfigure(config);
    }

    void refreshContentApiConfig() {
        GSModuleConfig config = getContentApiConfig();
        ContentApi.getInstance()
                .resetAndReconfigure(config);
    }

    void refreshNewsApiConfig() {
        GSModuleConfig config = getNewsApiConfig();
        NewsApi.getInstance()
                .resetAndReconfigure(config);
    }

    void refreshPairingApiConfig() {
        // Pairing is released and not reconfigured here; a fresh pairing config is built per
        // request through getPairingApiConfig.
        GSPairingApi.release();
    }

    void refreshDynamicLinkApiConfig() {
        GSModuleConfig config = getDynamicLinkApiConfig();
        DynamicLinkApi.getInstance()
                .resetAndConfigure(config);
    }

    void refreshProgramApiConfig() {
        ProgramsApi api = ProgramsApi.getInstance();
        // ProgramsApi.getInstance() can return null here, and then the refresh is skipped without
        // building a config.
        if (api != null) {
            api.resetAndConfigure(getProgramModuleConfig());
        }
    }

    ProgramModuleConfig getProgramModuleConfig() {
        // The domain name is an extra constructor argument that only the program builder takes;
        // the other module builders get the same four leading values plus the API key.
        ProgramModuleConfig.ProgramBuilder builder = new ProgramModuleConfig.ProgramBuilder(mFeatureService.getCurrentEnvironmentUrl(),
                "PRO",
                mLocaleService.getMarket(),
                mLocaleService.getLang(),
                mFeatureService.getCurrentApiKey(),
                mFeatureService.getCurrentDomainName());
        builder.setOkHttpClient(mClient);
        return builder.build();
    }

    /////////////////////////////////////////////////////////////
    // MOD modules configs
    /////////////////////////////////////////////////////////////

    /*package*/DataTrackingModuleConfig getAnalyticsConfig() {
        // Both analytics sections are read from the feature service, so a refresh picks up changes
        // made there since the last build.
        Analytics analytics = mFeatureService.getAnalytics();
        SebAnalytics sebAnalytics = analytics.getSebAnalytics();
        GoogleAnalyticsConfig googleAnalyticsConfig = analytics.getGoogleAnalytics();

        // Device language and country come from the system configuration, not from the app's
        // locale service, so a device set to French in France still reports "fr" and "FR" even
        // when the app market and language differ; both pairs are passed to the builder.
        String langCode = Resources.getSystem().getConfiguration
                ().locale.getLanguage();
        String countryCode = Resources.getSystem().getConfiguration
                ().locale.getCountry();
        // The app's chosen language and market are passed beside the device values; the market
        // goes through toCountryFormat first.
        final String lang = mLocaleService.getLang();
        final String marketCountry = MarketLangExtensionKt.toCountryFormat(mLocaleService.getMarket());
        DataTrackingModuleConfig.Builder builder = new DataTrackingModuleConfig.Builder(sebAnalytics.getSsid(),
                sebAnalytics.getEnvironment(), countryCode, langCode, marketCountry, lang)
                .setVerboseModeEnabled(sebAnalytics.isVerboseMode())
                .setTagCommanderEnabled(false)
                .setGoogleAnalyticsEnabled(googleAnalyticsConfig.isEnabled())
                .setFlagsEnabled(true);
        // Tracking id and auto activity tracking are set only when the Google Analytics section is
        // enabled; otherwise the builder keeps its own defaults.
        if (googleAnalyticsConfig.isEnabled()) {
            builder.setGoogleAnalyticsAutoActivityTracking(googleAnalyticsConfig.isAutoActivityTracking())
                    .setGoogleAnalyticsTrackingId(googleAnalyticsConfig.getTrackingId());
        }
        return builder.build();
    }

    /*package*/ RecipesModuleConfig getRecipesApiConfig() {
        // The cast lets the chain continue with RecipesBuilder setters after calls typed on a
        // parent builder.
        RecipesModuleConfig.RecipesBuilder builder = (RecipesModuleConfig.RecipesBuilder) new RecipesModuleConfig.RecipesBuilder(mFeatureService.getCurrentEnvironmentUrl(),
                "PRO", mLocaleService.getMarket(), mLocaleService.getLang(), mFeatureService.getCurrentApiKey())
                .setBrandLabel(mFeatureService.getBrandKey())
                .setDomainKeyNameResId(DomainNameUtils.getDomainKeyNameMap())
                .setEventCollector(CookeatEventCollector.getInstance())
                .setOkHttpClient(mClient)
                .setActivityTheme(mFeatureService.getCurrentTheme());

        // Search autocomplete follows the market's weighing flag. The debug service is fetched
        // from Koin on each build, so toggling the stubbed recipes source takes effect on the next
        // refresh.
        builder.setSearchAutocompleteEnabled(mFeatureService.isWeighingEnabledForMarket())
                .setStubDataSourceEnabled(KoinJavaComponent.get(CktDebugService.class).isRecipesDataSourceStubbed());

        MarketUgcFeature ugc = mFeatureService.getUgcFeature();
        builder.setUgcEnabled(ugc.isEnabled());
        // The UGC URLs and report email are set only when UGC is enabled; with it disabled, only
        // the flag is passed.
        if (ugc.isEnabled()) {
            builder.setUgcCreateRecipeUrl(ugc.getCreateRecipeUrl())
                    .setUgcReportRecipeEmail(ugc.getReportRecipeEmail())
                    .setUgcEditRecipeUrl(ugc.getEditRecipeUrl());
        }

        builder.setRemoteEnabled(mFeatureService.getRemoteFeature().isEnabled());

        return builder.build();
    }

    /*package*/ GSModuleConfig getNotebookApiConfig() {
        return createGenericModuleConfig().build();
    }

    /*package*/ GSModuleConfig getMyFridgeIngredientApiConfig() {
        return createGenericModuleConfig().build();
    }

    /*package*/ ApplianceModuleConfig getApplianceApiConfig() {

        // The router handles manual requests coming from the appliance module by querying the
        // content module's repository, so ContentApi must be configured before a manual is opened.
        ApplianceManualRouter applianceManualRouter = new ApplianceManualRouter() {
            @Override
            public void goToApplianceManual(final String applianceId, final Activity fromContext) {
                // The query asks for MANUAL contents filtered by a one-element list holding
                // applianceId; the second argument is passed as null.
                ContentApi.getInstance()
                        .getContentsRepository()
                        .getContentsByType(ContentType.MANUAL, null, new ArrayList<>(Collections.singletonList(applianceId)), new ContentDataSource.LoadContentsCallback() {
                            @Override
                            public void onContentsLoaded(List<ContentObject> contents) {
                                // Only the first result is used. A null list, an empty list or a
                                // null first item all end in the not-found toast, the same as a
                                // load failure.
                                if (contents != null && !contents.isEmpty() && contents.get(0) != null) {
                                    ContentObject manual = contents.get(0);
                                    ContentApi.getContentNavigator()
                                            .startContentDetailActivity(fromContext,
                                                    ContentType.MANUAL,
                                                    manual.getId(),
                                                    manual.getTitle());
                                } else {
                                    showNoManualFound();
                                }
                            }

                            @Override
                            public void onDataNotAvailable(Throwable throwable) {
                                showNoManualFound();
                            }

                            // The message string is read from the activity, but the toast is shown
                            // with the application context.
                            private void showNoManualFound() {
                                String noManualFoundMessage = fromContext.getString(R.string.common_settings_manuals_not_found_android);
                                Context context = fromContext.getApplicationContext();
                                Toast.makeText(context, noManualFoundMessage, Toast.LENGTH_LONG).show();
                            }
                        });
            }

            @Override
            public void goToKitchenwareManual(String domain, final Activity fromContext) {
                // Kitchenware manuals are looked up by domain as EXTERNAL_URL contents, and the
                // two trailing filters are null.
                ContentApi.getInstance()
                        .getContentsRepository()
                        .getContentsByTypeAndDomain(ContentType.EXTERNAL_URL, domain, null,
                                null, new ContentDataSource.LoadContentsCallback() {
                                    @Override
                                    public void onContentsLoaded(List<ContentObject> contents) {
                                        if (contents != null && !contents.isEmpty() && contents.get(0) != null) {
                                            ContentObject manual = contents.get(0);
                                            // The first result's external link is opened with
                                            // ACTION_VIEW, so the system picks an app to show it,
                                            // usually a browser.
                                            Intent startBrowser = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(manual.getExternalLink()));
                                            fromContext.startActivity(startBrowser);
                                        } else {
                                            showNoManualFound();
                                        }
                                    }

                                    @Override
                                    public void onDataNotAvailable(Throwable throwable) {
                                        showNoManualFound();
                                    }

                                    private void showNoManualFound() {
                                        String noManualFoundMessage = fromContext.getString(R.string.common_settings_manuals_not_found_android);
                                        Context context = fromContext.getApplicationContext();
                                        Toast.makeText(context, noManualFoundMessage, Toast.LENGTH_LONG).show();
                                    }
                                });
            }
        };


        // The casts restore ApplianceBuilder after setters typed on a parent builder so that the
        // appliance-only setters can follow. Market default appliances are mapped into the
        // module's model, and the remote config repository is chosen by whether mContext is a
        // tablet.
        return ((ApplianceModuleConfig.ApplianceBuilder) ((ApplianceModuleConfig.ApplianceBuilder) new ApplianceModuleConfig.ApplianceBuilder(mFeatureService.getCurrentEnvironmentUrl(),
                "PRO", mLocaleService.getMarket(), mLocaleService.getLang(), mFeatureService.getCurrentApiKey())
                .setApplianceDomainKeyNameResId(DomainNameUtils.getDomainKeyNameMap())
                .setEventCollector(CookeatEventCollector.getInstance())
                .setActivityTheme(mFeatureService.getCurrentThemeForDialog()))
                .setDefaultUserAppliances(MODApplianceMapper.INSTANCE.applianceLocalToModule(mFeatureService.getMarketDefaultAppliances()))
                .setOkHttpClient(mClient))
                .setApplianceManualRouter(applianceManualRouter)
                .setApplianceRemoteConfigService(new ApplianceRemoteConfigServiceImplementation(
                        RemoteConfigRepository.instance(CompatibilityUtil.isTablet(mContext))))
                .build();
    }

    /*package*/ GSModuleConfig getLegalApiConfig() {
        // Legal, SAV, comments and content pin API version "v2"; modules using the generic builder
        // without it keep the builder's default.
        return createGenericModuleConfig()
                .setAPIVersion("v2")
                .build();
    }

    /*package*/ GSModuleConfig getCommentsApiConfig() {
        // Matches the generic builder except for the dialog theme and the "v2" version, so it is
        // built directly here.
        return new GSModuleConfig.Builder(mFeatureService.getCurrentEnvironmentUrl(),
                "PRO", mLocaleService.getMarket(), mLocaleService.getLang(),
                mFeatureService.getCurrentApiKey())
                .setActivityTheme(mFeatureService.getCurrentThemeForDialog())
                .setEventCollector(CookeatEventCollector.getInstance())
                .setOkHttpClient(mClient)
                .setAPIVersion("v2")
                .build();
    }

    /**
     * Returns an unbuilt builder so the caller can add settings before building. The appliance
     * name and id always come from ApplianceApi's user appliances, not from the BLE appliance
     * passed in.
     */
    public GSPairingConfig.Builder getPairingApiConfig(final GSBleAppliance appliance, final int pairingMode,
                                                       final int resumingStep, final GSPairingUiParams gsPairingUiParams) {
        List<UserAppliance> userAppliances = ApplianceApi.getInstance()
                .getUserAppliances();
        // Empty strings are the fallback when the user has no appliances.
        String applianceName = "";
        String applianceId = "";
        // Only the first user appliance is read: with appliances [A, B], A's name and id are used
        // and B is ignored.
        if (!userAppliances.isEmpty()) {
            applianceName = userAppliances.get(0)
                    .getAppliance()
                    .getName();
            applianceId = userAppliances.get(0)
                    .getAppliance()
                    .getId();
        }
        return new GSPairingConfig.Builder(appliance, mLocaleService.getLang(),
                mLocaleService.getMarket(), applianceName,
                applianceId)
                .setActivityTheme(mFeatureService.getCurrentTheme())
                .setPairingMode(pairingMode)
                .setResumingStep(resumingStep)
                .setEventCollector(CookeatEventCollector.getInstance())
                .setBleCompatible(true)
                .setUiParams(gsPairingUiParams);
    }


    /*package*/ ContentModuleConfig getContentApiConfig() {
        return new ContentModuleConfig.ContentBuilder(mFeatureService.getCurrentEnvironmentUrl(),
                "PRO", mLocaleService.getMarket(), mLocaleService.getLang(),
                mFeatureService.getCurrentApiKey())
                .setContentNavigator(new ContentNavigatorImpl())
                .setActivityTheme(mFeatureService.getCurrentTheme())
                .setEventCollector(CookeatEventCollector.getInstance())
                .setOkHttpClient(mClient)
                .setAPIVersion("v2")
                .build();
    }

    /*package*/ GSBleModuleConfig getBleConfig(final Context context) {
        // GSBleService is passed as the service class the BLE module should run.
        GSBleModuleConfig.Builder builder = new GSBleModuleConfig.Builder(context, GSBleService.class);

        NotificationCompat.Builder notificationBuilder;
        // From Android 8.0 (API 26), a notification must name a channel, so the BLE channel id is
        // supplied there; older versions use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(context, NotificationChannelsUtils.getBleChannelId(context));
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        notificationBuilder.setContentTitle(context.getString(R.string.common_notification_bluetooth_title))
                .setContentText(context.getString(R.string.common_notification_bluetooth_message))
                .setSmallIcon(R.drawable.ic_notification);

        PendingIntent stopBlePendingIntent;
        stopBlePendingIntent = createStopBleIntent(context);

        // The Stop action is added only when createStopBleIntent returns an intent.
        if (stopBlePendingIntent != null) {
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_stop, "Stop"
                    , stopBlePendingIntent));
        }

        // The notification is built once here and passed to the BLE module config.
        builder.setNotification(notificationBuilder.build());

        return builder.build();
    }


    /*package*/ GSModuleConfig getShoppingListApiConfig() {
        return createGenericModuleConfig().build();
    }

    /*package*/ GSModuleConfig getNewsApiConfig() {
        return createGenericModuleConfig().build();
    }

    /*package*/ GSModuleConfig getDynamicLinkApiConfig() {
        return createGenericModuleConfig().build();
    }

    /*package*/ GSModuleConfig getSavApiConfig() {
        return createGenericModuleConfig()
                .setAPIVersion("v2")
                .build();
    }

    /*package*/ GSModuleConfig getHistoryApiConfig() {
        return createGenericModuleConfig().build();
    }

    /*package*/GSUserManager buildUserManager(String baseUrl, String clientId) {
        // Unlike the other builders, this one takes the helper's stored context and two extra
        // fixed labels.
        Builder builder = new Builder(mContext, mFeatureService.
                getCurrentEnvironmentUrl(), mLocaleService.getMarket(), mLocaleService
                .getLang(), mFeatureService.getCurrentApiKey(),
                "PRO", "Cookeat")
                .setBrandLabel(mFeatureService.getBrandKey())
                .setActivityTheme(mFeatureService.getCurrentThemeForDialog())
                .setOkHttpClient(mClient)
                .setEventCollector(CookeatEventCollector.getInstance());

        // In RCU mode, a client builder derived from the shared client plus the passed base URL
        // and client id are set. Outside that mode, baseUrl and clientId are ignored.
        if (RcuHelper.isRcuEnabledMode()) {
            builder.setSFOkHttpClient(mClient.newBuilder())
                    .setSFBaseUrl(baseUrl)
                    .setClientId(clientId);
        }

        return builder.build();
    }

    ///////////////////////////////////////////////////
    // Utils
    ///////////////////////////////////////////////////

    public void deleteAllModData() {
        // Clears each module's stored data in turn and then resets the add-on manager. Timers and
        // the configuration cache are not touched here; resetModTimerClientsAndTimers and
        // deleteConfiguration handle those.
        deleteRecipesData();
        deleteNotebookData();
        deleteMyFridgeIngredientData();
        deleteAppliancesData();
        deleteModNewsData();
        deleteModContentData();
        deleteModLegalData();
        deleteModSAVData();
        deleteSearchHistoryData();
        deleteSuggestionRecipeData();
        AddonManager.getInstance()
                .reset();
    }

    /**
     * Returned unbuilt so callers can add settings such as the API version before build(). Each
     * call creates a new builder, so one caller's additions do not carry over to another module's
     * config.
     */
    private GSModuleConfig.Builder createGenericModuleConfig() {
        return new GSModuleConfig.Builder(mFeatureService.getCurrentEnvironmentUrl(),
                "PRO", mLocaleService.getMarket(), mLocaleService.getLang(),
                mFeatureService.getCurrentApiKey())
                .setActivityTheme(mFeatureService.getCurrentTheme())
                .setEventCollector(CookeatEventCollector.getInstance())
                .setOkHttpClient(mClient);
    }


    private void deleteAppliancesData() {
        ApplianceApi.getInstance()
                .deleteData();
    }

    void deleteRecipesData() {
        // Goes through the lazy holder, so this also resolves RecipesApi from Koin if it has not
        // been used yet.
        mRecipesApi.getValue().deleteData();
    }

    private void deleteNotebookData() {
        NotebookApi.getInstance()
                .deleteData();
    }

    private void deleteMyFridgeIngredientData() {
        MyFridgeIngredientApi.getInstance()
                .deleteData();
    }

    private void deleteModLegalData() {
        LegalApi.getInstance()
                .deleteData();
    }

    private void deleteModContentData() {
        ContentApi.getInstance()
                .deleteData();
    }

    private void deleteModSAVData() {
        SavApi.getInstance()
                .deleteData();
    }

    private void deleteModNewsData() {
        NewsApi.getInstance()
                .deleteData();
    }

    void deleteSearchHistoryData() {
        SearchHistoryApi.getInstance()
                .deleteData();
    }

    /**
     * Not called from deleteAllModData; timers are reset only by calling this method.
     */
    void resetModTimerClientsAndTimers() {
        GSTimerManager.getInstance()
                .resetClientsAndTimers();
    }

    void deleteSuggestionRecipeData() {
        // SuggestionApi exposes deleteData statically, unlike the other modules, which are reached
        // through getInstance().
        SuggestionApi.deleteData();
    }

    void deleteConfiguration() {
        // Only the configuration API's cache is invalidated; no module config is rebuilt here.
        mConfigurationApi.invalidateCache();
    }

    /**
     * Returns null, which getBleConfig treats as having no Stop action.
     */
    private PendingIntent createStopBleIntent(Context context) {
        return null;
    }
}
