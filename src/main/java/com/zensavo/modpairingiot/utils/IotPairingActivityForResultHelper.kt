package com.zensavo.modpairingiot.utils

import android.content.Intent

object IotPairingActivityForResultHelper {

    /**
     * Extra key the pairing screen must set for success to be reported.
     */
    private const val RESULT_IOT_PAIRING_SUCCESS = "RESULT_IOT_PAIRING_SUCCESS"

    /**
     * Returns true if the iot pairing was successful.
     *
     * @param data Intent passed with onActivityResult call
     *
     * @return true if the pairing was successful
     */
    fun getResultDataFromIntent(data: Intent?): Boolean {
        // A null intent or a missing extra both count as failure, so cancellation reads as false.
        return data != null && data.getBooleanExtra(RESULT_IOT_PAIRING_SUCCESS, false)
    }
}
