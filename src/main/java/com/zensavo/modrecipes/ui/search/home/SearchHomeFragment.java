/*
 * Shows the search home page: a search bar, a horizontal row of last searches, and grids of recipe
 * and ingredient filters. Every user action is forwarded to the presenter given through
 * setPresenter. Adapters and position providers are built in onCreate, views and layout managers
 * in onCreateView, and listeners in onViewCreated. onResume starts the presenter, which calls back
 * the show methods. Navigation targets are opened through NavigationManager. The presenter
 * reference is shared by all click callbacks and must be set before the fragment resumes or any
 * item is clicked.
 */
package com.zensavo.modrecipes.ui.search.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.utils.StringUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.search.home.adapter.history.LastSearchItem;
import com.zensavo.modrecipes.ui.search.home.adapter.history.LastSearchesAdapter;
import com.zensavo.modrecipes.ui.search.home.adapter.ingredients.IngredientFilterItem;
import com.zensavo.modrecipes.ui.search.home.adapter.ingredients.IngredientsSearchAdapter;
import com.zensavo.modrecipes.ui.search.home.adapter.recipes.RecipeFilterItem;
import com.zensavo.modrecipes.ui.search.home.adapter.recipes.RecipesSearchAdapter;
import com.zensavo.modrecipes.ui.search.home.viewpositionprovider.IngredientsViewPositionProvider;
import com.zensavo.modrecipes.ui.search.home.viewpositionprovider.RecipesViewPositionProvider;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchHomeFragment extends GSTrackablePageLoadFragment implements SearchHomeContract.View, View.OnClickListener {

    /**
     * Set only through setPresenter and null until then; onResume and every click callback
     * dereference it.
     */
    private SearchHomeContract.Presenter mPresenter;
    private FloatingSearchView mSearchView;
    private LastSearchesAdapter mLastSearchesAdapter;
    private RecipesSearchAdapter mRecipesSearchAdapter;
    private IngredientsSearchAdapter mIngredientsSearchAdapter;
    private RecipesViewPositionProvider mRecipesViewPositionProvider;
    private IngredientsViewPositionProvider mIngredientsViewPositionProvider;
    private Button mBtnShowAllRecipes;

    /**
     * Resolved eagerly from Koin, while the event collector is injected lazily and resolved only
     * on the first getEventCollector call.
     */
    private final RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private final Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    public static SearchHomeFragment newInstance() {
        return new SearchHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tablet flag sets the grid column counts in both position providers and is also
        // passed to the last searches adapter.
        boolean isDeviceTablet = CompatibilityUtil.isTablet(getActivity());
        mRecipesViewPositionProvider = new RecipesViewPositionProvider(isDeviceTablet);
        mIngredientsViewPositionProvider = new IngredientsViewPositionProvider(isDeviceTablet);

        // The adapters are built once per fragment instance, before any view exists, so
        // onCreateView can attach the same adapters again; the click lambdas read mPresenter when
        // clicked, not when built.
        mLastSearchesAdapter = new LastSearchesAdapter((result, position) -> mPresenter.requestShowSearch(result, position), isDeviceTablet);
        mRecipesSearchAdapter = new RecipesSearchAdapter(item -> mPresenter.requestShowRecipeFilter(item));
        mIngredientsSearchAdapter = new IngredientsSearchAdapter(new IngredientsSearchAdapter.IngredientFilterItemListener() {
            @Override
            public void onIngredientFilterItemClicked(IngredientFilterItem ingredientFilterItem) {
                mPresenter.requestShowIngredientFilter(ingredientFilterItem);
            }

            @Override
            public void onScaleDeclarationItemClicked(boolean doNotShowAgain) {
                // A checked do-not-show-again flag dismisses the scale declaration; otherwise the
                // declaration is requested to be shown.
                if (doNotShowAgain) {
                    mPresenter.requestDismissScaleDeclaration();
                } else {
                    mPresenter.requestShowScaleDeclaration();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_home, container, false);

        mSearchView = (FloatingSearchView) v.findViewById(R.id.fsv_home);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_search_app_bar);

        // The title text is whatever StringUtils.boldSecondLine builds from the title resource.
        tvTitle.setText(
            StringUtils.boldSecondLine(getActivity(), R.string.recipes_search_home_title)
        );

        RecyclerView rvLastSearches = (RecyclerView) v.findViewById(R.id.rv_last_searches);
        // Last searches scroll horizontally, while the two filter lists use grids whose span sizes
        // come from their adapters.
        rvLastSearches.setLayoutManager(createLayoutManagerForLastSearchesRecyclerView());
        rvLastSearches.setAdapter(mLastSearchesAdapter);

        RecyclerView rvRecipesSearch = (RecyclerView) v.findViewById(R.id.rv_recipes_search);
        rvRecipesSearch.setLayoutManager(createLayoutManagerForRecipesSearchRecyclerView());
        rvRecipesSearch.setAdapter(mRecipesSearchAdapter);

        RecyclerView rvIngredientsSearch = (RecyclerView) v.findViewById(R.id.rv_ingredients_search);
        rvIngredientsSearch.setLayoutManager(createLayoutManagerForIngredientsSearchRecyclerView());
        rvIngredientsSearch.setAdapter(mIngredientsSearchAdapter);

        mBtnShowAllRecipes = (Button) v.findViewById(R.id.bt_show_all_recipes);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If search view is focused, show recipe search layout
        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
                mPresenter.requestFocusOnSearch();
            }

            @Override
            public void onFocusCleared() {
            }
        });

        // Show all recipes when the button is clicked
        mBtnShowAllRecipes.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // start runs on every resume, not only the first, so the presenter must already be set,
        // which the hosting activity does in its onCreate.
        mPresenter.start();

        // if search bar is focused, clear its focus.
        if (mSearchView.isSearchBarFocused()) {
            mSearchView.setSearchFocused(false);
        }
    }

    private RecyclerView.LayoutManager createLayoutManagerForLastSearchesRecyclerView() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    }

    private RecyclerView.LayoutManager createLayoutManagerForRecipesSearchRecyclerView() {
        // The column count comes from the provider, and the span of each position comes from the
        // adapter; with 2 columns, an item of span 2 fills a whole row and an item of span 1 takes
        // half.
        GridLayoutManager recipesGridLayoutManager = new GridLayoutManager(getActivity(), mRecipesViewPositionProvider.getGridColumnSize());
        recipesGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mRecipesSearchAdapter.getItemSpan(position);
            }
        });
        return recipesGridLayoutManager;
    }

    private RecyclerView.LayoutManager createLayoutManagerForIngredientsSearchRecyclerView() {
        GridLayoutManager ingredientsGridLayoutManager = new GridLayoutManager(getActivity(),
                mIngredientsViewPositionProvider.getGridColumnSize());
        ingredientsGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mIngredientsSearchAdapter.getItemSpan(position);
            }
        });
        return ingredientsGridLayoutManager;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // A fixed category and page name identify this page in its load event.
        return new GSPageLoadEvent("RECIPE", "Recipe_Search_Homepage");
    }

    @Override
    public GSEventCollector getEventCollector() {
        // The first call resolves the lazy Koin injection; later calls return the same instance.
        return mEventCollector.getValue();
    }

    @Override
    public void setPresenter(SearchHomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active means attached to an activity; isAdded turns false once the fragment is removed.
        return isAdded();
    }

    @Override
    public void focusSearch() {
        // Focus is requested only when the bar is not already focused, leaving a focused bar
        // untouched.
        if (!mSearchView.isSearchBarFocused()) {
            mSearchView.setSearchFocused(true);
        }
    }

    @Override
    public void showSearchHistory(List<LastSearchItem> lastRecipesSearches) {
        mLastSearchesAdapter.setLastSearchItems(lastRecipesSearches);
    }

    @Override
    public void showRecipesSearch() {
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipesPath.TAG);
    }

    @Override
    public void showRecipesSearchWithFocus() {
        // Same destination as showRecipesSearch, plus a REQUEST_SEARCH_FOCUS parameter set to
        // true.
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipesPath.TAG,
                new NavigationParameter[]{new NavigationParameter("REQUEST_SEARCH_FOCUS", true)});
    }

    @Override
    public void showRecipesSearchFilters() {
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipesFiltersPath.TAG);
    }

    @Override
    public void showPacks(String domain) {
        // The domain string is passed on unchanged as EXTRA_DOMAIN.
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.PacksListPath.TAG,
                new NavigationParameter[]{new NavigationParameter("EXTRA_DOMAIN", domain)});
    }

    @Override
    public void showFridge() {
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.MyFridgeSummaryPath.TAG);
    }

    @Override
    public void showFoodCooking() {
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.FoodCookingListPath.TAG);
    }

    @Override
    public void showScaleDeclaration() {
        // Delegates to the recipes API with the hosting activity as the argument.
        mRecipesApi.requestShowScaleDeclaration(getActivity());
    }

    @Override
    public void showRecipesFilters(List<RecipeFilterItem> recipesFilterList) {
        // Set position according size, and colors for featured recipes
        int numberItemInList = mRecipesViewPositionProvider.setItemSpanInGrid(recipesFilterList);
        // The provider has just assigned grid spans and returned how many items fit; colors are
        // applied to the whole list, including items that will not be shown.
        mRecipesViewPositionProvider.colorizeItems(recipesFilterList);

        // subList gives a view backed by the passed list, holding only the first items counted by
        // the provider, and it throws if that count exceeds the list size.
        mRecipesSearchAdapter.setRecipeFilterItems(recipesFilterList.subList(0, numberItemInList));
    }

    @Override
    public void showIngredientsFilters(List<IngredientFilterItem> ingredientsFilterList) {
        // Set position according size for ingredients
        int numberItemInList = mIngredientsViewPositionProvider.setItemSpanInGrid(ingredientsFilterList);

        // Same truncation as for recipes, with only the first items counted by the provider shown
        // and no coloring step.
        mIngredientsSearchAdapter.setIngredientItems(ingredientsFilterList.subList(0, numberItemInList));
    }

    @Override
    public void onClick(View view) {
        // Only the show-all button registers this listener, so clicks from any other view id are
        // ignored.
        if (view.getId() == mBtnShowAllRecipes.getId()) {
            mPresenter.requestShowAllRecipes();
        }
    }
}
