/*
 * A Realm object pairing a domain with an appliance id, both optional.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import io.realm.RealmObject

open class DefaultApplianceDcp : RealmObject() {

    var domain: String? = null
    var applianceId: String? = null
}
