/*
 * Carries the device and application details attached to each event and maps them to and from
 * EventContextRealm for storage. Gson annotations give the JSON key for each field. Once
 * constructed the values are only read: there are getters but no setters.
 */
package com.zensavo.moddatatracking.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zensavo.moddatatracking.data.local.beans.EventContextRealm;

/**
 * Contexte d'un évenement.
 */
public class EventContext {

    private static final String APPLICATION_VERSION_KEY = "application_version";
    private static final String LOCALE_KEY = "locale";
    private static final String APPLICATION_LANG_KEY = "application_lang";
    private static final String APPLICATION_MARKET_KEY = "application_market";
    private static final String MODEL_KEY = "model";
    private static final String OS_VERSION_KEY = "os_version";
    private static final String PLATFORM_KEY = "platform";
    private static final String DEVICE_TYPE_KEY = "device_type";

    @Expose
    @SerializedName(APPLICATION_VERSION_KEY)
    private String mApplicationVersion;

    @Expose
    @SerializedName(LOCALE_KEY)
    private String mLocale;

    @Expose
    @SerializedName(APPLICATION_LANG_KEY)
    private String mApplicationLang;

    @Expose
    @SerializedName(APPLICATION_MARKET_KEY)
    private String mApplicationMarket;

    @Expose
    @SerializedName(MODEL_KEY)
    private String mModel;

    @Expose
    @SerializedName(OS_VERSION_KEY)
    private String mOsVersion;

    @Expose
    @SerializedName(PLATFORM_KEY)
    private String mPlatform;

    @Expose
    @SerializedName(DEVICE_TYPE_KEY)
    private String mDeviceType;

    /**
     * Parameter order is version, language, market, locale, then model, OS version, platform and
     * device type. Callers must follow it, because all are Strings and a swap would not be caught
     * by the compiler.
     */
    public EventContext(String applicationVersion,
                        String applicationLang,
                        String applicationMarket,
                        String locale,
                        String model,
                        String osVersion,
                        String platform,
                        String deviceType) {
        this.mApplicationVersion = applicationVersion;
        this.mLocale = locale;
        this.mApplicationLang = applicationLang;
        this.mApplicationMarket = applicationMarket;
        this.mModel = model;
        this.mOsVersion = osVersion;
        this.mPlatform = platform;
        this.mDeviceType = deviceType;

    }

    /**
     * Rebuilds a context from a stored one by copying every field through the private mapper.
     */
    public EventContext(EventContextRealm context) {
        fromEventContextRealmToEventContext(context);
    }

    public String getApplicationLang() {
        return mApplicationLang;
    }


    public String getApplicationVersion() {
        return mApplicationVersion;
    }


    public String getLocale() {
        return mLocale;
    }


    public String getApplicationMarket() {
        return mApplicationMarket;
    }


    public String getModel() {
        return mModel;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Copies all eight fields. The market goes into the Realm field set by
     * setApplicationLangMarket, and fromEventContextRealmToEventContext reads it back from the
     * same field, so the two mappings must change together.
     */
    public EventContextRealm transformEventContextToEventContextRealm() {

        EventContextRealm eventContext = new EventContextRealm();
        eventContext.setApplicationLangMarket(getApplicationMarket());
        eventContext.setApplicationLang(getApplicationLang());
        eventContext.setAppLocale(getLocale());
        eventContext.setAppModel(getModel());
        eventContext.setAppPlatform(getPlatform());
        eventContext.setAppVersion(getApplicationVersion());
        eventContext.setOsVersion(getOsVersion());
        eventContext.setDeviceType(getDeviceType());

        return eventContext;
    }

    /**
     * Inverse of transformEventContextToEventContextRealm, field for field, with the market read
     * from getApplicationLangMarket.
     */
    private void fromEventContextRealmToEventContext(EventContextRealm context) {
        mApplicationVersion = context.getAppVersion();
        mLocale = context.getAppLocale();
        mApplicationLang = context.getApplicationLang();
        mApplicationMarket = context.getApplicationLangMarket();
        mModel = context.getAppModel();
        mOsVersion = context.getOsVersion();
        mPlatform = context.getAppPlatform();
        mDeviceType = context.getDeviceType();
    }

}
