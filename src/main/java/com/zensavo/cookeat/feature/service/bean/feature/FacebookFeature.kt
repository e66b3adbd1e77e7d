package com.zensavo.cookeat.feature.service.bean.feature

/**
 * Bean for Facebook feature properties
 *
 */
class FacebookFeature {
    /**
     * Both lateinit, so reading either before assignment throws at runtime.
     */
    lateinit var appName: String
    lateinit var appId: String
}
