/*
 * Robolectric tests that open the recipe search screens through their navigation paths, each
 * between RecipesUiTestSupport.start and stop. open starts a path and returns its
 * ActivityController, and openNext returns the activity the given one started. layout lays out the
 * views so that texts, which collects the strings shown, can read them. Results load
 * asynchronously, so await polls until they show. Search state lives in the RecipesSearchApi
 * singleton: tests set the query or filters on it before opening a screen and read it back after a
 * recreation.
 */
package com.zensavo.modrecipes.ui;

import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.await;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.layout;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.open;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.openNext;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipes.RecipesActivity;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.SearchRecipesFiltersActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The recipe search screens opened by their navigation paths, showing what the API stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class RecipeSearchScreensTest {

    @Before
    public void setUp() throws Exception {
        RecipesUiTestSupport.start();
    }

    @After
    public void tearDown() {
        RecipesUiTestSupport.stop();
    }

    @Test
    public void recipesPathShowsTheRecipesMatchingTheQuery() {
        // Reset first so filters left by earlier screens don't narrow this search to fewer
        // results.
        RecipesSearchApi.getInstance().resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);
        RecipesSearchApi.getInstance().setTextQuery("risotto");

        AppCompatActivity activity = open(RecipeNavigationDictionary.RecipesPath.TAG).get();
        RecipesFragment<?> fragment = (RecipesFragment<?>) activity.getSupportFragmentManager().findFragmentByTag(RecipesFragment.TAG);
        // The fragment's results arrive asynchronously; reading texts before any item exists would
        // see an empty list.
        await(() -> fragment.getItemsCount() > 0);
        layout(activity);

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Creamy mushroom risotto"));
        assertTrue(shown.toString(), !shown.contains("Chocolate lava cakes"));
    }

    @Test
    public void searchHomeShowsTheWaysToSearchAndOpensAllRecipes() {
        AppCompatActivity home = open(RecipeNavigationDictionary.SearchHomePath.TAG).get();
        await(() -> ((RecyclerView) home.findViewById(R.id.rv_ingredients_search)).getAdapter().getItemCount() > 1);
        // the packs and filters tiles come with their own answers of the server
        await(() -> {
            layout(home);
            return texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("Packs for\nCookeo", "Search with\nfilters"));
        });

        // The exact list includes order, so any view added, removed or moved on the home screen
        // breaks this check.
        assertEquals(Arrays.asList("What shall we cook\ntoday?", "Last searches", "Your last searches will show here",
                "Packs for\nCookeo", "Search with\nfilters", "Cook\na food", "Cook with\nmy fridge", "See all the recipes"),
                texts(home.getWindow().getDecorView()));
        home.findViewById(R.id.bt_show_all_recipes).performClick();
        assertTrue(openNext(home).get() instanceof RecipesActivity);
    }

    @Test
    public void recipesFiltersPathOpensTheFiltersOverTheResults() {
        AppCompatActivity recipes = open(RecipeNavigationDictionary.RecipesFiltersPath.TAG).get();

        assertTrue(recipes instanceof RecipesActivity);
        // The filters path opens the results screen first, and the filters screen is started over
        // it.
        AppCompatActivity filters = openNext(recipes).get();
        Button seeRecipes = filters.findViewById(R.id.bt_fragment_search_see_recipes);
        // The button starts with "See" only once the result count has loaded, so the count check
        // below waits for it.
        await(() -> seeRecipes.getText().toString().startsWith("See"));
        layout(filters);

        List<String> shown = texts(filters.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("COURSES", "Main course", "PACKS", "Weeknight dinners")));
        assertEquals("See 2 recipes", seeRecipes.getText().toString());
    }

    @Test
    public void theFiltersPathReachingTheOpenResultsOpensTheFilters() {
        ActivityController<AppCompatActivity> recipes = open(RecipeNavigationDictionary.RecipesPath.TAG);
        Intent filtersPath = new Intent(Intent.ACTION_VIEW,
                NavigationManager.getInstance().buildUri(RecipeNavigationDictionary.RecipesFiltersPath.TAG));

        // Pausing, delivering the intent and resuming is how a running activity receives a path.
        recipes.pause().newIntent(filtersPath).resume();

        assertTrue(openNext(recipes.get()).get() instanceof SearchRecipesFiltersActivity);
    }

    @Test
    public void filtersChosenOverAPackOutliveARotation() {
        // The pack id arrives as a navigation parameter of the recipes path.
        ActivityController<AppCompatActivity> recipes = open(RecipeNavigationDictionary.RecipesPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.RecipesPath.EXTRA_PACK_ID, "PACK_WEEKNIGHT"));
        RecipesSearchApi searchApi = RecipesSearchApi.getInstance();
        searchApi.addFilterField(RecipesSearchApi.SearchBodyType.RECIPES, FilterType.COURSE, "COURSE_MAIN");

        // Recreating the activity, as a rotation would, must keep both the course added afterwards
        // and the pack turned into a PACK_FILTER value.
        recipes.recreate();

        assertTrue(searchApi.containsFilterField(RecipesSearchApi.SearchBodyType.RECIPES, FilterType.COURSE, "COURSE_MAIN"));
        assertTrue(searchApi.containsFilterField(RecipesSearchApi.SearchBodyType.RECIPES, FilterType.PACK_FILTER, "PACK_WEEKNIGHT"));
    }

    @Test
    public void offlineResultsAreRetriedThenShowTheError() throws Exception {
        // Called a second time, after setUp, with true; the checks below expect the results to
        // fail to load.
        RecipesUiTestSupport.start(true);

        AppCompatActivity activity = open(RecipeNavigationDictionary.RecipesPath.TAG).get();
        await(() -> {
            layout(activity);
            // The results count shows "0 recipe" once the failed load has ended, and only then are
            // the error and the Retry button checked.
            return texts(activity.getWindow().getDecorView()).contains("0 recipe");
        });

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Loading failed. Check your connection.", "Retry")));
    }
}
