/*
 * Singleton entry point for search-history storage that gives the base core API a Realm file name,
 * a schema version, a migration and a Realm module. Callers must first call initialize, which
 * keeps the context and module config in static fields. They then call getInstance, which builds
 * the single instance on first use and throws if no context was set or no Realm was obtained. The
 * data source it hands out is created lazily once and then reused.
 */
package com.zensavo.modrecipes.api.data.searchhistory.api;

import android.content.Context;

import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modrecipes.api.data.searchhistory.SearchHistoryRepository;
import com.zensavo.modrecipes.api.data.searchhistory.data.SearchHistoryDataSource;
import com.zensavo.modrecipes.api.data.searchhistory.data.SearchHistoryLocalDataSource;

import io.realm.RealmMigration;
import io.realm.Sort;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * API allowing to handle and get all data needed for search history.
 * It's a Singleton class.
 *
 * You need to initialize it before using : SearchHistoryApi.initialize(Context context, GSModuleConfig config)
 * Then get an instance through SearchHistoryApi.getInstance()
 */
public class SearchHistoryApi extends AbsGSCoreApi<AbsGSFilter, SearchHistoryRealmString> {

    private static final String REALM_NAME = "history.realm";
    private static final int REALM_SCHEMA_VERSION = 4;

    private static Context sContext;
    private static GSModuleConfig sModuleConfig;

    private SearchHistoryRepository mSearchHistoryRepository;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private volatile static SearchHistoryApi sSearchHistoryApi;

    private SearchHistoryApi() {
        // Reads the static context, which is why getInstance refuses to build before initialize
        // has run.
        JodaTimeAndroid.init(sContext);
        initRealm();
    }

    public static void initialize(Context context, GSModuleConfig moduleConfig) {
        sContext = context;
        sModuleConfig = moduleConfig;
    }

    public static SearchHistoryApi getInstance() {
        if (sContext == null) {
            throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
        }
        if (sSearchHistoryApi == null) {
            synchronized (SearchHistoryApi.class) {
                // This second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (sSearchHistoryApi == null) {
                    sSearchHistoryApi = new SearchHistoryApi();
                    if(sSearchHistoryApi.getRealm() == null){
                        throw new IllegalArgumentException("Impossible to get the instance. This class must initialize the realm property !");
                    }
                }
            }
        }

        return sSearchHistoryApi;
    }

    public SearchHistoryDataSource getSearchHistoryDataSource() {
        // Built on the first call and reused afterwards; the repository wraps a newly created
        // local source.
        if (mSearchHistoryRepository == null) {
            mSearchHistoryRepository = new SearchHistoryRepository(new SearchHistoryLocalDataSource());
        }
        return mSearchHistoryRepository;
    }

    @Override
    public Object getRealmModule() {
        return new SearchHistoryRealmModule();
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
    public void query(AbsGSFilter absGSFilter, String index, Sort sort, GSQueryCallback<SearchHistoryRealmString> gsQueryCallback) {
        // Querying through this API is not supported; any call throws.
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    protected RealmMigration getDefaultRealmMigration() {
        return new SearchHistoryRealmMigration();
    }

    @Override
    public String getRealmName(){
        return REALM_NAME;
    }

    @Override
    protected int getRealmSchemaVersion(){
        return REALM_SCHEMA_VERSION;
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return null;
    }
}
