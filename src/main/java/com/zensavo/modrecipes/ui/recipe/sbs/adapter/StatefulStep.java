/*
 * Builds a display model for one step of a recipe in step-by-step mode. The constructor copies the
 * step's position and the recipe's step count, then reads the step's thumbnail, instructions,
 * ingredient, utensil and kitchenware names, and the program image and cooking preferences for the
 * given appliance group key into plain fields. After construction, only the action state, the
 * current step index and the two timer states change, through their setters. A view holder may be
 * attached so that refreshView can push the model to it again.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.adapter;

import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesUtensil;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link StatefulStep} is a model representing a {@link RecipesStep} in the Step By Step mode.
 */

public class StatefulStep {

    /**
     * Position of the step this model shows, fixed at construction; mCurrentStepIndex instead
     * tracks the recipe's progress and can be moved with setCurrentStepIndex.
     */
    private int mStepIndex;

    private int mCurrentStepIndex;

    private String mImage;

    private String mProgramImage;

    private List<String> mKitchenware;

    /**
     * Int that RecipeApplianceUtils returns for the recipe's domain key.
     */
    private int mApplianceImage;

    /**
     * Number of steps in the recipe, taken from the size of the step list.
     */
    private int mTotalStep;

    private List<String> mIngredients;

    private List<String> mUtensils;

    private String mInstructions;

    private State mState;

    private long mAddonId;

    private List<String> mCookingPreferences;

    private StepViewHolder mViewHolder;

    /**
     * Both timer fields start as UNAVAILABLE until a caller sets them.
     */
    private TimerAlarmState mTimerAlarmState = TimerAlarmState.UNAVAILABLE;

    private TimerAlarmState mTimerState = TimerAlarmState.UNAVAILABLE;

    /**
     * Create a new {@link StatefulStep}.
     *
     * @param recipe          The recipe.
     * @param stepIndex       The step index.
     * @param currentStepIndex The current step index for the recipe.
     * @param state           The recipe state.
     * @param addonId         The addon id.
     * @param applianceKey    This addon appliance group key.
     */
    public StatefulStep(RecipesRecipe recipe,
                        int stepIndex,
                        int currentStepIndex,
                        State state,
                        long addonId,
                        String applianceKey) {

        mStepIndex = stepIndex;
        mCurrentStepIndex = currentStepIndex;
        RealmList<RecipesStep> steps = recipe.getSteps();
        mTotalStep = steps.size();
        mState = state;
        mAddonId = addonId;
        // Reads the key from the recipe's domain, so the recipe is expected to carry a domain
        // here.
        mApplianceImage = new RecipeApplianceUtils().getApplianceImage(recipe.getDomain().getKey());

        // stepIndex must lie between 0 and the step count minus one: for a recipe of 5 steps,
        // index 2 reads the third step and mTotalStep is 5. When the stored step is null, every
        // content field stays null, so getters such as getIngredients return null rather than an
        // empty list.
        RecipesStep step = steps.get(stepIndex);
        if (step != null) {
            setProgramImage(step, applianceKey);
            setImage(step);
            setInstructions(step);
            setIngredients(step);
            setUtensils(step);
            setKitchenware(step);
            setCookingPreferences(applianceKey, step);
        }
    }

    /**
     * Parse the {@link RecipesProgram} to get media list and the first thumbnail.
     *
     * @param program The program.
     * @return The media thumbnail.
     */
    private static String getMediaThumbnailUrl(RecipesProgram program) {


        // Returns the thumbnail of the first resource media only; it returns null when the program
        // is null, has no media list or an empty one, or its first entry has no media.
        if (program != null && program.getResourceMedias() != null && !program.getResourceMedias().isEmpty()) {
            RecipesResourceMedia first = program.getResourceMedias().first();
            if (first != null && first.getMedia() != null) {
                return first.getMedia().getThumbnail();
            }
        }
        return null;
    }

