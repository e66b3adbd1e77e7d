package com.zensavo.modrecipes.ui.recipe.detail.bottomsheet;

import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;

/**
 * Bottom sheet listing the notebooks of a recipe.
 */
public interface RecipeDetailBottomSheetContract {

    interface View extends BaseView<Presenter> {

        /**
         * Show the creation dialog of new notebook.
         */
        void showCreationDialog();

        /**
         * Show the notebook list.
         */
        void showNotebookView();
    }

    interface Presenter extends BasePresenter {

        /**
         * Asks the view to show the dialog creating a new notebook.
         */
        void showCreationDialog();

        /**
         * Never null when built by RecipeDetailBottomSheetPresenter, which rejects a null id.
         */
        String getTopRecipeId();

        /**
         * May be null; the presenter stores the variant id without checking it.
         */
        String getVariantId();

        /**
         * Handed to the notebook list so that removing the recipe from a notebook reports back to
         * the screen that opened the sheet.
         */
        NotebookDataSource.OnDeleteRecipeInNotebookCallback getOnDeleteRecipeFromNotebookCallback();

        NotebookDataSource.OnAddRecipeInNotebookCallback getOnAddRecipeToNotebookCallback();
    }
}
