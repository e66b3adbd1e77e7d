/*
 * Request code under which the location resolution dialog reports back.
 */
package com.zensavo.modpairingiotcore.location

internal const val REQUEST_CODE_RESOLUTION_LOCATION = 1
