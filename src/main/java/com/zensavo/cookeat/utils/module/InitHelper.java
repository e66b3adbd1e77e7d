/*
 * Sets up the app's shared singletons at startup: feature modules, debug and crash tooling,
 * tracking consent, navigation and the per-appliance addons. The host builds one instance around
 * the application context, a modules helper that supplies each module's config, the feature
 * service and the locale service, then calls its public init methods; refreshModsConfig later
 * re-applies every module config and clears stored data. When the appliance module reports a new
 * list of user appliances, its listener compares that list with the current startup addons in
 * AddonManager, then removes and recreates addons. The context must be the application object,
 * because several methods cast it. NavigationManager must be initialized before initMods, since
 * content and recipes setup use it.
 */
package com.zensavo.cookeat.utils.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.zensavo.cookeat.CktTimerBroadcastReceiver;
import com.zensavo.cookeat.CookeatApplication;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.AddonApplianceInfo;
import com.zensavo.cookeat.addons.AddonFactory;
import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.ble.parsers.ActifryFrameParser;
import com.zensavo.cookeat.addons.actifry.dashboard.ActifryAddon;
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.addons.cookeo.ble.parsers.CookeoFrameParser;
import com.zensavo.cookeat.addons.cookeo.dashboard.CookeoAddon;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.OptiGrillFrameParser;
import com.zensavo.cookeat.addons.optigrill.dashboard.OptiGrillAddon;
import com.zensavo.cookeat.addons.optigrill.program.api.ProgramsApi;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.cookeat.appliance.UserAppliancesAndKitchenwareService;
import com.zensavo.cookeat.batch.BatchHelper;
import com.zensavo.cookeat.bottomnavigation.BottomNavigationFragment;
import com.zensavo.cookeat.comments.CookeatCommentUserInformationListener;
import com.zensavo.cookeat.debug.api.DebugApi;
import com.zensavo.cookeat.debug.api.bean.DebugPage;
import com.zensavo.cookeat.debug.page.appfeedback.AppFeedbackDebugFragment;
import com.zensavo.cookeat.debug.page.ble.BleDebugFragment;
import com.zensavo.cookeat.debug.page.common.AnalyticsDebugFragment;
import com.zensavo.cookeat.debug.page.common.AppInfoDebugFragment;
import com.zensavo.cookeat.debug.page.common.CommonDebugFragment;
import com.zensavo.cookeat.debug.page.common.NotificationChannelDebugFragment;
import com.zensavo.cookeat.debug.page.cookingwheel.CookingWheelDebugFragment;
import com.zensavo.cookeat.debug.page.iot.IotDebugFragment;
import com.zensavo.cookeat.debug.page.moduleconfig.ModuleConfigurationDebugFragment;
import com.zensavo.cookeat.debug.page.navigation.NavigationDebugFragment;
import com.zensavo.cookeat.debug.page.weighing.WeighingDebugFragment;
import com.zensavo.cookeat.dynamiclink.api.DynamicLinkApi;
import com.zensavo.cookeat.error.ErrorActivity;
import com.zensavo.cookeat.fabric.FabricManager;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.feature.service.bean.feature.FeedbackFeature;
import com.zensavo.cookeat.firebase.FirebaseAnalyticsHelper;
import com.zensavo.cookeat.firebase.FirebasePerformanceHelper;
import com.zensavo.cookeat.kitchenscale.declaration.repository.ScaleDeclarationDataSource;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.notifications.ManualTimerNotificationInterface;
import com.zensavo.cookeat.notifications.TimerNotificationInterfaceImpl;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.cookeat.utils.CookeatPrefHelper;
import com.zensavo.cookeat.utils.CrashlyticsTree;
import com.zensavo.cookeat.utils.ImageLoaderOriginalFormatter;
import com.zensavo.cookeat.utils.ImageLoaderSizeFormatter;
import com.zensavo.cookeat.utils.NotificationChannelsUtils;
import com.zensavo.cookeat.utils.module.mapper.RcuHelper;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.navigation.ContentNavigationDictionary;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod_android_legal.api.LegalApi;
import com.zensavo.mod_android_legal.interfaces.LegalDialogCallback;
import com.zensavo.mod_android_sav.api.SavApi;
import com.zensavo.mod_android_sav.view.GSSavActivity;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modappfeedback.service.FeedbackModuleConfig;
import com.zensavo.modappfeedback.utils.FeedbackConstants;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modcore.extension.ContextExtensionKt;
import com.zensavo.modcore.service.core.locale.GSLocaleService;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.modnavigation.service.NavigationFlowListener;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.GSPairingConfig;
import com.zensavo.modpairing.interfaces.GSPairingExitTutorialListener;
import com.zensavo.modpairing.ui.activities.GSPairingTutorialActivity;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonCreationInterface;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.DefaultAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper;
import com.zensavo.modtimer.GSTimerManager;
import com.zensavo.modvocal.managers.VocalManager;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import zensavo.com.shoppinglist.api.ShoppingListApi;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Class containing helper methods that are used to init components of the app.
 */
public class InitHelper {

    /**
     * Keys of the cookie flag map that the legal module passes to onUserChangeCookiesStates;
     * AUDIENCE_FLAG is also read at startup to switch Firebase analytics and performance on or
     * off.
     */
    private static final String CUSTOM_FLAG = "custom";
    private static final String ADVERTISING_FLAG = "advertising";
    private static final String AUDIENCE_FLAG = "audience";
    /**
     * Divisors applied to the device pixel size to build the image resolutions; a smaller divisor
     * gives a larger image, so the 4K factor (2) yields bigger images than HD (3) and SD (4).
     */
    private static final int RES_4K_FACTOR = 2;
    private static final int RES_HD_FACTOR = 3;
    private static final int RES_SD_FACTOR = 4;

