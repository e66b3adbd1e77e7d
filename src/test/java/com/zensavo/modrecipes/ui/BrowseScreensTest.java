package com.zensavo.modrecipes.ui;

import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.await;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.layout;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.open;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.texts;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Packs, food cooking and my fridge, opened by their navigation paths, with what the API stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {

    @Before
    public void setUp() throws Exception {
        RecipesUiTestSupport.start();
    }

    @After
    public void tearDown() {
        RecipesUiTestSupport.stop();
    }

    private static List<String> shownOnceListed(AppCompatActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(activity);
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void packsOfTheApplianceAreListed() {
        AppCompatActivity activity = open(RecipeNavigationDictionary.PacksListPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.PacksListPath.EXTRA_DOMAIN, "PRO_COO")).get();
        assertEquals("", shownOnceListed(activity, R.id.rv_image_cell_list).toString());
    }

    @Test
    public void foodsToCookAreListed() {
        AppCompatActivity activity = open(RecipeNavigationDictionary.FoodCookingListPath.TAG).get();
        assertEquals("", shownOnceListed(activity, R.id.rv_image_cell_list).toString());
    }

    @Test
    public void fridgeIngredientsAreListedForSelection() {
        AppCompatActivity activity = open(RecipeNavigationDictionary.MyFridgeIngredientSelectionPath.TAG).get();
        assertEquals("", shownOnceListed(activity, R.id.rv_myfridge_ingredient_selection).toString());
    }
}
