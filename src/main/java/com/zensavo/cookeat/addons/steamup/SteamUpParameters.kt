/*
 * Pulls the steam-up program settings for one appliance group out of a recipe step into a holder
 * of strings. The factory reads only the first matching operation. From it, it takes the DURATION
 * value, the program's name and key, and the original URL of the program's first media. Every
 * field defaults to an empty string, which marks missing data; the dashboard checks for this with
 * isNotBlank.
 */
package com.zensavo.cookeat.addons.steamup

import com.zensavo.modrecipes.api.beans.get.RecipesOperation
import com.zensavo.modrecipes.api.beans.get.RecipesParameter
import com.zensavo.modrecipes.api.beans.get.RecipesStep
import com.zensavo.modrecipes.api.utils.RecipesUtils

import io.realm.RealmList

class SteamUpParameters(
        val duration: String = "",
        val programName: String = "",
        val programId: String = "",
        val programIconUrl: String = ""
) {

    companion object {

        fun createSteamUpParameters(step: RecipesStep?, applianceGroupId: String?): SteamUpParameters {
            val operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceGroupId)
            val operation: RecipesOperation
            val parameterList: RealmList<RecipesParameter>
            // Without a usable first operation, fall back to empty parameters
            try {
                // Only the first operation for the group is used. Any later operations are
                // ignored.
                operation = operations[0]
                parameterList = operation.parameters
            } catch (npe: Exception) {
                return SteamUpParameters()
            }
            // The duration stays the raw string value, and the dashboard parses it as seconds.
            val durationParameter = RecipesUtils.findParameterValue(parameterList, "DURATION")
            var programName = operation.program.name
            var programId = operation.program.key
            // Uses the original of the first resource media. It falls back to an empty string when
            // the list is null or empty, or when the first entry has no media.
            val iconUrl: String = if (operation.program.resourceMedias != null && operation.program.resourceMedias.isNotEmpty()
                    && operation.program.resourceMedias.first()!!.media != null) {
                operation.program.resourceMedias.first()!!.media.original
            } else {
                ""
            }
            return SteamUpParameters(
                    duration = durationParameter,
                    programName = programName,
                    programId = programId,
                    programIconUrl = iconUrl
            )
        }

    }

}
