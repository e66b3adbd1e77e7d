/*
 * Splits the selected weighing ingredients bar into a view that holds and shows the chosen
 * ingredients and a presenter that takes ingredient names and passes weighing actions and state
 * changes on to listeners. The listener types are nested in RecipesWeighingIngredientsPresenter,
 * so the contract depends on that class.
 */
package com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing;

import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;
import com.zensavo.modrecipes.ui.core.BaseView;

import java.util.List;

/**
 * MVP contract between the selected weighing ingredients bar of the recipe search and its
 * presenter.
 */
public interface RecipesWeighingIngredientsContract {

    interface View extends BaseView<Presenter> {

        void addWeighingIngredient(RecipesWeighingIngredient weighingIngredient);

        void removedWeighingIngredient(RecipesWeighingIngredient weighingIngredient);

        void manageLayoutDisplayState();

        void manageScaleDisplayState();

        void showIngredientAlreadySelectedWarningMessage();

        List<RecipesWeighingIngredient> getWeighingIngredients();

        void refresh();
    }

    interface Presenter {

        /**
         * Takes a plain name, while the view's method of the same name takes a
         * RecipesWeighingIngredient.
         */
        void addWeighingIngredient(String ingredientName);

        void removedWeighingIngredient(RecipesWeighingIngredient weighingIngredient);

        void refresh();

        void setOnWeighingActionListener(RecipesWeighingIngredientsPresenter.OnWeighingActionListener onWeighingActionListener);

        void onWeighingActionTriggered(String ingredientName);

        void setOnWeighingIngredientsStateListener(RecipesWeighingIngredientsPresenter.OnWeighingIngredientsStateListener onWeighingIngredientsStateListener);
    }
}
