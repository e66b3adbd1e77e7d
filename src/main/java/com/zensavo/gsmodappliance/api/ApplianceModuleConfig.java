/*
 * Carries the appliance module's settings, built through the nested ApplianceBuilder, which
 * extends the shared GenericBuilder and hands itself to the GSModuleConfig constructor. Callers
 * set the optional appliance values with chained setters and then call build(). The private
 * constructor takes the builder's four field references into the config. The config exposes them
 * through plain getters and has no setters, so after build() they change only if the maps
 * themselves are changed.
 */
package com.zensavo.gsmodappliance.api;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modcore.GSModuleConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the configuration needed by the Appliance module.
 */
public class ApplianceModuleConfig extends GSModuleConfig {

    private ApplianceRemoteConfigService mApplianceRemoteConfigService;
    private ApplianceManualRouter mApplianceManualRouter;
    private Map<String, Integer> mApplianceDomainKeyNameResId;
    private Map<String, UserAppliance> mDefaultUserAppliances;

    /**
     * Private, so instances come only from ApplianceBuilder.build(); the builder goes to the base
     * class first, and then the four appliance fields are taken from it as plain references.
     */
    private ApplianceModuleConfig(ApplianceBuilder builder) {
        super(builder);

        mDefaultUserAppliances = builder.defaultUserAppliances;
        mApplianceManualRouter = builder.applianceManualRouter;
        mApplianceDomainKeyNameResId = builder.applianceDomainKeyNameResId;
        mApplianceRemoteConfigService = builder.applianceRemoteConfigService;
    }

    /**
     * Returns the default user appliances.
     */
    public Map<String, UserAppliance> getDefaultUserAppliances() {
        // Returns the same map instance that was given to the builder, so any changes made through
        // another reference show here; it is an empty map, not null, unless null was set
        // explicitly.
        return mDefaultUserAppliances;
    }

    /**
     * Returns the name resource ids by appliance domain key.
     */
    public Map<String, Integer> getApplianceDomainKeyNameResId() {
        // Null when setApplianceDomainKeyNameResId was never called, since the builder gives this
        // field no default.
        return mApplianceDomainKeyNameResId;
    }

    /**
     * Returns the ApplianceManualRouter
     */
    public ApplianceManualRouter getApplianceManualRouter() {
        // Null unless a router was set on the builder.
        return mApplianceManualRouter;
    }

    /**
     * Returns the ApplianceRemoteConfigService
     */
    public ApplianceRemoteConfigService getApplianceRemoteConfigService() {
        // Null unless a service was set on the builder.
        return mApplianceRemoteConfigService;
    }

    public static class ApplianceBuilder extends GenericBuilder<ApplianceBuilder> {

        /**
         * Starts as an empty HashMap so the config gets a non-null map by default; the setter
         * replaces it outright rather than merging entries into it.
         */
        Map<String, UserAppliance> defaultUserAppliances = new HashMap<>();
        ApplianceManualRouter applianceManualRouter;
        Map<String, Integer> applianceDomainKeyNameResId;
        ApplianceRemoteConfigService applianceRemoteConfigService;

        /**
         * All five strings go unchanged to GenericBuilder; the appliance fields keep their
         * defaults until the setters below are called.
         */
        public ApplianceBuilder(String name, String version, String author, String description, String buildUrl) {
            super(name, version, author, description, buildUrl);
        }

        public ApplianceBuilder setDefaultUserAppliances(Map<String, UserAppliance> defaultUserAppliances) {
            this.defaultUserAppliances = defaultUserAppliances;
            return this;
        }

        public ApplianceBuilder setApplianceManualRouter(ApplianceManualRouter applianceManualRouter) {
            this.applianceManualRouter = applianceManualRouter;
            return this;
        }

        public ApplianceBuilder setApplianceDomainKeyNameResId(Map<String, Integer> applianceDomainKeyNameResId) {
            this.applianceDomainKeyNameResId = applianceDomainKeyNameResId;
            return this;
        }

        public ApplianceBuilder setApplianceRemoteConfigService(ApplianceRemoteConfigService applianceRemoteConfigService) {
            this.applianceRemoteConfigService = applianceRemoteConfigService;
            return this;
        }

        @Override
        public ApplianceModuleConfig build() {
            return new ApplianceModuleConfig(this);
        }

        /**
         * Gives GenericBuilder<ApplianceBuilder> a reference typed as ApplianceBuilder, so chained
         * calls keep the concrete builder type without casts.
         */
        @Override
        public ApplianceBuilder getThis() {
            return this;
        }
    }
}
