/*
 * Runtime failure for settings that cannot be loaded, keeping the original cause.
 */
package com.zensavo.cookeat.exception

class InitLocalizedDependenciesException(cause: Throwable) : RuntimeException("Unable to load settings", cause)