    private final Context mContext;
    private final GSModulesHelper mModulesHelper;
    private final CookeatFeatureService mFeatureService;
    private final GSLocaleService mLocaleService;
    /**
     * Null until initMods assigns it from the application object; createAddon dereferences it, so
     * appliance-change callbacks must not create addons before that assignment.
     */
    private AddonCreationInterface mAddonCreationInterface;

    /**
     * Stores the collaborators only; nothing is initialized until the host calls the init methods.
     */
    public InitHelper(Context context, CookeatFeatureService featureService, GSModulesHelper modulesHelper, GSLocaleService localeService) {
        mContext = context;
        mFeatureService = featureService;
        mModulesHelper = modulesHelper;
        mLocaleService = localeService;
    }

    /**
     * Refresh the config of all the Mods
     */
    public void refreshModsConfig() {
        // Each module's config is rebuilt from the modules helper, so the values it reads from the
        // locale and feature services at this moment are applied to every module.
        mModulesHelper.refreshSebAnaApiConfig();
        mModulesHelper.refreshRecipesApiConfig();
        mModulesHelper.refreshNotebookApiConfig();
        mModulesHelper.refreshMyFridgeIngredientApiConfig();
        // Goes through the private helper rather than a plain refresh, because resetting the
        // appliance module also requires the appliance and kitchenware saver to be wired up again.
        refreshApplianceApiConfig();
        mModulesHelper.refreshNewsApiConfig();
        mModulesHelper.refreshContentApiConfig();
        mModulesHelper.refreshLegalApiConfig();
        mModulesHelper.refreshCommentApiConfig();
        mModulesHelper.refreshSavApiConfig();
        mModulesHelper.refreshPairingApiConfig();
        mModulesHelper.refreshDynamicLinkApiConfig();
        // Timer clients and running timers are reset here along with the configs, not just
        // reconfigured.
        mModulesHelper.resetModTimerClientsAndTimers();
        mModulesHelper.refreshProgramApiConfig();

        // Stored configuration and cached user data are cleared only after all module configs have
        // been refreshed.
        mModulesHelper.deleteConfiguration();

        // Clear history data
        mModulesHelper.deleteSearchHistoryData();

        // Clear last suggestion recipe which is cooked data
        mModulesHelper.deleteSuggestionRecipeData();

        // Sends the current lang and market from the locale service to the Batch helper so it
        // matches the refreshed modules.
        BatchHelper.updateUserLangAndMarket(mContext, mLocaleService.getLang(), mLocaleService.getMarket());
        // The addon manager is reset last, after the appliance module has been reconfigured.
        AddonManager.getInstance().reset();
    }

    private void refreshApplianceApiConfig() {
        // The config is re-read from the modules helper so the appliance module picks up current
        // values before it is reset.
        ApplianceModuleConfig resfreshedConfig = mModulesHelper.getApplianceApiConfig();
        ApplianceApi.getInstance().resetAndReconfigure(resfreshedConfig);

        // Reinit UserAppliancesAndKitchenwareService connection listener after the reset
        initAppliancesAndKitchenwareHelper();
    }

    /**
     * Init debug libraries tool such as dev menu or custom logger
     */
    public void initDebugTools() {
        // Fabric with the Crashlytics kit is set up first, so the CrashlyticsTree planted next and
        // the error listeners registered later have a running Crashlytics to report to.
        initFabric();
        initDebugLibraries();
        initDebugMenu();
        initCrashCatcher();
    }

    private void initDebugLibraries() {
        // Removes any trees planted earlier, so calling this twice does not log every message
        // twice.
        Timber.uprootAll();
        // From here on, Timber output goes through CrashlyticsTree.
        Timber.plant(new CrashlyticsTree());

        // Hawk storage is built with NoEncryption, so values stored through Hawk are written
        // unencrypted.
        Hawk.init(mContext)
                .setEncryption(new NoEncryption())
                .build();
    }

    /**
     * Init Mods and their listeners and dependencies
     */
    public void initMods(Configuration configuration) {
        // The order matters: BLE and timer come before recipes; the appliance module must exist
        // before recipes, the appliance saver and addon recovery read it; the user module must be
        // initialized before initAppliancesAndKitchenwareHelper, which does nothing otherwise.
        initBle();
        initModTimer();
        initApplianceSelection();
        initModRecipes();
        initModNotebook();
        initMyFridgeIngredient();
        initDashboardManager();
        initModUser(configuration);
        initAppliancesAndKitchenwareHelper();
        initCommentApi();
        initModContent();
        initModShoppingList();
        initModLegal();
        initModAppFeedback();
        initModNews(configuration);
        initModPairing();
        initModSAV();
        initModVocal();
        initHistory();
        initDynamicLink();
        initRecipesSearch();
        initProgramApi();
        initModIot(configuration);
        initModImageLoader();
        // Throws ClassCastException if the context is not the application object; recoverAddons
        // and any later appliance-change callback depend on this field being set.
        mAddonCreationInterface = (CookeatApplication) mContext;
        // Runs after the appliance module is initialized, so the stored user appliances can be
        // read to rebuild startup addons.
        recoverAddons();

        // Runs last, so the report includes the authentication state from the user module
        // initialized above.
        initFabricInformation();
    }

