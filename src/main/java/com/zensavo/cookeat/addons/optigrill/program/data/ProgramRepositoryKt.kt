/*
 * Sets the limits for the program cache policy: one element at most, a refresh after 86,400,000 ms
 * (one day), and validity for 2,592,000,000 ms (thirty days).
 */
@file:JvmName("ProgramRepositoryKt")

package com.zensavo.cookeat.addons.optigrill.program.data

import java.util.concurrent.TimeUnit

internal const val CACHE_MAX_ELEMENTS = 1

internal val CACHE_REFRESH_DURATION_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)
internal val CACHE_VALIDITY_DURATION_MS = TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS)
