/*
 * Saves the token from a broadcast's registration_id extra into Hawk under FIREBASE_TOKEN_KEY,
 * where the debug info screen reads it back; the write is skipped until Hawk is built.
 */
package com.zensavo.cookeat.batch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.orhanobut.hawk.Hawk

import timber.log.Timber

class BatchBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val refreshedToken = intent.getStringExtra("registration_id")
        Timber.d("Refreshed token received")
        if (Hawk.isBuilt()) {
            Hawk.put(FIREBASE_TOKEN_KEY, refreshedToken)
        }
    }

    companion object {
        const val FIREBASE_TOKEN_KEY = "FIREBASE_TOKEN_KEY"
    }
}
