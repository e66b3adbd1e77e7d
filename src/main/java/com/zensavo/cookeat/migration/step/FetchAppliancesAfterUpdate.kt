/*
 * Migration step run after every update that sets needToFetch in the appliance cache preferences
 * and always reports success.
 */
package com.zensavo.cookeat.migration.step

import com.zensavo.cookeat.migration.MigrationResult
import com.zensavo.cookeat.migration.MigrationStep
import com.zensavo.cookeat.splashscreen.ApplianceCacheSharedPref

class FetchAppliancesAfterUpdate(
        private val cacheSharedPref: ApplianceCacheSharedPref
) : MigrationStep {

    override fun execute(): MigrationResult {
        cacheSharedPref.needToFetch = true
        return MigrationResult.SUCCESS
    }

    override val version: Int
        get() = MigrationStep.VERSION_CODE_ANY
}
