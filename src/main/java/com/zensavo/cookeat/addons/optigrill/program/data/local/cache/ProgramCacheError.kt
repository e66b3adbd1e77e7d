/*
 * Pairs a failure category with an optional message, empty by default.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.cache

class ProgramCacheError(val type: TYPE, val message: String = "")
