/*
 * Pairs the notebook list screen with its presenter. The presenter loads notebooks, routes clicks
 * and pushes results back through the View callbacks. Presenter.setView must come before any load,
 * because NotebookListPresenter calls the view directly while loading.
 */
package com.zensavo.modrecipes.ui.notebook.list;

import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem;
import com.zensavo.modrecipes.ui.notebook.name.NotebookNameDialogHelper;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface NotebookListContract {

    interface View extends BaseView<Presenter> {

        void showNotebooks(List<NotebookListItem> notebookUiBeans);

        void showCreationDialog(String topRecipeId, NotebookNameDialogHelper.OnNotebookNameCallback callback);

        void showLoading();

        void showLoadingError();

        void onNotebookNameSuccess();

        void onNotebookNameFailure();

        void onItemClickListener(NotebookListItem item);
    }

    interface Presenter {

        void setView(View view);

        /**
         * Stores the recipe id used for notebook creation and for adding or deleting a recipe,
         * without loading anything.
         */
        void restore(String topRecipeId);

        void loadNotebooks();

        /**
         * Loads with the given recipe id, which also replaces the stored one; the no-argument form
         * passes null.
         */
        void loadNotebooks(String topRecipeId);

        void itemClicked(NotebookListItem item);

        void showCreationDialog();

        void addRecipeInNotebook(NotebookListItem notebook, String recipeId, NotebookDataSource.OnAddRecipeInNotebookCallback callback);

        void deleteRecipeInNotebook(NotebookListItem notebook, String recipeId, NotebookDataSource.OnDeleteRecipeInNotebookCallback callback);
    }
}
