/*
 * Keeps the current DataTrackingModuleConfig in step with values persisted through
 * DataTrackingPrefHelper, and records user identity and consent changes there. The constructor
 * copies the stored Chuck and debug switches into the config. The two setters later write each
 * switch to the preferences first and then to the config, so both sides hold the same value. The
 * user-change callbacks write only to the preferences, and they call
 * EventUserUtils.buildNewAnonymousId before setting a value.
 */
package com.zensavo.moddatatracking;

import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;
import com.zensavo.moddatatracking.utils.EventUserUtils;

public class ModuleConfigServiceImpl implements ModuleConfigService {

    private final DataTrackingPrefHelper mPrefHelper;
    private DataTrackingModuleConfig mModuleConfig;

    /**
     * Package-private, so instances are built inside this package; moduleConfig must be non-null
     * because it is dereferenced right away.
     */
    ModuleConfigServiceImpl(final DataTrackingModuleConfig moduleConfig, final DataTrackingPrefHelper dataTrackingPrefHelper) {
        mModuleConfig = moduleConfig;
        mPrefHelper = dataTrackingPrefHelper;
        mModuleConfig.enableChuckInspector(mPrefHelper.isChuckEnabled());
        mModuleConfig.enableDebugMode(mPrefHelper.isDebugEnabled());
    }

    @Override
    public DataTrackingModuleConfig getModuleConfig() {
        return mModuleConfig;
    }

    /**
     * Stores the given config as is; the persisted Chuck and debug switches are copied in only by
     * the constructor and the two setters.
     */
    @Override
    public void updateModuleConfig(final DataTrackingModuleConfig moduleConfig) {
        mModuleConfig = moduleConfig;
    }

    @Override
    public void setChuckEnable(final boolean enable) {
        mPrefHelper.setChuckEnable(enable);
        mModuleConfig.enableChuckInspector(enable);
    }

    @Override
    public void setDebugModeEnable(final boolean enable) {
        mPrefHelper.setDebugModeEnable(enable);
        mModuleConfig.enableDebugMode(enable);
    }

    @Override
    public void onUserConnectionChanged(final boolean isUserAuthenticated, final String seUserId, final String crmId) {
        // Runs on every call, for sign-in and sign-out alike, before the stored user and CRM ids
        // change.
        EventUserUtils.buildNewAnonymousId();
        if (isUserAuthenticated) {
            mPrefHelper.setUserId(seUserId);
            mPrefHelper.setRcuId(crmId);
        } else {
            mPrefHelper.removeUserId();
            mPrefHelper.removeRcuId();
        }
    }

    @Override
    public void onUserTrackingPolicyChanged(Boolean trackingPolicyAccept) {
        // Null clears the stored choice without calling buildNewAnonymousId; the three flag
        // methods below follow the same pattern.
        if (trackingPolicyAccept == null) {
            mPrefHelper.removeUserTrackingAcceptancePolicy();
        } else {
            EventUserUtils.buildNewAnonymousId();
            mPrefHelper.setUserTrackingAcceptancePolicy(trackingPolicyAccept);
        }
    }

    @Override
    public void onUserFlagAudienceChanged(Boolean flagAudience) {
        if (flagAudience == null) {
            mPrefHelper.removeUserFlagAudience();
        } else {
            EventUserUtils.buildNewAnonymousId();
            mPrefHelper.setUserFlagAudience(flagAudience);
        }
    }

    @Override
    public void onUserFlagCustomChanged(Boolean flagCustom) {
        if (flagCustom == null) {
            mPrefHelper.removeUserFlagCustom();
        } else {
            EventUserUtils.buildNewAnonymousId();
            mPrefHelper.setUserFlagCustom(flagCustom);
        }
    }

    @Override
    public void onUserFlagAdvertisingChanged(Boolean flagAdvertising) {
        if (flagAdvertising == null) {
            mPrefHelper.removeUserFlagAdvertising();
        } else {
            EventUserUtils.buildNewAnonymousId();
            mPrefHelper.setUserFlagAdvertising(flagAdvertising);
        }
    }

    @Override
    public void onLangAndMarketChanged(String lang, String market) {
        mModuleConfig.setAppMarket(market);
        mModuleConfig.setAppLanguage(lang);
    }
}
