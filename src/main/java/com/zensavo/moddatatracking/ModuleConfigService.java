package com.zensavo.moddatatracking;

/**
 * This interface is used to give visibility to DataTracking Module about module and payload.
 */
public interface ModuleConfigService {

    /**
     * Update the module configuration.
     *
     * @param moduleConfig - Module configuration
     */
    void updateModuleConfig(DataTrackingModuleConfig moduleConfig);

    /**
     * Return the current module configuration.
     *
     * @return a {@link DataTrackingModuleConfig} object corresponding to module configuration.
     */
    DataTrackingModuleConfig getModuleConfig();

    /**
     * When the user language or user market is changed.
     *
     * @param lang   two letter code
     * @param market two letter code
     */
    void onLangAndMarketChanged(final String lang, final String market);

    /**
     * When the user connection status changes.
     *
     * @param isConnected connected status
     * @param userEmail   user email
     * @param userId      a user unique identifier
     */
    void onUserConnectionChanged(boolean isConnected, String userEmail, String userId);

    /**
     * When the user possibility to be remarketed changes.
     *
     * @param isRemarketable status
     */
    void onUserFlagAdvertisingChanged(Boolean isRemarketable);

    /**
     * When the user possibility to be part of a marketing audience changes.
     *
     * @param isPartOfAudience status
     */
    void onUserFlagAudienceChanged(Boolean isPartOfAudience);

    /**
     * When the user possibility to personalize the app ux/content changes.
     *
     * @param isCustomisable status
     */
    void onUserFlagCustomChanged(Boolean isCustomisable);

    /**
     * When user changed its tracking preferences.
     *
     * @param isTrackable status
     */
    void onUserTrackingPolicyChanged(Boolean isTrackable);

    /**
     * Set debug mode enable or not.
     *
     * @param enable true or false
     */
    void setDebugModeEnable(boolean enable);

    /**
     * Set chuck enable or not.
     *
     * @param enable true or false
     */
    void setChuckEnable(boolean enable);
}
