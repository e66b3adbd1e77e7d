package com.zensavo.modpairingiotcore.extension

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The same id and qualifier give every caller one shared scope instead of a new one each time.
 */
const val IOT_PAIRING_SCOPE_ID = "IOT_PAIRING"

/**
 * Both overloads create the scope on first use and return the existing one afterwards.
 */
val IOT_PAIRING_SCOPE_QUALIFIER = named(IOT_PAIRING_SCOPE_ID)

/**
 * Returns the [Scope] of the iot pairing feature.
 */
fun ComponentCallbacks.getOrCreateIotPairingScope(): Scope =
        getKoin().getOrCreateScope(IOT_PAIRING_SCOPE_ID,
                IOT_PAIRING_SCOPE_QUALIFIER)

/**
 * Returns the [Scope] of the iot pairing feature.
 */
fun KoinComponent.getOrCreateIotPairingScope(): Scope =
        getKoin().getOrCreateScope(IOT_PAIRING_SCOPE_ID,
                IOT_PAIRING_SCOPE_QUALIFIER)
