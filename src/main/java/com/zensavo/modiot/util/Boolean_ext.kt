/*
 * Returns the receiver when it is non-null and the given fallback when it is null.
 */
package com.zensavo.modiot.util

fun Boolean?.default(defaultValue: Boolean) = when (this) {
    null -> defaultValue
    else -> this
}
