/*
 * Marker annotation that keeps nested DSL blocks from implicitly calling members of an outer
 * builder receiver.
 */
package com.zensavo.modiot.api.config

@DslMarker
annotation class IotDsl
