/*
 * Persists cooking preferences in Hawk key-value storage. Lists of UserCookingPreference go under
 * ids the caller gives, and one ManualCookingPreference goes under a fixed key. Each call first
 * checks that Hawk is built. If it is not, an error is logged, writes are dropped, and reads
 * return an empty list or null.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.api

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.ManualCookingPreference
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference
import com.zensavo.modtimer.utils.SLog
import com.orhanobut.hawk.Hawk
import timber.log.Timber

private const val MANUAL_PROGRAM_KEY = "com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.api.MANUAL_COOKING_PREF_ID"

class CookingPreferencesRepository {

    fun savePreferences(id: String, preferences: List<UserCookingPreference>) {
        if (isHawkInit()) {
            Hawk.put(id, preferences)
            Timber.d("WGU HAWK : put for id : %s, list : %d", id, preferences.size)
        }
    }

    fun getPreferences(id: String): List<UserCookingPreference> {
        if (isHawkInit() && Hawk.contains(id)) {
            // When the key exists, Hawk.get runs twice: once for this log line and once for the
            // returned value.
            Timber.d("WGU HAWK : get for id : %s list : %d", id, Hawk.get<List<UserCookingPreference>>(id).size)
            return Hawk.get(id)
        }
        return emptyList()
    }

    fun saveManualPreferences(preference: ManualCookingPreference) {
        if (isHawkInit()) {
            Timber.d("WGU HAWK : put manual pref : %s", preference)
            Hawk.put(MANUAL_PROGRAM_KEY, preference)
        }
    }

    /**
     * Returns null both when Hawk is not built and when no manual preference has been saved.
     */
    fun getManualPreferences(): ManualCookingPreference? {
        if (isHawkInit() && Hawk.contains(MANUAL_PROGRAM_KEY)) {
            val preference = Hawk.get<ManualCookingPreference>(MANUAL_PROGRAM_KEY)
            Timber.d("WGU HAWK : get manual pref : %s", preference.toString())
            return preference
        }
        return null
    }

    private fun isHawkInit(): Boolean {
        if (!Hawk.isBuilt()) {
            SLog.e("Hawk is not built, you must init it")
            return false
        }
        return true
    }

}
