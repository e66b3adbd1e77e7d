package com.zensavo.mod_android_legal.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zensavo.mod_android_legal.Utils.FileUtils;
import com.zensavo.mod_android_legal.Utils.PrefHelper;
import com.zensavo.mod_android_legal.api.beans.AuthorizationDataRoot;
import com.zensavo.mod_android_legal.api.beans.AuthorizationObject;
import com.zensavo.mod_android_legal.api.beans.LegalDataRoot;
import com.zensavo.mod_android_legal.api.beans.LegalMeta;
import com.zensavo.mod_android_legal.api.beans.LegalObject;
import com.zensavo.mod_android_legal.api.beans.LegalRealmInt;
import com.zensavo.mod_android_legal.api.beans.LegalRealmString;
import com.zensavo.mod_android_legal.interfaces.LegalDialogCallback;
import com.zensavo.mod_android_legal.interfaces.LegalDialogDismissCallback;
import com.zensavo.mod_android_legal.managers.sync.SyncManager;
import com.zensavo.mod_android_legal.objects.EnumContentType;
import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.callback.GSSyncCallback;
import com.zensavo.modcore.filter.AbsGSFilter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Singleton owning the legal module's Realm and Retrofit service; initialize() must run before
 * getInstance().
 */
public class LegalApi extends AbsGSCoreApi<AbsGSFilter, LegalObject> {

    private static final String AUTHORIZATIONS_FILENAME = "authorizations.json";
    public static final String REALM_NAME = "legal.realm";
    public static final int REALM_SCHEMA_VERSION = 1;

    private static GSModuleConfig sModuleConfig;
    private static Context sContext;
    private static volatile LegalApi sLegalApi;

    private final CopyOnWriteArraySet<GSSyncCallback> mCallbacks = new CopyOnWriteArraySet<>();

    private LegalDialogCallback mLegalDialogCallback;
    private LegalDialogDismissCallback mLegalDialogDismissCallback;

    private boolean isSyncing;

    private LegalApi() {
        init();
    }

    /**
     * Initializes context & module config, and inits {@link SyncManager}
     *
     * @param context the ApplicationContext
     * @param config  GSModuleConfig
     */
    public static void initialize(Context context, GSModuleConfig config) {
        sContext = context;
        sModuleConfig = config;

        PrefHelper.init(context);
        SyncManager.init(context.getApplicationContext());
    }

    /**
     * Returns LegalApi by Singleton.
     * Must call initialize method before to get instance
     *
     * @return LegalApi instance
     */
    public static LegalApi getInstance() {
        // Both statics come from initialize(); without them the base init in the constructor has
        // no context or config to build Realm and the service from.
        if (sContext == null || sModuleConfig == null) {
            throw new IllegalArgumentException("Impossible to get the instance. This class " +
                    "must be initialized before");
        }
        // Double-checked locking; sLegalApi is volatile so another thread never sees a half-built
        // instance.
        if (sLegalApi == null) {
            synchronized (LegalApi.class) {
                if (sLegalApi == null) {
                    sLegalApi = new LegalApi();
                    // Guards against a subclass constructor that skipped init(), which would leave
                    // Realm or the service unset.
                    if (sLegalApi.getRealm() == null || sLegalApi.mService == null) {
                        throw new IllegalArgumentException("Impossible to get the instance. " +
                                "This class must call AbsGSCoreApi.init(GSModuleConfig) " +
                                "in its constructor !");
                    }
                }
            }
        }
        return sLegalApi;
    }


