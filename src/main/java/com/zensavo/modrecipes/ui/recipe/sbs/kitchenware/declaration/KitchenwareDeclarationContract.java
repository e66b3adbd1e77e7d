/*
 * Pairs a presenter and a view for the kitchenware declaration screen. The view reports the three
 * button clicks to the presenter, and the presenter pushes back the data, the buy-online button
 * visibility, browser launches, failures and the screen closing.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration;

import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;

/**
 * Manages the interactions of the kitchenware declaration screen
 */
public interface KitchenwareDeclarationContract {
    interface Presenter extends BasePresenter {

        void buyOnlineClicked();

        void addKitchenwareClicked();

        void addKitchenwareLaterClicked();
    }

    interface View extends BaseView<Presenter> {

        void finish();

        void displayKitchenware(RecipesKitchenware recipesKitchenware);

        void setBuyOnlineButtonState(int visibility);

        void launchBrowser(String buyOnlineUrl);

        void addKitchenwareFailure(Throwable t);
    }
}
