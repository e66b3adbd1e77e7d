/*
 * Turns each grill progression update into a countdown, cooking alerts, timers and cooking-wheel
 * progress on the dashboard. onProgressionChange drives everything: it drops timers when the grill
 * is open, loads the cooking preferences, builds a SectionsTimes from the T0 to T3 baking times,
 * and maps each preference to an absolute baking time. It then posts the seconds left to the next
 * preference or to the end as a sticky TimerEvent, schedules timers again while the grill is
 * closed, and finally sets the wheel progress. Timing values are in seconds, the unit the
 * TimerEvent conversion assumes.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard

import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState
import com.zensavo.modrecipes.api.events.TimerEvent
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Timers due in 5 s or less are not scheduled, so only offsets of 6 s and up reach the recipe
 * holder.
 */
private const val SCHEDULING_LIMIT_BEFORE_TIMER = 5

class OptiGrillProgressionHolder(private val addonId: Long, private val getDashboardContainer: () -> OptiGrillDashboardContainer) {

    fun onProgressionChange(recipeHolder: OptiGrillRecipeHolder?, newState: OptiGrillState, preferencesId: String) {
        recipeHolder ?: return

        // Timers are cancelled before rescheduling, so an opened grill drops them and the
        // rescheduling below is skipped until it closes.
        cancelAlarmTimers(recipeHolder, newState)

        // A started recipe uses the preferences fetched for this id, otherwise the program's
        // preferences for the same id.
        val preferences = if (recipeHolder.isRecipeStarted) {
            CookingPreferencesManager.getInstance().fetchCookingPreferences(preferencesId)
        } else {
            CookingPreferencesManager.getInstance().getProgramCookingPreferences(preferencesId)
        }
        getDashboardContainer().initCookingWheelState()
        getDashboardContainer().setCookingWheelPreferences(preferences)

        // This calculation is delegated to another object
        val times = SectionsTimes(
                newState.getBakingTime(CookingPreferencesConstants.BakingTimesType.T0).toFloat(),
                newState.getBakingTime(CookingPreferencesConstants.BakingTimesType.T1).toFloat(),
                newState.getBakingTime(CookingPreferencesConstants.BakingTimesType.T2).toFloat(),
                newState.getBakingTime(CookingPreferencesConstants.BakingTimesType.T3).toFloat())

        // calcul déporté
        val nextPreference = peekNextPreference(newState.currentBakingTime.toFloat(), preferences, times)

        Timber.d("wgu currentBakingTime : %f", newState.currentBakingTime.toFloat())
        Timber.d("wgu nextPreference : %s", nextPreference?.percentInPreferencesWheel)

        // The float difference is truncated toward zero, so 12.7 s becomes 12, then narrowed to
        // Short, which wraps above 32767.
        val remainingTimeUntilNextThing =
                if (nextPreference != null) {
                    (absoluteTimeOf(nextPreference, times) - newState.currentBakingTime).toInt().toShort()
                } else {
                    newState.timeUntilEnd
                }
        Timber.d("Remaining time until next: %d(s)", remainingTimeUntilNextThing)
        // The alert fires when the truncated countdown hits 0; with no preference left and the end
        // reached, it is called with null.
        if (remainingTimeUntilNextThing.toInt() == 0) {
            getDashboardContainer().setCookingAlert(nextPreference)
        }

        postRemainingTimeToBus(remainingTimeUntilNextThing)
        if (!isGrillOpened(newState)) {
            scheduleEndCookingTimer(recipeHolder, newState.timeUntilEnd)
            schedulePreferencesTimers(preferences, times, recipeHolder, newState)
        }

        val currentBackingTime = newState.currentBakingTime
        val currentSection = newState.progression.type
        updateCookingWheelProgress(currentBackingTime, currentSection, times)
    }

    private fun cancelAlarmTimers(recipeHolder: OptiGrillRecipeHolder, newState: OptiGrillState) {
        // Cancels the timers if the grill is opened
        if (isGrillOpened(newState)) {
            recipeHolder.destroyTimer()
            //Cancels all local push notifications of cookingPreference timers
            recipeHolder.destroyAllCookingPreferenceTimers()
        }
    }

    private fun isGrillOpened(state: OptiGrillState) = state.grillState == OptiGrillState.GrillState.OPENED ||
            state.grillState == OptiGrillState.GrillState.FULL_OPENED

