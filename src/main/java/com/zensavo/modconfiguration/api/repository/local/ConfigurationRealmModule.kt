/*
 * Groups the six configuration model classes into a Realm module marked as a library module. The
 * configuration Realm is built with only this module, so its schema holds these types and nothing
 * else, apart from the model classes of any app that includes the library.
 */
package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp
import io.realm.annotations.RealmModule

@RealmModule(classes = [
    (ConfigurationCache::class),
    (ConfigurationDcp::class),
    (DefaultApplianceDcp::class),
    (LocalizationDcp::class),
    (MarketDcp::class),
    (SpecificFieldDcp::class)
], library = true)
class ConfigurationRealmModule
