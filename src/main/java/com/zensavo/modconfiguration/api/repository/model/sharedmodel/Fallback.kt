/*
 * Four fallback choices; NONE is declared first and so has ordinal zero.
 */
package com.zensavo.modconfiguration.api.repository.model.sharedmodel

enum class Fallback {
    NONE,
    LANG,
    MARKET,
    COUNTRY
}
