package com.zensavo.modrecipes.ui;

import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.await;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.layout;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.open;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.texts;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        RecipesSearchApi.getInstance().resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);
        RecipesSearchApi.getInstance().setTextQuery("risotto");

        AppCompatActivity activity = open(RecipeNavigationDictionary.RecipesPath.TAG).get();
        RecipesFragment<?> fragment = (RecipesFragment<?>) activity.getSupportFragmentManager().findFragmentByTag(RecipesFragment.TAG);
        await(() -> fragment.getItemsCount() > 0);
        layout(activity);

        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Creamy mushroom risotto"));
        assertTrue(shown.toString(), !shown.contains("Chocolate lava cakes"));
    }
}