    private void initFabricInformation() {
        // Report Debug User Information to Fabric
        FabricManager.reportDebugInformation(
                mLocaleService.getLang(),
                mLocaleService.getMarket(),
                Locale.getDefault().getLanguage(),
                Locale.getDefault().getCountry(),
                CookeatPrefHelper.Companion.isFirstLaunch(),
                CookeatPrefHelper.Companion.isFirstLaunchAfterUpdate(),
                GSUserManager.getInstance().isUserAuthenticated(),
                RcuHelper.isRcuEnabledMode());
    }

    /**
     * Rebuilds a startup addon for each domain held by the user's saved appliances. The recovered
     * connections are then restored.
     */
    private void recoverAddons() {
        List<UserAppliance> userAppliances = ApplianceApi.getInstance().getUserAppliances();
        AddonManager instance = AddonManager.getInstance();
        // Each appliance is tested against every known domain. A domain is matched
        // case-insensitively against the appliance's first domain and skipped once a startup addon
        // exists for it, so the first appliance in a domain wins. Example: appliances A and B in
        // domain d1 and C in d2 give addons for A and C; B is ignored.
        for (UserAppliance userAppliance : userAppliances) {
            for (AddonFactory.AddonDomain addonDomain : AddonFactory.AddonDomain.values()) {
                Appliance appliance = userAppliance.getAppliance();
                if (appliance != null &&
                        addonDomain.getDomain().equalsIgnoreCase(appliance.getFirstDomain()) &&
                        instance.getStartupAddonForDomain(addonDomain.getDomain()) == null) {
                    // Takes domain, appliance id and group id in that order, the same order used
                    // when the appliance listener creates addons.
                    AddonAppliance addonAppliance = new AddonApplianceInfo(addonDomain.getDomain(), appliance.getId(), appliance.getApplianceGroup().getId());
                    initAddonManager(addonAppliance);
                }
            }
        }
        // Covers every startup addon, including any that existed before this call, not only the
        // ones rebuilt above.
        List<AbsAddon> currentAddons = AddonManager.getInstance().getStartUpAddons();
        for (AbsAddon currentAddon : currentAddons) {
            currentAddon.getConnectionHolder().recoverConnection();
        }
    }

    /**
     * Init the Data Tracking API
     */
    public void initDataTrackingApi() {
        // Uses the analytics config from the modules helper; any error the tracking module reports
        // is forwarded to Crashlytics.logException.
        DataTrackingApi.initialize(mContext, mModulesHelper.getAnalyticsConfig());
        DataTrackingApi.getInstance().addOnErrorListener(Crashlytics::logException);
    }

    /**
     * Init the AppliancePrefHelper
     */
    public void initAppliancePrefHelper() {
        AppliancePrefHelper.init(mContext);
    }

    /**
     * Init the Facebook SDK
     */
    public void initFacebookSdk() {
        // The app name and id come from the feature service's Facebook feature, not from static
        // resources.
        FacebookSdk.setApplicationName(mFeatureService.getFacebookFeature().getAppName());
        FacebookSdk.setApplicationId(mFeatureService.getFacebookFeature().getAppId());
    }

    /**
     * Init the Fabric SDK
     */
    private void initFabric() {
        Crashlytics crashlyticsKit = new Crashlytics();
        // Registers only the Crashlytics kit with Fabric.
        Fabric.with(new Fabric.Builder(mContext)
                .kits(crashlyticsKit)
                .build());
    }

    /**
     * Init the navigation manager and its listeners
     */
    public void initNavigation() {
        // Scheme and host come from string resources, and the app's dictionary is added right
        // after init. initMods depends on this having run, because content and recipes setup call
        // NavigationManager.getInstance().
        CookeatNavigationDictionary navigationDictionary = new CookeatNavigationDictionary(mContext);
        NavigationManager.init(mContext.getString(R.string.app_scheme), mContext.getString(R.string.app_host));
        NavigationManager.getInstance().addNavigationDictionary(navigationDictionary);
        // Logs each navigation from one activity to another to Fabric before the target activity
        // starts; the after-start callback does nothing.
        NavigationManager.getInstance().registerNavigationFlowListener(
                new NavigationFlowListener() {
                    @Override
                    public void onBeforeActivityStarted(String fromActivity, String toActivity) {
                        FabricManager.logNavigationFlow(fromActivity, toActivity);
                    }

                    @Override
                    public void onAfterActivityStarted(String fromActivity, String toActivity) {

                    }
                });
    }

