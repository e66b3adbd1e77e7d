package com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing;

import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;

/**
 * Connects the weighing-ingredients view to the current search body held by RecipesSearchApi.
 * Adding first checks the view's list for the same name, ignoring case. A new name is added to the
 * view, recorded in the search body, and reported to the state listener. Removal mirrors this.
 * Weighing actions are passed on to a separate optional listener. Both listeners may be null and
 * are checked before each call.
 */
public class RecipesWeighingIngredientsPresenter implements RecipesWeighingIngredientsContract.Presenter {

    private RecipesSearchApi mRecipesSearchApi;
    private RecipesWeighingIngredientsContract.View mView;
    private OnWeighingActionListener mOnWeighingActionListener;
    private OnWeighingIngredientsStateListener mOnWeighingIngredientsStateListener;

    /**
     * Simple callback system for weighing actions.
     */
    public interface OnWeighingActionListener {
        /**
         * Receives the ingredient name for which weighing was requested.
         */
        void onWeighingActionTriggered(String ingredientName);
    }

    /**
     * Simple callback system for ingredients state
     */
    public interface OnWeighingIngredientsStateListener {
        /**
         * Each callback fires after the view and search body have been updated, or after the
         * duplicate warning.
         */
        void onIngredientAdded();
        void onIngredientRemoved();
        void onIngredientAlreadySelected();
    }

    public RecipesWeighingIngredientsPresenter(RecipesWeighingIngredientsContract.View view,
                                               RecipesSearchApi recipesSearchApi) {
        mView = view;
        mRecipesSearchApi = recipesSearchApi;
    }

    @Override
    public void addWeighingIngredient(String ingredientName) {
        // First check if the name does not already exists in the list
        boolean isPresent = false;
        // The view's list is the reference for duplicates, so "Flour" blocks adding "flour".
        for(RecipesWeighingIngredient ingredient: mView.getWeighingIngredients()) {
            if(ingredient.getName().equalsIgnoreCase(ingredientName)) {
                isPresent = true;
                break;
            }
        }

        if(isPresent) {
            // On a duplicate, the user is warned and the listener told, and the method returns
            // before the view or search body is touched.
            mView.showIngredientAlreadySelectedWarningMessage();

            if(mOnWeighingIngredientsStateListener != null) {
                mOnWeighingIngredientsStateListener.onIngredientAlreadySelected();
            }

            return;
        }

        // The same name is passed as both constructor arguments of the new ingredient.
        mView.addWeighingIngredient(new RecipesWeighingIngredient(ingredientName, ingredientName));

        // Save this ingredient to the search body
        SearchBodyUtils.addIngredientSelectedNestedFieldFiltersGroup(mRecipesSearchApi.getCurrentSearchBodyUsed(),
                ingredientName, null);

        if(mOnWeighingIngredientsStateListener != null) {
            mOnWeighingIngredientsStateListener.onIngredientAdded();
        }
    }

    @Override
    public void removedWeighingIngredient(RecipesWeighingIngredient weighingIngredient) {
        // The view is updated first, then the search body entry is removed by the ingredient's
        // name.
        mView.removedWeighingIngredient(weighingIngredient);

        // Remove this ingredient from the search body
        SearchBodyUtils.removeIngredientSelectedNestedFieldFiltersGroup(mRecipesSearchApi.getCurrentSearchBodyUsed(),
                weighingIngredient.getName());

        if(mOnWeighingIngredientsStateListener != null) {
            mOnWeighingIngredientsStateListener.onIngredientRemoved();
        }
    }

    @Override
    public void refresh() {
        mView.refresh();
    }

    @Override
    public void setOnWeighingActionListener(OnWeighingActionListener onWeighingActionListener) {
        mOnWeighingActionListener = onWeighingActionListener;
    }

    @Override
    public void onWeighingActionTriggered(String ingredientName) {
        // Without a listener, the weighing action is silently ignored.
        if(mOnWeighingActionListener != null) {
            mOnWeighingActionListener.onWeighingActionTriggered(ingredientName);
        }
    }

    @Override
    public void setOnWeighingIngredientsStateListener(OnWeighingIngredientsStateListener onWeighingIngredientsStateListener) {
        mOnWeighingIngredientsStateListener = onWeighingIngredientsStateListener;
    }
}
