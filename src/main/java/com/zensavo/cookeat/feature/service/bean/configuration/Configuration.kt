/*
 * Holds one application configuration of domain, environment, CDN flag and theme, identified by a
 * string id.
 */
package com.zensavo.cookeat.feature.service.bean.configuration

import java.util.UUID

/**
 * Configuration POJO. It describes a specific configuration of application.
 */
class Configuration(var domain: String,
                    var environment: String,
                    var cdnEnable: Boolean,
                    var theme: String) {

    var id: String = UUID.randomUUID().toString()

    constructor(id: String, domain: String, environment: String, cdnEnable: Boolean, theme: String) :
            this(domain, environment, cdnEnable, theme) {
        // Runs after the primary constructor, replacing its random UUID with the supplied id.
        this.id = id
    }

}
