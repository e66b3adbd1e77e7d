package com.zensavo.cookeat.feature.service.bean.feature

/**
 * Bean for Youtube feature properties
 *
 */
class YoutubeFeature {
    /**
     * Reading apiKey before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var apiKey: String
}
