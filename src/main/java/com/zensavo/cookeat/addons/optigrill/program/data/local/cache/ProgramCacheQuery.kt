/*
 * Holds the four request parameters that identify one program list.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.cache

class ProgramCacheQuery(val applianceGroup: String, val domain: String, val market: String, val lang: String)
