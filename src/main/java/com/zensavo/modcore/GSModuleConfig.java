/*
 * Holds a module's settings (server address, source system, market, language, API key, timeouts,
 * cache size, version data, HTTP client, event collector, Realm migration and theme), assembled
 * through a fluent builder. GenericBuilder is self-bounded so that each setter stores its value
 * and returns getThis(), letting subclass builders keep their own type across chained calls;
 * Builder is the concrete form. build() hands the builder to the constructor, which copies every
 * builder field once. Numeric options left unset stay at 0 and unset object options stay null.
 */
package com.zensavo.modcore;

import com.zensavo.modeventcollector.GSEventCollector;

import io.realm.RealmMigration;

import okhttp3.OkHttpClient;

/**
 * Module initialisation configuration
 * Specific conf objects should extends this one, according to rest module structure... (CRUD etc...)
 */
public class GSModuleConfig {

    private final String mBaseUrl;
    private final String mSourceSystem;
    private final String mMarket;
    private final String mLang;
    private final String mApiKey;
    private final String mAPIVersion;
    private final long mHttpTimeoutSeconds;
    private final long mDiskImageCacheSize;
    private final int mVersionCode;
    private final OkHttpClient mOkHttpClient;
    private final GSEventCollector mEventCollector;
    private final RealmMigration mCustomRealmMigration;
    /**
     * The only non-final field, so setTheme can still replace the theme after the config has been
     * built.
     */
    private int mTheme;

    /**
     * Takes any GenericBuilder subclass. Later setter calls on that builder do not change this
     * config, but object values such as the OkHttpClient or the event collector are shared
     * references, not copies.
     */
    public GSModuleConfig(GenericBuilder<?> builder) {
        mBaseUrl = builder.mBaseUrl;
        mSourceSystem = builder.mSourceSystem;
        mMarket = builder.mMarket;
        mLang = builder.mLang;
        mApiKey = builder.mApiKey;
        mHttpTimeoutSeconds = builder.mHttpTimeoutSeconds;
        mDiskImageCacheSize = builder.mDiskImageCacheSize;
        mVersionCode = builder.mVersionCode;
        mAPIVersion = builder.mAPIVersion;
        mCustomRealmMigration = builder.mCustomRealmMigration;
        mEventCollector = builder.mEventCollector;
        mTheme = builder.mTheme;
        mOkHttpClient = builder.mOkHttpClient;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getSourceSystem() {
        return mSourceSystem;
    }

    public String getMarket() {
        return mMarket;
    }

    public String getLang() {
        return mLang;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public long getHttpTimeoutSeconds() {
        return mHttpTimeoutSeconds;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getAPIVersion() {
        return mAPIVersion;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setTheme(int theme) {
        mTheme = theme;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Returns bytes, not megabytes, because setDiskImageCacheSize converts its argument before
     * storing it.
     */
    public long getDiskImageCacheSize() {
        return mDiskImageCacheSize;
    }

    public RealmMigration getCustomRealmMigration() {
        return mCustomRealmMigration;
    }

    public GSEventCollector getEventCollector() {
        return mEventCollector;
    }


    // * BUILDERS ************************************************************************************/

    /**
     * This is the class you have to use to create a GSModuleConfig from a Builder
     */
    public static class Builder extends GenericBuilder<Builder> {

        /**
         * The five arguments here are the only values set at construction; every other option is
         * optional and is set through the chained setters.
         */
        public Builder(String baseUrl, String sourceSystem, String market, String lang, String apiKey) {
            super(baseUrl, sourceSystem, market, lang, apiKey);
        }

        /**
         * Returning this typed as Builder is what lets chained setters keep the concrete Builder
         * type.
         */
        @Override
        public Builder getThis() {
            return this;
        }
    }

    /**
     * Used for inheritance to access fields in the built GSModuleConfig
     *
     * @param <T>
     */
    public abstract static class GenericBuilder<T extends GenericBuilder<T>> {

        protected String mBaseUrl;
        protected String mSourceSystem;
        protected String mMarket;
        protected String mLang;
        protected String mApiKey;
        protected long mHttpTimeoutSeconds;
        protected long mDiskImageCacheSize;
        protected int mVersionCode;
        protected String mAPIVersion;
        protected GSEventCollector mEventCollector;
        protected RealmMigration mCustomRealmMigration;
        /**
         * Theme value 0 means no activity theme is applied.
         */
        protected int mTheme = 0; // not mandatory, no theme by default
        protected OkHttpClient mOkHttpClient;


        public GenericBuilder(String baseUrl, String sourceSystem, String market, String lang, String apiKey) {
            this.mBaseUrl = baseUrl;
            this.mSourceSystem = sourceSystem;
            this.mMarket = market;
            this.mLang = lang;
            this.mApiKey = apiKey;
        }

        /**
         * Each concrete builder must return itself here, because every setter returns this result
         * to keep the chain going.
         */
        public abstract T getThis();

        // * SETTERS *********************************************************************************

        public T setHttpTimeoutSeconds(long httpTimeoutSeconds) {
            mHttpTimeoutSeconds = httpTimeoutSeconds;
            return getThis();
        }

        public T setVersionCode(int versionCode) {
            mVersionCode = versionCode;
            return getThis();
        }

        public T setAPIVersion(String APIVersion) {
            this.mAPIVersion = APIVersion;
            return getThis();
        }

        public T setEventCollector(GSEventCollector eventCollector) {
            this.mEventCollector = eventCollector;
            return getThis();
        }

        /**
         * @param sizeInMb Disk cache size limit in megabytes. Negative values are clamped to 0.
         */
        public T setDiskImageCacheSize(int sizeInMb) {
            // The cast to long comes before the multiplication so that large sizes do not overflow
            // int: 3000 MB gives 3,145,728,000 bytes, above the int maximum of 2,147,483,647. A
            // negative size such as -5 gives -5,242,880, which Math.max turns into 0.
            this.mDiskImageCacheSize = Math.max((long) sizeInMb * 1024 * 1024, 0);
            return getThis();
        }

        /**
         * @param customRealmMigration Custom realm migration
         */
        public T setCustomRealmMigration(RealmMigration customRealmMigration) {
            mCustomRealmMigration = customRealmMigration;
            return getThis();
        }

        /**
         * @param theme your theme holder for your Activities style
         */
        public T setActivityTheme(int theme) {
            mTheme = theme;
            return getThis();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            mOkHttpClient = okHttpClient;
            return getThis();
        }

        // * BUILD ***********************************************************************************

        public GSModuleConfig build() {
            // Each call creates a new config from the builder's current values, so one builder can
            // produce several independent configs.
            return new GSModuleConfig(this);
        }
    }
}
