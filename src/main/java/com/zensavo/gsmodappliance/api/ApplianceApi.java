/*
 * Entry point of the appliance module, kept as a lazily created singleton. The static initialize
 * stores the context and configuration, and getInstance builds one instance under double-checked
 * locking. Repositories and managers for catalog appliances, kitchenware, user appliances and user
 * kitchenware are created on first getter call and cached in fields, and most public methods
 * delegate to them. Multi-step flows chain asynchronous callbacks: removing a user appliance then
 * removes its kitchenware, and auto-selection loads appliances, syncs kitchenware, adds a lone
 * appliance and checks its group for selectable kitchenware. initialize must run before
 * getInstance, and resetAndReconfigure wipes data and drops the singleton so the next getInstance
 * builds a new one.
 */
package com.zensavo.gsmodappliance.api;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.appliance.ApplianceRepository;
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource;
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareRepository;
import com.zensavo.gsmodappliance.data.local.appliance.ApplianceLocalDataSource;
import com.zensavo.gsmodappliance.data.local.kitchenware.KitchenwareLocalDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.remote.appliance.ApplianceRemoteDataSource;
import com.zensavo.gsmodappliance.data.remote.kitchenware.KitchenwareRemoteDataSource;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceLocalDataSource;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceRepository;
import com.zensavo.gsmodappliance.data.userappliance.UserAppliancesManager;
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareDataSource;
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareLocalDataSource;
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareManager;
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareRepository;
import com.zensavo.gsmodappliance.internal.usecase.ApplianceFetcher;
import com.zensavo.gsmodappliance.migration.ApplianceRealmMigration;
import com.zensavo.gsmodappliance.migration.MigrationDataSourceImpl;
import com.zensavo.gsmodappliance.navigation.ApplianceSelectionNavigator;
import com.zensavo.gsmodappliance.util.EnumKitchenwareType;
import com.zensavo.gsmodappliance.util.PrefHelper;
import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Appliance is the core result type, but the generic query entry point throws, so reads go through
 * the typed data-source methods below.
 */
public class ApplianceApi extends AbsGSCoreApi<AbsGSFilter, Appliance> {

    /**
     * Set only by initialize and read by the constructor and getInstance; getInstance refuses to
     * run while either of these two fields is null.
     */
    private static Context sContext;
    private static ApplianceModuleConfig sModuleConfig;

    /**
     * Created on first use from the user repositories; resetAndReconfigure does not clear them, so
     * this instance keeps the managers built from the configuration in force at that time.
     */
    private UserAppliancesManager mUserAppliancesManager;
    private UserKitchenwareManager mUserKitchenwareManager;

    /**
     * volatile is needed for double-checked locking, so a thread that reads a non-null value also
     * sees a fully constructed instance.
     */
    private static volatile ApplianceApi sApplianceApi;

    private static final String REALM_NAME = "appliance.realm";
    /**
     * Returned to the base class for its Realm setup; Realm runs the migration from
     * getDefaultRealmMigration when this is higher than the version stored in the file.
     */
    private static final int REALM_SCHEMA_VERSION = 10;

    /**
     * Each repository stays null until its getter first runs; resetAndReconfigure nulls only the
     * appliance repository, so that one is rebuilt with the new language and market.
     */
    private ApplianceRepository mApplianceRepository;
    private KitchenwareRepository mKitchenwareRepository;
    private UserApplianceRepository mUserApplianceRepository;
    private UserKitchenwareRepository mUserKitchenwareRepository;

    /**
     * Copied once from the configuration in the constructor; a new configuration reaches them only
     * through the instance that getInstance creates after resetAndReconfigure.
     */
    private ApplianceManualRouter mApplianceManualRouter;
    private Map<String, Integer> mApplianceDomainKeyName;

    /**
     * Key-value store shared by the Realm migration, ApplianceFetcher and the string-keyed reads
     * and writes in this class.
     */
    private MigrationDataSourceImpl mMigrationDataSourceImpl;

