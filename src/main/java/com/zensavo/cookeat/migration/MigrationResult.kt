/*
 * Outcome a migration step reports; the runner only logs it.
 */
package com.zensavo.cookeat.migration

enum class MigrationResult {
    SUCCESS, FAILURE
}
