/*
 * Runs IotManager built by FakeIotCloud.platform against the local stub API server. The platform's
 * refresh lambda counts its calls and returns a second set of tokens. The tests cover the HTTP
 * calls made after authentication, the checks that refuse calls made before initialisation or
 * before tokens are set, and the mapping of MQTT client states to SDK statuses and errors. That
 * mapping includes a token refresh triggered by an authorisation failure.
 */
package com.zensavo.modiot.api

import apistub.ApiStubServer
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.entity.SdkDisconnected
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotConnectionRefused
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.error.IotTokenExpiredError
import com.zensavo.modiot.util.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IotManagerTest {
    /**
     * Incremented by the refresh lambda, so a test can count how many refreshes the manager asked
     * for.
     */
    private var refreshes = 0
    private lateinit var iot: IotManager

    @Before
    fun setUp() {
        // The port returned by the stub server forms the base URL handed to the platform.
        val base = "http://localhost:${ApiStubServer.start(0)}/"
        // Each refresh bumps the counter and returns tokens whose id token is "id-2", which the
        // last test reads back from the store.
        iot = FakeIotCloud.platform(RuntimeEnvironment.getApplication(), base) {
            refreshes++
            AuthenticationTokens("access-2", "id-2", "acc-42")
        } as IotManager
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    @Test
    fun policiesAreAttachedAndAppliancesUnpairedAtTheApiServer() {
        // Tokens are set before the HTTP calls, because without them attachPolicies throws, as the
        // next test shows.
        iot.updateAuthentication("access", "openid-token", "acc-42")
        val policies = iot.attachPolicies("OVEN_W4") as Result.Success
        assertEquals("apistub-v1-OVEN_W4-policy", policies.value.policyName)
        assertTrue(iot.unpairAppliance("OVEN_W4", "ASSET_W4_0001") is Result.Success)
        // once unpaired, the asset is unknown: the server's error comes back as a failure
        assertEquals(404, (iot.unpairAppliance("OVEN_W4", "ASSET_W4_0001") as Result.Fail).value.httpStatusCode)
    }

    @Test
    fun callsNeedAConfigurationThenTokens() {
        val appliance = object : IotAppliance("asset", "thing", emptyArray()) {}
        // A bare IotManager has no configuration, so connect fails with this message.
        assertEquals("Not yet initialized!", runCatching { IotManager().connect(appliance) }.exceptionOrNull()?.message)
        // The configured manager still throws here, because no tokens were set in this test.
        assertTrue(runCatching { iot.attachPolicies("OVEN_W4") }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun theBrokerConnectionStatesBecomeSdkStatusesAndErrors() {
        val statuses = mutableListOf<IotSdkStatus>()
        val errors = mutableListOf<IotError>()
        val callback = object : IotService.PlatformStatusCallback {
            override fun onStatusChanged(status: IotSdkStatus) {
                statuses += status
            }

            override fun onError(error: IotError) {
                errors += error
            }
        }
        // The client-status listener is called directly with MQTT client states, so no broker
        // connection is needed.
        val listener = iot.platformStatusService.connectionListener
        listener(AWSIotMqttClientStatus.Connected, null)
        // a late subscriber gets the last status at once
        iot.registerPlatformStatus(callback)
        // A plain cause becomes an IotConnectionError. An IotConnectionRefused cause is passed on
        // as that type. Both lost connections map to SdkDisconnected.
        listener(AWSIotMqttClientStatus.ConnectionLost, RuntimeException("network down"))
        listener(AWSIotMqttClientStatus.ConnectionLost, IotConnectionRefused(RuntimeException("refused")))
        assertEquals(listOf(SdkConnected, SdkDisconnected, SdkDisconnected), statuses)
        assertTrue(errors[0] is IotConnectionError && errors[1] is IotConnectionRefused)
        // an expired token is refreshed once and reported as such, not as the original error
        iot.platformStatusService.onError(IotConnectionError(NotAuthorizedException("Token expired")))
        assertEquals(1, refreshes)
        assertTrue(errors[2] is IotTokenExpiredError)
        // The id token from the refresh lambda is written to the authentication store.
        assertEquals("id-2", iot.authenticationStore.idToken)
    }
}
