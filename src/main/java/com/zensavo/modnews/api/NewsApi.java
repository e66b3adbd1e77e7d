package com.zensavo.modnews.api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.callback.GSSyncCallback;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modimageloader.contract.GSImageLoaderUrlFormatter;
import com.zensavo.modnews.R;
import com.zensavo.modnews.beans.NewsDataRoot;
import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.beans.NewsRealmString;
import com.zensavo.modnews.imageloader.ImageLoaderDCPOriginalFormatter;
import com.zensavo.modnews.imageloader.ImageLoaderDCPSizeFormatter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Singleton API of the news module; initialize() must be called before getInstance().
 */
public class NewsApi extends AbsGSCoreApi<NewsFilter, NewsObjects> {
    public static final String TAG = "NewsApi";

    /**
     * Passed to Realm as the schema version of news.realm.
     */
    public static final int REALM_SCHEMA_VERSION = 3;
    public static final String REALM_NAME = "news.realm";

    //contains the News Module Configuration : eg : lang & market
    private static GSModuleConfig sModuleConfig;

    private static Context sContext;

   // Instance of the News SDK
    private static volatile NewsApi sNewsApi;

    // Callbacks waiting for the end of the current synchronization
    private final CopyOnWriteArraySet<GSSyncCallback> mCallbacks = new CopyOnWriteArraySet<>();

    // Flag stating if a synchronization is already in progress
    private boolean isSyncing;
    private String mYoutubeApikey;

    private NewsApi() {
        init();
    }


    /**
     * Stores the context and configuration, then sets up image sizes as fractions of the screen.
     * For a 1080x1920 screen: thumb 270x480, small 360x640, medium 540x960, large 1080x1920.
     */
    public static void initialize(Context context, GSModuleConfig moduleSebConfiguration) {
        NewsApi.sContext = context;
        NewsApi.sModuleConfig = moduleSebConfiguration;

        int screenWidth = ImageLoaderUtils.getDeviceWidthPx(context);
        int screenHeight = ImageLoaderUtils.getDeviceHeightPxInLargeFormat(context);

        String thumb = Integer.toString(screenWidth / 4) + "x" + Integer.toString(screenHeight / 4);
        String small = Integer.toString(screenWidth / 3) + "x" + Integer.toString(screenHeight / 3);
        String medium = Integer.toString(screenWidth / 2) + "x" + Integer.toString(screenHeight / 2);
        String large = Integer.toString(screenWidth) + "x" + Integer.toString(screenHeight);

        Resolution resolution = new Resolution("thumb", thumb, small, medium, large);

        List<GSImageLoaderUrlFormatter> formatterList = new ArrayList<>();
        formatterList.add(new ImageLoaderDCPSizeFormatter());
        formatterList.add(new ImageLoaderDCPOriginalFormatter());

        GSImageLoaderManager.init(context, new GSImageLoaderConfiguration.Builder()
                .useDefaultImpl()
                .withSizeManagement(CompatibilityUtil.isTablet(context), formatterList, resolution, resolution, Resolution.ResolutionType.LOW)
                .build());
    }

    /**
     * Used to access the instance of the SDK.
     * <p/>
     * <p>NewsApi.initialize(context, moduleConfiguration) must be called once before use and ensure that the context is not null </p>
     *
     * @return the NewsApi instance
     * @throws IllegalArgumentException if the SDK is not initialized
     */
    public static NewsApi getInstance() {
        // Throws until initialize() has supplied both the context and the configuration.
        synchronized (NewsApi.class) {
            if (sContext == null || sModuleConfig == null) {
                throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
            }
            if (sNewsApi == null) {
                synchronized (NewsApi.class) {
                    if (sNewsApi == null) {
                        sNewsApi = new NewsApi();
                        // The base class init() must set mService; without it the instance cannot
                        // sync.
                        if (sNewsApi.mService == null) {
                            throw new IllegalArgumentException("Impossible to get the instance. This class must call AbsGSCoreApi.init(GSModuleConfig) in its constructor !");
                        }
                    }
                }
            }
            return sNewsApi;
        }
    }

    /**
     * @return the Realm module holding the news objects
     */

    @Override
    public Object getRealmModule() {
        return new NewsRealmModule();
    }

    @Override
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    public Context getContext() {
        return sContext;
    }

