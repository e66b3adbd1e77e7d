package com.zensavo.modpairingiotcore.extension

import android.app.Activity
import android.content.Intent

const val RESULT_IOT_PAIRING_SUCCESS = "RESULT_IOT_PAIRING_SUCCESS"

/**
 * Allows to finish an [android.app.Activity] with a [Boolean] result
 */
fun Activity.finishForResult(isSuccess: Boolean) {
    // Callers read the outcome from this extra, so a failed pairing still finishes with RESULT_OK
    // and a false flag.
    val resultIntent = Intent().apply {
        putExtra(RESULT_IOT_PAIRING_SUCCESS, isSuccess)
    }
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
}
