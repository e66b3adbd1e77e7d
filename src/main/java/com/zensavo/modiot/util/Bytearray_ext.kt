/*
 * Decodes a byte array as UTF-8 text, replacing malformed byte sequences with the replacement
 * character.
 */
package com.zensavo.modiot.util

import kotlin.text.Charsets

fun ByteArray.asString(): String = String(this, Charsets.UTF_8)