    private ApplianceApi() {
        // The base class init is expected to set up Realm and the service; getInstance checks both
        // right after construction.
        init();

        mMigrationDataSourceImpl = new MigrationDataSourceImpl();
        // Reads sModuleConfig, so the constructor only works after initialize has stored a
        // configuration.
        mApplianceManualRouter = sModuleConfig.getApplianceManualRouter();
        mApplianceDomainKeyName = sModuleConfig.getApplianceDomainKeyNameResId();
    }

    public static void initialize(Context context, ApplianceModuleConfig moduleConfig) {
        // Passing null makes the overload below fall back to the default navigator.
        initialize(context, moduleConfig, null);
    }

    /**
     * Must be called before using {@link ApplianceApi}
     *
     * @param context context The Android context
     * @param moduleConfig The ApplianceApi configuration
     * @param navigator The selection navigator, or null to use the default one
     */
    public static void initialize(Context context, ApplianceModuleConfig moduleConfig, ApplianceSelectionNavigator navigator) {
        // Calling initialize again replaces these statics but does not rebuild an instance that
        // getInstance has already created.
        sContext = context;
        sModuleConfig = moduleConfig;
        if (navigator == null) {
            navigator = new ApplianceSelectionNavigator(); // Use the default one
        }
        // The navigator and PrefHelper both get the stored context, so preferences are ready
        // before any instance exists.
        navigator.initNavigator(sContext);
        PrefHelper.init(sContext);
    }

    /**
     * getInstance
     * This ApplianceApi must be initialized before
     *
     * @return the ApplianceApi instance
     * @throws IllegalArgumentException If the ApplianceApi is not initialized
     */
    public static ApplianceApi getInstance() {
        // Not initialized
        if (sContext == null || sModuleConfig == null) {
            // Reached whenever initialize has not stored both a context and a configuration.
            throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
        }

        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock keeps two racing threads from both constructing one.
        if (sApplianceApi == null) {
            synchronized (ApplianceApi.class) {
                if (sApplianceApi == null) {
                    sApplianceApi = new ApplianceApi();

                    // Fails fast when the base class setup left no Realm or no service, rather
                    // than handing out an instance that cannot work.
                    if (sApplianceApi.getRealm() == null || sApplianceApi.mService == null) {
                        throw new IllegalArgumentException("Impossible to get the instance." +
                                " This class must call AbsGSCoreApi.init() in its constructor !");
                    }
                }
            }
        }
        return sApplianceApi;
    }

    public static boolean isInitialized() {
        // True only after getInstance has built the instance, not merely after initialize, and
        // false again after resetAndReconfigure.
        return sApplianceApi != null;
    }

    public RetrofitApplianceInterface getService() {
        // The cast assumes mService was created from the interface returned by
        // getRetrofitInterfaceClass.
        return (RetrofitApplianceInterface) mService;
    }

    @Override
    public Object getRealmModule() {
        // A new module object is returned on each call; it declares which model classes belong to
        // this Realm.
        return new ApplianceRealmModule();
    }

