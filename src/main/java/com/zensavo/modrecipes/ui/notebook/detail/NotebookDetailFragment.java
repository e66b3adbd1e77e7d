/*
 * Shows the recipes of one notebook in a staggered grid and passes user actions to a presenter,
 * which must be set through setPresenter before the view is created because onCreateView already
 * reads the notebook name from it. Loading clears the grid, and then each page the presenter
 * delivers is appended to it. The toolbar action opens a bottom sheet, and its choice comes back
 * through onActionClick. Choosing recipe removal starts an action mode, and while mActionMode is
 * set, taps select recipes instead of opening them. The mode's delete collects the grouping ids of
 * the selected recipes for the presenter, and onDestroyActionMode clears the selection.
 */
package com.zensavo.modrecipes.ui.notebook.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.utils.WidgetUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.notebook.detail.actions.NotebookDetailBottomSheetFragment;
import com.zensavo.modrecipes.ui.notebook.detail.actions.NotebookDetailEditionActionModeCallback;
import com.zensavo.modrecipes.ui.notebook.name.NotebookNameDialogHelper;
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick;
import com.zensavo.modrecipes.ui.recipes.adapter.RecipeAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.RecipeSearchGridRecyclerViewAdapter;
import com.zensavo.modrecipes.ui.recipes.adapter.StaggeredGridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This shows the recipes of one notebook. Its actions (rename, delete, remove recipes) open from
 * the toolbar in a bottom sheet; removing recipes goes through an edition action mode where taps
 * select recipes instead of opening them.
 */
