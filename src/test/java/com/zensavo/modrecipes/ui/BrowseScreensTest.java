package com.zensavo.modrecipes.ui;

import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.await;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.clickRow;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.layout;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.open;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.openNext;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modrecipes.ui.foodcooking.detail.FoodCookingActivity;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.pack.detail.PackDetailActivity;

import java.util.Arrays;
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
    public void packsOfTheApplianceOpenOnTheirRecipes() {
        AppCompatActivity packs = open(RecipeNavigationDictionary.PacksListPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.PacksListPath.EXTRA_DOMAIN, "PRO_COO")).get();
        assertEquals(Arrays.asList("Packs Cookeo", "Weeknight dinners"), shownOnceListed(packs, R.id.rv_image_cell_list));

        clickRow(packs, R.id.rv_image_cell_list, 0);
        AppCompatActivity pack = openNext(packs).get();

        assertTrue(pack instanceof PackDetailActivity);
        assertEquals(Arrays.asList("Weeknight dinners", "This pack holds 2 recipes", "See the 2 recipes",
                "\u2022 Beef and carrot stew", "\u2022 Creamy mushroom risotto"), shownOnceListed(pack, R.id.rv_fragment_pack_detail_recipes));
    }

    @Test
    public void foodsToCookOpenOnTheirCookingModes() {
        AppCompatActivity foods = open(RecipeNavigationDictionary.FoodCookingListPath.TAG).get();
        assertEquals(Arrays.asList("Cook a food", "Steamed broccoli"), shownOnceListed(foods, R.id.rv_image_cell_list));

        clickRow(foods, R.id.rv_image_cell_list, 0);
        AppCompatActivity food = openNext(foods).get();

        assertTrue(food instanceof FoodCookingActivity);
        List<String> shown = shownOnceListed(food, R.id.rv_food_cooking_results);
        assertEquals(shown.toString(), "Steamed broccoli", shown.get(0));
    }

    @Test
    public void fridgeIngredientsAreSelectedThenSummed() {
        AppCompatActivity selection = open(RecipeNavigationDictionary.MyFridgeIngredientSelectionPath.TAG).get();
        assertEquals(Arrays.asList("B", "Broccoli", "C", "Carrot", "No ingredient selected"),
                shownOnceListed(selection, R.id.rv_myfridge_ingredient_selection));

        clickRow(selection, R.id.rv_myfridge_ingredient_selection, 1);
        layout(selection);

        assertTrue(texts(selection.getWindow().getDecorView()).contains("1 ingredient selected"));
    }
}