    @Override
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }

    @Override
    public Context getContext() {
        return sContext;
    }

    @Override
    public GSModuleConfig getModuleConfiguration() {
        return sModuleConfig;
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitApplianceInterface.class;
    }

    /**
     * Not implemented in this class
     */
    @Override
    public void query(AbsGSFilter filter, String offset, Sort limit, final GSQueryCallback<Appliance> callback) {
        // Always throws, so callers must use the typed data-source methods instead.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void deleteData() {
        // After the base class deletes its data, the first-launch selection flag is removed and
        // the kitchenware cache is cleared; the kitchenware getter creates that repository if
        // needed.
        super.deleteData();

        PrefHelper.removeFirstLaunchSelectionDone();

        getKitchenwareDataSource().clearCache();
    }

    @Override
    protected RealmMigration getDefaultRealmMigration() {
        // A new migration is built on each call but shares mMigrationDataSourceImpl, so values it
        // stores stay visible to the fetcher and to this class.
        return new ApplianceRealmMigration(mMigrationDataSourceImpl);
    }

    @Override
    protected GsonBuilder getGsonBuilder() {
        GsonBuilder gsonBuilder = super.getGsonBuilder();
        // Gson cannot fill a RealmList of wrapper objects from a JSON string array by itself, so
        // this adapter wraps each string in an ApplianceRealmString.
        gsonBuilder.registerTypeAdapter(new TypeToken<RealmList<ApplianceRealmString>>() {}.getType(),
                new TypeAdapter<RealmList<ApplianceRealmString>>() {
                    @Override
                    public void write(JsonWriter out, RealmList<ApplianceRealmString> value) throws IOException {
                        // Writing is not supported
                    }

                    @Override
                    public RealmList<ApplianceRealmString> read(JsonReader in) throws IOException {
                        RealmList<ApplianceRealmString> realmStringList = new RealmList<>();

                        // For ["a","b"], two ApplianceRealmString entries with val "a" and "b" are
                        // built in order. A number is read as its text, while a nested array, an
                        // object or null makes nextString throw. A JSON null in place of the whole
                        // array makes beginArray throw.
                        in.beginArray();
                        while (in.hasNext()) {
                            ApplianceRealmString realmString = new ApplianceRealmString();
                            realmString.setVal(in.nextString());
                            realmStringList.add(realmString);
                        }
                        in.endArray();

                        return realmStringList;
                    }
                });

        return gsonBuilder;
    }

    public void resetAndReconfigure(ApplianceModuleConfig moduleConfig) {
        // deleteData runs first, while the old repositories and configuration are still in place.
        deleteData();

        // Nulled so the next getter rebuilds it with the new configuration's language, market and
        // remote config service; the other repositories and both managers are kept.
        mApplianceRepository = null;
        // Savers are detached so the old configuration's savers are not called after the reset.
        getUserApplianceRepository().removeUserApplianceSaver();
        getUserKitchenwareRepository().removeUserKitchenwareSaver();

        sModuleConfig = moduleConfig;
        // Dropping the singleton makes the next getInstance build a new instance from the new
        // configuration; initService rebuilds the service on this one.
        sApplianceApi = null;
        initService();
    }

    /* Data sources */
    public ApplianceRepository getApplianceDataSource() {
        // Built once from the sModuleConfig in force at that moment and reused until
        // resetAndReconfigure nulls it.
        if (mApplianceRepository == null) {
            mApplianceRepository = new ApplianceRepository(
                new ApplianceLocalDataSource(),
                new ApplianceRemoteDataSource(getService(), sModuleConfig.getLang(),
                        sModuleConfig.getMarket(), sModuleConfig.getApplianceRemoteConfigService())
            );
        }
        return mApplianceRepository;
    }

    public KitchenwareDataSource getKitchenwareDataSource() {
        // Lazily built with both a local and a remote source, and never reset here apart from
        // clearing its cache.
        if (mKitchenwareRepository == null) {
            mKitchenwareRepository = new KitchenwareRepository(
                    new KitchenwareLocalDataSource(),
                    new KitchenwareRemoteDataSource()
            );
        }
        return mKitchenwareRepository;
    }

    public UserApplianceRepository getUserApplianceRepository() {
        if (mUserApplianceRepository == null) {
            // This is always local only
            mUserApplianceRepository = new UserApplianceRepository(new UserApplianceLocalDataSource());
        }
        return mUserApplianceRepository;
    }

    public UserKitchenwareRepository getUserKitchenwareRepository() {
        if (mUserKitchenwareRepository == null) {
            // This is always local only
            mUserKitchenwareRepository = new UserKitchenwareRepository(new UserKitchenwareLocalDataSource());
        }
        return mUserKitchenwareRepository;
    }

    public void addUserAppliance(UserAppliance userAppliance, final UserApplianceDataSource.UserApplianceAddCallback callback) {
        getUserApplianceRepository().addUserAppliance(userAppliance, callback);
    }

    public void addUserAppliances(List<UserAppliance> userAppliances, final UserApplianceDataSource.UserApplianceListAddCallback callback) {
        getUserApplianceRepository().addUserAppliances(userAppliances, callback);
    }

    public void addUserKitchenware(Kitchenware kitchenware, String applianceId, final UserKitchenwareDataSource.UserKitchenwareAddCallback callback) {
        // The Kitchenware object is broken into its key, appliance group and selectable flag,
        // which is the form the repository stores.
        getUserKitchenwareRepository().addUserKitchenware(kitchenware.getKey(), applianceId, kitchenware.getApplianceGroup(), kitchenware.isSelectable(), callback);
    }

    public void addUserKitchenware(List<UserKitchenware> userKitchenware, final UserKitchenwareDataSource.UserKitchenwareListAddCallback callback) {
        getUserKitchenwareRepository().addUserKitchenware(userKitchenware, callback);
    }

    /**
     * The appliance is removed first and its kitchenware second. The caller hears success only
     * after both finish; if the kitchenware step fails, the caller gets a failure although the
     * appliance is already gone. A null callback is allowed.
     */
    public void removeUserAppliance(final String applianceId, final UserApplianceDataSource.UserApplianceRemoveCallback callback) {
        final UserApplianceDataSource.UserApplianceRemoveCallback removeUserApplianceCallback = callback;

        getUserApplianceRepository().removeUserAppliance(applianceId, new UserApplianceDataSource.UserApplianceRemoveCallback() {
            @Override
            public void onSuccess(final UserAppliance userAppliance) {
                // Runs only after the appliance removal succeeded, so kitchenware is never removed
                // for an appliance that is still stored.
                removeUserKitchenwareFromApplianceId(applianceId, new UserKitchenwareDataSource.UserKitchenwareListRemoveCallback() {
                    @Override
                    public void onSuccess(List<UserKitchenware> ignored) {
                        if (removeUserApplianceCallback != null) {
                            removeUserApplianceCallback.onSuccess(userAppliance);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Timber.e("onFailure removeUserKitchenwareFromApplianceId :" + throwable);
                        if (removeUserApplianceCallback != null) {
                            removeUserApplianceCallback.onFailure(throwable);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (removeUserApplianceCallback != null) {
                    removeUserApplianceCallback.onFailure(throwable);
                }
            }
        });
    }

    public void removeUserKitchenware(String applianceId, String kitchenwareKey, final UserKitchenwareDataSource.UserKitchenwareRemoveCallback callback) {
        getUserKitchenwareRepository().removeUserKitchenware(applianceId, kitchenwareKey, callback);
    }

    public void removeUserKitchenwareFromApplianceId(String applianceId, final UserKitchenwareDataSource.UserKitchenwareListRemoveCallback callback) {
        getUserKitchenwareRepository().removeUserKitchenwareFromApplianceId(applianceId, callback);
    }

    /**
     * Clears only the catalog cache; user selections are cleared by clearUserAppliances and
     * clearUserKitchenware.
     */
    public void clearAppliances() {
        getApplianceDataSource().clearCache();
    }

    public void clearKitchenware() {
        getKitchenwareDataSource().clearCache();
    }

    public void clearUserAppliances() {
        getUserApplianceRepository().clearUserAppliances();
    }

    public void clearUserKitchenware() {
        getUserKitchenwareRepository().clearUserKitchenware();
    }

    public List<UserAppliance> getUserAppliancesFromDomain(String domain){
        return getUserApplianceRepository().getUserAppliancesFromDomain(domain);
    }

    public List<UserAppliance> getUserAppliances() {
        return getUserApplianceRepository().getUserAppliances();
    }

    public void getApplianceById(String id, ApplianceDataSource.ApplianceCallback callback) {
        getApplianceDataSource().getApplianceById(id, callback);
    }

    public Appliance getApplianceById(String id) {
        return getApplianceDataSource().getApplianceById(id);
    }

    public List<UserKitchenware> getUserKitchenware() {
        return getUserKitchenwareRepository().getUserKitchenware();
    }

    public Kitchenware getKitchenwareByKey(String key, String applianceGroup) {
        return getKitchenwareDataSource().getKitchenwareByKey(key, applianceGroup);
    }

    public int getUserKitchenwareCount(String applianceId, Boolean selectable) {
        // Counts by loading the full filtered list, with selectable passed through to the
        // repository as given.
        return getUserKitchenwareFromApplianceId(applianceId, selectable).size();
    }

    public void getDefaultApplianceFromDomain(String applianceDomain, final ApplianceDataSource.ApplianceCallback callback) {
        // The manager's map is keyed by domain. A domain with no entry gives null, which is
        // reported through onFailure at once, without any asynchronous step.
        UserAppliance defaultUserAppliance = getUserAppliancesManager().getDefaultAppliances().get(applianceDomain);

        if (defaultUserAppliance == null) {
            callback.onFailure(new Exception("There is no default appliance for this domain"));
            return;
        }

        // Only the id is taken from the default user appliance, and the appliance itself is loaded
        // fresh from the catalog data source.
        String applianceId = defaultUserAppliance.getAppliance().getId();

        getApplianceDataSource().getApplianceById(applianceId, callback);
    }

    public List<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId, Boolean selectable) {
        return getUserKitchenwareRepository().getUserKitchenwareFromApplianceId(applianceId, selectable);
    }

    public List<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId) {
        return getUserKitchenwareRepository().getUserKitchenwareFromApplianceId(applianceId);
    }

    /**
     * The same map read from the configuration in the constructor.
     */
    public Map<String, Integer> getApplianceDomainKeyName() {
        return mApplianceDomainKeyName;
    }

    public void getKitchenwareFromApplianceGroup(String applianceGroupId, Boolean isSelectable, EnumKitchenwareType nature, final KitchenwareDataSource.KitchenwareListCallback callback) {
        getKitchenwareDataSource().getKitchenware(applianceGroupId, isSelectable, nature, callback);
    }

    public void selectDefaultUserAppliances(final UserApplianceDataSource.UserApplianceListAddCallback userApplianceListAddCallback) {
        getUserAppliancesManager().selectDefaultUserAppliances(userApplianceListAddCallback);
    }

    public void selectInPackUserKitchenware(String applianceId, String groupId) {
        getUserKitchenwareManager().selectInPackUserKitchenware(applianceId, groupId);
    }

    public void setUserKitchenware(String applianceId, List<UserKitchenware> userKitchenware, final UserKitchenwareDataSource.UserKitchenwareListAddCallback callback) {
        getUserKitchenwareRepository().setUserKitchenware(applianceId, userKitchenware, callback);
    }

    public void registerUserAppliancesChangeListener(UserAppliancesChangeListener listener) {
        getUserApplianceRepository().registerOnUserAppliancesChangeListener(listener);
    }

    public void unregisterUserAppliancesChangeListener(UserAppliancesChangeListener listener) {
        getUserApplianceRepository().unregisterOnUserAppliancesChangeListener(listener);
    }

    public void registerUserKitchenwareChangeListener(UserKitchenwareChangeListener listener) {
        getUserKitchenwareRepository().registerOnUserKitchenwareChangeListener(listener);
    }

    public void unregisterUserKitchenwareChangeListener(UserKitchenwareChangeListener listener) {
        getUserKitchenwareRepository().unregisterOnUserKitchenwareChangeListener(listener);
    }

    public boolean hasUserAppliance() {
        // Loads the whole user appliance list only to test whether it is empty.
        return !getUserApplianceRepository().getUserAppliances().isEmpty();
    }

    public boolean hasAtLeastOneKitchenScaleNature() {
        return getUserKitchenwareManager().hasAtLeastOneKitchenScaleNature();
    }

    /**
     * Both savers are set together here, and resetAndReconfigure removes both.
     */
    public void setUserAppliancesAndKitchenwareSaver(UserAppliancesSaverInterface userApplianceSaver, UserKitchenwareSaverInterface userKitchenwareSaver) {
        getUserApplianceRepository().setUserApplianceSaver(userApplianceSaver);
        getUserKitchenwareRepository().setUserKitchenwareSaver(userKitchenwareSaver);
    }

    public ApplianceManualRouter getManualRouter() {
        return mApplianceManualRouter;
    }

    public UserAppliancesManager getUserAppliancesManager() {
        if (mUserAppliancesManager == null) {
            // The default user appliances are taken from the configuration when the manager is
            // first created and are not re-read afterwards on this instance.
            mUserAppliancesManager = new UserAppliancesManager(getUserApplianceRepository(), sModuleConfig.getDefaultUserAppliances());
        }

        return mUserAppliancesManager;
    }

    public UserKitchenwareManager getUserKitchenwareManager() {
        if (mUserKitchenwareManager == null) {
            mUserKitchenwareManager = new UserKitchenwareManager(getUserKitchenwareRepository());
        }

        return mUserKitchenwareManager;
    }

    /**
     * Automatically selects the Appliance when the market has exactly one Appliance.
     * The selection is complete only if this Appliance has no selectable Kitchenware in its group.
     *
     * @param listener notified whether the Appliance was auto selected or not
     */
    public void autoSelectAppliance(final AutoSelectApplianceListener listener) {
        // The listener gets true only when loading fails, syncing fails or the list is null, and
        // false when the data loaded but no full auto-selection happened.
        getApplianceDataSource().getAppliances(new ApplianceDataSource.ApplianceListCallback() {
            @Override
            public void onSuccess(final List<Appliance> appliances) {
                if (appliances == null) {
                    listener.onApplianceNotAutoSelected(true);
                    return;
                }

                // Kitchenware is synced for every appliance before the count is checked, even when
                // no appliance will be auto-selected.
                getKitchenwareDataSource().syncKitchenwareFromAppliances(appliances, new KitchenwareDataSource.KitchenwareSyncFromApplianceCallback() {
                    @Override
                    public void onSyncFinished() {
                        // Only a market with exactly one appliance is auto-selected; with zero or
                        // two appliances, onApplianceNotAutoSelected(false) is called.
                        if (appliances.size() == 1) {
                            final Appliance appliance = appliances.get(0);
                            addUserAppliance(new UserAppliance(appliance), new UserApplianceDataSource.UserApplianceAddCallback() {
                                @Override
                                public void onSuccess(UserAppliance addUserAppliance) {
                                    checkKitchenwareForAutoSelection(appliance.getApplianceGroup().getId(), listener);
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    // A failed add still goes on to the kitchenware check, so the
                                    // outcome depends only on whether the group has selectable
                                    // kitchenware.
                                    checkKitchenwareForAutoSelection(appliance.getApplianceGroup().getId(), listener);
                                }
                            });
                        } else {
                            listener.onApplianceNotAutoSelected(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onApplianceNotAutoSelected(true);
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                listener.onApplianceNotAutoSelected(true);
            }
        });
    }


    /**
     * Fetches and syncs the Appliances and Kitchenware, then returns the Appliances on the main thread
     *
     * @param applianceListCallback callback with a list of {@link Appliance}
     */
    public void fetchAppliancesAndKitchenware(final ApplianceDataSource.ApplianceListCallback applianceListCallback) {
        // The fetcher gets every repository, the kitchenware manager and the shared migration
        // store, and its fetchAndSync returns a Completable.
        new ApplianceFetcher(
                getApplianceDataSource(),
                getUserApplianceRepository(),
                getKitchenwareDataSource(),
                getUserKitchenwareRepository(),
                getUserKitchenwareManager(),
                mMigrationDataSourceImpl
        )
        .fetchAndSync()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onComplete() {
                // After a complete sync, the appliances are read back from the data source rather
                // than taken from the fetcher, and both outcomes are passed straight through.
                getApplianceDataSource().getAppliances(new ApplianceDataSource.ApplianceListCallback() {
                    @Override
                    public void onSuccess(List<Appliance> appliances) {
                        applianceListCallback.onSuccess(appliances);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        applianceListCallback.onFailure(throwable);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                applianceListCallback.onFailure(e);
            }
        });
    }

    private void addUserKitchenwareFromKitchenwarePreviouslyUserApplianceOnes(String applianceId, String applianceGroup) {
        // The unchecked cast assumes the value stored under this key is a list of strings; a
        // missing key returns early.
        List<String> kitchenwareKeysFromPreviousAppliances = (List<String>) mMigrationDataSourceImpl.get("GRAMEEZ_MIGRATION");

        if (kitchenwareKeysFromPreviousAppliances == null) {
            return;
        }

        // A copy is trimmed instead of the list being iterated, so removing keys during the loop
        // cannot break the iteration.
        final List<String> kitchenwareKeysFromPreviousAppliancesAdded = new ArrayList<>(kitchenwareKeysFromPreviousAppliances);

        for (String kitchenwareKeyFromPreviousAppliance : kitchenwareKeysFromPreviousAppliances) {
            Kitchenware kitchenware = getKitchenwareByKey(kitchenwareKeyFromPreviousAppliance, applianceGroup);

            if (kitchenware == null) {
                continue;
            }

            // Each key found in the group is stored as user kitchenware with a null callback, so
            // the loop does not wait for these adds to finish.
            getUserKitchenwareRepository().addUserKitchenware(kitchenware.getKey(), applianceId, kitchenware.getApplianceGroup(), kitchenware.isSelectable(), null);

            kitchenwareKeysFromPreviousAppliancesAdded.remove(kitchenwareKeyFromPreviousAppliance);
        }

        // For keys [k1, k2, k3] where only k2 is absent from the group, [k2] is stored back for a
        // later attempt; if every key was found, the entry is removed.
        if (kitchenwareKeysFromPreviousAppliancesAdded.isEmpty()) {
            mMigrationDataSourceImpl.remove("GRAMEEZ_MIGRATION");
        } else {
            // Some of the Kitchenware from previous appliances were not found in the new fetched Kitchenware list
            mMigrationDataSourceImpl.set("GRAMEEZ_MIGRATION", kitchenwareKeysFromPreviousAppliancesAdded);
        }
    }

    /**
     * Completes the auto selection if the appliance group has no selectable kitchenware
     *
     * @param applianceGroupId
     */
    private void checkKitchenwareForAutoSelection(String applianceGroupId, final AutoSelectApplianceListener listener) {
        // Only selectable kitchenware of the group is requested, with no nature filter.
        getKitchenwareFromApplianceGroup(applianceGroupId, true, null, new KitchenwareDataSource.KitchenwareListCallback() {
            @Override
            public void onSuccess(List<Kitchenware> kitchenwareList) {
                if (kitchenwareList.isEmpty()) {
                    // The first-launch flag is saved before the listener runs, so the listener
                    // already sees the selection as complete.
                    PrefHelper.setFirstLaunchSelectionDone(true);
                    listener.onApplianceAutoSelected();
                } else {
                    // Selectable kitchenware exists, so the appliance stays added but the
                    // selection is reported as not done.
                    listener.onApplianceNotAutoSelected(false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A lookup failure is reported with false, just like a group that has selectable
                // kitchenware.
                listener.onApplianceNotAutoSelected(false);
            }
        });
    }

    /**
     * Stores whether kitchenware should be auto selected
     *
     * @param autoSelection
     */
    public void setKitchenwareAutoSelection(boolean autoSelection) {
        // Stored as a boxed Boolean under this key in the shared migration store, alongside the
        // values the migration keeps.
        mMigrationDataSourceImpl.set("KITCHENWARE_AUTO_SELECTION", autoSelection);
    }
}
