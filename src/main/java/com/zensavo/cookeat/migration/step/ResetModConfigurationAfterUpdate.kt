/*
 * Migration step run after every update that calls invalidateCache on the configuration API and
 * reports success without checking any outcome of that call.
 */
package com.zensavo.cookeat.migration.step

import com.zensavo.cookeat.migration.MigrationResult
import com.zensavo.cookeat.migration.MigrationStep
import com.zensavo.modconfiguration.api.ConfigurationApi

class ResetModConfigurationAfterUpdate(private val configurationApi: ConfigurationApi) : MigrationStep {

    override fun execute(): MigrationResult {
        configurationApi.invalidateCache()
        return MigrationResult.SUCCESS
    }

    override val version: Int
        get() = MigrationStep.VERSION_CODE_ANY
}
