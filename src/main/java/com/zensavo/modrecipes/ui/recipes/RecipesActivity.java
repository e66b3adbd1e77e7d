/*
 * Hosts the recipe search results: onCreate reuses or creates the search fragment, routes its
 * recipe and filter clicks to navigation, applies filters from the intent URI to the shared
 * RecipesSearchApi singleton, then builds a presenter over that same singleton and subscribes it.
 * The presenter is subscribed in onCreate and in each onRestart, and unsubscribed in each onStop,
 * so it listens only between a start and the next stop. A new intent replaces the current one and
 * reapplies its URI filters. onResume opens the filters screen once when the URI names the filters
 * path.
 */
package com.zensavo.modrecipes.ui.recipes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.search.recipes.SearchRecipesFragment;
import com.zensavo.modrecipes.ui.search.recipes.SearchRecipesPresenter;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;

import org.koin.java.KoinJavaComponent;

/**
 * Screen of RecipeNavigationDictionary.RecipesPath and RecipesFiltersPath: the recipe search
 * results (RECIPES search body) with the text query the caller left in RecipesSearchApi. A pack
 * (EXTRA_PACK_ID) or a facet (field, value) given in the URI is applied as a filter; the filters
 * path opens the filters screen over the results; REQUEST_SEARCH_FOCUS focuses the search field.
 */
public class RecipesActivity extends BaseActivity {

    /**
     * Found again by tag when the activity is recreated, so it survives rotation without a second
     * fragment being added.
     */
    protected SearchRecipesFragment mSearchRecipesFragment;
    protected SearchRecipesPresenter mSearchRecipesPresenter;

