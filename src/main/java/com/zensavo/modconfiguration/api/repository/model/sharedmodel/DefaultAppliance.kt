/*
 * Pairs a domain with an appliance id; either may be null.
 */
package com.zensavo.modconfiguration.api.repository.model.sharedmodel

data class DefaultAppliance(
        val domain: String?,
        val applianceId: String?
)
