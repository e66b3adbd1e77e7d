/*
 * Shows recipe search results as a paged staggered grid, with a presenter that must be given
 * through setPresenter before the view is built, since onCreateView reads it for the sort label
 * when a header exists. The presenter is started on each onResume and pushes data back through
 * showRecipes, showNoRecipes and showLoadingRecipesState. Scrolling near the end calls
 * loadRecipePage, where page 0 resets the scroll state and empties the adapter before asking the
 * presenter. Sort choices from the dialog go through editSort to the presenter and reload from
 * page 0. A grid tap runs the tapped model's own click listener; recipe models are built with this
 * fragment as that listener, so onItemClick reports their recipe to OnRecipeClickListener.
 */
package com.zensavo.modrecipes.ui.recipes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.analytics.events.TileUgcRecipeButtonEvent;
import com.zensavo.modrecipes.ui.analytics.events.TileUgcRecipeDisplayEvent;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.CreateRecipeAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.EndlessRecyclerViewScrollListener;
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick;
import com.zensavo.modrecipes.ui.recipes.adapter.RecipeAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.RecipeFoodCookingAdapterModel;
import com.zensavo.modrecipes.ui.recipes.adapter.RecipeSearchGridRecyclerViewAdapter;
import com.zensavo.modrecipes.ui.recipes.adapter.StaggeredGridLayoutManagerWrapper;
import com.zensavo.modrecipes.ui.recipes.header.RecipesFilterHeaderHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The RecipesFragment shows the recipes results.
 *
 * <p>It has a Presenter (T extends RecipesContract.Presenter) which provides the view with its data and handles the events from the View.
 *
 * @param <T> the Presenter type
 */
public class RecipesFragment<T extends RecipesContract.Presenter> extends Fragment implements RecipesContract.View<T>, OnAdapterItemClick {

    public static final String TAG = RecipesFragment.class.getSimpleName();
    /**
     * Page index that marks a fresh search: loadRecipePage empties the adapter for it, and
     * showRecipes clears the items for any page at or below it.
     */
    protected static final int FIRST_PAGE = 0;


    /**
     * Set only when the inflated layout contains rl_recipes_header, so every use of it is guarded
     * by a null check.
     */
    private RecipesFilterHeaderHolder mRecipesHeaderLayout;
    private OnRecipeClickListener mOnRecipeClickListener;
    private LoadingWidget mLoadingView;
    /**
     * Inflated without a parent so it can be attached and detached as a header of the grid
     * whenever the empty state is toggled.
     */
    private View mNoRecipesHeaderView;
    /**
     * Kept in a field so that a listener set before onCreateView can still be applied once the
     * header exists.
     */
    private View.OnClickListener mOnFiltersClickListener;


