/*
 * Declares the my-fridge list's presenter, which adds subscribe and unSubscribe to the shared
 * recipes presenter contract.
 */
package com.zensavo.modrecipes.ui.myfridge.recipeslist;

import com.zensavo.modrecipes.ui.recipes.RecipesContract;

public interface MyFridgeRecipesListContract {

    interface Presenter extends RecipesContract.Presenter {
        void subscribe();

        void unSubscribe();
    }

    interface View extends RecipesContract.View<Presenter> {

    }

}
