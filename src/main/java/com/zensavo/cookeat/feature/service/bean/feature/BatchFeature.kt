package com.zensavo.cookeat.feature.service.bean.feature

/**
 * Bean for Batch feature properties
 *
 */
class BatchFeature {
    /**
     * Reading apiKey before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var apiKey: String
}
