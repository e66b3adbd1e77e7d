package com.zensavo.cookeat.feature.service.bean.domain

/**
 * ApiKey POJO. Describes an api key for a specific environment.
 */
class ApiKey {

    lateinit var environment: String
    /**
     * Unassigned lateinit values throw on first read, not at construction.
     */
    lateinit var value: String
}
