/*
 * Extension that starts an Activity of the reified type T for a result, letting the caller fill
 * the Intent first.
 */
package com.zensavo.modpairingiot.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Any> Activity.launchActivityForResult(requestCode: Int = -1,
                                                               options: Bundle? = null,
                                                               init: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.init()
    // With the default requestCode of -1, no onActivityResult callback is delivered.
    startActivityForResult(intent, requestCode, options)
}
