/*
 * Drives the browse screens as a user would. Each test opens an activity by its navigation path
 * through RecipesUiTestSupport, which start prepares before each test and stop tears down after
 * it. shownOnceListed waits until a RecyclerView holds items, lays the activity out and returns
 * every text on screen in order, so assertions compare whole screens. Row clicks followed by
 * openNext move from one screen to the next. Two tests stop ApiStubServer or call start with true,
 * so that the loading error and its retry button appear.
 */
package com.zensavo.modrecipes.ui;

import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.await;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.clickRow;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.layout;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.open;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.openNext;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubServer;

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

    /**
     * Layout runs only after the adapter has items, so the returned texts include the rows and not
     * just what shows before the list fills.
     */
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

        // openNext picks up the activity started by this click, so the click has to come first.
        clickRow(packs, R.id.rv_image_cell_list, 0);
        AppCompatActivity pack = openNext(packs).get();

        assertTrue(pack instanceof PackDetailActivity);
        // The count 2 in the pack's two summary lines matches the two bulleted recipes listed
        // after them.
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
        // Only the first text is checked, leaving the cooking modes after it free; the whole list
        // is the failure message.
        assertEquals(shown.toString(), "Steamed broccoli", shown.get(0));
    }

    @Test
    public void fridgeIngredientsAreSelectedThenSummed() {
        AppCompatActivity selection = open(RecipeNavigationDictionary.MyFridgeIngredientSelectionPath.TAG).get();
        // B and C are letter headers before their ingredients and the last text is the selection
        // count, so row 1 is Broccoli, not the header B.
        assertEquals(Arrays.asList("B", "Broccoli", "C", "Carrot", "No ingredient selected"),
                shownOnceListed(selection, R.id.rv_myfridge_ingredient_selection));

        clickRow(selection, R.id.rv_myfridge_ingredient_selection, 1);
        layout(selection);
        assertTrue(texts(selection.getWindow().getDecorView()).contains("1 ingredient selected"));
        // The summary is opened only once the selection screen is finishing, so it reads the
        // choice just confirmed.
        selection.findViewById(R.id.bt_my_fridge_ingredient_selection).performClick();
        await(selection::isFinishing);

        AppCompatActivity summary = open(RecipeNavigationDictionary.MyFridgeSummaryPath.TAG).get();
        Button recipes = summary.findViewById(R.id.bt_my_fridge_summary);
        // The button text is filled later; waiting for it keeps the list from being read before
        // the recipe count is known.
        await(() -> recipes.getText().length() > 0);
        // broccoli is kept; the stand-in cooks it in one recipe, its steamed broccoli (a food cooking)
        assertEquals(Arrays.asList("1 ingredient selected", "Broccoli", "Add ingredients", "See 1 recipe"),
                shownOnceListed(summary, R.id.rv_myfridge_summary));
    }

    @Test
    public void fridgeIngredientsOfflineAreListedByARetryOnceOnline() throws Exception {
        // offline, the user retries in vain; back online, a retry lists the ingredients and the error goes
        int port = ApiStubServer.port();
        ApiStubServer.stop();
        AppCompatActivity selection = open(RecipeNavigationDictionary.MyFridgeIngredientSelectionPath.TAG).get();
        View retry = selection.findViewById(R.id.bt_loading_error_retry);
        await(retry::isShown);
        // A retry while the server is still down brings the error back, which the second await on
        // isShown checks.
        retry.performClick();
        await(retry::isShown);
        ApiStubServer.start(port);

        // After the restart, one retry loads the same list as the online selection test.
        retry.performClick();
        assertEquals(Arrays.asList("B", "Broccoli", "C", "Carrot", "No ingredient selected"),
                shownOnceListed(selection, R.id.rv_myfridge_ingredient_selection));
    }

    @Test
    public void nutritionOfflineShowsTheErrorToRetry() throws Exception {
        // start is called again here with true, after the start in setUp.
        RecipesUiTestSupport.start(true);

        AppCompatActivity activity = open(RecipeNavigationDictionary.NutritionalInformationPath.TAG,
                new NavigationParameter(RecipeNavigationDictionary.NutritionalInformationPath.EXTRA_VARIANT_RECIPE_ID, "VAR_STEW_4")).get();
        await(() -> activity.findViewById(R.id.bt_loading_error_retry).getVisibility() == View.VISIBLE);
        layout(activity);

        assertTrue(texts(activity.getWindow().getDecorView()).contains("Loading failed. Check your connection."));
    }

    @Test
    public void vocalSlideshowPresentsTheVoiceGuidance() {
        AppCompatActivity activity = open(RecipeNavigationDictionary.VocalSlideshowPath.TAG).get();
        layout(activity);

        // The whole text list is the failure message, so a mismatch shows everything on screen.
        List<String> shown = texts(activity.getWindow().getDecorView());
        // the activation comes on the last page only
        assertTrue(shown.toString(), shown.contains("Turn the volume up to hear the steps.") && !shown.contains("Activate voice guidance"));
    }
}
