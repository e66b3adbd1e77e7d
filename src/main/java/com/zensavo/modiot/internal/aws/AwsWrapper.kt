/*
 * Builds one Cognito caching credentials provider on first use and keeps a logged-in flag that
 * only login and clear change. login registers the stored id token with that provider, forces the
 * first Cognito request and then sets the flag; clear drops the cached credentials and resets the
 * flag.
 */
package com.zensavo.modiot.internal.aws

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.auth.CognitoCredentialsProvider
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.internal.services.AuthenticationStore

class AwsWrapper(
        private val context: Context,
        private val iotPlatform: IotPlatformConfig,
        private val iotSalesForce: IotSalesForceConfig,
        private val authenticationStore: AuthenticationStore
) {
    /**
     * Lazy, so the provider is created on the first read, whether by login, clear or the Dagger
     * binding.
     */
    val cognitoCredentialProvider: CognitoCredentialsProvider by lazy {
        CognitoCachingCredentialsProvider(context, iotPlatform.cognitoPoolId, iotPlatform.region)
    }

    var isLoggedIn = false
        private set

    fun login() {
        // The logins map is keyed by the SalesForce base URL, and the id token is read from the
        // store at call time.
        cognitoCredentialProvider.setLogins(mutableMapOf(iotSalesForce.baseUrl to authenticationStore.idToken))
        // Fetches the identity id, which performs the first Cognito request
        cognitoCredentialProvider.identityId
        // This is set only after the identity id read returns, so the flag stays false if that
        // request throws.
        isLoggedIn = true
    }

    fun clear() {
        cognitoCredentialProvider.clear()
        isLoggedIn = false
    }
}
