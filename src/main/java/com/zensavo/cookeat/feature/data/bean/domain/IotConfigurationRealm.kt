/*
 * Stores the region, identity pool id, MQTT endpoint and policy attach endpoint of one
 * environment's IoT link as a Realm object.
 */
package com.zensavo.cookeat.feature.data.bean.domain

import io.realm.RealmObject

/**
 * IoT settings of an environment.
 */
open class IotConfigurationRealm : RealmObject() {

    lateinit var region: String
    lateinit var cognitoPoolId: String
    lateinit var mqttEndpoint: String
    lateinit var attachPoliciesEndpoint: String
}
