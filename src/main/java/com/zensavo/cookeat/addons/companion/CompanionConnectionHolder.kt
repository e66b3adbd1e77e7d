/*
 * Declares the Companion-specific commands of a connection holder on top of the generic
 * ConnectionHolder: starting a recipe at a step, sending a step's actions and alarms, resetting
 * operations, and setting or reading the Companion time.
 */
package com.zensavo.cookeat.addons.companion

import com.zensavo.cookeat.addons.companion.beans.CompanionAction
import com.zensavo.cookeat.addons.companion.beans.CompanionAlarm
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder

/**
 * Keeps Java callers and implementers seeing plain List<CompanionAction> and List<CompanionAlarm>
 * parameters rather than wildcard types.
 */
@JvmSuppressWildcards
interface CompanionConnectionHolder : ConnectionHolder {
    fun startRecipe(recipe: RecipesRecipe, step: Int, actions: List<CompanionAction>, stepAlarms: List<CompanionAlarm>)
    fun sendResetOperation()
    fun sendOperations(recipe: RecipesRecipe, stepIndex: Int, actions: List<CompanionAction>, stepAlarms: List<CompanionAlarm>)
    fun setCompanionTime(time: Long)
    fun getCompanionTime(): Long
}
