package com.zensavo.cookeat.feature.service.bean.domain

/**
 * Domain POJO. It describes a specific domain and its api keys.
 */
class Domain {

    lateinit var name: String

    /**
     * Reading apiKeys before assignment throws; an empty list is allowed.
     */
    lateinit var apiKeys: List<ApiKey>
}
