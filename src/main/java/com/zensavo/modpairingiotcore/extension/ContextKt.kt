package com.zensavo.modpairingiotcore.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zensavo.modpairingiotcore.R

/**
 * Generic method used to open an [android.app.Activity]
 *
 * @param options   Additional information about the [Intent]
 * @param init      Add some extras data to the [Intent]
 *
 */
inline fun <reified T : Any> Context.launchActivity(options: Bundle? = null, init: Intent.() -> Unit = {}) {
    // Options are passed through to startActivity; init runs before launch so extras are present.
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, options)
}

inline fun <reified T : Any> newIntent(context: Context): Intent = Intent(context, T::class.java)

/**
 * Get the resource id of a drawable from its name
 *
 * @param drawableName  Name of the [android.graphics.drawable.Drawable]
 * @return              The [android.graphics.drawable.Drawable] resource id
 */
fun Context.getDrawableResourceIdFromName(drawableName: String): Int {
    // Returns 0 when no drawable has that name, so callers must check before using the id.
    return this.resources.getIdentifier(drawableName, "drawable", this.packageName)
}

/**
 * @return True if tablet device, false otherwise.
 */
fun Context.isTablet() = resources.getBoolean(R.bool.is_tablet)
