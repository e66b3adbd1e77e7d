/*
 * Hosts the my-fridge recipe list screen. On creation it reuses or adds the list fragment and
 * routes recipe and filter clicks to navigation. It then rewrites the shared MY_FRIDGE search body
 * with relevance sorting and the user's selected appliances, builds the presenter, and applies any
 * facet filter carried in the intent URI. The presenter listens to the RecipesSearchApi singleton
 * from onCreate or onRestart until onStop, so MY_FRIDGE body changes reload the list only while
 * the activity is started. A URI ending in the filters path opens the filter screen once, on
 * resume.
 */
package com.zensavo.modrecipes.ui.myfridge.recipeslist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;

import org.koin.java.KoinJavaComponent;

public class MyFridgeRecipesListActivity extends BaseActivity {

    public static final String EXTRA_VARIANT_ID = "extra_variantId";

    /**
     * Fragment found by tag or newly created in onCreate; the presenter and both click listeners
     * are bound to it.
     */
    protected MyFridgeRecipesListFragment mMyFridgeRecipesFragment;
    protected MyFridgeRecipesListPresenter mMyFridgeRecipesPresenter;

    /**
     * Both dependencies are resolved from Koin when the activity instance is constructed, before
     * onCreate runs.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private RecipesUserInformationService mRecipesUserInformationServiceService = KoinJavaComponent.get(RecipesUserInformationService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_recipes);

        // Inject the Fragment into the Layout
        mMyFridgeRecipesFragment = (MyFridgeRecipesListFragment) getSupportFragmentManager().findFragmentByTag(RecipesFragment.TAG);

        // When no fragment is retrieved, we create it
        if (mMyFridgeRecipesFragment == null) {
            mMyFridgeRecipesFragment = MyFridgeRecipesListFragment.newInstance();

            // Added only when no fragment with this tag exists yet, so a recreated activity keeps
            // the restored fragment instead of stacking a second one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mMyFridgeRecipesFragment, RecipesFragment.TAG)
                    .commit();
        }

        // Recipes that ClassificationsHelper classifies as food-cooking open the food-cooking
        // screen; every other recipe opens the recipe detail screen.
        mMyFridgeRecipesFragment.setOnRecipeClickListener(recipe -> {
            if (ClassificationsHelper.isFoodCookingRecipe(recipe)) {
                goToFoodCooking(recipe);
            } else {
                goToRecipeDetail(recipe);
            }
        });

        mMyFridgeRecipesFragment.setOnFiltersClickListener(view -> gotoSearchFilterActivity());

        // The singleton is shared with the presenter and with other screens, so the body stored
        // here is what later loads and the filter screen read.
        RecipesSearchApi recipesSearchApi = RecipesSearchApi.getInstance();
        recipesSearchApi.setCurrentSearchBodyTypeUsed(RecipesSearchApi.SearchBodyType.MY_FRIDGE);
        // Starts from the existing MY_FRIDGE body, so earlier filters are kept, but forces
        // relevance sorting and adds the selected appliances each time onCreate runs.
        RecipesSearchBody recipesSearchBody = SearchBodyBuilder.searchFromBody(recipesSearchApi.getSearchBody(RecipesSearchApi.SearchBodyType.MY_FRIDGE))
                .withSortType(RecipesSearchSortType.RELEVANCE)
                .addAppliancesGroupFilter(mRecipesApi.getSelectedAppliances()) // setting by default the user selected appliances
                .build();
        recipesSearchApi.setSearchBody(RecipesSearchApi.SearchBodyType.MY_FRIDGE, recipesSearchBody);

        // Instantiate the Presenter
        mMyFridgeRecipesPresenter = new MyFridgeRecipesListPresenter(mMyFridgeRecipesFragment, mRecipesApi, RecipesSearchApi.getInstance(), mRecipesUserInformationServiceService, getQuery());

        // Runs after the body rewrite above, so a facet filter from the URI is applied on top of
        // it rather than being lost.
        initFilters(getIntent());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mMyFridgeRecipesFragment, RecipesFragment.TAG)
                .commit();

        // Registered only after the body and filters are set up; onRestart registers again because
        // onStop unregisters.
        mMyFridgeRecipesPresenter.subscribe();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the filter is taken from the new intent; getIntent() still returns the original
        // one, which onResume and getQuery keep reading.
        initFilters(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mMyFridgeRecipesPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldShowFilters(getIntent())) {
            // Clearing the data makes the filter screen open only once; after this, getQuery
            // returns an empty string, so the filter screen receives an empty query.
            getIntent().setData(null);
            gotoSearchFilterActivity();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops reacting to search-body changes while the activity is not visible.
        mMyFridgeRecipesPresenter.unSubscribe();
    }

    private void gotoSearchFilterActivity() {
        // The filter screen is told which search body to edit (MY_FRIDGE) and the current query
        // text.
        NavigationManager.getInstance().goTo(this, RecipeNavigationDictionary.SearchRecipesFiltersPath.TAG, new NavigationParameter("EXTRA_SEARCH_BODY_TYPE", RecipesSearchApi.SearchBodyType.MY_FRIDGE.toString()), new NavigationParameter("EXTRA_QUERY", getQuery()));
    }

    /**
     * The grouping id is sent as the top recipe id and the recipe's own fid as the variant id.
     */
    public void goToRecipeDetail(RecipesRecipe recipe) {
        NavigationManager.getInstance().goTo(
                this,
                RecipeNavigationDictionary.RecipeDetailPath.TAG,
                new NavigationParameter("topRecipeId", recipe.getGroupingId().getFunctionalId()),
                new NavigationParameter("variantId", recipe.getFid().getFunctionalId()),
                new NavigationParameter("EXTRA_DOMAIN", recipe.getDomain().getKey())
        );
    }

