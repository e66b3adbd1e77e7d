/*
 * Keeps the after-sales content in its own Realm and refreshes it from the contents sync endpoint.
 * initialize stores the context, configuration and footer in static fields, which getInstance
 * requires before it builds the lazy singleton. The base-class overrides hand those fields and the
 * Realm settings to AbsGSCoreApi. sync fetches only the SAV type and replaces the stored rows,
 * getSav and query read them back, and resetAndReconfigure clears them when the configuration
 * changes.
 */
package com.zensavo.mod_android_sav.api;

import android.content.Context;
import android.util.Log;

import com.zensavo.mod_android_sav.api.beans.SavObjects;
import com.zensavo.mod_android_sav.navigation.SavNavigator;
import com.zensavo.mod_android_sav.sync_manager.SyncManager;
import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.callback.GSSyncCallback;
import com.zensavo.modcore.filter.AbsGSFilter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Singleton of the after-sales module: syncs the SAV content into its Realm and reads it back;
 * initialize() must run before getInstance().
 */
public class SavApi extends AbsGSCoreApi<AbsGSFilter, SavObjects> {

    public static final String REALM_NAME = "sav.realm";
    /**
     * Schema version of sav.realm, passed to the base class through getRealmSchemaVersion.
     */
    public static final int REALM_SCHEMA_VERSION = 1;
    /** Content type of the after-sales page in the contents sync. */
    public static final String CONTENT_TYPE_SAV = "SAV";

    private static GSModuleConfig sModuleConfig;
    private static Context sContext;
    private static String sOptionalPageFooter;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SavApi sSavApi;

    /** Retrofit interface of the SAV content sync. */
    public interface RetrofitSavInterface {
        @GET("common-api/{apiVersion}/sync/contents/0/")
        Call<SavDataRoot> syncSav(@Path("apiVersion") String apiVersion, @Query("lang") String lang,
                                  @Query("market") String market, @Query("types") List<String> types);
    }

    /** Body of the sync response. */
    public static class SavDataRoot {
        /**
         * Content list of the response; sync treats a null list as a failed sync.
         */
        List<SavObjects> objects;
    }

    /**
     * library = true marks this as a Realm library module, limited to SavObjects.
     */
    @RealmModule(classes = {SavObjects.class}, library = true)
    public static class SavRealmModule {
    }

    private SavApi() {
        init();
    }

    /**
     * @param optionalPageFooter text added after the app version at the bottom of the SAV page; empty for none
     */
    public static void initialize(Context context, GSModuleConfig config, String optionalPageFooter) {
        sContext = context;
        sModuleConfig = config;
        sOptionalPageFooter = optionalPageFooter;
        // The sync manager receives the application context rather than the context passed in.
        SyncManager.init(context.getApplicationContext());
        new SavNavigator().initNavigator(context);
    }

    public static SavApi getInstance() {
        // Both static fields set by initialize are required; without them the call throws instead
        // of building an instance.
        if (sContext == null || sModuleConfig == null) {
            throw new IllegalArgumentException("Impossible to get the instance. This class " +
                    "must be initialized before");
        }
        if (sSavApi == null) {
            // A second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (SavApi.class) {
                if (sSavApi == null) {
                    sSavApi = new SavApi();
                }
            }
        }
        return sSavApi;
    }

    public String getOptionalPageFooter() {
        return sOptionalPageFooter;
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
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }

    @Override
    public Object getRealmModule() {
        return new SavRealmModule();
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitSavInterface.class;
    }

    /**
     * The filter, sort field and sort order are ignored; every stored row is returned.
     */
    @Override
    public void query(AbsGSFilter queryFilter, String fieldSort, Sort sortOrder, GSQueryCallback<SavObjects> callback) {
        getSav(callback);
    }

    /**
     * Fetches the SAV content and replaces the stored one; a failed call or an empty body keeps the
     * stored content and reports a failure.
     */
    public void sync(final GSSyncCallback callback) {
        // A missing API version becomes an empty path segment, because Retrofit rejects a null
        // @Path value.
        String apiVersion = sModuleConfig.getAPIVersion() != null ? sModuleConfig.getAPIVersion() : "";
        ((RetrofitSavInterface) mService).syncSav(apiVersion, sModuleConfig.getLang(), sModuleConfig.getMarket(),
                Collections.singletonList(CONTENT_TYPE_SAV)).enqueue(new Callback<SavDataRoot>() {
            @Override
            public void onResponse(Call<SavDataRoot> call, Response<SavDataRoot> response) {
                // Only a successful response with a non-null body and list replaces the stored
                // content; anything else falls through to onSyncFail.
                if (response.isSuccessful() && response.body() != null && response.body().objects != null) {
                    try {
                        save(response.body().objects);
                        callback.onSyncFinish();
                        // The return keeps onSyncFail from also running after a successful save.
                        return;
                    } catch (IllegalStateException | RealmException e) {
                        // A Realm error while saving is logged and reported as a failed sync.
                        Log.e(TAG, "Sav sync fail", e);
                    }
                }
                callback.onSyncFail();
            }

            @Override
            public void onFailure(Call<SavDataRoot> call, Throwable t) {
                Log.e(TAG, "Sav sync fail", t);
                callback.onSyncFail();
            }
        });
    }

    private void save(List<SavObjects> savObjects) {
        Realm realm = getRealm();
        realm.beginTransaction();
        // Deleting every row before inserting, in one transaction, drops entries the server no
        // longer sends: with stored ids A and B and a response holding only B, only B remains.
        realm.delete(SavObjects.class);
        realm.copyToRealmOrUpdate(savObjects);
        realm.commitTransaction();
    }

    /**
     * Gives the stored SAV content (possibly empty); a Realm error goes to onQueryFail.
     */
    public void getSav(GSQueryCallback<SavObjects> callback) {
        RealmResults<SavObjects> results;
        try {
            // An empty table gives an empty result, which still goes to onQuerySuccess rather than
            // onQueryFail.
            results = getRealm().where(SavObjects.class).findAll();
        } catch (IllegalStateException | RealmException e) {
            callback.onQueryFail(new GSQueryException(e));
            return;
        }
        callback.onQuerySuccess(results);
    }

    /**
     * Deletes the stored content, takes the new configuration and rebuilds the web service.
     */
    public void resetAndReconfigure(GSModuleConfig moduleConfig) {
        // The stored content is deleted while the old configuration is still in place; initService
        // runs only after the new one is stored.
        deleteData();
        sModuleConfig = moduleConfig;
        initService();
    }
}
