/*
 * Holds one module's debug configuration: a fixed name plus a base URL, language, market and API
 * key that setters can replace later. Values are either copied from a GSModuleConfig at
 * construction or left null and filled in afterwards.
 */
package com.zensavo.cookeat.debug.page.moduleconfig.bean;

import com.zensavo.modcore.GSModuleConfig;

public class DebugModuleConfiguration {
    private String mModuleName;
    private String mBaseUrl;
    private String mLang;
    private String mMarket;
    private String mApiKey;

    /**
     * Leaves base URL, language, market and API key null until their setters are called.
     */
    public DebugModuleConfiguration(String moduleName) {
        mModuleName = moduleName;
    }

    /**
     * Copies the four values once, so later changes on moduleConfig are not seen here; a null
     * moduleConfig throws a NullPointerException.
     */
    public DebugModuleConfiguration(String moduleName, GSModuleConfig moduleConfig) {
        this.mModuleName = moduleName;
        mBaseUrl = moduleConfig.getBaseUrl();
        mLang = moduleConfig.getLang();
        mMarket = moduleConfig.getMarket();
        mApiKey = moduleConfig.getApiKey();
    }

    public String getModuleName() {
        return mModuleName;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        mLang = lang;
    }

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }
}
