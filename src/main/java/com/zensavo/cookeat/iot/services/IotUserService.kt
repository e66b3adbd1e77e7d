/*
 * Supplies the IoT pairing module with up-to-date user tokens. Each call first refreshes the
 * session on an I/O thread, then reads the user token, id token and account id. It pushes them
 * into the IoT manager and emits the two tokens, and missing credentials fail the Single instead.
 */
package com.zensavo.cookeat.iot.services

import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotcore.salesforce.service.UserServiceInterface

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

class IotUserService : UserServiceInterface, KoinComponent {

    /**
     * Injected lazily through Koin on first access.
     */
    private val userManager: GSUserManager by inject()
    private val iotManager: IotRxManager by inject()

    override fun getFreshTokens(): Single<UserServiceInterface.UserServiceTokens> {
        return refreshTokens()
            .andThen(Single.fromCallable {
                val userToken = userManager.userToken
                val idToken = userManager.idToken
                val accountId = userManager.rcuApi.accountId
                // The IoT manager is only updated when every credential is present
                if (!userToken.isNullOrEmpty() && !idToken.isNullOrEmpty() && !accountId.isNullOrEmpty()) {
                    iotManager.updateAuthentication(userToken, idToken, accountId)
                    return@fromCallable UserServiceInterface.UserServiceTokens(userToken, idToken)
                } else {
                    Timber.e("Trying to update IoT manager with invalid data from user manager")
                    throw IllegalStateException("Trying to update IoT manager with invalid data from user manager")
                }
            })
    }

    private fun refreshTokens(): Completable {
        return Completable.fromCallable {
            userManager.refreshToken()
        }.subscribeOn(Schedulers.io())
    }
}
