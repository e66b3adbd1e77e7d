package com.zensavo.cookeat.inspiration.block.news

/**
 * Upper bound on news items; no code in this file reads it.
 */
private const val MAX_COUNT = 8
