/*
 * Immutable group of access token, ID token and account ID, compared by value as a data class.
 */
package com.zensavo.modiot.api.config

data class AuthenticationTokens(
    val accessToken: String,
    val idToken: String,
    val accountId: String
)