    /**
     * Resolved through Koin only on the first getValue call, which happens when a tile event is
     * sent.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);
    private EndlessRecyclerViewScrollListener mScrollListener;
    private OnRecipesShownListener mOnRecipesShownListener;

    protected RecipeSearchGridRecyclerViewAdapter mRecipesAdapter;
    protected FamiliarRecyclerView mRvRecipes;
    protected T mPresenter;

    public static RecipesFragment newInstance() {
        return new RecipesFragment<>();
    }

    @Override
    public void onItemClick(Context context, AbsAdapterModel adapterModel) {
        RecipesRecipe recipe = null;
        if (adapterModel instanceof RecipeAdapterModel) {
            recipe = ((RecipeAdapterModel) adapterModel).getRecipe();
        } else if (adapterModel instanceof RecipeFoodCookingAdapterModel) {
            recipe = ((RecipeFoodCookingAdapterModel) adapterModel).getRecipe();
        }

        if (recipe != null) {
            notifyOnRecipeClicked(recipe);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        mNoRecipesHeaderView = inflater.inflate(getNoRecipeLayoutId(), null, false);

        // The header is optional, so subclasses can supply a layout without it.
        if (root.findViewById(R.id.rl_recipes_header) != null) {
            mRecipesHeaderLayout = (RecipesFilterHeaderHolder) root.findViewById(R.id.rl_recipes_header);
            setRecipesHeaderLayoutFilterClickListener();
        }

        mRvRecipes = (FamiliarRecyclerView) root.findViewById(R.id.frv_home);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        mRvRecipes.setLayoutManager(new StaggeredGridLayoutManagerWrapper(getActivity()
                .getResources().getInteger(R.integer.recipes_numColumnsReyclerView),
                StaggeredGridLayoutManager.VERTICAL));

        mLoadingView = (LoadingWidget) root.findViewById(R.id.lw_recipes);
        // Subclasses can return true from onRetryButtonClicked to replace the default of showing
        // the loading state and reloading the last page.
        mLoadingView.setOnRetryClickListener(v -> {
            if (!onRetryButtonClicked()) {
                mLoadingView.setState(LoadingWidget.STATE.LOADING);
                mPresenter.reloadRecipesLastPage();
            }
        });

        mScrollListener = new EndlessRecyclerViewScrollListener((StaggeredGridLayoutManager) mRvRecipes.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                int currentPage = page;
                int currentSize = totalItemsCount;
                // Only load the next page when the previous pages of 50 results are complete
                if (currentPage * 50 <= currentSize) {
                    loadRecipePage(page);
                }
            }
        };
        mRvRecipes.addOnScrollListener(mScrollListener);

        mRvRecipes.setOnItemClickListener(getOnItemClickListener());

        mRecipesAdapter = new RecipeSearchGridRecyclerViewAdapter();
        mRvRecipes.setAdapter(mRecipesAdapter);
        mRvRecipes.setHasFixedSize(true);

        if (mRecipesHeaderLayout != null) {
            mRecipesHeaderLayout.setSortClickListener(v -> onShowSortDialogClicked());
            // Reads the active sort of the stored search body for the presenter's type, so
            // mPresenter must already be set at this point.
            mRecipesHeaderLayout.setSortText(getString(SearchBodyUtils.getActiveSort(RecipesSearchApi.getInstance().getSearchBody(mPresenter.getSearchBodyType())).getTitle()));
        }

        return root;
    }


    protected FamiliarRecyclerView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position) -> {
            // The position indexes the adapter's item list, and the model's own listener decides
            // the action, such as the create-recipe tile opening its URL.
            AbsAdapterModel adapterModel = mRecipesAdapter.getItems().get(position);
            adapterModel.getClickListener().onItemClick(getContext(), adapterModel);
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting on every resume lets the presenter refresh its data each time the fragment
        // comes back to the foreground.
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        // Detached so that the listener does not keep a reference to the destroyed view hierarchy.
        mRvRecipes.removeOnScrollListener(mScrollListener);
        super.onDestroyView();
    }

    /**
     * Subclasses may override this, but the layout must still hold frv_home and lw_recipes, which
     * onCreateView uses without checks.
     */
    protected int getLayoutId() {
        return R.layout.fragment_recipes;
    }

    protected int getNoRecipeLayoutId() {
        return R.layout.view_recipes_no_recipes_grid_header;
    }

    /**
     * Callback when the sort button is clicked
     */
    protected void onShowSortDialogClicked() {
        // Passing false leaves the first sort type out of the dialog.
        showSortDialog(false);
    }

    public void setOnRecipeClickListener(OnRecipeClickListener onRecipeClickListener) {
        mOnRecipeClickListener = onRecipeClickListener;
    }

    private void notifyOnRecipeClicked(RecipesRecipe recipeSearch) {
        if (mOnRecipeClickListener != null) {
            mOnRecipeClickListener.onRecipeClicked(recipeSearch);
        }
    }

    public void setOnRecipesShownListener(OnRecipesShownListener onRecipesShownListener) {
        mOnRecipesShownListener = onRecipesShownListener;
    }

    private void notifyOnRecipesShown() {
        if (mOnRecipesShownListener != null) {
            mOnRecipesShownListener.onRecipesShown();
        }
    }

    protected void loadRecipePage(int page) {
        // A new search needs the scroll listener's page counter reset, or it would keep counting
        // from the previous results.
        if (page == FIRST_PAGE) { // Clearing the list for a new search
            mScrollListener.resetState();
            mRecipesAdapter.removeAllItems();
        }

        mPresenter.loadRecipes(page);
    }

    protected void loadIngredientAutoComplete() {
        mPresenter.loadIngredientAutoComplete();
    }

