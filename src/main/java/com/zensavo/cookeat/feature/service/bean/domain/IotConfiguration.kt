/*
 * Holds IoT region, endpoint and pool settings as lateinit strings, which throw if read before
 * assignment.
 */
package com.zensavo.cookeat.feature.service.bean.domain

/**
 * IotConfiguration POJO.
 * Describes Iot properties.
 */
class IotConfiguration {

    lateinit var region: String

    lateinit var mqttEndpoint: String

    lateinit var attachPoliciesEndpoint: String

    lateinit var cognitoPoolId: String

}