    @Override
    public Context getContext() {
        return sContext;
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
    public GSModuleConfig getModuleConfiguration() {
        return sModuleConfig;
    }


    @Override
    public Object getRealmModule() {
        return new LegalRealmModule();
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitLegalInterface.class;
    }

    @Override
    public void deleteData() {
        // Deletes every synced legal class in one transaction, then closes this Realm handle;
        // AuthorizationObject rows are kept.
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.delete(LegalDataRoot.class);
        realm.delete(LegalObject.class);
        realm.delete(LegalMeta.class);
        realm.delete(LegalRealmInt.class);
        realm.delete(LegalRealmString.class);
        realm.commitTransaction();
        realm.close();
        // Clearing the sync timestamp makes the next sync() call go to the network instead of
        // reporting an unexpired sync.
        PrefHelper.resetLastSyncTimeStamp();
    }

    @Override
    protected RealmMigration getDefaultRealmMigration() {
        return new LegalRealmMigration();
    }

    @Override
    protected GsonBuilder getGsonBuilder() {
        GsonBuilder gsonBuilder = super.getGsonBuilder();

        Type RealmListOfLegalRealmInt = new TypeToken<RealmList<LegalRealmInt>>() {
        }.getType();

        Type RealmListOfLegalRealmString = new TypeToken<RealmList<LegalRealmString>>() {
        }.getType();

        // Gson cannot build a RealmList of primitives, so each JSON number is wrapped in a
        // LegalRealmInt; write() is empty, so these lists only deserialize.
        TypeAdapter<RealmList<LegalRealmInt>> adapterLegal = new TypeAdapter<RealmList<LegalRealmInt>>() {
            @Override
            public void write(JsonWriter out, RealmList<LegalRealmInt> value) throws IOException {
            }

            @Override
            public RealmList<LegalRealmInt> read(JsonReader in) throws IOException {
                RealmList<LegalRealmInt> ints = new RealmList<>();
                in.beginArray();
                while (in.hasNext()) {
                    LegalRealmInt legalRealmInt = new LegalRealmInt();
                    // nextInt() throws if an element is not an int-convertible number, failing the
                    // whole parse.
                    legalRealmInt.setVal(in.nextInt());
                    ints.add(legalRealmInt);
                }
                in.endArray();
                return ints;
            }
        };

        gsonBuilder.registerTypeAdapter(RealmListOfLegalRealmInt, adapterLegal);

        // Same wrapping for string arrays, each element becoming a LegalRealmString.
        TypeAdapter<RealmList<LegalRealmString>> adapterLegalTwo = new TypeAdapter<RealmList<LegalRealmString>>() {
            @Override
            public void write(JsonWriter out, RealmList<LegalRealmString> value) throws IOException {
            }

            @Override
            public RealmList<LegalRealmString> read(JsonReader in) throws IOException {
                RealmList<LegalRealmString> strings = new RealmList<>();
                in.beginArray();

                while (in.hasNext()) {
                    LegalRealmString legalRealmString = new LegalRealmString();
                    legalRealmString.setVal(in.nextString());
                    strings.add(legalRealmString);
                }

                in.endArray();

                return strings;
            }
        };

        gsonBuilder.registerTypeAdapter(RealmListOfLegalRealmString, adapterLegalTwo);

        return gsonBuilder;
    }


    /**
     * Calls the API to get legals elements and saves them to realm
     *
     * @param gsSyncCallback : Provider Callback Sync
     */
    public void sync(GSSyncCallback gsSyncCallback) {
        // The callback is kept even when no request starts, so a caller joining an in-flight sync
        // is notified when it ends.
        mCallbacks.add(gsSyncCallback);

        // isSyncing is a plain field read and written without locking; it only prevents a second
        // request while one is pending.
        if (!isSyncing) {
            if (PrefHelper.isSyncExpired()) {
                isSyncing = true;

                // Every known content type is requested in one call.
                List<String> types = new ArrayList<>();
                for (EnumContentType type : EnumContentType.values()) {
                    types.add(type.toString());
                }

                // A null API version becomes an empty path segment rather than the literal "null".
                String apiVersion = sModuleConfig.getAPIVersion() != null ? sModuleConfig
                        .getAPIVersion() : "";
                ((RetrofitLegalInterface)mService).syncLegal(apiVersion, sModuleConfig
                        .getLang(), sModuleConfig.getMarket(), types).enqueue(new Callback<LegalDataRoot>() {
                    @Override
                    public void onResponse(Call<LegalDataRoot> call, Response<LegalDataRoot> response) {
                        processSyncResponse(response);
                    }

                    @Override
                    public void onFailure(Call<LegalDataRoot> call, Throwable t) {
                        // The flag is cleared before broadcasting so a callback may start a new
                        // sync.
                        isSyncing = false;
                        t.printStackTrace();
                        broadcastSyncFail();
                    }
                });
            } else {
                //Return finish sync because the last sync hasn't expired yet
                broadcastSyncFinish();
            }
        } else {
            Log.w("AbstractApi", "LegalApi.sync() called but we are already syncing...");
        }
    }

    @Override
    public void query(AbsGSFilter absGSFilter, String columnToOrder, GSQueryCallback<LegalObject> queryCallback) {

    }

    @Override
    public void query(AbsGSFilter absGSFilter, String columnToOrder, Sort order, GSQueryCallback<LegalObject> queryCallback) {

    }



    /* ***************************************************************************************
    *                                  COOKIES METHODS
    * *************************************************************************************** */

    /**
     * Check if cookies have already been made available.
     *
     * @return true or false
     */
    public boolean isCookiesAvailable() {
        // True once any authorization row exists, e.g. after loadCookies().
        return !getRealm().where(AuthorizationObject.class).findAll().isEmpty();
    }


    /**
     * Check if cookies have already been saved.
     *
     * @return true or false
     */
    public boolean isSavedCookies() {
        long validationDateTimeStamp = getValidationDate();

        // Zero means never validated or reset by resetAllCookiesTrackers().
        if (validationDateTimeStamp == 0)
            return false;

        Calendar dateWithOffset = Calendar.getInstance();
        dateWithOffset.setTimeInMillis(getValidationDate());
        // Consent stays valid for 13 months, e.g. validated on 15 Jan 2023 holds until 15 Feb 2024
        // inclusive.
        dateWithOffset.add(Calendar.MONTH, 13);

        Calendar calendar = Calendar.getInstance();
        //Check if current time stamp is lower than validation timestamp with offset of 13 months
        return calendar.getTimeInMillis() <= dateWithOffset.getTimeInMillis();
    }

    private void saveValidationDate(long timeStamp) {
        PrefHelper.setValidationDateTimestamp(timeStamp);
    }


    /**
     * Return the last saved timeStamp
     *
     * @return timeStamp
     */
    public long getValidationDate() {
        return PrefHelper.getValidationDateTimestamp();
    }


    /**
     * return All the Cookies available in realm
     *
     * @param queryCallback queryCallBack
     */
    public void getCookies(GSQueryCallback<AuthorizationObject> queryCallback) {
        RealmResults<AuthorizationObject> mAuthorizationObjectRealmResults =
                getRealm().where(AuthorizationObject.class).findAll();
        queryCallback.onQuerySuccess(mAuthorizationObjectRealmResults);
    }


    /**
     * Load local cookies and save them to realm
     */
    public void loadCookies() {
        // Authorizations are seeded from a bundled asset file, not from the server.
        String cookiesContent = FileUtils.loadStringFromAssetFile(sContext, AUTHORIZATIONS_FILENAME);
        parseAuthorizationsFromJson(cookiesContent);
    }


    /**
     * Converts a String extracted from JSON to an AuthorizationObject
     *
     * @param jsonContent String extracted from JSON
     */
    private void parseAuthorizationsFromJson(String jsonContent) {
        Gson gson = new Gson();
        AuthorizationDataRoot authorizationDataRoot;
        try {
            // If the content parses to null, the following call throws NullPointerException, which
            // is not caught here.
            authorizationDataRoot = gson.fromJson(jsonContent, AuthorizationDataRoot.class);
            saveDataToRealm(authorizationDataRoot.getAuthorizationObjects());
        } catch (JsonSyntaxException e) {
            Log.w("AbstractApi", "parseAuthorizationsFromJson(): " + e);
        }
    }

    /**
     * Replaces all stored authorizations with the given list while keeping each matching row's
     * user choice.
     */
    private void saveDataToRealm(List<AuthorizationObject> authorizationObjectsList) {
        getRealm().beginTransaction();
        /* Keep the previous appState of each AuthorizationObject already stored in realm
         * when saving it again */
        RealmResults<AuthorizationObject> results = getRealm().where(AuthorizationObject.class).findAll();

        long storedValidationDate = PrefHelper.getValidationDateTimestamp();
        long maxValidationDate = storedValidationDate;
        for (AuthorizationObject authorizationRealObjectFromJson : authorizationObjectsList) {
            for (AuthorizationObject authorizationObjectFromRealm : results) {
                // Ids match ignoring case; a null id in the incoming list throws.
                if (authorizationRealObjectFromJson.getId().equalsIgnoreCase(authorizationObjectFromRealm.getId())) {
                    authorizationRealObjectFromJson.setAppState(authorizationObjectFromRealm.getAppState());
                    // Keep the most recent validation date
                    long currentCookieValidationDate = authorizationObjectFromRealm.getValidationDate();
                    // The stored timestamp only ever moves forward here, e.g. stored 100 and row
                    // date 250 gives 250.
                    if (currentCookieValidationDate > maxValidationDate) {
                        maxValidationDate = currentCookieValidationDate;
                    }
                }
            }
        }
        PrefHelper.setValidationDateTimestamp(maxValidationDate);

        // Deleting first drops authorizations absent from the new list; the appState copied above
        // survives because it was read before the delete.
        getRealm().delete(AuthorizationObject.class);
        getRealm().copyToRealmOrUpdate(authorizationObjectsList);
        getRealm().commitTransaction();
    }

    /**
     * Saves a boolean indicating whether the cookies are available or not and a new timestamp to
     * realm
     *
     * @param cookiesId   the cookies id
     * @param isAvailable true or false
     */
    public void saveCookiesState(final String cookiesId, boolean isAvailable) {
        // The query runs before the transaction; an unknown id gives null and nothing is saved.
        AuthorizationObject authorizationObjects = getRealm().where(AuthorizationObject.class)
                .equalTo("id", cookiesId).findFirst();
        if (authorizationObjects == null) {
            return;
        }

        getRealm().beginTransaction();
        authorizationObjects.setAppState(isAvailable);
        // Any single change stamps the global validation date, restarting the 13-month window.
        saveValidationDate(System.currentTimeMillis());
        getRealm().commitTransaction();
    }

    /**
     * Save the timestamp for the given cookies
     *
     * @param cookiesId the cookies id
     * @param timeStamp the last validate date
     */
    public void saveCookiesTimeStamp(final String cookiesId, long timeStamp) {
        AuthorizationObject authorizationObjects = getRealm().where(AuthorizationObject.class)
                .equalTo("id", cookiesId).findFirst();

        getRealm().beginTransaction();
        saveValidationDate(timeStamp);
        getRealm().commitTransaction();
    }

    /**
     * Save cookies' authorizations collection. Completes with a timestamp to indicate when the operation occurred
     *
     * @param cookiesList cookies authorizations list
     */
    public void saveCookiesState(Map<String, Boolean> cookiesList) {
        // All changes share one transaction and one timestamp; keys absent from Realm are skipped.
        getRealm().beginTransaction();
        this.saveValidationDate(System.currentTimeMillis());
        for (Map.Entry<String, Boolean> authorization : cookiesList.entrySet()) {
            AuthorizationObject authorizationObjects = getRealm().where(AuthorizationObject.class)
                    .equalTo("id", authorization.getKey()).findFirst();
            if (authorizationObjects != null) {
                authorizationObjects.setAppState(authorization.getValue());
            }
        }
        getRealm().commitTransaction();
    }

    /**
     * Changes the authorization to accept cookies for all authorizations and saves a new timestamp to indicate
     * when the operation occurred
     */
    public void enableAllCookiesTrackers() {
        this.setAllCookiesTrackers(true);
    }

    /**
     * Changes all the authorizations to refuse cookies for all trackers and saves a new timestamp to indicate
     * when the operation occurred
     */
    public void disableAllCookiesTrackers() {
        this.setAllCookiesTrackers(false);
    }

    /**
     * In order to store that first time was done,
     * The last validation date will set at zero
     * And the all of the authorizations will be set to accept each one of the cookies
     */
    public void resetAllCookiesTrackers() {
        RealmResults<AuthorizationObject> authorizationObjects = getRealm().where(AuthorizationObject.class)
                .findAll();

        getRealm().beginTransaction();
        // The date reset runs once per row but writes the same zero; with no rows the date is left
        // unchanged.
        for (AuthorizationObject authorizationObject : authorizationObjects) {
            saveValidationDate(0L);
            authorizationObject.setAppState(true);
        }
        getRealm().commitTransaction();
    }

    /**
     * Builds an id-to-state map so the bulk path reuses saveCookiesState and its single timestamp.
     */
    private void setAllCookiesTrackers(boolean isAvailable) {
        RealmResults<AuthorizationObject> authorizationObjects = getRealm().where(AuthorizationObject.class)
                .findAll();

        Map<String, Boolean> authorizationList = new HashMap<>();
        for (AuthorizationObject authorizationObject : authorizationObjects) {
            authorizationList.put(authorizationObject.getId(), isAvailable);
        }
        this.saveCookiesState(authorizationList);
    }

    /**
     * Deletes all data from module, saves new configuration, and re-initializes the service.
     *
     * @param moduleConfig the custom configuration to save
     */
    public void resetAndReconfigure(GSModuleConfig moduleConfig) {
        // Data is wiped before the new config is stored so content from the old market or language
        // cannot linger.
        deleteData();
        sModuleConfig = moduleConfig;
        initService();
    }


    public LegalDialogCallback getLegalDialogCallback() {
        return mLegalDialogCallback;
    }

    public void setLegalDialogCallback(LegalDialogCallback legalDialogCallback) {
        this.mLegalDialogCallback = legalDialogCallback;
    }

    public LegalDialogDismissCallback getLegalDialogDismissCallback() {
        return mLegalDialogDismissCallback;
    }

    public void setLegalDialogDismissCallback(LegalDialogDismissCallback legalDialogDismissCallback) {
        this.mLegalDialogDismissCallback = legalDialogDismissCallback;
    }

    /**
     * Reset value of mLegalDialogDismissCallback to null
     */
    public void resetLegalDialogDismissCallback() {
        mLegalDialogDismissCallback = null;
    }

    /**
     * Check if cookies authorization
     * Find by cookie id in the realm
     * And check is the cookie is enable
     *
     * @param cookieId to find
     * @return cookies acceptation
     */
    public boolean isCookiesAllowed(String cookieId) {
        // Try-with-resources closes the Realm instance obtained here after the lookup.
        try (Realm realm = getRealm()) {
            AuthorizationObject authorizationObject = realm.where(AuthorizationObject.class)
                    .equalTo("id", cookieId)
                    .findFirst();
            // An unknown cookie id counts as not allowed.
            return (authorizationObject != null && authorizationObject.getAppState());
        }
    }

    private void processSyncResponse(Response<LegalDataRoot> legal) {
        // Only a successful response with a body is saved; an HTTP error or an empty body reports
        // failure.
        if (legal.body() != null && legal.isSuccessful()) {
            try {
                // The timestamp is written only after the save succeeds.
                saveDataToRealm(legal);
                PrefHelper.setLastSyncTimestamp(System.currentTimeMillis());
                broadcastSyncFinish();
            } catch (IllegalStateException | RealmException | IllegalArgumentException sax) {
                Log.e("AbstractApi", "Sync fail", sax);
                if (getRealm().isInTransaction()) {
                    getRealm().cancelTransaction();
                }
                broadcastSyncFail();
            }
        } else {
            broadcastSyncFail();
        }
        // Cleared on every path so later sync() calls are not rejected forever.
        isSyncing = false;
    }

    private void saveDataToRealm(Response<LegalDataRoot> legalData) {
        getRealm().beginTransaction();

        /* Keep the previous appState and date of each LegalObject already stored in realm
         * when saving it again */
        RealmResults<LegalObject> results = getRealm().where(LegalObject.class).findAll();

        // The server list replaces stored objects; appState and date are carried over by id so
        // local state survives a resync.
        RealmList<LegalObject> legalObjects = legalData.body().getObjects();
        if (legalObjects != null) {
            for (LegalObject legalObjectFromJson : legalObjects) {
                for (LegalObject mealObjectFromRealm : results) {
                    if (legalObjectFromJson.getId().equalsIgnoreCase(mealObjectFromRealm.getId())) {
                        legalObjectFromJson.setAppState(mealObjectFromRealm.getAppState());
                        legalObjectFromJson.setDate(mealObjectFromRealm.getDate());
                    }
                }
            }
        } else {
            Log.i("AbstractApi", "saveDataToRealm(): not any legal object to save");
        }

        // Runs even when the list is null, which clears all stored LegalObjects.
        getRealm().delete(LegalObject.class);
        getRealm().copyToRealmOrUpdate(legalObjects);
        getRealm().commitTransaction();
    }

    private void broadcastSyncFinish() {
        for (GSSyncCallback gsSyncCallback : mCallbacks) {
            gsSyncCallback.onSyncFinish();
        }
        // Callbacks fire once per sync, then are dropped so the next sync starts with an empty
        // set.
        unregisterSyncCallbacks();
    }

    private void broadcastSyncFail() {
        for (GSSyncCallback gsSyncCallback : mCallbacks) {
            gsSyncCallback.onSyncFail();
        }
        unregisterSyncCallbacks();
    }

    private void unregisterSyncCallbacks() {
        mCallbacks.clear();
    }

    /**
     * Calls the GSQueryCallback functions with a realm object containing all LegalObject
     *
     * @param queryCallback : callback with a list of LegalObject
     */
    public void getContentType(GSQueryCallback<LegalObject> queryCallback) {
        RealmResults<LegalObject> realmObjects = getRealm()
                .where(LegalObject.class)
                .findAll();

        queryCallback.onQuerySuccess(realmObjects);
    }

    /**
     * Calls the GSQueryCallback functions with a realm object containing all LegalObject with the
     * specific type
     *
     * @param type          : requested type
     * @param queryCallback : callback with a list of LegalObject
     */
    public void getContentType(EnumContentType type, GSQueryCallback<LegalObject> queryCallback) {
        RealmQuery<LegalObject> realmObjectsQuery = getRealm()
                .where(LegalObject.class);

        // A null type returns every LegalObject.
        if (type != null) {
            realmObjectsQuery.equalTo("type", type.toString());
        }

        RealmResults<LegalObject> realmResult = realmObjectsQuery.findAll();
        queryCallback.onQuerySuccess(realmResult);
    }

    /**
     * Calls the GSQueryCallback functions with a realm object containing all LegalObject
     * corresponding to the list of given types
     *
     * @param types         : list of requested types
     * @param queryCallback : callback with a list of LegalObject
     */
    public void getContentType(List<EnumContentType> types, GSQueryCallback<LegalObject> queryCallback) {
        RealmQuery<LegalObject> realmObjectsQuery = getRealm()
                .where(LegalObject.class);

        if (types != null && !types.isEmpty()) {
            boolean first = true;
            for (EnumContentType type : types) {
                // Each type is ORed into the query; a null or empty list returns every object.
                if (!first) {
                    realmObjectsQuery.or();
                }
                first = false;
                realmObjectsQuery.equalTo("type", type.toString());
            }
        }

        RealmResults<LegalObject> realmResult = realmObjectsQuery.findAll();
        queryCallback.onQuerySuccess(realmResult);
    }

    /**
     * Calls the GSQueryCallback functions with a realm object containing a LegalObject corresponding
     * to the given id
     *
     * @param id            : unique content id
     * @param queryCallback : callback with a list of LegalObject
     */
    public void getContentId(String id, GSQueryCallback<LegalObject> queryCallback) {
        RealmQuery<LegalObject> realmObjectsQuery = getRealm()
                .where(LegalObject.class);

        // A null id returns every LegalObject, not none.
        if (id != null) {
            realmObjectsQuery.equalTo("id", id);
        }

        RealmResults<LegalObject> realmResult = realmObjectsQuery.findAll();
        queryCallback.onQuerySuccess(realmResult);
    }

    /**
     * Calls the GSQueryCallback functions with a realm object containing all LegalObject
     * corresponding to the given list of ids
     *
     * @param ids           : unique content id
     * @param queryCallback : callback with a list of LegalObject
     */
    public void getContentId(List<String> ids, GSQueryCallback<LegalObject> queryCallback) {
        RealmQuery<LegalObject> realmObjectsQuery = getRealm()
                .where(LegalObject.class);

        if (ids != null && !ids.isEmpty()) {
            boolean first = true;
            for (String id : ids) {
                // Each id is ORed into the query; a null or empty list returns every object.
                if (!first) {
                    realmObjectsQuery.or();
                }
                first = false;
                realmObjectsQuery.equalTo("id", id);
            }
        }

        RealmResults<LegalObject> realmResult = realmObjectsQuery.findAll();
        queryCallback.onQuerySuccess(realmResult);
    }
}
