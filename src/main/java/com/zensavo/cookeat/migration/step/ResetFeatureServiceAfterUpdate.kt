/*
 * Migration step run after every update that calls resetData on the feature service and reports
 * success without checking any outcome of that call.
 */
package com.zensavo.cookeat.migration.step

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.migration.MigrationResult
import com.zensavo.cookeat.migration.MigrationStep

class ResetFeatureServiceAfterUpdate(private val featureService: CookeatFeatureService) : MigrationStep {

    override fun execute(): MigrationResult {
        featureService.resetData()
        return MigrationResult.SUCCESS
    }

    override val version: Int
        get() = MigrationStep.VERSION_CODE_ANY
}
