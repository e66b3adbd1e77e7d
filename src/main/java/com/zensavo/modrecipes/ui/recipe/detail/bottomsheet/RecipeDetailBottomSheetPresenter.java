/*
 * Holds a recipe's ids and the two notebook callbacks for the bottom sheet, and drives its view.
 * The constructor checks its inputs and registers itself with the view. start and
 * showCreationDialog forward to the view only while the view reports itself active. The getters
 * hand the stored ids and callbacks back to the view, which passes them to the notebook list.
 */
package com.zensavo.modrecipes.ui.recipe.detail.bottomsheet;

import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;

/**
 * The presenter for the {@link RecipeDetailBottomSheetContract.View}.
 */
public class RecipeDetailBottomSheetPresenter implements RecipeDetailBottomSheetContract.Presenter {

    public static final String TAG = RecipeDetailBottomSheetPresenter.class.getSimpleName();

    private RecipeDetailBottomSheetContract.View mView;

    private NotebookDataSource.OnDeleteRecipeInNotebookCallback mOnDeleteRecipeInNotebookCallback;

    private NotebookDataSource.OnAddRecipeInNotebookCallback mOnAddRecipeInNotebookCallback;

    private String mTopRecipeId;

    private String mVariantId;

    /**
     * Constructor
     *
     * @param view                             fragment of bottom sheet
     * @param topRecipeId                      id of top recipe
     * @param variantId                        id of variant recipe
     * @param onAddRecipeInNotebookCallback    callback when a recipe is added in a notebook
     * @param onDeleteRecipeInNotebookCallback callback when a recipe is removed from a notebook
     */
    public RecipeDetailBottomSheetPresenter(final RecipeDetailBottomSheetContract.View view,
                                            final String topRecipeId,
                                            final String variantId,
                                            final NotebookDataSource.OnAddRecipeInNotebookCallback onAddRecipeInNotebookCallback,
                                            final NotebookDataSource.OnDeleteRecipeInNotebookCallback
                                                    onDeleteRecipeInNotebookCallback) {
        // checkNotNull throws a NullPointerException with the given message, so view, both
        // callbacks and topRecipeId must be non-null; variantId may be null.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mOnAddRecipeInNotebookCallback = Preconditions.checkNotNull(onAddRecipeInNotebookCallback, "onAddRecipeInNotebookCallback cannot " +
                "be null!");
        mOnDeleteRecipeInNotebookCallback = Preconditions.checkNotNull(onDeleteRecipeInNotebookCallback, "onDeleteRecipeInNotebookCallback " +
                "cannot be null!");
        mTopRecipeId = Preconditions.checkNotNull(topRecipeId, "topRecipeId cannot be null!");
        mVariantId = variantId;
        // Registration comes last, so the view only ever sees a presenter whose fields are all
        // set.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // When the view is not added, start does nothing, so no child list transaction is
        // attempted.
        if (!mView.isActive()) {
            return;
        }

        // Show notebook list
        mView.showNotebookView();
    }

    @Override
    public void showCreationDialog() {
        // Same guard as start: a click arriving while the view is not added is dropped.
        if (!mView.isActive()) {
            return;
        }
        mView.showCreationDialog();
    }

    @Override
    public String getTopRecipeId() {
        return mTopRecipeId;
    }

    @Override
    public String getVariantId() {
        return mVariantId;
    }

    @Override
    public NotebookDataSource.OnDeleteRecipeInNotebookCallback getOnDeleteRecipeFromNotebookCallback() {
        return mOnDeleteRecipeInNotebookCallback;
    }

    @Override
    public NotebookDataSource.OnAddRecipeInNotebookCallback getOnAddRecipeToNotebookCallback() {
        return mOnAddRecipeInNotebookCallback;
    }
}
