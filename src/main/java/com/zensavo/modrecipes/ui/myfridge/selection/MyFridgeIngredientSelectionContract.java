package com.zensavo.modrecipes.ui.myfridge.selection;

import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.MyFridgeIngredientSelectionItem;
import com.zensavo.modrecipes.ui.myfridge.selection.object.MyFridgeIngredientSelectionItemAndHeaderPosition;

import java.util.List;
import java.util.Map;

/**
 * Contract tying the fridge ingredient selection view to its presenter, so each side depends only
 * on the other's interface.
 */
public interface MyFridgeIngredientSelectionContract {

    /**
     * View which will display all the fridge ingredients.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Display the list of available ingredients.
         *
         * @param ingredientSelectionItemList The list of available ingredients to display.
         * @param ingredientsPositions        The cross reference between each header position and
         *                                    its items.
         */
        void displayIngredients(List<MyFridgeIngredientSelectionItem> ingredientSelectionItemList,
                                Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> ingredientsPositions);

        /**
         * Display a message when there is no ingredient results.
         */
        void displayNoResult();

        /**
         * Display an message when the app encountered a fetching issue.
         */
        void displayFetchIssue();

        /**
         * Update the view after a user selected or unselected an ingredient.
         *
         * @param ingredientSelectionItem The updated ingredient.
         */
        void updateSelectedIngredient(MyFridgeIngredientSelectionItem ingredientSelectionItem);

        /**
         * Update the action button list of selected ingredients with a formatted string.
         *
         * @param ingredientsSelectedCount int the number of selected ingredients.
         */
        void updateSelectedIngredientsCount(int ingredientsSelectedCount);

        /**
         * Update the state of the action button indicating the number of selected ingredients.
         *
         * @param enabled true if the button is enabled, in other case false.
         */
        void updateSelectedIngredientCountState(boolean enabled);

        /**
         * Show the loading.
         */
        void showLoadingDialog();

        /**
         * Dismiss the loading.
         */
        void dismissLoadingDialog();

        /**
         * Finish the current activity.
         */
        void finishActivity();
    }

    /**
     * Presenter which will be used to communicate between the view and the API.
     */
    interface Presenter extends BasePresenter {

        /**
         * Load the list of available ingredients.
         */
        void loadIngredients();

        /**
         * Filter the ingredient list.
         *
         * @param textSearchFilter The filter content.
         */
        void filter(String textSearchFilter);

        /**
         * Save the state of an ingredient when the user select it or unselect it.
         *
         * @param ingredientSelectionItem The ingredient state.
         */
        void saveSelectedIngredientState(MyFridgeIngredientSelectionItem ingredientSelectionItem);

        /**
         * Store the current list of selected ingredients.
         */
        void storeSelectedIngredients();
    }
}
