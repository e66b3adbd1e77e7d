/*
 * Keeps cooking preferences in an in-memory map held by one eagerly created instance, and notifies
 * registered listeners when entries change. Step lists live only in memory. Program lists are
 * keyed with the program_ prefix and can also be written through CookingPreferencesRepository.
 * Manual preferences go straight to the repository. Reading a stored program list does not load it
 * into the map; a caller must pass it to setRecoveredProgramCookingPreferences to make it visible.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.api.CookingPreferencesRepository
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.ManualCookingPreference
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference

private const val PROGRAM_PREFIX = "program_"

/**
 * The constructor is private, so getInstance is the only way to obtain an instance.
 */
class CookingPreferencesManager private constructor(private val preferencesRepository: CookingPreferencesRepository = CookingPreferencesRepository()) {

    /**
     * Stores [UserCookingPreference] lists.
     * Key is a step id, or a program id prefixed with [PROGRAM_PREFIX].
     */
    private val cookingPreferences: MutableMap<String, List<UserCookingPreference>> = mutableMapOf()

    /**
     * A set, so registering the same listener twice still notifies it once per change.
     */
    private val listeners = mutableSetOf<OnCookingPreferencesChangeListener>()

    fun fetchCookingPreferences(preferenceId: String): List<UserCookingPreference> {
        return cookingPreferences[preferenceId] ?: emptyList()
    }

    /**
     * Stores under the raw id without PROGRAM_PREFIX, so getProgramCookingPreferences does not
     * return this list.
     */
    fun saveCookingPreferences(stepId: String, cookingPreferences: List<UserCookingPreference>) {
        this.cookingPreferences[stepId] = cookingPreferences
        notifyChange(stepId)
    }

    /**
     * If Hawk is not built, the storage write is skipped but the map and the listeners still
     * update. For example, programId 42 is stored under program_42.
     */
    fun saveProgramCookingPreferences(programId: String, preferences: List<UserCookingPreference>) {
        preferencesRepository.savePreferences(PROGRAM_PREFIX + programId, preferences)
        cookingPreferences[PROGRAM_PREFIX + programId] = preferences
        notifyProgramPreferencesChange(programId)
    }

    /**
     * Reads from storage only and leaves the map unchanged.
     */
    fun fetchProgramCookingPreferences(programId: String): List<UserCookingPreference> {
        return preferencesRepository.getPreferences(PROGRAM_PREFIX + programId)
    }

    fun setRecoveredProgramCookingPreferences(programId: String, preferences: List<UserCookingPreference>) {
        cookingPreferences[PROGRAM_PREFIX + programId] = preferences
        notifyProgramPreferencesChange(programId)
    }

    fun getProgramCookingPreferences(programId: String): List<UserCookingPreference> {
        return cookingPreferences[PROGRAM_PREFIX + programId] ?: emptyList()
    }

    fun saveManualProgramCookingPreference(manualCookingPreferences: ManualCookingPreference) {
        preferencesRepository.saveManualPreferences(manualCookingPreferences)
    }

    fun fetchManualProgramCookingPreference(): ManualCookingPreference? {
        return preferencesRepository.getManualPreferences()
    }

    /**
     * Expects the full map key, so a program entry must be removed as program_ plus its id.
     * Listeners then receive an empty list through onCookingPreferencesChange, even for program
     * keys.
     */
    fun removeCookingPreferences(preferenceId: String) {
        cookingPreferences.remove(preferenceId)
        notifyChange(preferenceId)
    }

    fun register(listener: OnCookingPreferencesChangeListener) {
        listeners.add(listener)
    }

    fun unregister(listener: OnCookingPreferencesChangeListener) {
        listeners.remove(listener)
    }

    private fun notifyChange(stepId: String) {
        val cookingPreferences = cookingPreferences[stepId] ?: ArrayList()
        listeners.forEach { it.onCookingPreferencesChange(cookingPreferences) }
    }

    private fun notifyProgramPreferencesChange(programId: String) {
        val cookingPreferences = cookingPreferences[PROGRAM_PREFIX + programId] ?: emptyList()
        listeners.forEach { it.onProgramCookingPreferencesChange(programId, cookingPreferences) }
    }

    interface OnCookingPreferencesChangeListener {
        fun onCookingPreferencesChange(cookingPreferences: List<UserCookingPreference>)
        fun onProgramCookingPreferencesChange(programId: String, cookingPreferences: List<UserCookingPreference>)
    }

    companion object {

        private val instance: CookingPreferencesManager = CookingPreferencesManager()

        @JvmStatic
        fun getInstance(): CookingPreferencesManager {
            return instance
        }
    }

}
