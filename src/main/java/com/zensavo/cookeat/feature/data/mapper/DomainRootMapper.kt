/*
 * Converts the domain tree between service models and Realm classes: domains with their API keys,
 * and environments with one IoT configuration each. toRealm sends each list through a private
 * helper that maps item by item, then spreads the result into a RealmList. fromRealm maps the
 * Realm lists back with map, which gives plain Kotlin lists. Each level builds new objects, so
 * list order is kept and no nested object is shared with the source.
 */
package com.zensavo.cookeat.feature.data.mapper

import com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm
import com.zensavo.cookeat.feature.data.bean.domain.DomainRealm
import com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm
import com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm
import com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm
import com.zensavo.cookeat.feature.service.bean.domain.ApiKey
import com.zensavo.cookeat.feature.service.bean.domain.Domain
import com.zensavo.cookeat.feature.service.bean.domain.DomainRoot
import com.zensavo.cookeat.feature.service.bean.domain.Environment
import com.zensavo.cookeat.feature.service.bean.domain.IotConfiguration

import io.realm.RealmList

fun DomainRoot.toRealm(): DomainRootRealm {

	return DomainRootRealm().apply { 
		// this@toRealm is needed because inside apply a bare domains would name the new
		// DomainRootRealm's own field. The spread passes the mapped list as varargs to the
		// RealmList constructor.
		domains = RealmList(*domainToRealm(this@toRealm.domains).toTypedArray())
		environments = RealmList(*environmentToRealm(this@toRealm.environments).toTypedArray())
	}
}

/**
 * An empty list gives an empty RealmList, so a root with no domains is stored with an empty list.
 */
private fun domainToRealm(domains: List<Domain>) = domains.map {
	DomainRealm().apply {
		name = it.name
		apiKeys = RealmList(*apiKeysToRealm(it.apiKeys).toTypedArray())
	}
}

private fun apiKeysToRealm(apiKeys: List<ApiKey>) = apiKeys.map {
	ApiKeyRealm().apply {
		environment = it.environment
		value = it.value
	}
}

/**
 * Each environment gets its own IotConfigurationRealm, even when two environments carry equal
 * settings.
 */
private fun iotConfigurationToRealm(iotConfiguration: IotConfiguration) = 
	IotConfigurationRealm().apply { 
		region = iotConfiguration.region
		cognitoPoolId = iotConfiguration.cognitoPoolId
		mqttEndpoint = iotConfiguration.mqttEndpoint
		attachPoliciesEndpoint = iotConfiguration.attachPoliciesEndpoint
	}

private fun environmentToRealm(environments: List<Environment>) = environments.map {
	EnvironmentRealm().apply {
		name = it.name
		url = it.url
		iot = iotConfigurationToRealm(it.iot)
	}
}

/**
 * The lists set here come from map, so they are ordinary lists of new service objects rather than
 * Realm objects.
 */
fun DomainRootRealm.fromRealm() = DomainRoot().apply {
	domains = domainFromRealm(this@fromRealm.domains)
	environments = environmentFromRealm(this@fromRealm.environments)
}

private fun domainFromRealm(domainsRealm: List<DomainRealm>) = domainsRealm.map {
	Domain().apply { 
		name = it.name 
		apiKeys = apikeysFromRealm(it.apiKeys)
	}
}


/**
 * An empty RealmList maps to an empty list, so a domain with no keys round-trips with none.
 */
private fun apikeysFromRealm(apiKeysRealm: RealmList<ApiKeyRealm>) = apiKeysRealm.map {
	ApiKey().apply {
		environment = it.environment
		value = it.value
	}
}

/**
 * Like apikeysFromRealm, this keeps the Realm list's order. Each environment's IoT part is
 * converted by its own helper.
 */
private fun environmentFromRealm(environmentsRealm: RealmList<EnvironmentRealm>) = environmentsRealm.map {
	Environment().apply {
		name = it.name
		url = it.url
		iot = iotConfigurationFromRealm(it.iot)
	}
}

private fun iotConfigurationFromRealm(iotConfigurationRealm: IotConfigurationRealm) = 
		IotConfiguration().apply {
			region = iotConfigurationRealm.region
			cognitoPoolId = iotConfigurationRealm.cognitoPoolId
			mqttEndpoint = iotConfigurationRealm.mqttEndpoint
			attachPoliciesEndpoint = iotConfigurationRealm.attachPoliciesEndpoint
		}