    @Override
    public void setPresenter(T presenter) {
        // Throws at once on a null presenter, so later calls can use mPresenter without checks.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showRecipes(List<RecipesRecipe> modelsSearch, int totalCount, int iCurrentPage, boolean premiumRecipesLock) {
        // Any delivered page replaces the empty state, so the no-results header is removed first.
        mRvRecipes.removeHeaderView(mNoRecipesHeaderView);
        mLoadingView.setState(LoadingWidget.STATE.VALID);

        // Clears the backing list in place instead of calling removeAllItems, and the new models
        // are appended right after.
        if (iCurrentPage <= FIRST_PAGE) {
            mRecipesAdapter.getItems().clear();
        }
        List<AbsAdapterModel> lRecipes = new ArrayList<>();
        for (RecipesRecipe recipeSearch : modelsSearch) {
            AbsAdapterModel recipeAdapterModel;
            // Food cooking recipes get their own layout and are never marked new or locked.
            if (ClassificationsHelper.isFoodCookingRecipe(recipeSearch)) {
                recipeAdapterModel = new RecipeFoodCookingAdapterModel(R.layout.item_recipes_food_cooking, this, recipeSearch);
            } else {
                boolean bIsNewRecipe = RecipesHelper.isNewRecipe(getContext(), recipeSearch);

                recipeAdapterModel = new RecipeAdapterModel(getActivity(), R.layout.item_recipes, this, recipeSearch, bIsNewRecipe);
                ((RecipeAdapterModel) recipeAdapterModel).setLocked(premiumRecipesLock && RecipesHelper.isLockableRecipe(recipeSearch));
            }
            lRecipes.add(recipeAdapterModel);
        }
        mRecipesAdapter.addItems(lRecipes);
        // Checked after this page is added, so on page 0 with at least 4 items, a create URL, UGC
        // enabled and no brand filter, a display event is sent and the tile goes in at index 4,
        // after the first four recipes.
        if (canShowUgcCreationIncitement() && mPresenter.isUgcEnabled() && mPresenter.getCreateRecipeUrl() != null && iCurrentPage == FIRST_PAGE
                && !RecipesSearchApi.getInstance().isBrandRecipeFilterSelected(mPresenter.getSearchBodyType())
                && mRecipesAdapter.getItemCount() >= 4) {
            sendDisplayTileEventToEventCollector();
            addItemToRecyclerView(new CreateRecipeAdapterModel(R.layout.item_recipes_create_ugc_recipe, (context, adapterModel) -> {
                sendClickOnTileEventToEventCollector();
                // The URL is read again at click time rather than captured when the tile was
                // built.
                String url = mPresenter.getCreateRecipeUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }), 4);
        }
        notifyOnRecipesShown();
        // The header shows totalCount, the total of all results, not the size of this page.
        setHeaderFiltersCount(totalCount);
    }

    @Override
    public void updateRecipesLocking(boolean premiumRecipesLock) {
        mRecipesAdapter.setLockingEnabled(premiumRecipesLock);
    }

    @Override
    public void showIngredientAutoComplete(List<String> modelsSearch) {
    }

    @Override
    public void showLoadingRecipesState(LoadingWidget.STATE state) {
        mLoadingView.setState(state);
    }

    @Override
    public void showNoRecipes(boolean bShow) {
        if (bShow) {
            mLoadingView.setState(LoadingWidget.STATE.VALID);
            // The header change is posted to this thread's looper, so it runs after this method
            // has already emptied the adapter below.
            new Handler().post(() -> mRvRecipes.addHeaderView(mNoRecipesHeaderView));
        } else {
            new Handler().post(() -> mRvRecipes.removeHeaderView(mNoRecipesHeaderView));
        }

        // The count is zeroed on both branches, so hiding the empty state also clears the header
        // count.
        setHeaderFiltersCount(0);
        mRecipesAdapter.removeAllItems();
    }

    @Override
    public boolean hasContent() {
        return mRecipesAdapter.getItemCount() > 0;
    }

    @Override
    public void resetState() {
        // Both fields are created in onCreateView, so the checks let this be called before the
        // view exists.
        if (mScrollListener != null) {
            mScrollListener.resetState();
        }
        if (mRecipesAdapter != null) {
            mRecipesAdapter.removeAllItems();
        }
    }

    public int getItemsCount() {
        return mRecipesAdapter.getItemCount();
    }

    public void addItemToRecyclerView(AbsAdapterModel item, int position) {
        mRecipesAdapter.addItem(item, position);
    }

    public boolean hasAtLeastOneInstanceOfItemType(String type) {
        // A linear scan over the current items; TextUtils.equals also treats two null types as
        // equal.
        for (AbsAdapterModel item : mRecipesAdapter.getItems()) {
            if (TextUtils.equals(item.getType(), type)) {
                return true;
            }
        }
        return false;
    }

