package com.zensavo.cookeat.feature.data.bean.configuration

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Configuration chosen in the debug configuration screen (domain, environment, CDN, theme). The id
 * is the primary key, so copyToRealmOrUpdate replaces the stored row.
 */
open class ConfigurationRealm(
        @PrimaryKey var id: String = "",
        var domain: String = "",
        var environment: String = "",
        var cdnEnable: Boolean = false,
        var theme: String = ""
) : RealmObject()