    /**
     * Resolved through Koin when the activity object is constructed, before onCreate runs.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private RecipesUserInformationService mRecipesUserInformationService = KoinJavaComponent.get(RecipesUserInformationService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes);

        // After a rotation the fragment manager has already re-added the fragment under this tag;
        // making a new one only when none is found keeps a single fragment in the container.
        mSearchRecipesFragment = (SearchRecipesFragment) getSupportFragmentManager().findFragmentByTag(RecipesFragment.TAG);
        if (mSearchRecipesFragment == null) {
            Uri uri = getIntent().getData();
            // With no URI, or no focus parameter in it, the search field is not focused.
            boolean requestFocus = uri != null && UriQueryParameterHelper.getBoolQueryParameter(uri,
                    RecipeNavigationDictionary.RecipesPath.EXTRA_REQUEST_SEARCH_FOCUS, false);
            mSearchRecipesFragment = SearchRecipesFragment.newInstance(requestFocus);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mSearchRecipesFragment, RecipesFragment.TAG)
                    .commit();
        }

        // Set on each creation, restored fragment included, so the listeners always call into the
        // current activity instance.
        mSearchRecipesFragment.setOnRecipeClickListener(recipe -> {
            // The classification helper decides the target: a food cooking recipe opens the food
            // cooking screen, any other recipe opens its detail.
            if (ClassificationsHelper.isFoodCookingRecipe(recipe)) {
                goToFoodCooking(recipe);
            } else {
                goToRecipeDetail(recipe);
            }
        });
        mSearchRecipesFragment.setOnFiltersClickListener(view -> goToSearchFilters());

        RecipesSearchApi recipesSearchApi = RecipesSearchApi.getInstance();
        // The singleton is shared by the search screens, so the body type is set to RECIPES before
        // the filters are applied and the query is read.
        recipesSearchApi.setCurrentSearchBodyTypeUsed(RecipesSearchApi.SearchBodyType.RECIPES);
        // Applied before the presenter subscribes, so it does not trigger a reload of its own; only
        // on a first creation, so a rotation keeps the query and filters chosen since.
        if (savedInstanceState == null) {
            initFilters(getIntent());
        }

        mSearchRecipesPresenter = new SearchRecipesPresenter(mSearchRecipesFragment, mRecipesApi,
                recipesSearchApi, mRecipesUserInformationService);
        // A query left in the singleton by the caller is given to the presenter before subscribe,
        // so the first load already uses it.
        if (recipesSearchApi.getTextQuery() != null) {
            mSearchRecipesPresenter.setQuery(recipesSearchApi.getTextQuery());
        }
        mSearchRecipesPresenter.subscribe();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent so that onResume's shouldShowFilters checks this URI, not the
        // one the activity was created with.
        setIntent(intent);
        initFilters(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with onStop; onRestart runs only after a stop, so with the subscribe in onCreate
        // there is one subscribe for each unsubscribe.
        mSearchRecipesPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first, so coming back from the filters does not open them again.
        if (shouldShowFilters(getIntent())) {
            getIntent().setData(null);
            goToSearchFilters();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSearchRecipesPresenter.unSubscribe();
    }

    /**
     * The filters screen gets the RECIPES body type and the presenter's current query, so it edits
     * the same search the results show.
     */
    private void goToSearchFilters() {
        NavigationManager.getInstance().goTo(this, RecipeNavigationDictionary.SearchRecipesFiltersPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.SearchRecipesFiltersPath.EXTRA_SEARCH_BODY_TYPE,
                        RecipesSearchApi.SearchBodyType.RECIPES.toString()),
                new NavigationParameter(RecipeNavigationDictionary.SearchRecipesFiltersPath.EXTRA_QUERY,
                        mSearchRecipesPresenter.getQuery()));
    }

    /**
     * The detail screen is addressed by three values: the grouping id's functional id as the top
     * recipe, the fid's functional id as the variant, and the domain key.
     */
    private void goToRecipeDetail(RecipesRecipe recipe) {
        NavigationManager.getInstance().goTo(
                this,
                RecipeNavigationDictionary.RecipeDetailPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.RecipeDetailPath.EXTRA_TOP_RECIPE_ID, recipe.getGroupingId().getFunctionalId()),
                new NavigationParameter(RecipeNavigationDictionary.RecipeDetailPath.EXTRA_VARIANT_ID, recipe.getFid().getFunctionalId()),
                new NavigationParameter(RecipeNavigationDictionary.RecipeDetailPath.EXTRA_DOMAIN, recipe.getDomain().getKey())
        );
    }

    private void goToFoodCooking(RecipesRecipe recipe) {
        // The image URL is the thumbnail of the first resource media, or null when the recipe has
        // no media list or an empty one.
        NavigationManager.getInstance().goTo(
                this,
                RecipeNavigationDictionary.FoodCookingPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.FoodCookingPath.EXTRA_MARKETING_FOOD, recipe.getMarketingFood()),
                new NavigationParameter(RecipeNavigationDictionary.FoodCookingPath.EXTRA_RECIPE_NAME, recipe.getTitle()),
                new NavigationParameter(RecipeNavigationDictionary.FoodCookingPath.EXTRA_RECIPE_IMAGE_URL,
                        (recipe.getResourceMedias() != null && !recipe.getResourceMedias().isEmpty())
                                ? ((RecipesResourceMedia) recipe.getResourceMedias().get(0)).getMedia().getThumbnail() : null)
        );
    }

    /**
     * A pack starts a new search on that pack; a facet field and value add (or, with an empty value,
     * remove) that filter.
     */
    private void initFilters(Intent intent) {
        Uri uri = intent.getData();
        // An intent without data leaves the singleton's query and filters as they are.
        if (uri == null) {
            return;
        }
        RecipesSearchApi recipesSearchApi = RecipesSearchApi.getInstance();

        String packId = UriQueryParameterHelper.getStringQueryParameter(uri,
                RecipeNavigationDictionary.RecipesPath.EXTRA_PACK_ID, null);
        // A pack replaces the whole search: with pack "12" the query and every RECIPES filter are
        // cleared and the pack filter is the only one left; a facet in the same URI is then added
        // on top of it.
        if (!TextUtils.isEmpty(packId)) {
            recipesSearchApi.resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);
            recipesSearchApi.addFilterField(RecipesSearchApi.SearchBodyType.RECIPES, FilterType.PACK_FILTER, packId);
        }

        FilterType filterType = FilterType.from(UriQueryParameterHelper.getStringQueryParameter(uri,
                RecipeNavigationDictionary.RecipesPath.EXTRA_FACET_FIELD, null));
        // When FilterType.from gives null, as for an absent field parameter, the facet step is
        // skipped.
        if (filterType != null) {
            String value = UriQueryParameterHelper.getStringQueryParameter(uri,
                    RecipeNavigationDictionary.RecipesPath.EXTRA_FACET_VALUE, null);
            // A missing or empty value removes every filter of that type instead of adding one.
            if (TextUtils.isEmpty(value)) {
                recipesSearchApi.removeFilter(RecipesSearchApi.SearchBodyType.RECIPES, filterType);
            } else {
                recipesSearchApi.addFilterField(RecipesSearchApi.SearchBodyType.RECIPES, filterType, value);
            }
        }
    }

    /**
     * True when opened through the filters path (the module's or the app's replacing one): both end
     * with the same segment.
     */
    private boolean shouldShowFilters(Intent intent) {
        // Only the last path segments are compared, so the host and the earlier segments may
        // differ; the PATH string resource is parsed as a URI just to take its last segment.
        return intent.getData() != null && TextUtils.equals(intent.getData().getLastPathSegment(),
                Uri.parse(getString(RecipeNavigationDictionary.RecipesFiltersPath.PATH)).getLastPathSegment());
    }
}
