/*
 * Ordinal written to a parcel when a HelpLink has no content type.
 */
package com.zensavo.modpairingiotcore.navigation.bean

internal const val TYPE_CONTENT_ORDINAL_DEFAULT = -1