    /**
     * Each of the four sections fills a quarter of the wheel: finished sections count 25 each, and
     * the current one adds its elapsed percentage divided by 4. E.g. num 1, timeBefore 60,
     * durationOf 120, current time 120: sigma 60, share 50, previous 25, total 37.5. A zero
     * section duration gives an infinite or NaN share instead of an exception.
     */
    private fun updateCookingWheelProgress(currentCookingTime: Short, currentSection: CookingPreferencesConstants.BakingTimesType, sectionsTimes: SectionsTimes) {

        val sigma = currentCookingTime - sumOfConsumedSectionTime(currentSection, sectionsTimes)
        val currentStepProportion = sigma * 100f / durationOfSection(currentSection, sectionsTimes)

        // Calcul du totaln dans le contexte
        val precStepsProportion = numberOfConsumedSections(currentSection) * 100f / 4
        val totalPropor = precStepsProportion + currentStepProportion / 4

        getDashboardContainer().setCookingWheelProgress(totalPropor)
    }

    private fun durationOfSection(section: CookingPreferencesConstants.BakingTimesType, times: SectionsTimes): Float {
        return times.durationOf(section)
    }

    private fun sumOfConsumedSectionTime(section: CookingPreferencesConstants.BakingTimesType, times: SectionsTimes): Float {
        return times.timeBefore(section)
    }

    private fun numberOfConsumedSections(section: CookingPreferencesConstants.BakingTimesType): Int {
        return section.num
    }

    private fun scheduleEndCookingTimer(recipeHolder: OptiGrillRecipeHolder, remainingTime: Short) {
        // E.g. 5 s left schedules nothing, while 6 s schedules the end timer.
        if (remainingTime > SCHEDULING_LIMIT_BEFORE_TIMER)
            recipeHolder.scheduleEndCookingTimer(remainingTime)
    }

    /**
     * Each timer id is the preference's list index as text, so ids follow list order; passed
     * preferences give negative offsets and are skipped, as are T0 ones.
     */
    private fun schedulePreferencesTimers(cookingPreferences: List<UserCookingPreference>, sectionsTimes: SectionsTimes, recipeHolder: OptiGrillRecipeHolder, newState: OptiGrillState) {
        // and we try to schedule all future timers
        cookingPreferences.forEachIndexed { index, preference ->
            val offspring = (absoluteTimeOf(preference, sectionsTimes) - newState.currentBakingTime).toInt().toShort()
            if (offspring > SCHEDULING_LIMIT_BEFORE_TIMER) {
                recipeHolder.scheduleCookingPreferenceTimer(offspring, index.toString())
            }
        }
    }

    private fun postRemainingTimeToBus(remainingTime: Short) {
        // Seconds are sent as milliseconds, e.g. 90 becomes 90000, tagged with this holder's
        // addonId.
        EventBus.getDefault().postSticky(TimerEvent(TimeUnit.SECONDS.toMillis(remainingTime.toLong()), addonId))
    }

    /**
     * Returns null when every preference lies before the current time; among the rest it chooses
     * by wheel percentage, not by absolute time.
     */
    fun peekNextPreference(currentBakingTime: Float, preferences: List<UserCookingPreference>, times: SectionsTimes): UserCookingPreference? =
            preferences
                    .filter {
                        absoluteTimeOf(it, times) >= currentBakingTime
                    }.minBy {
                        it.percentInPreferencesWheel
                    }


    /**
     * For T1 to T3, the time is the section's start plus its share of the section: timeBefore 60,
     * duration 120 and 50 percent give 120 s. Other types, T0 included, map to Float.MIN_VALUE,
     * the smallest positive float, so they pass the next-preference filter only at a current time
     * of 0 or less and never yield a schedulable offset.
     */
    private fun absoluteTimeOf(preference: UserCookingPreference, times: SectionsTimes) =
            when (preference.type) {
                CookingPreferencesConstants.BakingTimesType.T1,
                CookingPreferencesConstants.BakingTimesType.T2,
                CookingPreferencesConstants.BakingTimesType.T3 ->
                    times.timeBefore(preference.type) +
                            times.durationOf(preference.type) * (preference.percentInItsSection / 100f)

                else -> Float.MIN_VALUE
            }
}