    /**
     * @return The module configuration
     */
    @Override
    public GSModuleConfig getModuleConfiguration() {
        return sModuleConfig;
    }


    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitNewsInterface.class;
    }


    /**
     * A null filter is replaced by an empty NewsFilter. Query errors go to onQueryFail instead of
     * being thrown.
     */
    @Override
    public void query(NewsFilter filter, String field, Sort sort, GSQueryCallback<NewsObjects> callback) {
        try {
            if (filter == null) {
                filter = new NewsFilter();
            }
            RealmResults<NewsObjects> result = ((NewsQuery) new NewsQuery().withFilter(filter)).getResult(field, sort);
            callback.onQuerySuccess(result);
        } catch (GSQueryException e) {
            e.printStackTrace();
            callback.onQueryFail(e);
        }
    }

    /**
     * Default query with the possibility to add a field sort and its type sort
     *
     * @param filter        filter that you want
     * @param callback      which returns the list of NewsObjects
     * @param aFieldsName   the list of the name of fields you want to sort to
     * @param aSortValues   the list of type sort of each field
     */
    public void query(NewsFilter filter, String[] aFieldsName, Sort[] aSortValues, GSQueryCallback<NewsObjects> callback) {
        try {
            if (filter == null) {
                filter = new NewsFilter();
            }
            RealmResults<NewsObjects> result = ((NewsQuery) new NewsQuery().withFilter(filter)).getResult(aFieldsName, aSortValues);
            callback.onQuerySuccess(result);
        } catch (GSQueryException e) {
            e.printStackTrace();
            callback.onQueryFail(e);
        }
    }

    public void setYoutubeApiKey(String youtubeApiKey) {
        mYoutubeApikey = youtubeApiKey;
    }

    public String getYoutubeApiKey() {
        return mYoutubeApikey;
    }

    /**
     * Remove or Add a "mandatory upgrade app" news
     *
     * @param enable true to add the upgrade news after removing the existing one
     */
    public void setShouldUpgrade(boolean enable) {
        // Always deletes the existing upgrade news before adding a new one, so at most one exists.
        Realm realm = getRealm();

        RealmResults<NewsObjects> news = realm
                .where(NewsObjects.class)
                .equalTo("type", NewsObjects.NEWS_TYPE.SHOULD_UPGRADE.toString())
                .findAll();


        realm.beginTransaction();
        news.deleteAllFromRealm();
        realm.commitTransaction();

        if (enable) {
            Uri uri = Uri.parse(String.format(sContext.getString(R.string.open_playstore), sContext.getPackageName()));

            realm.beginTransaction();
            // The type string is used as the primary key, so the upgrade news has a fixed id.
            NewsObjects upgradeApp = realm.createObject(NewsObjects.class, NewsObjects.NEWS_TYPE.SHOULD_UPGRADE.toString());
            upgradeApp.setTitle(sContext.getString(R.string.news_should_upgrade_short_message));
            upgradeApp.setSubtitle(sContext.getString(R.string.news_should_upgrade_news_message));
            upgradeApp.setType(NewsObjects.NEWS_TYPE.SHOULD_UPGRADE);
            upgradeApp.setExternalLink(uri.toString());
            // An order of "-1" sorts before any news with a non-negative order in
            // sortNewsObjectList.
            upgradeApp.setOrder("-1");
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Local data is removed before the configuration changes, so no news from the old lang or
     * market remains.
     */
    public void resetAndReconfigure(GSModuleConfig moduleConfiguration) {
        deleteData();
        sModuleConfig = moduleConfiguration;
        initService();
    }

    /*****************   SYNCHRONIZATION OF NEWS *****************/

    /**
     * Launch a synchronisation of the news with the backend server.
     *
     * @param callback once the synchronisation is done, or if it fail, will be called with the status of the synchronization
     */
    public void sync(GSSyncCallback callback) {
        // Every caller is registered, so callers arriving during a sync are notified by that same
        // sync.
        mCallbacks.add(callback);
        if (!isSyncing) {
            isSyncing = true;
            // Request timestamp in seconds since the epoch.
            int date = (int) (System.currentTimeMillis() / 1000);
            ((RetrofitNewsInterface) mService).syncNews(date, sModuleConfig.getLang(), sModuleConfig.getMarket()).enqueue(new Callback<NewsDataRoot>() {
                @Override
                public void onResponse(Call<NewsDataRoot> call, Response<NewsDataRoot> response) {
                    NewsDataRoot newsDataRoot = response.body();
                    // A null body or an unsuccessful status falls through to broadcastSyncFail.
                    if (newsDataRoot != null && response.isSuccessful()) {
                        Realm realm = null;
                        try {
                            // save all objects
                            realm = getRealm();
                            realm.beginTransaction();
                            // Deletions and updates run in one transaction, so readers never see a
                            // partial sync.
                            removeObjectsAfterSyncing(realm, newsDataRoot);
                            realm.copyToRealmOrUpdate(newsDataRoot.getObjects());
                            realm.commitTransaction();
                            realm.close();
                            // Callbacks run before isSyncing is reset, so a sync started from a
                            // callback is refused with a warning.
                            broadcastSyncFinish();
                            isSyncing = false;
                            return;
                        } catch (IllegalStateException | RealmException | IllegalArgumentException e) {
                            Timber.e(e);
                            if (realm != null && !realm.isClosed()) {
                                if (realm.isInTransaction()) {
                                    realm.cancelTransaction();
                                }
                                realm.close();
                            }
                        }
                    }
                    isSyncing = false;
                    broadcastSyncFail();
                }

                @Override
                public void onFailure(Call<NewsDataRoot> call, Throwable t) {
                    isSyncing = false;
                    Timber.w(t);
                    broadcastSyncFail();
                }
            });
        } else {
            Log.w(TAG, "NewsApi.sync() called but we are already syncing... Stop spamming !");
        }
    }

    /**
     * When the news are synchronize, we wait for a list of news id that should be remove from our
     * local database.
     *
     * @param realm the realm instance use to delete objects
     * @param data  server's data synchronize
     */
    private void removeObjectsAfterSyncing(Realm realm, NewsDataRoot data) {
        RealmList<NewsRealmString> deleteList = data.getDeleted();
        if (deleteList != null && !deleteList.isEmpty()) {
            RealmQuery<NewsObjects> query = realm.where(NewsObjects.class);

            // Builds "id == a OR id == b OR ... OR id == last". The loop stops one item short so
            // no trailing or() is left.
            for (int i = 0; i < deleteList.size() - 1; i++) {
                query.equalTo("id", deleteList.get(i).getVal());
                query.or();
            }

            query.equalTo("id", deleteList.last().getVal());
            RealmResults<NewsObjects> resultDelete = query.findAll();
            resultDelete.deleteAllFromRealm();
        }
    }


    @Override
    protected GsonBuilder getGsonBuilder() {
        GsonBuilder gsonBuilder = super.getGsonBuilder();
        // Server ids arrive as a JSON array of strings; each one is wrapped in a NewsRealmString
        // so Realm can store the list.
        gsonBuilder.registerTypeAdapter(new TypeToken<RealmList<NewsRealmString>>() {
        }.getType(), new TypeAdapter<RealmList<NewsRealmString>>() {
            @Override
            public RealmList<NewsRealmString> read(JsonReader in) throws IOException {
                RealmList<NewsRealmString> result = new RealmList<>();
                in.beginArray();
                while (in.hasNext()) {
                    NewsRealmString newsRealmString = new NewsRealmString();
                    newsRealmString.setVal(in.nextString());
                    result.add(newsRealmString);
                }
                in.endArray();
                return result;
            }

            // Serialisation writes nothing for this type; only reading is used.
            @Override
            public void write(JsonWriter out, RealmList<NewsRealmString> listDeletedString) throws IOException {
            }
        });
        return gsonBuilder;
    }


    /**
     * Notify the manager of the success of the synchronization.
     */
    private void broadcastSyncFinish() {
        // Callbacks are cleared after notification, so each registration receives at most one
        // outcome.
        for (GSSyncCallback c : mCallbacks) {
            c.onSyncFinish();
        }
        unregisterSyncCallbacks();
    }

    /**
     * Notify the manager of the failure of the synchronization.
     */
    private void broadcastSyncFail() {
        List<GSSyncCallback> callbacks = new ArrayList<>(mCallbacks);
        unregisterSyncCallbacks();
        for (GSSyncCallback c : callbacks) {
            c.onSyncFail();
        }
    }

    /**
     * Remove all callback liked on the synchronization of News data.
     */
    private void unregisterSyncCallbacks() {
        mCallbacks.clear();
    }
}
