/*
 * Recipe holder with no domain-specific behaviour. It reports the held recipe's domain key, or
 * DEFAULT_DOMAIN when it holds no recipe. It gives no application information and no weighing
 * button, and ignores timer and step events. The constructor passes the GSTimerManager singleton
 * to the base class.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.addon;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modtimer.GSTimerManager;

public class DefaultRecipeHolder extends AbsRecipeHolder {

    public static final String DEFAULT_DOMAIN = "";

    protected DefaultRecipeHolder(final long id, final RecipesRecipe recipe) {
        super(GSTimerManager.getInstance(), id, recipe);
    }

    @Override
    public String getDomain() {
        return (mRecipe == null) ? DEFAULT_DOMAIN : mRecipe.getDomain().getKey();
    }

    @Override
    public SpannableStringBuilder getApplicationInformation(final Context context, final int stepPosition) {
        return null;
    }

    @Override
    public boolean shouldShowWeighingButton(final int currentStepPosition) {
        return false;
    }

    @Override
    protected void onTimerStarted(long finishedTimestamp) {

    }

    @Override
    protected void onTimerFinished() {

    }

    @Override
    protected void onTimerTicked(long millisUntilFinished) {

    }

    @Override
    public void onStepIndexChanged(RecipesStep newRecipeStep) {
        // Nothing to do
    }

}
