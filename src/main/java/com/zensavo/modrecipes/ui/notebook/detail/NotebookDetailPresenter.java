/*
 * Loads the recipes of one notebook and drives the rename, delete and recipe-removal actions for
 * the view it registers itself on. Each load increments a generation counter that its callback
 * captures, so once a newer load starts, pages still arriving for an older load are ignored. The
 * data source sends every page of one load to the same callback. Each callback checks isActive
 * before touching the view. A new name is kept here, so a recreated view shows it, and a
 * successful removal starts a fresh load.
 */
package com.zensavo.modrecipes.ui.notebook.detail;

import androidx.core.util.Preconditions;

import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.events.notebook.NotebookButtonEvent;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils;
import com.zensavo.modrecipes.ui.notebook.name.NotebookNameDialogHelper;

import java.util.List;
import java.util.Set;

/**
 * This is the presenter implementation of {@link NotebookDetailContract}. It loads the recipes of
 * one notebook, page after page, and renames or deletes the notebook or takes recipes out of it.
 */
public class NotebookDetailPresenter implements NotebookDetailContract.Presenter {

    private final NotebookDetailContract.View mView;

    private final NotebookApi mNotebookApi;

    private final String mNotebookId;

    /**
     * Not final, because a successful rename replaces it and later calls to getNotebookName return
     * the new name.
     */
    private String mNotebookName;

    private final boolean mIsDefaultNotebook;

    /**
     * Counts the loads started; only callbacks from the latest load may update the view.
     */
    private int mLoadGeneration;

    public NotebookDetailPresenter(NotebookDetailContract.View view, NotebookApi notebookApi, String notebookId, String notebookName,
                                   boolean isDefaultNotebook) {
        // Throws a NullPointerException with this message when the view or the API is missing.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mNotebookApi = Preconditions.checkNotNull(notebookApi, "NotebookApi cannot be null!");
        mNotebookId = notebookId;
        mNotebookName = notebookName;
        mIsDefaultNotebook = isDefaultNotebook;
        // Registers itself, so constructing the presenter is enough to connect it to the view.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Every start reloads from the first page. The fragment calls this on each resume.
        loadRecipes();
    }

    @Override
    public void loadRecipes() {
        // The loading state is shown only when a view is attached, but the request is sent in
        // either case.
        if (mView.isActive()) {
            mView.showLoading();
        }
        // For example, load 1 is still sending pages when a removal starts load 2. A late page
        // from load 1 then sees 1 != 2 and is dropped, so old pages never mix into the new list.
        final int generation = ++mLoadGeneration;
        // The data source asks for the following pages itself: each one comes here in turn.
        mNotebookApi.getRecipesFromNotebookId(mNotebookId, new NotebookDataSource.NotebookPaginatedCallback<RecipesSearchRecipe>() {
            @Override
            public void onSuccess(List<RecipesSearchRecipe> recipes, int totalItemsNumber, int page, int pagesCount) {
                if (generation == mLoadGeneration && mView.isActive()) {
                    // Converts the search beans into recipes before the view appends them.
                    mView.showRecipes(RecipesUtils.transformToRecipes(recipes));
                }
            }

            @Override
            public void onFailure(Throwable t, int page) {
                // A failure on any page switches the view to its error state, even when earlier
                // pages are already shown.
                if (generation == mLoadGeneration && mView.isActive()) {
                    mView.showLoadingError();
                }
            }
        });
    }

    @Override
    public String getNotebookName() {
        return mNotebookName;
    }

    @Override
    public boolean isDefaultNotebook() {
        return mIsDefaultNotebook;
    }

    @Override
    public void renameNotebook() {
        // The dialog needs an attached view, so without one the rename is skipped.
        if (!mView.isActive()) {
            return;
        }
        mView.showRenamingDialog(mNotebookId, new NotebookNameDialogHelper.OnNotebookNameCallback() {
            @Override
            public void onNotebookNameSuccess(String notebookName) {
                // Stored even when the view is gone, so a later view picks up the new name.
                mNotebookName = notebookName;
                if (mView.isActive()) {
                    mView.showName(notebookName);
                }
            }

            @Override
            public void onNotebookNameFailure() {
                // The notebook keeps its name.
            }
        });
    }

    @Override
    public void deleteNotebook() {
        // The analytics event is sent before the request, whatever its result.
        AnalyticsUtils.sendNotebookButtonTouchEvent(NotebookButtonEvent.NotebookActions.DELETE);
        mNotebookApi.deleteNotebook(mNotebookId, new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                if (mView.isActive()) {
                    mView.closeNotebook();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The notebook is kept and stays shown.
            }
        });
    }

    @Override
    public void removeRecipes(Set<String> topRecipeIds) {
        // Sent before the request, so it is recorded even when the removal fails.
        AnalyticsUtils.sendDeleteRecipeFromNotebookEvent(topRecipeIds, mNotebookId);
        mNotebookApi.deleteRecipesFromNotebook(mNotebookId, topRecipeIds, new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                if (mView.isActive()) {
                    mView.showRecipesRemoved();
                    // Reloads from the first page. This happens only while the view is active;
                    // otherwise the reload on the next start brings the list up to date.
                    loadRecipes();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mView.isActive()) {
                    mView.showRecipesRemovalError();
                }
            }
        });
    }
}
