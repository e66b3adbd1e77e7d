package com.zensavo.modrecipes.ui.notebook.detail;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.notebook.name.NotebookNameDialogHelper;

import java.util.List;
import java.util.Set;

/**
 * Contract for the notebook detail Fragment and its Presenter.
 */
public interface NotebookDetailContract {

    /**
     * View part of the notebook detail: the notebook's recipes and its name.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Empties the list and shows the loader.
         */
        void showLoading();

        /**
         * Adds one page of the notebook's recipes after those already shown.
         */
        void showRecipes(List<RecipesRecipe> recipes);

        /**
         * Sets the loader to its error state; its retry calls loadRecipes.
         */
        void showLoadingError();

        /**
         * Sets the name as the toolbar title.
         */
        void showName(String name);

        /**
         * Opens the naming dialog for notebookId; does nothing once the fragment has no activity.
         */
        void showRenamingDialog(String notebookId, NotebookNameDialogHelper.OnNotebookNameCallback callback);

        /**
         * Only shows a snackbar; the list is not changed here.
         */
        void showRecipesRemoved();

        /**
         * Only shows a snackbar; the list is not changed here.
         */
        void showRecipesRemovalError();

        /**
         * Leaves the screen once the notebook is deleted.
         */
        void closeNotebook();
    }

    /**
     * Presenter part of the notebook detail.
     */
    interface Presenter extends BasePresenter {

        /**
         * Loads every page of the notebook's recipes again.
         */
        void loadRecipes();

        /**
         * Read when the view is made, so the presenter must be set before onCreateView.
         */
        String getNotebookName();

        /**
         * The default notebook cannot be deleted.
         */
        boolean isDefaultNotebook();

        void renameNotebook();

        void deleteNotebook();

        /**
         * @param topRecipeIds the top recipe ids of the recipes to take out of the notebook
         */
        void removeRecipes(Set<String> topRecipeIds);
    }
}