    public void removeItemToRecyclerView(int position) {
        mRecipesAdapter.removeItem(position);
    }

    protected void showSortDialog(boolean isSearchByTen) {
        // With skip 1, an active sort of ordinal 2 gives selectedIndex 1; ordinal 0 gives -1,
        // which leaves no item checked.
        int skip = (isSearchByTen) ? 0 : 1;
        int selectedIndex = mPresenter.getActiveSort().ordinal() - skip;

        List<String> sortList = new ArrayList<>();
        for (int i = skip; i < RecipesSearchSortType.values().length; ++i) {
            // Constants with a title of -1 or below are left out, while picks map back by which +
            // skip, so list positions match constants only while all shown ones are consecutive
            // from skip.
            if (RecipesSearchSortType.values()[i].getTitle() > -1) {
                sortList.add(getString(RecipesSearchSortType.values()[i].getTitle()));
            }
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.recipes_menu_search_sort_android))
                .setSingleChoiceItems(sortList.toArray(new String[sortList.size()]), selectedIndex, (dialog, which) -> {
                    // Choosing the sort that is already active only closes the dialog.
                    if (which != selectedIndex) {
                        // Passing true also saves the chosen sort through the presenter.
                        editSort(RecipesSearchSortType.values()[which + skip], true);
                        mRecipesAdapter.removeAllItems();
                        mPresenter.loadRecipes(0);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * This overload changes the sort without saving it.
     */
    protected void editSort(RecipesSearchSortType recipesSearchSortType) {
        editSort(recipesSearchSortType, false);
    }

    protected void editSort(RecipesSearchSortType recipesSearchSortType, boolean shouldSaveInTags) {
        // Choosing the current sort again changes neither the label nor the presenter.
        if (mPresenter.getActiveSort() != recipesSearchSortType) {

            if (mRecipesHeaderLayout != null) {
                mRecipesHeaderLayout.setSortText(getString(recipesSearchSortType.getTitle()));
            }
            mPresenter.setSortType(recipesSearchSortType);
            if (shouldSaveInTags) {
                mPresenter.saveSelectedSort();
            }
        }
    }


    private void setHeaderFiltersCount(int iNbRecipes) {
        if (mRecipesHeaderLayout != null) {
            mRecipesHeaderLayout.setRecipeCount(iNbRecipes);

            // The active filter count is shown only when the header has a filter control.
            if (mRecipesHeaderLayout.hasFilter()) {
                mRecipesHeaderLayout.setFilterCount(mPresenter.getActiveFiltersCount());
            }
        }
    }

    private void sendClickOnTileEventToEventCollector() {
        TileUgcRecipeButtonEvent event = new TileUgcRecipeButtonEvent();
        event.setTileUgcAction("UGC_redirection");
        mEventCollector.getValue().collectEvent(event);
    }

    private void sendDisplayTileEventToEventCollector() {
        TileUgcRecipeDisplayEvent event = new TileUgcRecipeDisplayEvent();
        mEventCollector.getValue().collectEvent(event);
    }

    public void setOnFiltersClickListener(View.OnClickListener onFiltersClickListener) {
        mOnFiltersClickListener = onFiltersClickListener;
        // Applies the listener at once if the header already exists; otherwise onCreateView
        // applies it later.
        setRecipesHeaderLayoutFilterClickListener();
    }

    private void setRecipesHeaderLayoutFilterClickListener() {
        if (mRecipesHeaderLayout != null && mOnFiltersClickListener != null) {
            mRecipesHeaderLayout.setFilterClickListener(mOnFiltersClickListener);
        }
    }

    /**
     * Subclasses return false to keep the create-recipe tile out of their results.
     */
    protected boolean canShowUgcCreationIncitement() {
        return true;
    }

    /**
     * Triggered when the retry button linked to the loading view is clicked.
     * Returning true skips the default reload of the last page.
     */
    protected boolean onRetryButtonClicked() {
        return false;
    }

    /**
     * Called only for taps on recipe models, with the recipe they hold.
     */
    public interface OnRecipeClickListener {
        void onRecipeClicked(RecipesRecipe recipeSearch);
    }

    public interface OnRecipesShownListener {
        void onRecipesShown();
    }

    public interface OnQueryTextChangedListener {
        void onQueryTextChanged(String query);
    }
}
