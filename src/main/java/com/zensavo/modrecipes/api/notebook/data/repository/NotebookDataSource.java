/*
 * Declares the contract for reading and changing recipe notebooks, with every result delivered
 * through a callback rather than a return value. Each operation has a matching callback type with
 * a success method and a failure method taking a Throwable. Paginated recipe lists also report the
 * total item count, the page size and the index of the first item, and their failure adds an
 * integer error code.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;

import java.util.List;
import java.util.Set;

public interface NotebookDataSource {
    /**
     * Answers whether a recipe is saved in any notebook; no notebook id is passed to
     * isRecipeInNotebook.
     */
    interface OnIsRecipeInNotebookCallback {
        void onSuccess(boolean isRecipeInNotebook);

        void onFailure(Throwable t);
    }

    /**
     * totalItemsNumber and itemsFirstIndex let a caller tell whether more pages follow the
     * returned items.
     */
    interface NotebookPaginatedCallback<T> {
        void onSuccess(List<T> listItems, int totalItemsNumber, int itemsPerPage, int itemsFirstIndex);

        void onFailure(Throwable t, int errorCode);
    }

    interface NotebookDefaultCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    interface OnAddRecipeInNotebookCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    interface OnDeleteRecipeInNotebookCallback {
        void onSuccess();

        void onFailure(Throwable t);
    }

    interface NotebooksCallback {
        void onSuccess(Notebooks notebooks);

        void onFailure(Throwable t);
    }

    /**
     * Notebook lists are scoped by a set of appliance group ids, which the local source compares
     * ignoring order.
     */
    void getNotebooks(Set<String> applianceGroupIds, String topRecipeId, NotebooksCallback callback);

    void createNotebook(String notebookName, String topRecipeId, NotebookDefaultCallback callback);

    void addRecipeToNotebook(String NotebookId, String recipeId, NotebookDefaultCallback callback);

    /**
     * Removes several recipes in one call, so the callback fires once for the whole set.
     */
    void deleteRecipesFromNotebook(String NotebookId, Set<String> recipeIds, NotebookDefaultCallback callback);

    void isRecipeInNotebook(String recipeId, OnIsRecipeInNotebookCallback callback);

    void getRecipesFromNotebookId(String notebookId, NotebookPaginatedCallback<RecipesSearchRecipe> callback);

    void deleteNotebook(String notebookId, NotebookDefaultCallback callback);

    void renameNotebook(String notebookId, String notebookName, NotebookDefaultCallback callback);

    /**
     * Takes no id and, in the local source, removes every stored notebook list.
     */
    void deleteNotebooks(NotebookDefaultCallback callback);
}
