package com.zensavo.cookeat.dynamiclink.api;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zensavo.cookeat.dynamiclink.beans.Link;
import com.zensavo.cookeat.dynamiclink.beans.LinkDeserializer;
import com.zensavo.cookeat.dynamiclink.data.DynamicLinkDataSource;
import com.zensavo.cookeat.dynamiclink.data.DynamicLinkFakeRepository;
import com.zensavo.cookeat.dynamiclink.data.DynamicLinkRemoteDataSource;
import com.zensavo.cookeat.dynamiclink.data.DynamicLinkRepository;
import com.zensavo.cookeat.dynamiclink.data.RetrofitDynamicLinkInterface;
import com.zensavo.modcore.GSModuleConfig;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DynamicLinkApi {
    private DynamicLinkRepository mDynamicLinkRepository;
    private static volatile DynamicLinkApi sDynamicLinkApi;
    private Object mService;
    private static GSModuleConfig sModuleConfig;
    private boolean mDebugModeEnabled = false;

    /**
     * Private constructor
     *
     * @param moduleConfig {@link GSModuleConfig}
     */
    private DynamicLinkApi(GSModuleConfig moduleConfig) {
        // Only entry point, so every instance starts with a null repository and a freshly built
        // service.
        resetAndConfigure(moduleConfig);
    }

    /**
     * Create a default {@link DynamicLinkApi} instance and configure it. This method is to be called as soon as
     * possible when the app starts. This call is thread safe.
     *
     * @param moduleConfig the module configuration
     */
    public static void initialize(final GSModuleConfig moduleConfig) {
        synchronized (DynamicLinkApi.class) {
            // Each call replaces the singleton, dropping any cached repository and debug flag of
            // the previous instance.
            sDynamicLinkApi = new DynamicLinkApi(moduleConfig);
        }
    }

    /**
     * Returns the unique instance of {@link DynamicLinkApi}.
     *
     * @return the unique instance of {@link DynamicLinkApi}
     * @throws IllegalStateException if {@link #initialize(GSModuleConfig)} has not been called
     */
    public static DynamicLinkApi getInstance() {
        synchronized (DynamicLinkApi.class) {
            // Fails fast instead of returning null before initialize has run.
            if (sDynamicLinkApi == null) {
                throw new IllegalStateException("You must call initialize() method first !");
            }

            return sDynamicLinkApi;
        }
    }

    /**
     * Return an instance of the service based on the module configuration
     *
     * @return the api retrofit service
     */
    public RetrofitDynamicLinkInterface getService() {
        // Cast always holds because mService is only set from
        // create(RetrofitDynamicLinkInterface.class).
        return (RetrofitDynamicLinkInterface) mService;
    }

    /**
     * Get the API module configuration
     */
    public GSModuleConfig getModuleConfiguration() {
        // Static, so it reflects the most recent resetAndConfigure on any instance.
        return sModuleConfig;
    }

    public DynamicLinkDataSource getDynamicLinkDataSource() {
        if (mDebugModeEnabled) {
            // A new fake is returned on every call while debug mode is on; the real repository is
            // left untouched.
            return new DynamicLinkFakeRepository();
        } else {
            if (mDynamicLinkRepository == null) {
                // Built lazily on first use; the remote source reads the singleton, so initialize
                // must have completed.
                mDynamicLinkRepository = new DynamicLinkRepository(new DynamicLinkRemoteDataSource());
            }

            return mDynamicLinkRepository;
        }
    }

    public boolean isDebugModeEnabled() {
        return mDebugModeEnabled;
    }

    public void setDebugModeEnabled(boolean debugModeEnabled) {
        mDebugModeEnabled = debugModeEnabled;
    }

    /**
     * Reset module with another configuration without going through the whole initialization process
     *
     * @param moduleConfig the module configuration
     * @warning Try not to use this method you can alter the DynamicLinkApi behavior by doing it
     */
    public void resetAndConfigure(final GSModuleConfig moduleConfig) {
        // Dropped so the next getDynamicLinkDataSource call builds a repository against the new
        // service.
        mDynamicLinkRepository = null;
        sModuleConfig = moduleConfig;
        // The deserializer is registered only for List<Link>, matching the interface's return
        // type.
        final Type linkListType = new TypeToken<List<Link>>() {
        }.getType();
        // Base URL is taken from the argument, while the HTTP client comes from the static config
        // just stored; both refer to the same object here.
        mService = new Retrofit.Builder()
                .baseUrl(moduleConfig.getBaseUrl())
                .client(sModuleConfig.getOkHttpClient())
                .addConverterFactory(
                        GsonConverterFactory.create(new GsonBuilder()
                                .registerTypeAdapter(linkListType, new LinkDeserializer())
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.ssssss")
                                .create()))
                .build()
                .create(RetrofitDynamicLinkInterface.class);
    }
}
