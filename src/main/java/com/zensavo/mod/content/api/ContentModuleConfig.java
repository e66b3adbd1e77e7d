/*
 * Extends the generic module config with a refresh interval, an expiration interval and an
 * optional navigator; the fluent ContentBuilder fills these and build copies them into the config.
 * Values never set stay at 0 and null. ContentApi treats an interval of 0 or below as a request
 * for its resource default and a null navigator as a request for ContentNavigatorImpl. ContentApi
 * multiplies both intervals by 1000 and rejects a refresh interval greater than the expiration
 * interval.
 */
package com.zensavo.mod.content.api;

import com.zensavo.mod.content.navigation.ContentNavigator;
import com.zensavo.modcore.GSModuleConfig;

public class ContentModuleConfig extends GSModuleConfig{
    private long mRefreshInterval;
    private long mExpirationInterval;
    private ContentNavigator mContentNavigator;

    /**
     * Values are copied once here, so changing the builder after build does not affect this
     * config.
     */
    public ContentModuleConfig(ContentBuilder builder) {
        super(builder);
        mRefreshInterval = builder.refreshInterval;
        mExpirationInterval = builder.expirationInterval;
        mContentNavigator = builder.contentNavigator;
    }

    public long getRefreshInterval() {
        return mRefreshInterval;
    }

    public long getExpirationInterval() {
        return mExpirationInterval;
    }

    public ContentNavigator getContentNavigator() {
        return mContentNavigator;
    }

    public static class ContentBuilder extends GSModuleConfig.GenericBuilder<ContentBuilder>{
        private long refreshInterval;
        private long expirationInterval;
        private ContentNavigator contentNavigator;

        public ContentBuilder(String baseUrl, String appVersion, String appType, String appName, String pageScheme){
            super(baseUrl, appVersion, appType, appName, pageScheme);
        }

        public ContentBuilder setRefreshInterval(long refreshInterval){
            this.refreshInterval = refreshInterval;
            return this;
        }

        public ContentBuilder setExpirationInterval(long expirationInterval){
            this.expirationInterval = expirationInterval;
            return this;
        }

        public ContentBuilder setContentNavigator(ContentNavigator contentNavigator){
            this.contentNavigator = contentNavigator;
            return this;
        }

        @Override
        public ContentModuleConfig build(){
            return new ContentModuleConfig(this);
        }

        /**
         * Returns this builder with its concrete type, as the self-typed generic base builder
         * requires.
         */
        @Override
        public ContentBuilder getThis() {
            return this;
        }
    }

}
