/*
 * Screen shown after a crash that reads the crash handler's configuration from its launching
 * intent.
 */
package com.zensavo.cookeat.error

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        if (config == null) {
            // No crash config in the intent: nothing to restart.
            return
        }

        // Restarts the app with the crash configuration, when the intent carried one.
        CustomActivityOnCrash.restartApplication(this, config)
    }
}
