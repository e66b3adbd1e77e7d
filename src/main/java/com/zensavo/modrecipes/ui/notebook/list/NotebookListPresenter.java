/*
 * Loads notebooks through NotebookApi and feeds them to the view, appending an add tile after the
 * real notebooks. It keeps the current top recipe id in mTopRecipeId. loadNotebooks and restore
 * replace that id, and creation, add and delete use it. Each view call is guarded by isActive, but
 * mView is set only by setView, which must run before any other method. Add and delete forward
 * their API results to the caller's optional callback.
 */
package com.zensavo.modrecipes.ui.notebook.list;

import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.events.notebook.NotebookButtonEvent;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListAdapterUtils;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem;
import com.zensavo.modrecipes.ui.notebook.name.NotebookNameDialogHelper;

import java.util.Collections;
import java.util.List;

/**
 * This is the presenter implementation of {@link NotebookListContract}. It loads the notebooks
 * and displays them in the {@link NotebookListFragment}.
 */
public class NotebookListPresenter implements NotebookListContract.Presenter {

    private NotebookListContract.View mView;

    private NotebookApi mNotebookApi;

    private String mTopRecipeId;

    public NotebookListPresenter(NotebookApi notebookApi) {
        mNotebookApi = Preconditions.checkNotNull(notebookApi, "NotebookApi cannot be null!");
    }

    @Override
    public void setView(NotebookListContract.View view) {
        // The view gets a back reference through setPresenter; NotebookListFragment ignores it
        // because it injects the presenter itself.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mView.setPresenter(this);
    }

    @Override
    public void restore(String topRecipeId) {
        mTopRecipeId = topRecipeId;
    }

    @Override
    public void loadNotebooks() {
        // Passing null also clears any top recipe id stored earlier.
        loadNotebooks(null);
    }

    @Override
    public void loadNotebooks(String topRecipeId) {
        mTopRecipeId = topRecipeId;
        // The loading state is shown only while the view is attached, but the request is sent
        // either way.
        if (mView.isActive()) {
            mView.showLoading();
        }

        mNotebookApi.getNotebooks(mTopRecipeId, new NotebookDataSource.NotebooksCallback() {
            @Override
            public void onSuccess(Notebooks response) {
                if (!mView.isActive()) {
                    return;
                }

                List<NotebookListItem> notebookListItems = NotebookListAdapterUtils.getNotebookListItemsFromNotebookList(response.getNotebooksList());
                // The add tile is appended last, so it comes after the notebooks; for three
                // notebooks the view gets four items.
                addNotebookListItemAddType(notebookListItems);
                mView.showNotebooks(notebookListItems);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (mView.isActive()) {
                    mView.showLoadingError();
                }
            }
        });
    }

    @Override
    public void itemClicked(NotebookListItem item) {
        // The add tile never reaches onItemClickListener; it opens the creation dialog instead.
        if (item.getType() == NotebookListItem.TYPE.ADD) {
            showCreationDialog();
            return;
        }
        if (mView.isActive()) {
            mView.onItemClickListener(item);
        }
    }

    @Override
    public void showCreationDialog() {
        if (mView.isActive()) {
            // The analytics event is sent only when the dialog can actually be shown.
            AnalyticsUtils.sendNotebookButtonTouchEvent(NotebookButtonEvent.NotebookActions.CREATE);

            mView.showCreationDialog(mTopRecipeId, new NotebookNameDialogHelper.OnNotebookNameCallback() {
                @Override
                public void onNotebookNameSuccess(String notebookName) {
                    // A successful creation reloads with the same top recipe id, which keeps it
                    // stored, and the new notebook then appears in the list.
                    loadNotebooks(mTopRecipeId);
                    if (mView.isActive()) {
                        mView.onNotebookNameSuccess();
                    }
                }

                @Override
                public void onNotebookNameFailure() {
                    if (mView.isActive()) {
                        mView.onNotebookNameFailure();
                    }
                }
            });
        }
    }

    @Override
    public void addRecipeInNotebook(final NotebookListItem notebook, String recipeId, final NotebookDataSource.OnAddRecipeInNotebookCallback callback) {
        // Without a stored top recipe id the call returns without doing anything, and the callback
        // is never invoked.
        if (mTopRecipeId == null) {
            return;
        }

        AnalyticsUtils.sendFavoriteRecipeOnNotebookEvent(new String[]{notebook.getId()}, recipeId);

        mNotebookApi.addRecipeToNotebook(notebook.getId(), mTopRecipeId, new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    @Override
    public void deleteRecipeInNotebook(NotebookListItem notebook, String recipeId, final NotebookDataSource.OnDeleteRecipeInNotebookCallback callback) {
        // Same precondition as addRecipeInNotebook: when no top recipe id is stored, nothing
        // happens and no callback fires.
        if (mTopRecipeId == null) {
            return;
        }

        AnalyticsUtils.sendUnfavoriteRecipeFromNotebookEvent(new String[]{notebook.getId()}, recipeId);

        // Deletion goes through the multi-recipe API with a one-element set that holds the stored
        // top recipe id.
        mNotebookApi.deleteRecipesFromNotebook(notebook.getId(), Collections.singleton(mTopRecipeId), new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    private static void addNotebookListItemAddType(List<NotebookListItem> notebookListItems) {
        notebookListItems.add(new NotebookListItem(NotebookListItem.TYPE.ADD));
    }
}