    private void initApplianceSelection() {
        // Initializes the appliance module and registers the listener that keeps startup addons in
        // line with the user's appliance list: each domain ends up with at most one addon, for the
        // appliance currently in it.
        ApplianceApi.initialize(mContext, mModulesHelper.getApplianceApiConfig());
        ApplianceApi.getInstance().registerUserAppliancesChangeListener((List<UserAppliance> userAppliances) -> {
            // Store domains and associated appliance : domain -> (appliance group id, appliance id)
            final Map<String, Pair<String, String>> applianceInDomainMap = new HashMap<>();
            for (UserAppliance userAppliance : userAppliances) {
                // Entries without an appliance are skipped and do not count for any domain.
                if (userAppliance.getAppliance() == null) {
                    continue;
                }
                applianceInDomainMap.put(userAppliance.getAppliance().getFirstDomain(), Pair.create(userAppliance.getAppliance().getApplianceGroup().getId(), userAppliance.getAppliance().getId()));
            }

            Map<String, Pair<String, String>> domainsToCreate = new HashMap<>();
            List<String> domainsToRemove = new ArrayList<>();

            final AddonManager instance = AddonManager.getInstance();
            List<AbsAddon> currentAddons = instance.getStartUpAddons();
            // First pass over the existing startup addons. An addon whose domain now holds a
            // different appliance id is queued for removal and recreation; an addon whose domain
            // is gone is only removed. Example: current d1:A, d2:B and new d1:A, d2:C, d3:D give
            // remove d2, create d2:C.
            for (AbsAddon currentAddon : currentAddons) {
                // Find appliance in this domain
                if (applianceInDomainMap.containsKey(currentAddon.getDomain())) {
                    Pair<String, String> newApplianceInDomain = applianceInDomainMap.get(currentAddon.getDomain());
                    // The id check uses Pair.second, which holds the appliance id; Pair.first
                    // holds the group id.
                    if (!newApplianceInDomain.second.equals(currentAddon.getApplianceId())) { // If the registered appliance has changed
                        domainsToRemove.add(currentAddon.getDomain());
                        domainsToCreate.put(currentAddon.getDomain(), newApplianceInDomain);
                    }
                } else { // If no domain match, it means the appliance in this domain was removed
                    domainsToRemove.add(currentAddon.getDomain());
                }
            }

            // Second pass, from the new list's side. Domains with no addon yet are queued for
            // creation (d3:D in the example). A domain whose addon holds another appliance is
            // queued only if the first pass did not already queue it, so it is not removed twice.
            for (Map.Entry<String, Pair<String, String>> applianceToCreate : applianceInDomainMap.entrySet()) {
                AbsAddon match = AddonManager.getInstance().getStartupAddonForDomain(applianceToCreate.getKey());
                if (match == null) { // If there was no appliance in this domain, create one
                    domainsToCreate.put(applianceToCreate.getKey(), applianceToCreate.getValue());
                } else if (!match.getApplianceId().equals(applianceToCreate.getValue().second) &&
                        !domainsToRemove.contains(match.getDomain())) {
                    domainsToRemove.add(match.getDomain());
                    domainsToCreate.put(match.getDomain(), applianceToCreate.getValue());
                }
            }

            // All removals run before any creation, so a new addon never exists alongside the old
            // addon for the same domain.
            for (String domainToRemove : domainsToRemove) {
                instance.removeAddonFromDomain(domainToRemove);
            }

            for (Map.Entry<String, Pair<String, String>> addonToCreate : domainsToCreate.entrySet()) {
                // Pair.second, the appliance id, is passed before Pair.first, the group id, to
                // match the constructor's order.
                AddonAppliance addonAppliance = new AddonApplianceInfo(addonToCreate.getKey(), addonToCreate.getValue().second, addonToCreate.getValue().first);
                createAddon(addonAppliance);
            }

            // If we just changed the user's kitchenware, clear the last suggestion
            // recipe suggested based on a kitchenware which is not the new one
            mModulesHelper.deleteSuggestionRecipeData();
        });
    }

    /**
     * Package-private. If the user module is not initialized, this does nothing, so in initMods it
     * must follow initModUser; refreshApplianceApiConfig calls it again after the appliance module
     * is reset.
     */
    void initAppliancesAndKitchenwareHelper() {
        if (GSUserManager.isInitialized()) {
            final UserAppliancesAndKitchenwareService userAppliancesAndKitchenwareService = UserAppliancesAndKitchenwareService.getInstance();

            // Need to disconnect the current selection saver and quit listening for the UserApiLogin result
            userAppliancesAndKitchenwareService.stopUserConnectionListener();

            // Update the current Appliance and Kitchenware selection saver
            ApplianceApi.getInstance().setUserAppliancesAndKitchenwareSaver(userAppliancesAndKitchenwareService, userAppliancesAndKitchenwareService);

            // Start listening for UserApi Login result
            userAppliancesAndKitchenwareService.startUserConnectionListener();
        }
    }

