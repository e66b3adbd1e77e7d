package com.zensavo.mod.user.api;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.zensavo.mod.user.R;
import com.zensavo.mod.user.data.model.Preference;
import com.zensavo.mod.user.data.model.UserRealmString;
import com.zensavo.mod.user.data.remote.adapters.GsonPreferenceAdapter;
import com.zensavo.mod.user.data.remote.interceptors.HeaderInterceptor;
import com.zensavo.mod.user.data.remote.interceptors.ResponseInterceptor;
import com.zensavo.mod.user.data.remote.interceptors.UserAgentInterceptor;
import com.zensavo.modeventcollector.GSEventCollector;

import io.realm.RealmList;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class Builder {

    // Required parameters
    private final Context context;
    private final String baseUrl;
    private final String market;
    private final String lang;
    private final String apiKey;
    private final String sourceSystem;
    private final String userAgent;

    // Optional parameters
    private int mTheme = 0;

    /**
     * When left null, build() creates this client with default timeouts and interceptors.
     */
    private OkHttpClient dcpClient;
    private OkHttpClient.Builder mSalesForceClientBuilder;
    private Interceptor interceptor;
    private String brandLabel;
    /**
     * Nullable, so build() can tell "unset" apart from any int and fall back to the resource
     * value.
     */
    private Integer timeout;
    /**
     * Instance of the EventCollector used by the DCP module to registry user events.
     */
    private GSEventCollector eventCollector;
    private Converter.Factory converterFactory;
    private boolean rcuMode;
    private String sfBaseUrl;
    private String clientId;
    private String successfulRegistrationRedirectionPath;
    private String failRegistrationRedirectionPath;

    /**
     * Main constructor.
     */
    public Builder(Context context, String baseUrl, String market, String lang, String apiKey,
                   String sourceSystem, String userAgent) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.market = market;
        this.lang = lang;
        this.apiKey = apiKey;
        this.sourceSystem = sourceSystem;
        this.userAgent = userAgent;
    }

    /**
     * Set timeout for connect Okhttp client (in seconds).
     *
     * @param timeout timeout in seconds
     * @return builder class.
     */
    public Builder setTimeout(int timeout) {
        // The value is used for both the connect and read timeouts, and only when no client is
        // supplied.
        this.timeout = timeout;
        return this;
    }

    /**
     * Allows the host application to send a specific {@link OkHttpClient}.
     *
     * @param dcpClient OkHttpClient to be used by the DCP to perform requests.
     * @return builder class
     */
    public Builder setOkHttpClient(OkHttpClient dcpClient) {
        // A client given here is used as is; build() adds no timeout or interceptors to it.
        this.dcpClient = dcpClient;
        return this;
    }

    /**
     * Allows the host application to send a specific {@link OkHttpClient}.
     *
     * @param builder OkHttpClient to be used by the DCP to perform requests.
     * @return builder class
     */
    public Builder setSFOkHttpClient(OkHttpClient.Builder builder) {
        this.mSalesForceClientBuilder = builder;
        return this;
    }

    /**
     * @param interceptor {@link Interceptor} value
     * @return builder class
     * @deprecated give a {@link Builder#setOkHttpClient(OkHttpClient)} instead
     */
    @Deprecated
    public Builder setInterceptor(Interceptor interceptor) {
        // Only applied when build() creates its own client; it is ignored if setOkHttpClient was
        // called.
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Set theme for the activities
     *
     * @param theme theme
     * @return builder
     */
    public Builder setActivityTheme(int theme) {
        this.mTheme = theme;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMarket() {
        return market;
    }

    public String getLang() {
        return lang;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public OkHttpClient getDcpClient() {
        return dcpClient;
    }

    public OkHttpClient.Builder getSalesForceClientBuilder() {
        return mSalesForceClientBuilder;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    public Builder setBrandLabel(String brandLabel) {
        this.brandLabel = brandLabel;
        return this;
    }

    public GSEventCollector getEventCollector() {
        return eventCollector;
    }

    public Builder setEventCollector(GSEventCollector eventCollector) {
        this.eventCollector = eventCollector;
        return this;
    }

    public int getTheme() {
        return mTheme;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public Builder setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    public boolean isRcuMode() {
        return rcuMode;
    }

    public String getSFBaseUrl() {
        return sfBaseUrl;
    }

    /**
     * Call it if you want to use the RCU webview.
     *
     * @param sfBaseUrl base URL of sales force
     * @return builder
     */
    public Builder setSFBaseUrl(String sfBaseUrl) {
        this.sfBaseUrl = sfBaseUrl;
        // Any of the RCU-related setters turns on rcuMode, and no setter turns it off again.
        this.rcuMode = true;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * @param clientId Client ID used in webview to get a specific configuration from
     *                 our "new rcuWebview" design (provided by client)
     */
    public Builder setClientId(String clientId) {
        this.clientId = clientId;
        this.rcuMode = true;
        return this;
    }

    public String getSuccessfulRegistrationRedirectionPath() {
        return successfulRegistrationRedirectionPath;
    }

    /**
     * @param successfulRegistrationRedirectionPath "redirectTo" parameter for query (provided by client)
     *                                              While using RCU webview after a successful registration
     *                                              on Salesforce, the server will redirect
     *                                              to that specific path upon our app
     */
    public Builder setSuccessfulRegistrationRedirectionPath(String successfulRegistrationRedirectionPath) {
        this.successfulRegistrationRedirectionPath = successfulRegistrationRedirectionPath;
        this.rcuMode = true;
        return this;
    }

    public String getFailRegistrationRedirectionPath() {
        return failRegistrationRedirectionPath;
    }

    /**
     * @param failRegistrationRedirectionPath "error" parameter for query (provided by client)
     *                                        While using RCU webview after a unsuccessful registration
     *                                        on Salesforce, the server will redirect
     *                                        to that specific path upon our app
     */
    public Builder setFailRegistrationRedirectionPath(String failRegistrationRedirectionPath) {
        this.failRegistrationRedirectionPath = failRegistrationRedirectionPath;
        this.rcuMode = true;
        return this;
    }

    /**
     * The converter factory is created before the manager so the manager sees it; the client is
     * assigned after construction.
     */
    public GSUserManager build() {
        //Initialize converterFactory if null

        if (converterFactory == null) {
            // A factory supplied by the caller replaces this whole Gson setup, including both
            // custom adapters.
            converterFactory = GsonConverterFactory.create(
                    new GsonBuilder()
                            .setDateFormat(context.getResources().getString(R.string.dcp_date_format))
                            // Create and add the custom Preference adapter to the GsonConverter
                            // factory in order to replace the default Preferences behaviour
                            .registerTypeAdapter(
                                    Preference.class,
                                    new GsonPreferenceAdapter())
                            // Create and add a custom RealmList<UserRealmString> adapter to the
                            // GsonConverter factory in order to serialize it as a plain string array
                            .registerTypeAdapter(
                                    // Type to be supported by the adapter
                                    new TypeToken<RealmList<UserRealmString>>() {}.getType(),
                                    // Adapter's specializations for the supported type
                                    new TypeAdapter<RealmList<UserRealmString>>() {
                                        @Override
                                        public void write(JsonWriter out, RealmList<UserRealmString> value) throws IOException {
                                            out.beginArray();
                                            // Null is written as an empty array, so a null list
                                            // and an empty list serialize the same.
                                            if (value != null) {
                                                for (UserRealmString item : value) {
                                                    // Each element becomes a bare JSON string rather
                                                    // than an object.
                                                    out.value(item.getVal());
                                                }
                                            }
                                            out.endArray();
                                        }

                                        @Override
                                        public RealmList<UserRealmString> read(JsonReader in) throws IOException {
                                            RealmList<UserRealmString> list = new RealmList<>();
                                            // Expects a JSON array of strings; any other token
                                            // makes the reader throw.
                                            in.beginArray();
                                            while (in.hasNext()) {
                                                UserRealmString newObject = new UserRealmString();
                                                newObject.setVal(in.nextString());
                                                list.add(newObject);
                                            }
                                            in.endArray();
                                            return list;
                                        }
                                    }
                            )
                            .create()
            );
        }

        // The default client is built only when the host gave none.
        if (dcpClient == null) {
            // Without setTimeout, both timeouts come from the dcp_timeout_in_secs integer
            // resource, in seconds.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(timeout != null
                            ? timeout
                            : context.getResources().getInteger(R.integer.dcp_timeout_in_secs), TimeUnit.SECONDS)
                    .readTimeout(timeout != null
                            ? timeout
                            : context.getResources().getInteger(R.integer.dcp_timeout_in_secs), TimeUnit.SECONDS)
                    .addInterceptor(new ResponseInterceptor(new Lazy<GSUserManager>() {
                        @Override
                        public GSUserManager getValue() {
                            return GSUserManager.getInstance();
                        }

                        @Override
                        public boolean isInitialized() {
                            // The manager is built right after this client and registers itself.
                            return GSUserManager.isInitialized();
                        }
                    }))
                    .addInterceptor(new HeaderInterceptor(new Lazy<String>() {
                        @Override
                        public String getValue() {
                            return apiKey;
                        }

                        @Override
                        public boolean isInitialized() {
                            return true;
                        }
                    }, rcuMode))
                    .addInterceptor(new UserAgentInterceptor(userAgent));

            // The deprecated extra interceptor is added last, after the built-in ones.
            if (interceptor != null) {
                clientBuilder.addInterceptor(interceptor);
            }

            dcpClient = clientBuilder.build();
        }

        // The manager's Retrofit needs the client, so the manager is built once the client exists.
        return new GSUserManager(this);
    }
}
