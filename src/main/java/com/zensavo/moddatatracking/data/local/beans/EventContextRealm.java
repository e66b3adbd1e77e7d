/*
 * Realm-stored record of the application and device details sent with an event: app version,
 * locale, language, market, model, OS version, platform and device type. Each value is a plain
 * String field with a getter and a setter, and no defaults are applied, so an unset value stays
 * null. Two accessor pairs differ from their fields: get/setApplicationLang reads and writes
 * mAppLang, and get/setApplicationLangMarket reads and writes mAppMarket, so a search by accessor
 * name will not find the field.
 */
package com.zensavo.moddatatracking.data.local.beans;

import io.realm.RealmObject;

/**
 * This class represent the information of the sender.
 */
public class EventContextRealm extends RealmObject {
    private String mAppVersion;
    private String mAppLocale;
    private String mAppLang;
    private String mAppMarket;
    private String mAppModel;
    private String mOsVersion;
    private String mAppPlatform;
    private String mDeviceType;

    public String getApplicationLang() {
        return mAppLang;
    }

    public void setApplicationLang(final String applicationLang) {
        mAppLang = applicationLang;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(final String appVersion) {
        mAppVersion = appVersion;
    }

    public String getAppLocale() {
        return mAppLocale;
    }

    public void setAppLocale(final String appLocale) {
        this.mAppLocale = appLocale;
    }

    public String getApplicationLangMarket() {
        return mAppMarket;
    }

    public void setApplicationLangMarket(final String applicationLangMarket) {
        mAppMarket = applicationLangMarket;
    }

    public String getAppModel() {
        return mAppModel;
    }

    public void setAppModel(final String appModel) {
        mAppModel = appModel;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    public void setOsVersion(String osVersion) {
        mOsVersion = osVersion;
    }

    public String getAppPlatform() {
        return mAppPlatform;
    }

    public void setAppPlatform(final String appPlatform) {
        mAppPlatform = appPlatform;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(final String deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    public String toString() {
        // Builds a readable dump for logging; labels use the short field names such as appLang and
        // appMarket rather than the accessor names, and a null value prints as the text null.
        return "EventContextRealm{" +
            "appVersion='" + mAppVersion + '\'' +
            ", appLocale='" + mAppLocale + '\'' +
            ", appLang='" + mAppLang + '\'' +
            ", appMarket='" + mAppMarket + '\'' +
            ", appModel='" + mAppModel + '\'' +
            ", osVersion='" + mOsVersion + '\'' +
            ", appPlatform='" + mAppPlatform + '\'' +
            ", deviceType='" + mDeviceType + '\'' +
            '}';
    }
}