    /**
     * Retrieve the list of cooking preferences.
     *
     * @param applianceKey This step addon appliance key.
     * @param step         The recipe step.
     */
    private void setCookingPreferences(String applianceKey, RecipesStep step) {
        // Starts from an empty list, so the getter does not return null when no operation matches
        // the key; otherwise the list is the one held by the program of the first operation found
        // for the appliance group.
        mCookingPreferences = new ArrayList<>();
        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceKey);
        if (!operations.isEmpty()) {
            mCookingPreferences = operations.get(0).getProgram().getCookingPreferences();
        }
    }

    public long getAddonId() {
        return mAddonId;
    }

    public int getApplianceImage() {
        return mApplianceImage;
    }

    public String getImage() {
        return mImage;
    }

    /**
     * Retrieve the image from the {@link RecipesStep}.
     *
     * @param step The step.
     */
    private void setImage(RecipesStep step) {
        // Uses only the first media entry; when any link in this chain is missing, mImage stays
        // null.
        if (step.getResourceMedias() != null &&
            !step.getResourceMedias().isEmpty() &&
            step.getResourceMedias().first() != null &&
            step.getResourceMedias().first().getMedia() != null) {
            mImage = step.getResourceMedias().first().getMedia().getThumbnail();
        }
    }

    public String getProgramImage() {
        return mProgramImage;
    }

    public List<String> getIngredients() {
        return mIngredients;
    }

    /**
     * Retrieve the ingredients from the {@link RecipesStep}.
     *
     * @param step The step.
     */
    private void setIngredients(RecipesStep step) {
        // Adds one description per ingredient, in list order; a missing ingredient list yields an
        // empty list, not null. Utensils and kitchenware below follow the same rule with names.
        mIngredients = new ArrayList<>();
        RealmList<RecipesIngredient> ingredients = step.getIngredients();
        if (ingredients != null) {
            for (RecipesIngredient ingredient : ingredients) {
                mIngredients.add(ingredient.getApplicationDescription());
            }
        }
    }

    public String getInstructions() {
        return mInstructions;
    }

    /**
     * Set the instructions from the step.
     *
     * @param step The {@link RecipesStep}.
     */
    private void setInstructions(RecipesStep step) {
        mInstructions = step.getApplicationDescription();
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
    }

    public int getStepIndex() {
        return mStepIndex;
    }

    public int getTotalStep() {
        return mTotalStep;
    }

    public int getCurrentStepIndex() {
        return mCurrentStepIndex;
    }

    public void setCurrentStepIndex(int currentStepIndex) {
        this.mCurrentStepIndex = currentStepIndex;
    }

    public List<String> getCookingPreferences() {
        return mCookingPreferences;
    }

    public TimerAlarmState getTimerAlarmState() {
        return mTimerAlarmState;
    }

    public void setTimerAlarmState(TimerAlarmState timerAlarmState) {
        mTimerAlarmState = timerAlarmState;
    }

    public TimerAlarmState getTimerState() {
        return mTimerState;
    }

    public void setTimerState(TimerAlarmState timerState) {
        mTimerState = timerState;
    }

    public List<String> getUtensils() {
        return mUtensils;
    }

    /**
     * Retrieve the utensils from the {@link RecipesStep}.
     *
     * @param step The step.
     */
    private void setUtensils(RecipesStep step) {
        mUtensils = new ArrayList<>();
        RealmList<RecipesUtensil> utensils = step.getUtensils();
        if (utensils != null) {
            for (RecipesUtensil utensil : utensils) {
                mUtensils.add(utensil.getName());
            }
        }
    }

    public List<String> getKitchenware() {
        return mKitchenware;
    }

    /**
     * Retrieve the kitchenware from the {@link RecipesStep}.
     *
     * @param step The step
     */
    private void setKitchenware(RecipesStep step) {
        mKitchenware = new ArrayList<>();
        RealmList<RecipesKitchenware> kitchenware = step.getKitchenware();
        if (kitchenware != null) {
            for (RecipesKitchenware k : kitchenware) {
                mKitchenware.add(k.getName());
            }
        }
    }

    @Deprecated
    public void setViewHolder(StepViewHolder vh) {
        mViewHolder = vh;
    }

    /**
     * Pushes this model to the attached holder so it redraws; nothing happens when no holder was
     * set.
     */
    @Deprecated
    public void refreshView() {
        if (mViewHolder != null) {
            mViewHolder.refreshData(this);
        }
    }

    /**
     * Generate a string representation.
     */
    @Override
    public String toString() {
        // Writes index, progress, addon id, state name, instructions and preferences, one per
        // line; images, ingredients, utensils and kitchenware are left out.
        StringBuilder builder = new StringBuilder();

        builder.append("[stepIndex] : ").append(getStepIndex()).append("\n");
        builder.append("[currentStepIndex] : ").append(getCurrentStepIndex()).append("\n");
        builder.append("[addonId] : ").append(getAddonId()).append("\n");
        builder.append("[state] : ").append(getState().name()).append("\n");
        builder.append("[instructions] : ").append(getInstructions()).append("\n");
        builder.append("[cookingPreferences] : ").append(getCookingPreferences()).append("\n");

        return builder.toString();
    }

    /**
     * Set the program image.
     *
     * @param step        The step.
     * @param applianceId The appliance id.
     */
    private void setProgramImage(RecipesStep step, String applianceId) {
        // Walks every sequence whose appliance group key equals the given key. Each matching
        // sequence with operations overwrites mProgramImage with the thumbnail of its first
        // operation's program, and the first matching sequence without operations ends the loop.
        // For sequences keyed A, B, A with key A, the second A's image wins, unless that sequence
        // has no operations, in which case the first A's image stays. A null key leaves the image
        // null.
        if (applianceId != null && step.getSequences() != null) {
            for (RecipesSequence sequence : step.getSequences()) {
                if (applianceId.equals(sequence.getApplianceGroup().getKey())) {
                    List<RecipesOperation> recipesOperations = sequence.getOperations();
                    if (recipesOperations != null && !recipesOperations.isEmpty()) {
                        mProgramImage = getMediaThumbnailUrl(recipesOperations.get(0).getProgram());
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Four actions each come with a _DISABLED counterpart; COOKING_STATE and TRANSFERRING_STATE
     * have none.
     */
    public enum State {
        START_RECIPE, START_RECIPE_DISABLED, FINISH_RECIPE, FINISH_RECIPE_DISABLED, NEXT_STEP, NEXT_STEP_DISABLED, REDO_STEP, REDO_STEP_DISABLED, COOKING_STATE,
        TRANSFERRING_STATE,
    }

    /**
     * Shared by both timer fields of the step.
     */
    public enum TimerAlarmState {
        ENABLED, RUNNING, TRIGGERED, DISABLED, UNAVAILABLE,
    }
}
