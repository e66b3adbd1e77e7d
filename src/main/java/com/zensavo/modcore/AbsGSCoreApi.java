/*
 * Base for modules that pair a Retrofit web service with a Realm database. Subclasses supply the
 * configuration, context, Retrofit interface, Realm name, module and schema version, and implement
 * the sorted query. init must run before use: it initializes Joda time and Realm, then builds
 * mService from an OkHttp client and a Gson converter. getRealm builds the RealmConfiguration once
 * and then opens a new Realm per call. The shorter query overloads fill in no sort field and
 * ascending order.
 */
package com.zensavo.modcore;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.danlew.android.joda.JodaTimeAndroid;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AbsGSCoreApi<T extends AbsGSFilter, Q extends RealmModel> {

    public static final String TAG = "AbstractApi";

    /**
     * Connect timeout, in seconds, used when the module configuration reports zero or a negative
     * value.
     */
    public static final int HTTP_TIMEOUT_SECONDS = 10;

    /**
     * Holds the proxy Retrofit creates for getRetrofitInterfaceClass(); it is typed as Object, so
     * subclasses cast it to their interface.
     */
    protected Object mService;

    protected RealmConfiguration mRealmConfiguration;

    /**
     * Realm.init must come before any getRealm call, and initService reads the module
     * configuration for the base URL, client and key.
     */
    protected void init() {
        JodaTimeAndroid.init(getContext());
        initRealm();
        initService();
    }

    protected void initRealm() {
        Realm.init(getContext());
    }

    protected abstract int getRealmSchemaVersion();

    /**
     * Returning null here makes getRealm delete the database on a schema mismatch unless the
     * module configuration supplies a migration.
     */
    protected RealmMigration getDefaultRealmMigration() {
        return null;
    }

    protected void initService() {
        OkHttpClient okHttpClient = null;

        okHttpClient = getModuleConfiguration().getOkHttpClient();

        // A client supplied by the configuration is used as is, so none of the logging, API-key
        // header or timeout setup below is applied to it.
        if (getModuleConfiguration().getOkHttpClient() == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(getInterceptorLogLevel());

            GSHeaderInterceptor mGsHeaderInterceptor = new GSHeaderInterceptor(getModuleConfiguration().getApiKey());

            // Override timeout to 10 seconds if "getModuleConfiguration().getHttpTimeoutSeconds()" gave us 0
            long httpTimeoutSeconds = getModuleConfiguration().getHttpTimeoutSeconds();
            // For example, a configured 0 becomes 10 seconds, while 30 stays 30; only the connect
            // timeout is set, so read and write timeouts keep OkHttp's defaults.
            if (httpTimeoutSeconds <= 0) {
                httpTimeoutSeconds = HTTP_TIMEOUT_SECONDS;
            }

            // Application interceptors run in the order they are added, so the logger sees each
            // request before GSHeaderInterceptor adds its headers.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(mGsHeaderInterceptor)
                    .connectTimeout(httpTimeoutSeconds, TimeUnit.SECONDS)
                    .build();
        }

        Retrofit.Builder retrofitBuilder = createRetrofitBuilder(okHttpClient);

        Retrofit retrofit = retrofitBuilder.build();

        mService = retrofit.create(getRetrofitInterfaceClass());
    }

    /**
     * Subclasses can override this to add converters or call adapters; the base URL comes from the
     * module configuration and must be one Retrofit accepts.
     */
    protected Retrofit.Builder createRetrofitBuilder(OkHttpClient okHttpClient){
        return new Retrofit.Builder()
                .baseUrl(getModuleConfiguration().getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(getGson()));
    }

    protected HttpLoggingInterceptor.Level getInterceptorLogLevel(){
        return HttpLoggingInterceptor.Level.BASIC;
    }

    /**
     * Dates are written with the pattern set here but read through the registered deserializer,
     * because an adapter registered for Date takes precedence over the date-format adapter when
     * parsing.
     */
    protected GsonBuilder getGsonBuilder(){
        Type dateType2 = new TypeToken<Date>(){
        }.getType();

        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.ssssss")
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f){
                        // Skips only the fields declared by RealmObject itself, so subclass model
                        // fields are still serialized.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(dateType2, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // Parses the JSON string with Joda's ISO-8601 parser; a value it cannot
                        // parse makes Joda throw IllegalArgumentException.
                        return DateTime.parse(json.getAsString()).toDate();
                    }
                });
    }

    /**
     * Builds a new Gson from getGsonBuilder, so overrides of that builder reach the Retrofit
     * converter.
     */
    private Gson getGson(){
        return getGsonBuilder().create();
    }

    public Realm getRealm() {
        // The configuration is built on the first call and reused afterwards, so later changes to
        // the module configuration or schema version have no effect.
        if (mRealmConfiguration == null) {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                    .name(getRealmName())
                    .modules(getRealmModule())
                    .schemaVersion(getRealmSchemaVersion());

            // Migration precedence: the module configuration's migration first, then the subclass
            // default, and otherwise the database file is deleted and recreated whenever the
            // schema version requires a migration.
            RealmMigration customRealmMigration = getModuleConfiguration().getCustomRealmMigration();
            if (customRealmMigration != null) {
                builder.migration(customRealmMigration);
            } else {
                RealmMigration defaultRealmMigration = getDefaultRealmMigration();
                if (defaultRealmMigration != null) {
                    builder.migration(defaultRealmMigration);
                } else {
                    builder.deleteRealmIfMigrationNeeded();
                }
            }

            mRealmConfiguration = builder.build();
        }
        // Each call returns a Realm instance that the caller must close, as deleteData does.
        return Realm.getInstance(mRealmConfiguration);
    }

    public abstract void query(T queryFilter, String fieldSort, Sort sortOrder, GSQueryCallback<Q> callback);

    public void query(T queryFilter, GSQueryCallback<Q> callback) {
        query(queryFilter, null, callback);
    }

    public void query(T queryFilter, String fieldSort, GSQueryCallback<Q> callback) {
        query(queryFilter, fieldSort, Sort.ASCENDING, callback);
    }

    /**
     * Removes every object in this module's Realm in one transaction, then closes the instance
     * opened by getRealm.
     */
    public void deleteData() {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    public abstract GSModuleConfig getModuleConfiguration();

    public abstract Class getRetrofitInterfaceClass();

    public abstract String getRealmName();

    public abstract Context getContext();

    public abstract Object getRealmModule();

}