public class NotebookDetailFragment extends Fragment implements NotebookDetailContract.View, OnAdapterItemClick,
        NotebookDetailBottomSheetFragment.OnNotebookDetailBottomSheetActionListener,
        NotebookDetailEditionActionModeCallback.DeleteActionModeCallbackListener {

    public static final String TAG = NotebookDetailFragment.class.getSimpleName();

    /**
     * Set by the presenter's constructor; onCreateView, onResume, the retry button and every
     * action read it, so it has to be non-null before the view exists.
     */
    private NotebookDetailContract.Presenter mPresenter;

    /**
     * Holds the shown models. Its item count decides whether the bottom sheet treats the notebook
     * as empty, and its selection state backs the removal action mode.
     */
    private RecipeSearchGridRecyclerViewAdapter mRecipesAdapter;

    private FamiliarRecyclerView mRvRecipes;

    private LoadingWidget mLoadingWidget;

    /**
     * Kept as the anchor view for the snackbars that report the removal result.
     */
    private View mRootView;

    /**
     * Not null while recipes are being selected for removal.
     */
    private ActionMode mActionMode;

    /**
     * No arguments are stored; which notebook is shown is known only to the presenter.
     */
    public static NotebookDetailFragment newInstance() {
        return new NotebookDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_notebook_detail, container, false);

        Toolbar toolbar = mRootView.findViewById(R.id.toolbar);
        // The host must be an AppCompatActivity, otherwise the cast throws. The toolbar becomes
        // the support action bar so that showName can set its title and the options menu appears
        // on it.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The title comes from the presenter, and after a rename showName replaces it.
        showName(mPresenter.getNotebookName());
        // Without this call onCreateOptionsMenu is never called and the notebook actions button
        // does not appear.
        setHasOptionsMenu(true);

        mRvRecipes = mRootView.findViewById(R.id.frv_notebook_detail);
        mRvRecipes.setLayoutManager(new StaggeredGridLayoutManagerWrapper(getResources().getInteger(R.integer.recipes_numColumnsReyclerView),
                StaggeredGridLayoutManager.VERTICAL));
        mRecipesAdapter = new RecipeSearchGridRecyclerViewAdapter();
        mRvRecipes.setAdapter(mRecipesAdapter);
        // The grid reports only a position, so the model at that position is looked up and its own
        // click listener is called. The models built in showRecipes use this fragment as that
        // listener, so the tap ends up in onItemClick.
        mRvRecipes.setOnItemClickListener((parent, view, position) -> {
            AbsAdapterModel adapterModel = mRecipesAdapter.getItems().get(position);
            adapterModel.getClickListener().onItemClick(getContext(), adapterModel);
        });

        mLoadingWidget = mRootView.findViewById(R.id.lw_notebook_detail);
        // Retry reloads directly from the first page, in the same way as start does.
        mLoadingWidget.setOnRetryClickListener(v -> mPresenter.loadRecipes());

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume: a recipe opened from here may have been taken out of the notebook.
        mPresenter.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notebook_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notebook_actions) {
            // The default notebook cannot be deleted, and an empty one has no recipe to remove.
            NotebookDetailBottomSheetFragment bottomSheet = NotebookDetailBottomSheetFragment.newInstance(
                    mPresenter.isDefaultNotebook(), mRecipesAdapter.getItemCount() == 0);
            bottomSheet.setOnNotebookDetailBottomSheetActionListener(this);
            bottomSheet.show(getChildFragmentManager(), NotebookDetailBottomSheetFragment.class.getSimpleName());
            return true;
        }
        // Other items, such as the home-up arrow, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(NotebookDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before each callback, so results that arrive after the
        // fragment is detached do not touch its views.
        return isAdded();
    }

    @Override
    public void showLoading() {
        // Clearing is needed because showRecipes only appends: each reload starts from an empty
        // grid and then collects its pages again.
        mRecipesAdapter.removeAllItems();
        mLoadingWidget.setState(LoadingWidget.STATE.LOADING);
    }

    @Override
    public void showRecipes(List<RecipesRecipe> recipes) {
        List<AbsAdapterModel> models = new ArrayList<>();
        for (RecipesRecipe recipe : recipes) {
            // Each model gets this fragment as its click listener, which routes taps to
            // onItemClick.
            models.add(new RecipeAdapterModel(getActivity(), R.layout.item_recipes, this, recipe, false));
        }
        // The models are appended, so if pages of 10 and then 4 recipes arrive, the grid shows 14.
        // The widget is set to VALID after every page.
        mRecipesAdapter.addItems(models);
        mLoadingWidget.setState(LoadingWidget.STATE.VALID);
    }

    @Override
    public void showLoadingError() {
        mLoadingWidget.setState(LoadingWidget.STATE.ERROR);
    }

    @Override
    public void showName(String name) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(name);
    }

    @Override
    public void showRenamingDialog(String notebookId, NotebookNameDialogHelper.OnNotebookNameCallback callback) {
        FragmentActivity activity = getActivity();
        // The dialog needs a host activity; without one, nothing is shown and the callback is
        // never called.
        if (activity != null) {
            NotebookNameDialogHelper.showRenamingDialog(activity, notebookId, callback);
        }
    }

    @Override
    public void showRecipesRemoved() {
        WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_recipe_deletion_succeed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showRecipesRemovalError() {
        WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_recipe_deletion_failed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void closeNotebook() {
        // Closes the whole screen once the presenter reports the notebook deleted.
        getActivity().finish();
    }

    /**
     * A tap opens the recipe, or selects it while recipes are being chosen for removal.
     */
    @Override
    public void onItemClick(Context context, AbsAdapterModel adapterModel) {
        if (mActionMode != null) {
            // The tapped model's position is found with indexOf and toggled. The mode title shows
            // the selected count, so after selecting two recipes it reads "2".
            mRecipesAdapter.toggleSelection(mRecipesAdapter.getItems().indexOf(adapterModel));
            mActionMode.setTitle(String.valueOf(mRecipesAdapter.getSelectedCount()));
            return;
        }
        // The grid holds only RecipeAdapterModel items, as built in showRecipes.
        RecipesRecipe recipe = ((RecipeAdapterModel) adapterModel).getRecipe();
        // The recipe detail receives the grouping id as the top recipe, the variant id and the
        // domain key.
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipeDetailPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.RecipeDetailPath.EXTRA_TOP_RECIPE_ID, recipe.getGroupingId().getFunctionalId()),
                new NavigationParameter(RecipeNavigationDictionary.RecipeDetailPath.EXTRA_VARIANT_ID, recipe.getFid().getFunctionalId()),
                new NavigationParameter(RecipeNavigationDictionary.RecipeDetailPath.EXTRA_DOMAIN, recipe.getDomain().getKey()));
    }

    @Override
    public void onActionClick(NotebookDetailBottomSheetFragment.ActionViewType type) {
        switch (type) {
            case NOTEBOOK_RENAMING:
                mPresenter.renameNotebook();
                break;
            case NOTEBOOK_DELETION:
                mPresenter.deleteNotebook();
                break;
            case RECIPES_DELETION:
                // The returned mode is kept so that later taps select recipes. setAllSelectable
                // allows every item to be toggled.
                mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(
                        new NotebookDetailEditionActionModeCallback(getContext(), this));
                mRecipesAdapter.setAllSelectable(true);
                break;
        }
    }

    /**
     * The action mode's delete: the selected recipes leave the notebook and the mode ends.
     */
    @Override
    public void onActionItemClicked() {
        // A set, so two selected variants that share a grouping id produce one id. For example,
        // selecting two variants of one top recipe sends a single id.
        Set<String> topRecipeIds = new HashSet<>();
        for (AbsAdapterModel model : mRecipesAdapter.getSelectedItems()) {
            topRecipeIds.add(((RecipeAdapterModel) model).getRecipe().getGroupingId().getFunctionalId());
        }
        // With nothing selected, no request is made, but the mode is still ended below.
        if (!topRecipeIds.isEmpty()) {
            mPresenter.removeRecipes(topRecipeIds);
        }
        mActionMode.finish();
    }

    @Override
    public void onDestroyActionMode() {
        // Clearing the field makes taps open recipes again. The selection is dropped before
        // selectability is turned off.
        mActionMode = null;
        mRecipesAdapter.removeSelection();
        mRecipesAdapter.setAllSelectable(false);
    }
}
