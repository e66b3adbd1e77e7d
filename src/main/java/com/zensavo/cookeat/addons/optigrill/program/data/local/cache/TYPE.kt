/*
 * Failure categories a ProgramCacheError can carry; the remote source uses two of them.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.cache

enum class TYPE {
    INVALID_OBJECT_ERROR,
    MISSING_FIELD_ERROR,
    REALM_ERROR,
    REMOTE_ERROR
}
