/*
 * Sets up the content module as a process-wide singleton. initialize stores the context and module
 * config in static fields and prepares the navigator, and only after that may getInstance build
 * the instance; its constructor runs the base class init, and the result is checked for a realm
 * and a service. Sync intervals come from a ContentModuleConfig when one is given, otherwise from
 * integer resources, and are multiplied by 1000 for the lazily created ContentRepository.
 * resetAndReconfigure deletes the stored data, swaps the static config, rebuilds the service and
 * drops the cached repository so it is rebuilt with the new intervals.
 */
package com.zensavo.mod.content.api;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zensavo.mod.content.R;
import com.zensavo.mod.content.data.ContentRepository;
import com.zensavo.mod.content.data.local.ContentLocalDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentRealmString;
import com.zensavo.mod.content.data.remote.ContentRemoteDataSource;
import com.zensavo.mod.content.navigation.ContentNavigator;
import com.zensavo.mod.content.navigation.ContentNavigatorImpl;
import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modnavigation.service.NavigationManager;

import io.realm.RealmList;
import io.realm.Sort;

import java.io.IOException;

public class ContentApi extends AbsGSCoreApi<AbsGSFilter, ContentObject> {
    public static final String REALM_NAME="content.realm";
    public static final int REALM_SCHEMA_VERSION = 1;
    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ContentApi sContentApi;
    private static Context sContext;
    private static GSModuleConfig sModuleConfig;
    private static ContentNavigator sContentNavigator;
    /**
     * Created on the first getContentsRepository call and set back to null by resetAndReconfigure.
     */
    private ContentRepository mContentsRepository;

    /**
     * Runs the base class init; getInstance then requires getRealm() and mService to be non-null.
     */
    private ContentApi() {
        init();
    }

    /**
     * This method has to be called before getInstance()
     *
     * @param context must be the application context to avoid memory leaks !
     */
    public static void initialize(Context context, GSModuleConfig config) {
        sContext = context;
        sModuleConfig = config;

        // Need to initialize navigator used by NavigationManager Singleton
        getContentNavigator().initNavigator(sContext);
    }

    public static ContentApi getInstance() {
        if (sContext == null || sModuleConfig == null) {
            // Thrown on every call until initialize has stored both a context and a config, so
            // initialize must run first.
            throw new IllegalArgumentException(
                    "Impossible to get the instance. This class must be initialized before");
        }
        // The unsynchronized first check avoids the lock once the instance exists. The second
        // check inside the lock stops two threads from each creating one.
        if (sContentApi == null) {
            synchronized (ContentApi.class) {
                // Check again in case another thread created the instance meanwhile
                if (sContentApi == null) {
                    sContentApi = new ContentApi();
                    if (sContentApi.getRealm() == null || sContentApi.mService == null) {
                        throw new IllegalArgumentException("Impossible to get the instance. This class must call AbsGSCoreApi.init() in its constructor !");
                    }

                    // Both values are in milliseconds. Example: a config refresh of 3600 and
                    // expiration of 1800 gives 3,600,000 > 1,800,000, so this throws; equal values
                    // pass.
                    long refreshInterval = getRefreshInterval();
                    long expirationInterval = getExpirationInterval();
                    if (refreshInterval > expirationInterval) {
                        throw new IllegalArgumentException(
                                "Impossible to get the instance. The refresh interval " +
                                        "cannot be greater than expiration interval.");
                    }
                }
            }
        }
        return sContentApi;
    }

    /**
     * Takes the refresh interval from a ContentModuleConfig. Any other config type, or a value of
     * 0 or below, falls back to the contents_sync_refresh_interval integer resource. Example: 60
     * becomes 60 * 1000 = 60,000.
     */
    private static long getRefreshInterval() {
        long initRefreshInterval = 0;
        if (sModuleConfig instanceof ContentModuleConfig) {
            initRefreshInterval = ((ContentModuleConfig) sModuleConfig).getRefreshInterval();
        }
        // If the init interval is set to 0, the "default" value is used
        initRefreshInterval = initRefreshInterval > 0 ? initRefreshInterval
                : sContext.getResources().getInteger(R.integer.contents_sync_refresh_interval);

        return initRefreshInterval * 1000L;
    }