    private void initDebugMenu() {
        // Pages show in the order they are added.
        DebugApi.initialize();
        DebugApi.getInstance().addPage(new DebugPage("Common features", CommonDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("AppInfo", AppInfoDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("Analytics", AnalyticsDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("BLE", BleDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("IoT", IotDebugFragment.class));
        // Notification channels exist only from API 26 (Android O), so the channel page is added
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DebugApi.getInstance().addPage(new DebugPage("NotificationChannels", NotificationChannelDebugFragment.class));
        }
        DebugApi.getInstance().addPage(new DebugPage("AppFeedback feature", AppFeedbackDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("Navigation features", NavigationDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("Modules config", ModuleConfigurationDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("Weighing", WeighingDebugFragment.class));
        DebugApi.getInstance().addPage(new DebugPage("Cooking Wheel", CookingWheelDebugFragment.class));
    }

    private void initCrashCatcher() {
        // FirebaseApp gets the application context explicitly, even if mContext is some other
        // context.
        FirebaseApp.initializeApp(mContext.getApplicationContext());

        // CustomActivityOnCrash shows ErrorActivity when an uncaught exception occurs, instead of
        // the default crash dialog.
        CaocConfig.Builder.create()
                .errorActivity(ErrorActivity.class)
                .apply();
    }

    /**
     * Init the Dashboard Manager which handles the Dashboard layouts
     */
    public void initDashboardManager() {
        // Wraps the context with the current lang and region, then applies the feature service's
        // current theme, so dashboard layouts use localized resources and the active theme; the
        // second argument requires the context to be the Application.
        Context themedContext = ContextExtensionKt.wrap(mContext, mLocaleService.getLang(), mLocaleService.getRegion());
        themedContext.setTheme(mFeatureService.getCurrentTheme());
        DashboardManager.init(themedContext, (Application) mContext);
    }

    private void initModUser(Configuration configuration) {
        new ModUserInitHelper().initMod(configuration);
    }

    private void initCommentApi() {
        CommentsApi.initialize(mContext, mModulesHelper.getCommentsApiConfig());
        final CommentsApi commentsApi = CommentsApi.getInstance();
        // The rating is rounded before being logged as a rated-recipe feedback action; 3.5 becomes
        // 4 and 4.4 becomes 4.
        commentsApi.setOnCommentsClickListener(rating -> FeedbackManager.getInstance().logAction(FeedbackConstants.Scenario.USER_RATED_RECIPE, Math.round(rating)));
        commentsApi.setOnUserInformationListener(new CookeatCommentUserInformationListener());
    }

    /**
     * Initializes the AddonManager by :
     * - Setting a default addon for the API purpose (addon-screenless)
     * - Setting the dedicated AbsAddon for the start-up appliance
     * - Setting a creation listener that attaches the timer notification interface to startup addons
     *
     * @param addonAppliance The startUp appliance to set into the manager
     */
    public void initAddonManager(AddonAppliance addonAppliance) {
        // Can be called many times, once per startup appliance, from recoverAddons; each call sets
        // the default addon and the creation listener again.
        final AddonManager instance = AddonManager.getInstance();

        // Stays null when no domain below matches; then nothing is registered, but the default
        // addon and the creation listener are still set.
        AbsAddon addon = null;
        instance.setDefaultAddon(new DefaultAddon());

        // These are separate if blocks, not else-if; since the domains differ, at most one
        // matches. All compare case-insensitively except COOKING_CONNECT_DOMAIN, which uses
        // equals, so there the letter case must agree.
        if (AddonFactory.AddonDomain.COMPANION_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.COMPANION_ADDON_DOMAIN, addonAppliance);
            // Domains with manual timers get ManualTimerNotificationInterface; the other domains
            // get TimerNotificationInterfaceImpl.
            addon.getRecipeHolder().setTimerNotificationInterface(new ManualTimerNotificationInterface(mContext));
        }

        if (AddonFactory.AddonDomain.COOKEO_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            // The frame parser is set statically on the addon class before the factory creates the
            // addon.
            CookeoAddon.setFrameParser(new CookeoFrameParser(mContext, Cookeo.class));
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.COOKEO_ADDON_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new TimerNotificationInterfaceImpl(mContext));
        }

        if (AddonFactory.AddonDomain.COOKING_CONNECT_DOMAIN.getDomain().equals(addonAppliance.getApplianceDomain())) {
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.COOKING_CONNECT_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new TimerNotificationInterfaceImpl(mContext));
        }

        if (AddonFactory.AddonDomain.ACTIFRY_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            ActifryAddon.setFrameParser(new ActifryFrameParser(mContext, Actifry.class));
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.ACTIFRY_ADDON_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new ManualTimerNotificationInterface(mContext));
        }

        if (AddonFactory.AddonDomain.SNT_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.SNT_ADDON_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new TimerNotificationInterfaceImpl(mContext));
        }

        if (AddonFactory.AddonDomain.CAKE_FACTORY_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.CAKE_FACTORY_ADDON_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new TimerNotificationInterfaceImpl(mContext));
        }

        if (AddonFactory.AddonDomain.OPTIGRILL_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            OptiGrillAddon.setFrameParser(new OptiGrillFrameParser(mContext, OptiGrill.class));
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.OPTIGRILL_ADDON_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new ManualTimerNotificationInterface(mContext));
        }

        if (AddonFactory.AddonDomain.STEAM_UP_ADDON_DOMAIN.getDomain().equalsIgnoreCase(addonAppliance.getApplianceDomain())) {
            addon = AddonFactory.createStartupAddon(mContext, AddonFactory.AddonDomain.STEAM_UP_ADDON_DOMAIN, addonAppliance);
            addon.getRecipeHolder().setTimerNotificationInterface(new TimerNotificationInterfaceImpl(mContext));
        }


        if (addon != null) {
            // The addon is both registered with the manager and marked as a startup addon, which
            // recoverAddons and the appliance listener later look up by domain.
            instance.registerAddon(addon);
            instance.addStartupAddon(addon);
        }

        if (addon != null && addonAppliance.getConnectionType() == ConnectionType.BLE) {
            // Posted sticky, so subscribers that register later still get DISCONNECTED as this
            // addon's first BLE state.
            final BleEvent bleEvent = new BleEvent(BleEvent.BleState.DISCONNECTED, addon.getId());
            EventBus.getDefault().postSticky(bleEvent);

            // Only BLE connection holders can start pairing; any other holder type for a BLE
            // appliance is only logged as an error.
            if (addon.getConnectionHolder() instanceof AbsBleConnectionHolder) {
                AbsBleConnectionHolder addonConnectionHolder = (AbsBleConnectionHolder) addon.getConnectionHolder();
                addonConnectionHolder.setStartPairingActivityListener(createStartPairingActivityListener());
            } else {
                Timber.e("Appliance connectible but ConnectionHolder is not AbsBleConnectionHolder. Error in Appliance dataref ?");
            }
        }

