/*
 * Collects migration steps and runs them on the first startup after an app update. Steps are
 * registered with add before migrate is called. migrate asks the startup service whether this is
 * an after-update startup and which version ran before. It then picks the qualifying steps,
 * executes them in version order and logs each result.
 */
package com.zensavo.cookeat.migration

import com.zensavo.modcore.service.core.startup.GSStartupService
import timber.log.Timber

class MigrationService(private val startupService: GSStartupService) {

    private val migrationSteps = mutableListOf<MigrationStep>()

    fun add(migrationStep: MigrationStep) {
        // Two steps may share a version only when it is VERSION_CODE_ANY; any other duplicate
        // version throws.
        if (migrationSteps.any { it.version == migrationStep.version && it.version != MigrationStep.VERSION_CODE_ANY }) {
            throw IllegalArgumentException("An other migration step with the same migration " +
                    "version already exists!")

        }
        migrationSteps.add(migrationStep)
    }

    fun migrate() {
        if (startupService.isAfterUpdateStartup) {
            // Steps with VERSION_CODE_ANY run after every update
            val migrationsToApply = migrationSteps
                    .filter {
                        // Example: with previous version 10 and steps 9, 11, 12 and ANY, the steps
                        // run as ANY, 11, 12. The list is built before any step runs, so a step
                        // that changes the startup service does not change this call's selection.
                        it.version == MigrationStep.VERSION_CODE_ANY ||
                                it.version > startupService.previousVersionCode
                    }
                    .sortedBy { it.version }

            for (migrationStep in migrationsToApply) {
                // A FAILURE is only logged, and the remaining steps still run.
                when (migrationStep.execute()) {
                    MigrationResult.SUCCESS -> Timber.d("%s -> Migration performed with success", getMigrationStepClassName(migrationStep))
                    MigrationResult.FAILURE -> Timber.d("%s -> An error occurred during migration", getMigrationStepClassName(migrationStep))
                }
            }
        }
    }

    private fun getMigrationStepClassName(migrationStep: MigrationStep) = migrationStep.javaClass.simpleName
}
