/*
 * Converts configurations between the Realm class and the service model by passing the same five
 * values to each constructor.
 */
package com.zensavo.cookeat.feature.data.mapper

import com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm
import com.zensavo.cookeat.feature.service.bean.configuration.Configuration

/**
 * A null receiver gives null. The values are passed by position, so their order must match each
 * constructor's parameters.
 */
fun ConfigurationRealm?.fromRealm(): Configuration? {
    return this?.run {
        Configuration(id, domain, environment, cdnEnable, theme)
    }
}

fun Configuration.toRealm(): ConfigurationRealm =
    ConfigurationRealm(
        id, 
        domain, 
        environment, 
        cdnEnable, 
        theme
    )
