/*
 * Covers the recipe detail screen and the screens it leads to, after RecipesUiTestSupport.start
 * has set things up. setUp keeps the RecipesApi that start returns, for direct recipe reads.
 * openRisotto builds RecipeDetailActivity from a navigation URI with Robolectric and waits until
 * the steps list is filled; the detail, yield, dashboard and kitchenware tests start from it.
 * recipe reads a variant through the API's data source so a test can build an addon or find a
 * step's program. The cooking preferences tests open that screen with the grill step's preference
 * names and step id, act on the cooking wheel and check what CookingPreferencesManager saved or
 * shows.
 */
package com.zensavo.modrecipes.ui;

import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.await;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.layout;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.open;
import static com.zensavo.modrecipes.ui.RecipesUiTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.CookingPreferencesPath;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.RecipeDetailPath;
import com.zensavo.modrecipes.ui.recipe.detail.RecipeDetailActivity;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.DefaultAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;
import com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration.KitchenwareDeclarationActivity;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelSectionsView;
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The recipe detail, its step by step and the screens they open, by their navigation paths. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailScreensTest {

    private RecipesApi mApi;

    @Before
    public void setUp() throws Exception {
        mApi = RecipesUiTestSupport.start();
    }

    @After
    public void tearDown() {
        RecipesUiTestSupport.stop();
    }

    private static AppCompatActivity openRisotto() {
        // the module's own screen (the app's manifest sends this path to the app's recipe detail)
        AppCompatActivity activity = Robolectric.buildActivity(RecipeDetailActivity.class, new Intent(Intent.ACTION_VIEW,
                NavigationManager.getInstance().buildUri(RecipeDetailPath.TAG,
                        new NavigationParameter(RecipeDetailPath.EXTRA_TOP_RECIPE_ID, "TOP_RISOTTO_101"),
                        new NavigationParameter(RecipeDetailPath.EXTRA_VARIANT_ID, "VAR_RISOTTO_4"),
                        new NavigationParameter(RecipeDetailPath.EXTRA_DOMAIN, "PRO_COO")))).setup().get();
        // Waiting for step items means the recipe has loaded before any test reads text from the
        // screen.
        RecyclerView steps = activity.findViewById(R.id.rv_detail_steps);
        await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > 0);
        layout(activity);
        return activity;
    }

    @Test
    public void detailShowsTheRecipeAndItsSteps() {
        List<String> shown = texts(openRisotto().getWindow().getDecorView());

        // contains is used for each piece (title, kitchenware, step counter, a step text, an
        // ingredient line), so the checks do not depend on the order of texts on screen.
        assertTrue(shown.toString(), shown.contains("Creamy mushroom risotto"));
        assertTrue(shown.toString(), shown.contains("Inner bowl"));
        assertTrue(shown.toString(), shown.contains("Step 4/4"));
        assertTrue(shown.toString(), shown.contains("Stir in the parmesan and serve."));
        assertTrue(shown.toString(), shown.contains("300 g arborio rice, rinsed"));
    }

    @Test
    public void pickingAnotherYieldLoadsItsVariantAndSavesThatYield() {
        // the user taps the yield, picks "6 persons": the 6-servings risotto shows and 6 is the yield filter
        AppCompatActivity activity = openRisotto();

        // Tapping the yield quantity opens an AlertDialog list, taken as the latest dialog shown.
        activity.findViewById(R.id.tv_recipe_detail_yield_quantity).performClick();
        AlertDialog yields = (AlertDialog) ShadowDialog.getLatestDialog();
        // Finds the index of the first entry that starts with "6 ", e.g. with entries for 2, 4 and
        // 6 persons it stops at index 2; the space keeps an entry such as 60 from matching.
        int six = 0;
        while (!yields.getListView().getAdapter().getItem(six).toString().startsWith("6 ")) {
            six++;
        }
        // A null view with the index as both position and id stands for tapping that row.
        yields.getListView().performItemClick(null, six, six);
        await(() -> texts(activity.getWindow().getDecorView()).contains("6 persons"));

        // the recipe searches now ask for the recipes by that yield
        assertEquals("6.0", RecipesSearchApi.getInstance().getSearchBody(RecipesSearchApi.SearchBodyType.RECIPES)
                .getGroup().getSort().getParams().getBoostvalue());
    }

    private RecipesRecipe recipe(String variantId) {
        AtomicReference<RecipesRecipe> recipe = new AtomicReference<>();
        // null is passed for the second parameter; onFailure does nothing, so a failed read leaves
        // recipe null and the await never ends.
        mApi.getRecipesDataSource().getRecipeFromVariant(variantId, null, new RecipesApi.RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe data, boolean success, int code) {
                recipe.set(data);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        await(() -> recipe.get() != null);
        return recipe.get();
    }

    @Test
    public void dashboardShowsTheApplianceOfTheRecipe() {
        // the addon of the user's appliance, holding the recipe (the app builds one per appliance)
        DefaultAddon applianceAddon = new DefaultAddon(null, recipe("VAR_RISOTTO_4"));
        // The addon is registered before openRisotto, and its id is what showDashboard uses to
        // pick it.
        AddonManager.getInstance().addStartupAddon(applianceAddon);
        AppCompatActivity activity = openRisotto();

        // The dashboard is a dialog, so its texts are read from the latest dialog's window rather
        // than the activity.
        DashboardManager.getInstance().showDashboard(activity, applianceAddon.getId());
        layout(activity);

        // the user's appliance, with nothing cooking yet
        List<String> dashboard = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(Arrays.asList("Pressure multicooker M1", "No recipe in progress", "Show me recipes"), dashboard);
    }

    @Test
    public void startingTheRecipeAsksForItsKitchenware() {
        AppCompatActivity activity = openRisotto();

        // Robolectric records the activity this click starts instead of starting it, and
        // getNextStartedActivity returns that intent.
        activity.findViewById(R.id.fab_start_recipe).performClick();

        // the accessory of the recipe is not declared: its declaration screen opens, naming it
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent built from a URI may carry no component; the package manager then resolves it,
        // and that class name is compared.
        assertEquals(KitchenwareDeclarationActivity.class.getName(), next.getComponent() == null
                ? activity.getPackageManager().resolveActivity(next, 0).activityInfo.name : next.getComponent().getClassName());
        // The recorded intent is built into a real activity so its texts can be read; joining them
        // with | lets one contains check find Inner bowl inside a longer text.
        AppCompatActivity declaration = Robolectric.buildActivity(KitchenwareDeclarationActivity.class, next).setup().get();
        layout(declaration);
        assertTrue(String.join("|", texts(declaration.getWindow().getDecorView())).contains("Inner bowl"));
    }

    /** The grill recipe's cooking step, with the cooking preferences its grill program offers (as the step by step opens it). */
    private AppCompatActivity openCookingPreferencesOfTheGrillStep() {
        // Index 1 is the grill recipe's second step; its GROUP_GRILL program's preference names
        // each become one repeated EXTRA_COOKING_PREFERENCE_NAMES parameter.
        RecipesStep step = recipe("VAR_LEMON_CHICKEN_2").getSteps().get(1);
        List<NavigationParameter> parameters = new ArrayList<>();
        for (String name : RecipesUtils.getOperationsForApplianceGroup(step, "GROUP_GRILL").get(0).getProgram().getCookingPreferences()) {
            parameters.add(new NavigationParameter(CookingPreferencesPath.EXTRA_COOKING_PREFERENCE_NAMES, name));
        }
        // The step's functional id goes in as EXTRA_STEP_ID, the key the saved preferences are
        // read back with below, STEP_047.
        parameters.add(new NavigationParameter(CookingPreferencesPath.EXTRA_STEP_ID, step.getFid().getFunctionalId()));
        // toArray with a zero-length array lets the list's size decide the length of the varargs
        // array.
        AppCompatActivity activity = open(CookingPreferencesPath.TAG, parameters.toArray(new NavigationParameter[0])).get();
        layout(activity);
        return activity;
    }

    @Test
    public void cookingPreferencesPlacedOnTheWheelAreSavedForTheStep() {
        AppCompatActivity activity = openCookingPreferencesOfTheGrillStep();
        Button anchor = activity.findViewById(R.id.bt_cooking_preferences_anchor);
        CookingWheelView wheel = activity.findViewById(R.id.cwv_cooking_preferences);

        anchor.performClick(); // a new anchor, moved to the middle of the wheel
        wheel.setProgress(50f, true);
        // idleFor advances the main looper two seconds, so whatever the wheel posted for the move
        // runs before the anchor is validated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        anchor.performClick(); // validated
        layout(activity);

        // The saved list for the step holds exactly one preference: Medium, at 50 percent of the
        // wheel within 0.01.
        List<UserCookingPreference> saved = CookingPreferencesManager.getInstance().fetchCookingPreferences("STEP_047");
        assertEquals(1, saved.size());
        assertEquals("Medium", saved.get(0).getName());
        assertEquals(50f, saved.get(0).getPercentInPreferencesWheel(), 0.01f);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Medium"));
    }

    @Test
    public void touchingTheWheelMovesTheNewAnchorThere() {
        // the user adds an anchor and touches the top of the wheel (the middle of its arc): the anchor goes to 50, "Medium"
        AppCompatActivity activity = openCookingPreferencesOfTheGrillStep();
        // The arc is the main_widget looked up inside the wheel view, so that id is resolved
        // within the wheel.
        CookingWheelSectionsView arc = activity.<View>findViewById(R.id.cwv_cooking_preferences).findViewById(R.id.main_widget);
        // drawn once, as on screen: the wheel takes its centre from its canvas
        arc.draw(new Canvas(Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888)));

        activity.findViewById(R.id.bt_cooking_preferences_anchor).performClick(); // a new anchor
        long now = SystemClock.uptimeMillis();
        // The touch lands at half the width and a quarter of the height, e.g. for a 400 by 400 arc
        // the point (200, 100), above the centre at (200, 200).
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, arc.getWidth() / 2f, arc.getHeight() / 4f, 0));
        // Down and up share the same time and point, so the gesture is a tap, not a drag.
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, arc.getWidth() / 2f, arc.getHeight() / 4f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout(activity);

        assertEquals(50f, arc.getProgress(), 0.5f);
        // The section label is read from its own TextView after the layout pass, so it confirms
        // the text follows the progress set by the touch.
        assertEquals("Medium", ((TextView) activity.findViewById(R.id.tv_cooking_preferences_section)).getText().toString());
    }
}