    public void goToFoodCooking(RecipesRecipe recipe) {
        NavigationManager.getInstance().goTo(
                this,
                RecipeNavigationDictionary.FoodCookingPath.TAG,
                new NavigationParameter("EXTRA_MARKETING_FOOD", recipe.getMarketingFood()),
                new NavigationParameter("EXTRA_RECIPE_NAME", recipe.getTitle()),
                new NavigationParameter("EXTRA_RECIPE_IMAGE_URL", (recipe.getResourceMedias() != null && !recipe.getResourceMedias().isEmpty()) ? ((RecipesResourceMedia) recipe.getResourceMedias().get(0)).getMedia().getThumbnail() : null)
        );
    }

    @Override
    public void onBackPressed() {
        // A fragment on the back stack is popped first, and the list view is marked important for
        // accessibility again; only with an empty stack does back leave the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            if (mMyFridgeRecipesFragment != null && mMyFridgeRecipesFragment.getView() != null) {
                mMyFridgeRecipesFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads "field" and "value" from the URI query, for example ?field=F&value=V. A missing URI,
     * or a field that FilterType.from cannot map, leaves the search body unchanged. An empty or
     * missing value removes that filter type; otherwise the value is added to it.
     */
    private void initFacetFilter(final Intent intent) {

        if (intent.getData() == null) {
            return;
        }
        String field = UriQueryParameterHelper.getStringQueryParameter(intent.getData(), "field", null);
        String value = UriQueryParameterHelper.getStringQueryParameter(intent.getData(), "value", null);
        FilterType filterType = FilterType.from(field);

        if (filterType == null) {
            return;
        }

        if (TextUtils.isEmpty(value)) {
            RecipesSearchApi.getInstance().removeFilter(RecipesSearchApi.SearchBodyType.MY_FRIDGE, filterType);
        } else {
            RecipesSearchApi.getInstance().addFilterField(RecipesSearchApi.SearchBodyType.MY_FRIDGE, filterType, value);
        }
    }

    private void initFilters(Intent intent) {
        initFacetFilter(intent);
    }

    private boolean shouldShowFilters(Intent intent) {
        // True only when the intent has a URI whose last path segment equals the last path segment
        // of the filters path string resource.
        return intent.getData() != null && intent.getData().getLastPathSegment().equals(Uri.parse(getString(RecipeNavigationDictionary.RecipesFiltersPath.PATH)).getLastPathSegment());
    }

    /**
     * Returns the EXTRA_QUERY parameter of the current intent URI, or "" when there is no URI or
     * no such parameter.
     */
    private String getQuery() {
        Uri uri = getIntent().getData();
        String query = "";

        if (uri != null) {
            query = UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_QUERY", "");
        }

        return query;
    }
}
