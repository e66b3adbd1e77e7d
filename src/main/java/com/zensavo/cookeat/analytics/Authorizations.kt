/*
 * Identifiers for the audience and custom analytics authorizations.
 */
package com.zensavo.cookeat.analytics

const val AUDIENCE_AUTH_ID = "audience"
const val CUSTOM_AUTH_ID = "custom"
