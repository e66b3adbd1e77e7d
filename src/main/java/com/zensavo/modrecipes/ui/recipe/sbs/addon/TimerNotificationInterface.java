/*
 * Builds a GSTimerNotification for a recipe step through three overloads: from the recipe and step
 * position alone, with an extra found text, or with an explicit title and message.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.addon;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modtimer.GSTimerNotification;

public interface TimerNotificationInterface {

    GSTimerNotification createTimerNotification(final RecipesRecipe recipe, final int recipeStepPosition);

    GSTimerNotification createTimerNotification(final RecipesRecipe recipe, final int recipeStepPosition, final String textFound);

    GSTimerNotification createTimerNotification(final RecipesRecipe recipe, final int recipeStepPosition, final String title, final String message);
}
