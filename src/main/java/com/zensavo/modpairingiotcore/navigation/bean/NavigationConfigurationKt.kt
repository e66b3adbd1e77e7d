/*
 * Bundle key under which the pages map is parcelled.
 */
package com.zensavo.modpairingiotcore.navigation.bean

internal const val ARGUMENTS_PAGES = "pages"
