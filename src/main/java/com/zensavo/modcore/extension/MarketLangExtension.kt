/*
 * Converts between codes like "fr" and "GS_FR"; parsing needs the GS_ prefix.
 */
package com.zensavo.modcore.extension

import java.util.Locale

fun String.toMarketFormat(): String = "GS_${toUpperCase(Locale.FRENCH)}"

fun String.toCountryFormat(): String = split("GS_")[1].toUpperCase(Locale.FRENCH)