    /**
     * Same rule as getRefreshInterval, with contents_sync_expiration_interval as the fallback.
     */
    private static long getExpirationInterval() {
        long initExpirationInterval = 0;
        if (sModuleConfig instanceof ContentModuleConfig) {
            initExpirationInterval = ((ContentModuleConfig) sModuleConfig).getExpirationInterval();
        }
        // If the init interval is set to 0, the "default" value is used
        initExpirationInterval = initExpirationInterval > 0 ? initExpirationInterval
                : sContext.getResources().getInteger(R.integer.contents_sync_expiration_interval);
        return initExpirationInterval * 1000L;
    }

    /**
     * A navigator supplied by a ContentModuleConfig wins. Otherwise NavigationManager is set up
     * with the app scheme and host strings, and the default ContentNavigatorImpl is used. The
     * result is cached in a static field, so a later resetAndReconfigure does not replace it. The
     * fallback needs sContext, which initialize sets before calling this.
     */
    public static ContentNavigator getContentNavigator() {
        if (sContentNavigator == null) {
            if (sModuleConfig instanceof ContentModuleConfig) {
                sContentNavigator = ((ContentModuleConfig) sModuleConfig).getContentNavigator();
            }
            if (sContentNavigator == null) {
                // Prepare navigator
                NavigationManager.init(sContext.getString(R.string.app_scheme),
                        sContext.getString(R.string.app_host));
                sContentNavigator = new ContentNavigatorImpl();
            }
        }
        return sContentNavigator;
    }

    /**
     * Limits this module's realm to the model classes listed in ContentRealmModule.
     */
    @Override
    public Object getRealmModule() {
        return new ContentRealmModule();
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitContentInterface.class;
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
    public void query(AbsGSFilter filter, String searchExpression, GSQueryCallback<ContentObject> callback) {
    }

    @Override
    public void query(AbsGSFilter filter, String searchExpression, Sort sort, GSQueryCallback<ContentObject> callback) {
    }
    /**
     * Deletes the stored data and reconfigures the API with the given config.
     * @param newConfig the new module configuration
     */
    public void resetAndReconfigure(GSModuleConfig newConfig) {
        // Stored data is cleared first. The repository is then dropped so that the next
        // getContentsRepository call reads its intervals from newConfig.
        deleteData();

        mContentsRepository = null;
        sModuleConfig = newConfig;

        // Rebuild the service with the new configuration
        initService();
    }

    @Override
    protected GsonBuilder getGsonBuilder() {
        // Register an adapter reading JSON string arrays into RealmList<ContentRealmString>
        GsonBuilder gsonBuilder = super.getGsonBuilder();
        // Registered for RealmList<ContentRealmString>, so a JSON array such as ["a","b"] becomes
        // a list of two ContentRealmString objects whose val is "a" and "b"; each element is read
        // with nextString.
        gsonBuilder.registerTypeAdapter(
                new TypeToken<RealmList<ContentRealmString>>() {
                }.getType(),
                new TypeAdapter<RealmList<ContentRealmString>>() {
                    @Override
                    public RealmList<ContentRealmString> read(JsonReader reader) throws IOException {
                        RealmList<ContentRealmString> realmStrings = new RealmList<>();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            ContentRealmString realmString = new ContentRealmString();
                            String value = reader.nextString();
                            realmString.setVal(value);
                            realmStrings.add(realmString);
                        }
                        reader.endArray();
                        return realmStrings;
                    }

                    @Override
                    public void write(JsonWriter writer, RealmList<ContentRealmString> value) throws IOException {

                    }
                });
        return gsonBuilder;
    }

    /**
     * Built on first use with a local and a remote data source and both intervals in milliseconds.
     * The same repository is returned until resetAndReconfigure clears it.
     */
    public ContentRepository getContentsRepository(){
        if (mContentsRepository == null){
            mContentsRepository = new ContentRepository(
                    new ContentLocalDataSource(),
                    new ContentRemoteDataSource(),
                    getRefreshInterval(),
                    getExpirationInterval()
                    );
        }
        return mContentsRepository;
    }

    /**
     * Casts the base class service to the interface named by getRetrofitInterfaceClass.
     */
    public RetrofitContentInterface getService() {
        return (RetrofitContentInterface) mService;
    }

    @Override
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }
}
