/*
 * Groups the youtube, batch, facebook and feedback settings; reading any unset field throws.
 */
package com.zensavo.cookeat.feature.service.bean.feature

/**
 * Bean for enabled config features
 *
 */
class Feature {
    lateinit var youtube: YoutubeFeature
    lateinit var batch: BatchFeature
    lateinit var facebook: FacebookFeature
    lateinit var feedback: FeedbackFeature
}