        // Applies to addons generated later for a recipe. Non-startup addons are left as they are;
        // startup ones get a timer interface chosen by the recipe's domain, with the same
        // manual/non-manual split as the startup setup above.
        instance.setAddonCreationListener((generatedAddon, recipe) -> {
            if (!generatedAddon.isStartupAddon()) return;
            switch (AddonFactory.AddonDomain.fromString(recipe.getDomain().getKey())) {
                case COMPANION_ADDON_DOMAIN:
                case ACTIFRY_ADDON_DOMAIN:
                case OPTIGRILL_ADDON_DOMAIN:
                    generatedAddon.getRecipeHolder().setTimerNotificationInterface(
                            new ManualTimerNotificationInterface(mContext));
                    break;
                default:
                    generatedAddon.getRecipeHolder().setTimerNotificationInterface(
                            new TimerNotificationInterfaceImpl(mContext));
            }
        });
    }

    /**
     * The listener launches the pairing tutorial and cleans the pairing config up after any exit.
     */
    private AbsBleConnectionHolder.StartPairingActivityListener createStartPairingActivityListener() {
        return new AbsBleConnectionHolder.StartPairingActivityListener() {
            // Removes the given listener and unloads the pairing configuration; each exit path of
            // the cleanup listener calls it with itself.
            private void exitTutorialListener(GSPairingExitTutorialListener exitTutorialListener) {
                GSPairingApi.getInstance().removeExitTutorialListener(exitTutorialListener);
                GSPairingApi.getInstance().unloadConfiguration();
            }

            @Override
            public void startPairingActivity(GSPairingConfig.Builder configBuilder, GSPairingExitTutorialListener exitTutorialListener) {
                // Ignored until the application reports that it has started, so no tutorial opens
                // before startup completes.
                if (!((CookeatApplication) mContext).isApplicationStarted()) {
                    return;
                }
                // Any previous configuration is unloaded before the new one is loaded, so a second
                // request replaces the first.
                GSPairingApi.getInstance().unloadConfiguration();
                GSPairingApi.getInstance().loadConfiguration(configBuilder.build());
                if (exitTutorialListener != null) {
                    GSPairingApi.getInstance().addExitTutorialListener(exitTutorialListener);
                }
                // Added after the caller's listener; it removes itself and unloads the
                // configuration on success, cancel and failure alike.
                GSPairingApi.getInstance().addExitTutorialListener(new GSPairingExitTutorialListener() {
                    @Override
                    public void onExitSuccess() {
                        exitTutorialListener(this);
                    }

                    @Override
                    public void onExitCancel() {
                        exitTutorialListener(this);
                    }

                    @Override
                    public void onExitFail(boolean openSav) {
                        exitTutorialListener(this);
                        if (openSav) {
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from a non-activity context.
                            Intent savIntent = new Intent(mContext, GSSavActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(savIntent);
                        }
                    }
                });
                // CLEAR_TOP with NEW_TASK brings an existing tutorial activity back instead of
                // stacking a second one.
                Intent pairingIntent = new Intent(mContext, GSPairingTutorialActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(pairingIntent);
            }
        };
    }

    private void initModLegal() {
        // Startup state is read from the stored AUDIENCE cookie consent; the dialog callback then
        // applies the user's later choices.
        GSModuleConfig legalApiConfig = mModulesHelper.getLegalApiConfig();
        LegalApi.initialize(mContext, legalApiConfig);

        // Activate analytics and performance based on AUDIENCE cookies state
        boolean audienceFlagEnabled = LegalApi.getInstance().isCookiesAllowed(AUDIENCE_FLAG);
        FirebaseAnalyticsHelper.activateAnalyticsTracking(mContext, audienceFlagEnabled);
        FirebasePerformanceHelper.activatePerformanceTracking(audienceFlagEnabled);

        LegalApi.getInstance().setLegalDialogCallback(new LegalDialogCallback() {
            @Override
            public void onUserNeedsToReadMore() {
            }

            @Override
            public void onUserAccept(Activity activity) {
                onUserAcceptCookies(activity);
            }

            @Override
            public void onUserChangeCookiesStates(Activity activity, Map<String, Boolean> flagStates) {
                // With flags enabled, each cookie flag is applied on its own and the Batch user id
                // is reset to the anonymous id. Otherwise there is a single policy flag: the map's
                // first value decides, and an empty map counts as refusal; for example {"x": true}
                // accepts and {} refuses.
                boolean isFlagsEnabled = DataTrackingApi.getInstance().getModuleConfig().isFlagsEnabled();
                if (isFlagsEnabled) {
                    changeCookiesStates(activity, flagStates);

                    BatchHelper.updateCustomUserID(mContext.getApplicationContext(),
                            DataTrackingPrefHelper.getInstance().getAnonymousId());
                } else if (!flagStates.isEmpty() && flagStates.values().toArray()[0].equals(true)) {
                    // If we have a single flag for the tracking policy, we only have a single flag for all cookies
                    DataTrackingApi.getInstance().userDidAcceptTrackingPolicy(true);
                } else {
                    DataTrackingApi.getInstance().userDidAcceptTrackingPolicy(false);
                }
            }
        });
    }

    /**
     * Keys other than the three constants are ignored. The tracking module is called only when the
     * stored flag differs from the new value, but Batch and Firebase are switched on every call.
     */
    private void changeCookiesStates(Activity activity, Map<String, Boolean> flagStates) {
        DataTrackingApi dataTrackingApi = DataTrackingApi.getInstance();
        for (Map.Entry<String, Boolean> flagStateMap : flagStates.entrySet()) {
            boolean flagState = flagStateMap.getValue();
            switch (flagStateMap.getKey()) {
                case CUSTOM_FLAG:
                    if (DataTrackingPrefHelper.getInstance().getUserFlagCustom() != flagState) {
                        dataTrackingApi.userDidAcceptFlagCustom(flagState);
                    }

                    BatchHelper.enableBatch(activity, mContext.getApplicationContext(),
                            flagState,
                            DataTrackingPrefHelper.getInstance().getAnonymousId());
                    break;
                case ADVERTISING_FLAG:
                    if (DataTrackingPrefHelper.getInstance().getUserFlagAdvertising() != flagState) {
                        dataTrackingApi.userDidAcceptFlagAdvertising(flagState);
                    }
                    break;
                case AUDIENCE_FLAG:
                    if (DataTrackingPrefHelper.getInstance().getUserFlagAudience() != flagState) {
                        dataTrackingApi.userDidAcceptFlagAudience(flagState);
                    }

                    FirebaseAnalyticsHelper.activateAnalyticsTracking(mContext, flagState);
                    FirebasePerformanceHelper.activatePerformanceTracking(flagState);
                    break;
            }
        }
    }

    /**
     * Accepting the dialog turns all three tracking flags on, then enables Batch with the
     * anonymous id and turns Firebase analytics on.
     */
    private void onUserAcceptCookies(Activity activity) {
        DataTrackingApi.getInstance().userDidAcceptFlagAudience(true);
        DataTrackingApi.getInstance().userDidAcceptFlagCustom(true);
        DataTrackingApi.getInstance().userDidAcceptFlagAdvertising(true);

        BatchHelper.enableBatch(activity, mContext.getApplicationContext(),
                true,
                DataTrackingPrefHelper.getInstance().getAnonymousId());

        FirebaseAnalyticsHelper.activateAnalyticsTracking(mContext, true);
    }

    private void initModRecipes() {
        // ScaleDeclarationDataSource is injected lazily through Koin's inject, while RecipesApi is
        // resolved at once with get. The steps below run in order: initialize first, then the
        // listeners, navigation tags, appliances and weighing.
        RecipesInitHelper recipesModulesHelper = new RecipesInitHelper(mContext, mModulesHelper, ApplianceApi.getInstance(),
                mFeatureService, NavigationManager.getInstance(),
                KoinJavaComponent.inject(ScaleDeclarationDataSource.class),
                KoinJavaComponent.get(RecipesApi.class));
        recipesModulesHelper.initialize();
        recipesModulesHelper.listenModAppliance();
        recipesModulesHelper.listenNavigation();
        recipesModulesHelper.initNavigationTags();
        recipesModulesHelper.initAppliancesAndKitchenware();
        recipesModulesHelper.initWeighing();
    }

    private void initModNotebook() {
        NotebookApi.initialize(mContext, mModulesHelper.getNotebookApiConfig());
    }

    private void initMyFridgeIngredient() {
        MyFridgeIngredientApi.initialize(mContext, mModulesHelper.getMyFridgeIngredientApiConfig());
    }

    private void initModNews(Configuration configuration) {
        NewsInitHelper newsInitHelper = new NewsInitHelper(mContext, mModulesHelper, mFeatureService);
        newsInitHelper.initMod(configuration);
    }

    private void initModAppFeedback() {
        FeedbackFeature feedbackFeature = mFeatureService.getFeedbackFeature();
        // Every feedback threshold comes from the feature service; the event collector is the same
        // instance the vocal module uses.
        FeedbackModuleConfig config = new FeedbackModuleConfig.Builder()
                .setMinLaunches(feedbackFeature.getMinLaunches())
                .setMinLaunchesInterval(feedbackFeature.getMinLaunchesInterval())
                .setMinTimeWatching(feedbackFeature.getMinTimeWatching())
                .setMinRating(feedbackFeature.getMinRating())
                .setMinRecipesWatched(feedbackFeature.getMinRecipesWatched())
                .setMinRecipeLaunches(feedbackFeature.getMinRecipeLaunches())
                .setMinShoppingListCreated(feedbackFeature.getMinShoppingListCreated())
                .setMinCollectionSize(feedbackFeature.getMinCollectionSize())
                .setFeedbackPositionList(feedbackFeature.getFeedbackPositionList())
                .setEventCollector(CookeatEventCollector.getInstance())
                .build();
        FeedbackManager.init(mContext, config);
    }

    private void initModContent() {
        ContentApi.initialize(mContext, mModulesHelper.getContentApiConfig());
        // Each content module path is replaced, under the content module's tag, by the app's own
        // path with its own tag and resource string, so links aimed at content resolve to the
        // app's screens; NavigationManager must already be initialized.
        NavigationPath contentPath = new NavigationPath.Builder(CookeatNavigationDictionary.CktContentsPath.TAG,
                mContext.getString(R.string.ckt_contents_path))
                .build();
        NavigationManager.getInstance().replaceNavigationPath(ContentNavigationDictionary.ContentsPath.TAG, contentPath);

        NavigationPath contentDetailPath = new NavigationPath.Builder(CookeatNavigationDictionary.CktContentDetailPath.TAG,
                mContext.getString(R.string.ckt_content_detail_path))
                .build();
        NavigationManager.getInstance().replaceNavigationPath(ContentNavigationDictionary.ContentDetailPath.TAG, contentDetailPath);
    }

    private void initModShoppingList() {
        ShoppingListApi.initialize(mContext, mModulesHelper.getShoppingListApiConfig());
        ShoppingListApi.getInstance().setOnShoppingListDetailDialogCallback(cookeatShoppingListActivity -> {
            // Looks up the fragment in the fr_bottom container of the shopping list activity; the
            // notification is refreshed only when that fragment is a BottomNavigationFragment,
            // otherwise nothing happens.
            Fragment bottomNavFragmentToRefresh = cookeatShoppingListActivity.getSupportFragmentManager().findFragmentById(R.id.fr_bottom);
            if (bottomNavFragmentToRefresh instanceof BottomNavigationFragment) {
                ((BottomNavigationFragment) bottomNavFragmentToRefresh).refreshShoppingListNotification();
            }
        });
    }

    private void initModPairing() {
        GSPairingApi.initialize(mContext);
    }

    private void initModSAV() {
        SavApi.initialize(mContext, mModulesHelper.getSavApiConfig(), "");
    }

    private void initModVocal() {
        // Vocal preferences are initialized before the manager; whether vocal is enabled comes
        // from the feature service.
        RecipeVocalPrefHelper.init(mContext);
        VocalManager.initialize(mContext);
        //The EventCollector is used to collect analytics events
        VocalManager.getInstance().setEventCollector(CookeatEventCollector.getInstance());
        VocalManager.getInstance().setVocalEnabled(mFeatureService.isVocalEnabled());
    }

    private void initBle() {
        // The BLE config is built by the modules helper from the context; initMods calls this
        // first, before any addon is created.
        GSBleManager.initialize(mModulesHelper.getBleConfig(mContext));
    }

    public void initNotificationChannel() {
        // Notification channels exist only from API 26 (Android O); older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelsUtils.createNotificationChannels(mContext);
        }
    }

    private void initHistory() {
        SearchHistoryApi.initialize(mContext, mModulesHelper.getHistoryApiConfig());
    }

    private void initDynamicLink(){
        DynamicLinkApi.initialize(mModulesHelper.getDynamicLinkApiConfig());
    }


    private void initRecipesSearch() {
        // Search starts with the default sort type and uses the RecipesApi from Koin, the same
        // source initModRecipes uses.
        RecipesSearchApi.initialize(new RecipesSearchApi.ApiConfig(RecipesSearchSortType.getDefaultSortType(),
                KoinJavaComponent.get(RecipesApi.class)));
    }

    private void initModImageLoader() {
        // Integer division truncates each size. Example: 1440x2560 gives SD 360x640, HD 480x853
        // (2560/3 is 853.33), 4K 720x1280 and full 1440x2560.
        final int widthPix = ImageLoaderUtils.getDeviceWidthPx(mContext);
        final int heightPix = ImageLoaderUtils.getDeviceHeightPxInLargeFormat(mContext);

        String resSD = (widthPix / RES_SD_FACTOR) + "x" + (heightPix / RES_SD_FACTOR);
        String resHD = (widthPix / RES_HD_FACTOR) + "x" + (heightPix / RES_HD_FACTOR);
        String res4K = (widthPix / RES_4K_FACTOR) + "x" + (heightPix / RES_4K_FACTOR);
        String resFull = widthPix + "x" + heightPix;

        // The same Resolution object is passed twice to the size settings below, with LOW as the
        // resolution type.
        Resolution resolution = new Resolution("thumb", resSD, resHD, res4K, resFull);

        // The size formatter is added before the original-format formatter.
        List<GSImageLoaderUrlFormatter> formatterList = new ArrayList<>();
        formatterList.add(new ImageLoaderSizeFormatter());
        formatterList.add(new ImageLoaderOriginalFormatter());

        final GSImageLoaderConfiguration modImageLoaderConfiguration =
                new GSImageLoaderConfiguration.Builder()
                        .useDefaultImpl()
                        .logLevel(GSImageLoaderConfiguration.LogLevel.NONE)
                        .withSizeManagement(CompatibilityUtil.isTablet(mContext),
                                formatterList,
                                resolution, resolution, Resolution.ResolutionType.LOW)
                        .build();

        GSImageLoaderManager.init(mContext, modImageLoaderConfiguration);
    }

    private void initModTimer() {
        // The timer manager needs the Application, so the application context is cast; timer
        // broadcasts go to CktTimerBroadcastReceiver.
        GSTimerManager.initialize((Application) mContext.getApplicationContext());
        GSTimerManager.getInstance().setBroadcastReceiverClass(CktTimerBroadcastReceiver.class);
    }

    private void initProgramApi() {
        // The manual mode label is read from resources, so it follows the locale of the context at
        // init time.
        String manualModeName = mContext.getString(R.string.common_remote_manual_mode_label);
        ProgramsApi.Companion.initialize(mModulesHelper.getProgramModuleConfig(), manualModeName);
    }

    private void initModIot(Configuration configuration) {
        ModIotInitHelper modIotInitHelper = new ModIotInitHelper();
        modIotInitHelper.initMod(configuration);
    }

    private void createAddon(AddonAppliance addonAppliance) {
        // Hands creation to the application object set in initMods; calling this before that
        // assignment hits a null field.
        mAddonCreationInterface.onAddonCreated(addonAppliance);
    }
}
