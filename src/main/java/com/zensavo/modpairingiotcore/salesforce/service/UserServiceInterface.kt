/*
 * Declares an RxJava source that supplies an access token and OpenID token pair.
 */
package com.zensavo.modpairingiotcore.salesforce.service

import io.reactivex.Single

interface UserServiceInterface {
    /**
     * The Single emits one token pair or an error.
     */
    fun getFreshTokens(): Single<UserServiceTokens>

    data class UserServiceTokens(val accessToken: String, val openIdToken: String)
}
