package com.zensavo.cookeat.feature.service.bean.domain

/**
 * Environment POJO. Describes an environment with its url and Iot configuration.
 */
class Environment {

    lateinit var name: String

    lateinit var url: String

    /**
     * Accessing iot before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var iot: IotConfiguration
}
