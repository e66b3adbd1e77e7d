/*
 * Migration step, run after every update. On a first startup it looks for a version code stored in
 * the FeedbackPrefs preferences. If one is found, it overrides the startup configuration to an
 * after-update startup from that version. It always reports success.
 */
package com.zensavo.cookeat.migration.step

import android.content.Context
import com.zensavo.cookeat.migration.MigrationResult
import com.zensavo.cookeat.migration.MigrationStep
import com.zensavo.modcore.service.core.startup.GSStartupConfiguration
import com.zensavo.modcore.service.core.startup.GSStartupConfigurationImpl
import com.zensavo.modcore.service.core.startup.GSStartupService

class FirstStartupMigration(private val context: Context,
                            private val startupService: GSStartupService): MigrationStep {

    private val VERSION_CODE_FEEDBACK_PREF_KEY = "VersionCode"

    override fun execute(): MigrationResult {
        if (startupService.isFirstStartup) {
            val versionCodeFromOldFeedbackPref = getVersionCodeFromFeedbackPref()
            // -1 is the default getVersionCodeFromFeedbackPref returns when the key is absent, so
            // only a stored version triggers the override.
            if (versionCodeFromOldFeedbackPref != -1) {
                startupService.overrideConfiguration(
                        GSStartupConfigurationImpl(
                                GSStartupConfiguration.StartupType.AFTER_UPDATE_STARTUP,
                                versionCodeFromOldFeedbackPref)
                )
            }
        }
        return MigrationResult.SUCCESS
    }

    override val version: Int
        get() = MigrationStep.VERSION_CODE_ANY

    private fun getVersionCodeFromFeedbackPref(): Int {
        val feedbackPref = context.getSharedPreferences("FeedbackPrefs", Context.MODE_PRIVATE)
        // Returns -1 when the preferences file has no VersionCode entry.
        return feedbackPref.getInt(VERSION_CODE_FEEDBACK_PREF_KEY, -1)
    }
}
