/*
 * Drives the recipe list screen by asking the data source for pages of recipes built from the
 * current search body. It then hands results, empty states or errors to the view. start must run
 * when the screen shows: it either loads the first page or only refreshes lock state, and it
 * refills the appliance domains that later filter ingredient autocomplete. Each response goes
 * through displayRecipeResult or displayRecipeNoResult, which do nothing while the view is
 * inactive. Sort and filter reads and writes all go through the search API under the body type
 * from getSearchBodyType, so overriding that one method moves every one of them together.
 */
package com.zensavo.modrecipes.ui.recipes;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.acp.IngredientAutoComplete;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class RecipesPresenter implements RecipesContract.Presenter {

    /**
     * Authentication state recorded at the last non-empty result; start compares it with the
     * current state to relock or unlock shown recipes without reloading them.
     */
    boolean mIsUserAuthenticatedWhenRecipesLoaded = false;

    /**
     * Number of recipes requested for every page.
     */
    public static final int DEFAULT_PAGE_SIZE = 50;

    /**
     * Domains of the selected appliances, refilled by start and sent with each autocomplete
     * request.
     */
    private Set<String> mAcpFilteredDomains = new HashSet<>();
    /**
     * Automatic first-page retries since the last non-empty result, which resets it to 0.
     */
    private int mRetryCount;

    protected final RecipesContract.View mRecipesView;
    protected RecipesApi mRecipesApi;
    protected RecipesSearchApi mRecipesSearchApi;
    /**
     * Page index of the most recent request, whether or not it succeeded; reloadRecipesLastPage
     * repeats it.
     */
    protected int mLastPage;
    protected static final String EMPTY_QUERY_STRING = "";
    protected static final int FIRST_PAGE = 0;

    private RecipesUserInformationService mRecipesUserInformationServiceService;

    public RecipesPresenter(RecipesContract.View homeView, RecipesApi recipesApi,
                            RecipesSearchApi searchApi, RecipesUserInformationService userInformationService) {
        mRecipesView = Preconditions.checkNotNull(homeView, "homeView cannot be null!");
        mRecipesApi = Preconditions.checkNotNull(recipesApi, "RecipesSearchApi cannot be null!");
        mRecipesSearchApi = Preconditions.checkNotNull(searchApi, "RecipesSearchApi cannot be null!");
        mRecipesUserInformationServiceService = Preconditions.checkNotNull(userInformationService,
                "RecipesUiService.RecipesUserInformationService cannot be null!");

        // Registers this presenter so the view can call back into it.
        mRecipesView.setPresenter(this);
    }

    @Override
    public void start() {
        if (!mRecipesView.isActive()) {
            return;
        }

        mRecipesView.showLoadingRecipesState(LoadingWidget.STATE.LOADING);

        // Tells the search API which body type this screen uses before any load is made.
        mRecipesSearchApi.setCurrentSearchBodyTypeUsed(getSearchBodyType());
        // A view that already holds recipes is kept as it is instead of being reloaded.
        if (!mRecipesView.hasContent()) {
            loadRecipes(FIRST_PAGE);
        } else {
            mRecipesView.showLoadingRecipesState(LoadingWidget.STATE.VALID);

            // Lock state is only pushed when the login state differs from the one at load time;
            // for example, a user who logs in after browsing gets locking turned off, since
            // locking is the negation of being authenticated.
            if (mIsUserAuthenticatedWhenRecipesLoaded != mRecipesUserInformationServiceService.isUserAuthenticated()) {
                mIsUserAuthenticatedWhenRecipesLoaded = mRecipesUserInformationServiceService.isUserAuthenticated();
                mRecipesView.updateRecipesLocking(!mIsUserAuthenticatedWhenRecipesLoaded);
            }
        }

        initFilteredDomainsForAutoComplete();
    }

    @Override
    public String getCreateRecipeUrl() {
        // The URL is built from the user's token and the currently selected appliances.
        String token = mRecipesUserInformationServiceService.getUserToken();
        Set<Appliance> selectedAppliances = mRecipesApi.getSelectedAppliances();
        return mRecipesApi.getModuleConfiguration().getUgcCreateRecipeUrl(selectedAppliances,
                token);
    }

    @Override
    public boolean isUgcEnabled() {
        return mRecipesApi.getModuleConfiguration().isUgcEnabled();
    }

    @Override
    public void loadIngredientAutoComplete() {
        // Nothing is requested when the module configuration turns autocomplete off.
        if (!mRecipesApi.getModuleConfiguration().isSearchAutocompleteEnabled()) {
            return;
        }

        mRecipesApi.getRecipesDataSource().searchIngredientAutoComplete(getSearchTextForRecipeLoading(), mAcpFilteredDomains, new RecipesApi.IngredientAutoCompleteCallback<IngredientAutoComplete>() {
            @Override
            public void onResponse(IngredientAutoComplete response, boolean status, int currentPage) {
                // Responses that arrive after the view went inactive, or that carry a false
                // status, are dropped; the nested null checks also drop responses without
                // ingredient values.
                if (mRecipesView.isActive() && status) {
                    if (response != null && response.getFieldFilters() != null
                            && response.getFieldFilters().getIngredientFieldValues() != null) {
                        // The values are copied into a new list before they reach the view.
                        ArrayList<String> ingredientsToDisplay
                                = new ArrayList<>(response.getFieldFilters().getIngredientFieldValues().getValues());

                        mRecipesView.showIngredientAutoComplete(ingredientsToDisplay);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                //No auto complete to display
            }
        });
    }

    /**
     * Search text used for both recipe and autocomplete requests; it is empty here and can be
     * overridden by subclasses.
     */
    protected String getSearchTextForRecipeLoading() {
        return EMPTY_QUERY_STRING;
    }

    @Override
    public RecipesSearchApi.SearchBodyType getSearchBodyType() {
        return RecipesSearchApi.SearchBodyType.RECIPES;
    }

    @Override
    public void loadRecipes(final int pageIndex) {
        // A first-page load starts by resetting the view.
        if (pageIndex == FIRST_PAGE) {
            mRecipesView.resetState();
        }
        final RecipesSearchBody recipesSearchBody = mRecipesSearchApi.getSearchBody(getSearchBodyType());

        // Food cooking content is requested only on the first page, and only when there is search
        // text or at least one selected ingredient; with the empty text returned here, it depends
        // on the ingredients alone.
        final boolean withFoodCooking = pageIndex == FIRST_PAGE &&
                (!TextUtils.isEmpty(getSearchTextForRecipeLoading()) || !recipesSearchBody.getIngredientsSelected().isEmpty());

        // Stored before the request so that a reload after a failure repeats this page.
        mLastPage = pageIndex;

        mRecipesApi.getRecipesDataSource().searchRecipes(pageIndex, DEFAULT_PAGE_SIZE,
                getSearchTextForRecipeLoading(),
                false,
                recipesSearchBody,
                withFoodCooking,
                this,
                new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {
                    @Override
                    public void onResponse(List<RecipesRecipe> recipes, RecipesPage page, boolean status, int currentPage) {
                        displayRecipeResult(recipes, page, status, withFoodCooking);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failure handling receives the requested page index because only
                        // first-page failures are retried.
                        displayRecipeNoResult(pageIndex);
                    }
                });
    }

    @Override
    public void reloadRecipesLastPage() {
        loadRecipes(mLastPage);
    }

    @Override
    public RecipesSearchSortType getActiveSort() {
        // Sort and filter count are derived from the current body on every call rather than
        // cached.
        return SearchBodyUtils.getActiveSort(mRecipesSearchApi.getSearchBody(getSearchBodyType()));
    }

    @Override
    public int getActiveFiltersCount() {
        // The UGC flag is passed so the filter count can depend on whether user-generated content
        // is enabled.
        return SearchBodyUtils.getActiveFiltersCount(mRecipesSearchApi.getSearchBody(getSearchBodyType()), isUgcEnabled());
    }

    @Override
    public void setSortType(RecipesSearchSortType sortType) {
        // A new body is built from the current one with only the sort replaced, then stored back
        // under the same body type; saveSelectedSort persists it separately.
        SearchBodyBuilder builder = SearchBodyBuilder.searchFromBody(mRecipesSearchApi.getSearchBody(getSearchBodyType()));
        RecipesSearchBody searchBody = builder.withSort(sortType).build();
        mRecipesSearchApi.setSearchBody(getSearchBodyType(), searchBody);
    }

    @Override
    public void saveSelectedSort() {
        mRecipesSearchApi.saveSortType(getSearchBodyType());
    }

    @Override
    public RecipesSearchSortType getSavedSelectedSort() {
        return mRecipesSearchApi.getSearchBody(getSearchBodyType()).getSortType();
    }

    /**
     * Turns a response into view state; withFoodCooking is the flag computed when the request was
     * made.
     */
    protected void displayRecipeResult(List<RecipesRecipe> recipes, RecipesPage recipesPage,
                                       boolean status, boolean withFoodCooking) {
        if (status) {
            // Logged before the activity check, so counts appear even for responses that are then
            // dropped.
            Timber.i("Recipe count: " + (recipes == null ? 0 : recipes.size()));

            if (!mRecipesView.isActive()) {
                return;
            }

            //Recipes are shown if the list or the page holds at least one recipe
            if ((recipes == null || recipes.isEmpty()) && (recipesPage == null || recipesPage.getTotalElements() <= 0)) {
                // The flag is true for a successful empty search, whereas displayRecipeNoResult
                // passes false once its retries run out.
                mRecipesView.showNoRecipes(true);
            } else {
                // Recorded so that start can detect a later login or logout.
                mIsUserAuthenticatedWhenRecipesLoaded = mRecipesUserInformationServiceService.isUserAuthenticated();
                int totalElements = recipesPage == null ? 0 : recipesPage.getTotalElements();

                //A displayed Food cooking tile counts as one more element
                totalElements = withFoodCooking && recipes != null && !recipes.isEmpty()
                        && ClassificationsHelper.isFoodCookingRecipe(recipes.get(0)) ? ++totalElements : totalElements;

                // For example, a page reporting 120 elements whose first recipe is the food
                // cooking tile gives 121; a null page gives a total of 0 and page number 0.
                // Recipes are shown locked when the user is not authenticated.
                mRecipesView.showRecipes(recipes, totalElements,
                        recipesPage == null ? 0 : recipesPage.getNumber(), !mIsUserAuthenticatedWhenRecipesLoaded);
                // A good result restores the full retry budget for later first-page failures.
                mRetryCount = 0;
            }
        } else {
            // A false status shows the empty state without any retry.
            if (!mRecipesView.isActive()) {
                return;
            }
            mRecipesView.showNoRecipes(true);
        }
    }

    /**
     * Handles request failures by showing the error state and retrying page 0 automatically;
     * failures on later pages only show the error.
     */
    protected void displayRecipeNoResult(int pageIndex) {
        Timber.i("Fail to load Recipes");

        if (!mRecipesView.isActive()) {
            return;
        }

        mRecipesView.showLoadingRecipesState(LoadingWidget.STATE.ERROR);

        if (pageIndex == FIRST_PAGE) {
            // With the count starting at 0, three retries run after the first failure (at counts
            // 0, 1 and 2); the fourth failure shows the no-recipes state.
            if (mRetryCount < 3) {
                loadRecipes(FIRST_PAGE);
                mRetryCount++;
            } else {
                mRecipesView.showNoRecipes(false);
            }
        }
    }

    private void initFilteredDomainsForAutoComplete() {
        // Cleared first so that appliances deselected since the last start drop out.
        mAcpFilteredDomains.clear();

        for (Appliance appliance : mRecipesApi.getSelectedAppliances()) {
            mAcpFilteredDomains.add(appliance.getDomain());
        }
    }
}
