/*
 * Declares the contract for talking to an appliance over Wi-Fi: listing SSIDs, sending network
 * credentials, checking the connection, and pairing with a host name. Every call returns an RxJava
 * Single wrapping either data or a numeric status code mapped onto a fixed enum.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.repository

import com.zensavo.modpairingiotcore.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Single

interface ApplianceWifiCommunicationDataSource {

    fun getSsids(): Single<ApplianceWifiCommunicationResult<List<CommunicationSSID>>>

    fun connect(ssid: String, password: String): Single<ApplianceWifiCommunicationResult<Unit>>

    fun connected(): Single<ApplianceWifiCommunicationResult<Unit>>

    fun pair(hostName: String): Single<ApplianceWifiCommunicationResult<String>>

    /**
     * Callers tell success from failure by subtype: ResultOk carries the payload, while
     * ResultError carries only a StatusCode.
     */
    sealed class ApplianceWifiCommunicationResult<out T> {
        class ResultOk<out T>(val data: T) : ApplianceWifiCommunicationResult<T>()
        class ResultError<out T>(val statusCode: StatusCode) : ApplianceWifiCommunicationResult<T>()
    }

    enum class StatusCode(val statusCode: Int) {
        CONNECTED_OK(1100),
        CONNECT_IN_PROGRESS(1110),
        WIFI_OUT_OF_RANGE(1120),
        WIFI_WRONG_CREDENTIAL(1140),
        WIFI_NO_INTERNET_ACCESS(1160),
        WIFI_IOT_SERVER_UNREACHABLE(1180),
        PAIR_OK(1200),
        ERROR_CERTIFICATE(1220),
        ERROR_UNKNOWN(1240),
        CONNECT_OK(1300),
        INTERNAL_UNKNOWN(-1);

        companion object {
            /**
             * Scans every constant in turn; any value not listed, such as 1150, falls back to
             * INTERNAL_UNKNOWN instead of throwing.
             */
            fun getStatusCodeFromValue(value: Int): StatusCode {
                for (statusCode in StatusCode.values()) {
                    if (statusCode.statusCode == value) {
                        return statusCode
                    }
                }
                return StatusCode.INTERNAL_UNKNOWN
            }
        }
    }
}
