package com.zensavo.cookeat.addons.optigrill.program.data.local

private const val REALM_NAME = "programs.realm"
/**
 * Must be raised together with a migrate step whenever a Realm class changes.
 */
private const val REALM_SCHEMA_VERSION = 1L

private const val CACHE_POLICY_IDENTIFIER_FIELD_NAME = "cachePolicyIdentifier"
private const val CACHE_DATE_FIELD_NAME = "cacheDate"
