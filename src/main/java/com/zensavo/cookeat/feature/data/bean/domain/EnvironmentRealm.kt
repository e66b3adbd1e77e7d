package com.zensavo.cookeat.feature.data.bean.domain

import io.realm.RealmObject

/**
 * An environment: its base url and its IoT settings.
 */
open class EnvironmentRealm : RealmObject() {

    /**
     * Each field is lateinit, so reading one before it is set throws.
     */
    lateinit var name: String
    lateinit var url: String
    lateinit var iot: IotConfigurationRealm
}
