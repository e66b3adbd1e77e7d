/*
 * Versioned migration step; VERSION_CODE_ANY marks steps run after every update.
 */
package com.zensavo.cookeat.migration

interface MigrationStep {

    val version: Int

    fun execute(): MigrationResult

    companion object {
        const val VERSION_CODE_ANY = -42
    }
}
