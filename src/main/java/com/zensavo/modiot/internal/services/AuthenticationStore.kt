/*
 * Holds the IoT access token, id token and account id; each getter throws IllegalStateException
 * until update has run once, so update must be called before any read.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modiot.internal.di.IotSdkScope
import javax.inject.Inject

@IotSdkScope
class AuthenticationStore @Inject constructor() {

    private var _accessToken: String? = null
    private var _idToken: String? = null
    private var _accountId: String? = null

    val accessToken
        get() = _accessToken ?: throw IllegalStateException("IoT authentication is not initialized")
    val idToken
        get() = _idToken ?: throw IllegalStateException("IoT authentication is not initialized")
    val accountId
        get() = _accountId ?: throw IllegalStateException("IoT authentication is not initialized")

    /**
     * Replaces all three values together; nothing in this class resets them to null.
     */
    fun update(accessToken: String, idToken: String, accountId: String) {
        _accessToken = accessToken
        _idToken = idToken
        _accountId = accountId
    }
}
