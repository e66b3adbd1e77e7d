/*
 * Pairs the fridge summary view and presenter. The presenter loads and deletes summary items and
 * starts the recipe search. The view shows the items, applies a single deletion, shows the recipe
 * count and navigates with the query it is given.
 */
package com.zensavo.modrecipes.ui.myfridge.summary;

import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryItem;

import java.util.List;

public interface MyFridgeSummaryContract {
    interface View extends BaseView<Presenter> {
        void displayIngredients(List<MyFridgeSummaryItem> ingredients);

        void updateDeletedIngredient(MyFridgeSummaryItem item);

        void displayRecipeResultCount(int resultCount);

        void goToRecipesListActivity(String query);
    }

    interface Presenter extends BasePresenter {
        void loadIngredients();

        void deleteIngredient(MyFridgeSummaryItem item);

        void goToRecipesListActivity();
    }
}
