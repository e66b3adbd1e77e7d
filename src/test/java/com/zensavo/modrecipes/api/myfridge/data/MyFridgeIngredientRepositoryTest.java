/*
 * Exercises MyFridgeIngredientRepository built by hand from a local data source and a remote one,
 * so one local store can be paired with a live server or with an offline URL. setUp starts
 * ApiStubServer, initializes MyFridgeIngredientApi against it, clears its data and creates the
 * local source. repository wires a remote source from a RecipesApi at the chosen base URL. names
 * and changed turn the callback APIs into blocking reads through AtomicReference and await. The
 * single test runs an online fetch, offline reads, saving a choice and the stale-choice reloads in
 * that order, each step relying on state left by the one before.
 */
package com.zensavo.modrecipes.api.myfridge.data;

import static com.zensavo.modrecipes.api.RecipesTestSupport.API_KEY;
import static com.zensavo.modrecipes.api.RecipesTestSupport.LANG;
import static com.zensavo.modrecipes.api.RecipesTestSupport.MARKET;
import static com.zensavo.modrecipes.api.RecipesTestSupport.await;
import static com.zensavo.modrecipes.api.RecipesTestSupport.offlineUrl;
import static com.zensavo.modrecipes.api.RecipesTestSupport.recipesApi;
import static com.zensavo.modrecipes.api.RecipesTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apistub.ApiStubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My fridge: the ingredients to choose from, fetched once then kept, and the user's choice. */
@RunWith(RobolectricTestRunner.class)
public class MyFridgeIngredientRepositoryTest {

    private MyFridgeIngredientLocalDataSource mLocal;

    @Before
    public void setUp() throws Exception {
        MyFridgeIngredientApi.initialize(RuntimeEnvironment.getApplication(),
                new GSModuleConfig.Builder(startServer(), "PRO", MARKET, LANG, API_KEY).build());
        MyFridgeIngredientApi.getInstance().deleteData();
        // Created after deleteData, so nothing from a previous run is read through it; both
        // repositories in the test share this instance, which lets the offline one see what the
        // online one fetched.
        mLocal = new MyFridgeIngredientLocalDataSource();
    }

    /**
     * The server is stopped once after the whole class rather than after each test.
     */
    @AfterClass
    public static void stopServer() {
        ApiStubServer.stop();
    }

    /** As MyFridgeIngredientApi joins it, with the recipes API at baseUrl. */
    private MyFridgeIngredientRepository repository(String baseUrl) {
        RecipesApi recipesApi = recipesApi(baseUrl);
        return new MyFridgeIngredientRepository(mLocal, new MyFridgeIngredientRemoteDataSource(recipesApi.getService(),
                recipesApi.getModuleConfiguration().getLang(), recipesApi.getModuleConfiguration().getMarket()));
    }

    /**
     * search and selected are passed through unchanged, and the third argument is always false
     * here; the test passes true for selected to ask for the chosen ingredients.
     */
    private static List<String> names(MyFridgeIngredientDataSource source, String search, Boolean selected) throws Exception {
        AtomicReference<List<String>> out = new AtomicReference<>();
        source.getIngredients(search, selected, false, new MyFridgeIngredientDataSource.IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> ingredients) {
                List<String> names = new ArrayList<>();
                for (MarketingFood food : ingredients) {
                    names.add(food.getName());
                }
                out.set(names);
            }

            @Override
            public void onError() {
                // A failure is turned into the one-item list [error], so it can be asserted by
                // equality instead of leaving await waiting on null.
                out.set(Arrays.asList("error"));
            }
        });
        await(() -> out.get() != null);
        return out.get();
    }

    private boolean changed(List<MarketingFood> choice) throws Exception {
        AtomicReference<Boolean> out = new AtomicReference<>();
        // Asks the local source whether the given choice differs from what is stored; onError
        // leaves the reference null, so the await would not end.
        mLocal.isSelectedIngredientsStatesChanged(choice, new MyFridgeIngredientDataSource.SelectedIngredientsStatesChangedCallback() {
            @Override
            public void onSuccess(boolean isChanged) {
                out.set(isChanged);
            }

            @Override
            public void onError() {
            }
        });
        await(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void ingredientsAreFetchedOnceChosenAndTheChoiceSurvivesAReload() throws Exception {
        // This first read goes to the server, and the offline reads below show it also fills the
        // shared local store.
        MyFridgeIngredientRepository online = repository(startServer());
        assertEquals(Arrays.asList("Broccoli", "Carrot"), names(online, null, null));

        // kept for 14 days: read offline, searched by name without accents or case
        MyFridgeIngredientRepository offline = repository(offlineUrl());
        // The remote here uses offlineUrl, yet both names still come back, so they are served from
        // the local store the online read filled.
        assertEquals(Arrays.asList("Broccoli", "Carrot"), names(offline, null, null));
        // The leading space and upper case in " CARR" still match Carrot, so the search text is
        // trimmed as well as compared without case.
        assertEquals(Arrays.asList("Carrot"), names(offline, " CARR", null));

        // The food has id MF_CARROT, name Carrot and the selected flag true; its final 0 is the
        // value the staleness checks further down rest on.
        List<MarketingFood> choice = Arrays.asList(new MarketingFood("MF_CARROT", "Carrot", true, 0));
        // Nothing has been saved yet, so this choice reads as changed.
        assertTrue(changed(choice));
        AtomicReference<Boolean> saved = new AtomicReference<>();
        online.saveSelectedIngredientsStates(choice, new MyFridgeIngredientDataSource.IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> ingredients) {
                saved.set(true);
            }

            @Override
            public void onError() {
            }
        });
        // saved is read without await, so this assertion holds only if
        // saveSelectedIngredientsStates calls back before returning.
        assertTrue(saved.get());
        // Once saved, the same choice no longer differs from the stored states.
        assertFalse(changed(choice));

        // saved at time 0, the choice reads as stale: offline it can't be refreshed, online the
        // reload keeps the carrot chosen and fresh
        assertEquals(Arrays.asList("error"), names(offline, null, true));
        assertEquals(Arrays.asList("Carrot"), names(online, null, true));
        // After the online reload has refreshed the choice, the offline read that returned [error]
        // two lines earlier now returns Carrot from the local store.
        assertEquals(Arrays.asList("Carrot"), names(offline, null, true));
    }
}
