package com.zensavo.modrecipes.ui.recipe.detail;

import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.recipe.sbs.RecipeStateCallback;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep;

import java.util.List;

/**
 * Pairs the recipe detail View with its Presenter so each side depends only on these interfaces,
 * and either can be replaced in tests.
 */
public interface RecipeDetailContract {
    /**
     * Basic contract for the Recipe MVP View
     */
    interface View extends BaseView<Presenter> {
        /**
         * Init view for the recipe : update the favorite button and populate the blocks arrayList
         * of Mvn blocks.
         *
         * @param recipe The full recipe data.
         * @param isLocked True if the recipe detail views are locked except comments.
         */
        void showRecipeVariant(RecipesRecipe recipe, boolean isLocked);

        /**
         * Init the loading view
         */
        void showLoadingDialog();

        /**
         * Dismiss the loading view
         */
        void dismissLoadingDialog();

        /**
         * Show the weigh ingredients dialog for Baby Cook automatic recipes
         *
         * @param dialogTitle The title of the weigh dialog
         * @param ingredient A serialized list of ingredients to be weighed.
         */
        void showWeighIngredientsDialog(String dialogTitle, String dialogMsg, List<String> ingredient);

        /**
         * Show bookmark state of the recipe
         *
         * @param isBookmarked True if the recipe is bookmarked
         */
        void showBookmarkState(boolean isBookmarked);

        /**
         * Show the loading recipe variant error dialog
         */
        void showLoadingRecipeVariantError();

        /**
         * Show recipe locked for extended users, and unlocked for normal users
         */
        void showRecipeLocked();

        /**
         * Show recipe cooking preferences
         *
         * @param preferences All possible cooking preferences
         * @param selectedPreferences the selected cooking preferences
         */
        void showCookingPreferences(List<String> preferences, String selectedPreferences);

        /**
         * Show the step by step user control pop up.
         */
        void showBottomSheet();

        /**
         * Annonce that the recipe have been started
         */
        void showRecipeStarted();

        /**
         * Asks the view to refresh the start/stop recipe button after the presenter has changed
         * the recipe's running state.
         */
        void updateRecipeButtonStatus();

        /**
         * Annonce that the recipe have been finished
         */
        void showRecipeFinished();

        /**
         * Show a tag depending on recipe started or finished
         */
        void showRecipeState(boolean removeLatestTag);

        /**
         * Show a message dialog to indicate user must create an account in order to access this
         * feature
         */
        void showMustBeAuthenticatedDialog();

        /**
         * notify the view business rules require to show the user details for steps.
         *
         * @param recipeSteps the recipe details to show to user
         * @param isRecipe the current recipe details is a recipe
         * @param isFirstStartedRecipe the current recipe has to be the first started
         */
        void showRecipeSteps(List<StatefulStep> recipeSteps, boolean isRecipe, boolean isFirstStartedRecipe, boolean pauseRecipe);

        /**
         * notify the view business rules require to show the user details for steps.
         *
         * @param stepIndex the current step selected.
         */
        void showStepChanged(int stepIndex);

        /**
         * show alert when another recipe is running
         *
         * @param recipeTitle the recipe title to be started
         * @param idRecipe the recipe id to be started
         * @param recipeImageUrl the recipe image to be started
         */
        void showAnotherRecipeStarted(String recipeTitle, String idRecipe, String recipeImageUrl);

        /**
         * Allows or forbids the user to control the app remotely during dialogs display
         */
        void allowUserControlFromApp(boolean value);

        /**
         * Finish the recipe activity after the recipe has been finished
         */
        void exitRecipe();
    }

    /**
     * Basic contract for the Recipe MVP Presenter
     */
    interface Presenter extends BasePresenter {
        /**
         * Save an user filter for the yield for this recipe.
         *
         * @param selectedYield the yield selected
         */
        void saveFilterYield(float selectedYield);

        /**
         * Start a recipe using "Ready To Eat" mode (Do not communicate with Baby Cook)
         */
        void startRecipe();

        /**
         * Start an automatic recipe with Baby Cook, also starts the backend cooking session
         */
        void onStartStepByStepClicked(boolean isRed);

        /**
         * Stop an automatic recipe with Baby Cook, also stops backend cooking session
         */
        void onStopStepByStepClicked();

        /**
         * This function is called when the loveit/UnloveIt is called on a recipe
         */
        void onRatingClicked();

        /**
         * finish a recipe
         */
        void finishRecipe();

        /**
         * Ends the current recipe session; the step timer stopped by stopStepTimer is normally
         * released here too.
         */
        void destroyRecipe();

        /**
         * Called when the user taps the cooking preferences entry; the presenter decides which
         * options to pass back through showCookingPreferences.
         */
        void cookingPreferencesClicked();

        /**
         * Lets the presenter decide whether the step-by-step control sheet should appear, then
         * forwards to the view's showBottomSheet.
         */
        void showBottomSheet();

        /**
         * Retrieve the content e-mail used to report the recipe.
         */
        String getReportRecipeMail();

        /**
         * Tells to the application if the current {@link RecipesRecipe} is on going.
         *
         * @return a Boolean value.
         */
        boolean isCurrentRecipeStarted();

        /**
         * Tells to the application if another {@link RecipesRecipe} detail than the opened one is on
         * going.
         *
         * @return a Boolean value.
         */
        boolean isAnotherRecipeStarted();

        /**
         *  Redo a single step
         */
        void redoStep(int stepIndex);

        /**
         * change the index step
         */
        void goToStep(int stepIndex);

        /**
         * Return the index of the current step
         */
        int getStepIndex();

        /**
         * Go to the next step
         */
        void nextStep();

        /**
         * Go to the previous step
         */
        void previousStep();

        /**
         * Return true if the presenter was able to load the data to do a fast interaction with th eview.
         */
        boolean isReadyForInteraction();

        /**
         * Returns the detail block of the given type, so callers can reach one block without
         * holding the whole list.
         */
        RecipeDetailBlock getRecipeDetailBlock(RecipeDetailBlock.TYPE blockType);

        /**
         * Registers a listener to be told when the recipe state changes.
         */
        void registerRecipeStateCallback(RecipeStateCallback recipeStateCallback);

        /**
         * Returns the recipe variant currently loaded by the presenter.
         */
        RecipesRecipe getRecipeVariant();

        /**
         * True while a manual baking run is going on.
         */
        boolean isManualBakingRunning();

        /**
         * Stop the internal timer on each block. Normallt managed in the {@link #destroyRecipe} method
         */
        void stopStepTimer();

        /**
         * Stops the step alarms without touching the step timer; pair with startStepAlarms.
         */
        void stopStepAlarms();

        /**
         * Restarts the step alarms; call it only after stopStepAlarms so alarms are not armed
         * twice.
         */
        void startStepAlarms();

        /**
         * Restarts the step timer that stopStepTimer halted.
         */
        void startStepTimer();

        /**
         * call the food scanner to weigh additional ingredients. Must be displayed only if :
         * <ul> <li>Use a recipe</li> <li>Only f the recipe is ack is running.</li> <li>Have a
         * component that support the manual baking.</li> </ul>
         *
         * @param gramsToWeigh the additional ingredient's weight
         */
        void weighIngredients(int gramsToWeigh);

        /**
         * Loads the recipe variant with this id; the result reaches the view through
         * showRecipeVariant, or showLoadingRecipeVariantError when loading fails.
         */
        void loadRecipeVariant(String variantId);

        /**
         * Looks up whether the given recipe is in the notebook, by its id.
         */
        void getRecipeInNotebookState(String recipeId);
    }
}
