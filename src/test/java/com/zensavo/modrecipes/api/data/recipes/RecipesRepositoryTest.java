/*
 * Integration tests of RecipesDataSource (search, recipe detail, packs, local cache) against
 * ApiStubServer. Before each test, a server is started, a RecipesApi is pointed at it, and the
 * RecipesSearchApi singleton is initialized with A-to-Z sort so tests can take search bodies from
 * it. Data source calls answer asynchronously: the into adapters store each answer in an
 * AtomicReference, and await polls until it is set. Offline checks use a second RecipesApi built
 * on offlineUrl, so whatever they return must come from the local cache filled by earlier online
 * calls in the same test.
 */
package com.zensavo.modrecipes.api.data.recipes;

import static com.zensavo.modrecipes.api.RecipesTestSupport.await;
import static com.zensavo.modrecipes.api.RecipesTestSupport.offlineUrl;
import static com.zensavo.modrecipes.api.RecipesTestSupport.recipesApi;
import static com.zensavo.modrecipes.api.RecipesTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modrecipes.api.PacksHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.RecipesSearchApi.SearchBodyType;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.body.RecipesPacksBody;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.cache.RecipeCacheError;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apistub.ApiStubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recipe search, recipe detail and packs through the module's repository, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecipesRepositoryTest {

    private RecipesApi mApi;
    private RecipesDataSource mRepository;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started server and a new data source built on it.
        mApi = recipesApi(startServer());
        mRepository = mApi.getRecipesDataSource();
        // The singleton must be initialized before any RecipesSearchApi.getInstance call in the
        // tests.
        RecipesSearchApi.initialize(new RecipesSearchApi.ApiConfig(RecipesSearchSortType.ALPHABETICALLY, mApi));
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once, after every test of the class has run.
        ApiStubServer.stop();
    }

    /** Answer of a list call: [list, page] once it came. */
    private static <T> RecipesApi.RecipeListCallback<T> into(AtomicReference<Object[]> out) {
        // A successful answer stores the array [data, page, success]; a failure stores a
        // one-element array holding the Throwable. Either way await sees a non-null value and
        // stops waiting.
        return new RecipesApi.RecipeListCallback<T>() {
            @Override
            public void onResponse(T data, RecipesPage page, boolean success, int code) {
                out.set(new Object[]{data, page, success});
            }

            @Override
            public void onFailure(Throwable t) {
                out.set(new Object[]{t});
            }
        };
    }

    /**
     * On failure the given marker is stored, such as "failed". This lets await end and the test
     * compare against the marker instead of timing out.
     */
    private static <T> RecipesApi.RecipeCallback<T> into(AtomicReference<Object> out, Object failure) {
        return new RecipesApi.RecipeCallback<T>() {
            @Override
            public void onResponse(T data, boolean success, int code) {
                out.set(data);
            }

            @Override
            public void onFailure(Throwable t) {
                out.set(failure);
            }
        };
    }

    @Test
    public void searchWithFiltersReturnsMatchingRecipesAndFacets() throws Exception {
        RecipesSearchApi search = RecipesSearchApi.getInstance();
        // The filter goes into the RECIPES body held by the singleton, which the search call below
        // then reads.
        search.addFilterField(SearchBodyType.RECIPES, FilterType.COURSE, "COURSE_MAIN");
        AtomicReference<Object[]> answer = new AtomicReference<>();

        // Asks for page 0 with 10 items and an empty text query; the answer carries both recipes
        // and facets.
        mRepository.getRecipesAndFacets(0, 10, "", search.getSearchBody(SearchBodyType.RECIPES), into(answer));
        await(() -> answer.get() != null);

        RecipesSearchRecipes result = (RecipesSearchRecipes) answer.get()[0];
        List<String> titles = new ArrayList<>();
        for (RecipesSearchRecipe recipe : result.getRecipes()) {
            titles.add(recipe.getTitle());
        }
        // main courses of the market and language, brand recipes only, one per top recipe, A to Z
        assertEquals(Arrays.asList("Beef and carrot stew", "Creamy mushroom risotto", "Grilled lemon chicken", "Grilled lemon salmon"), titles);
        // The total of 4 matches the four titles, so all results fit in this one page.
        assertEquals(4, result.getPage().getTotalElements());
        List<String> courses = new ArrayList<>();
        for (RecipesFacets facet : result.getFacets()) {
            if (FilterType.COURSE.getKey().equals(facet.getFacet())) {
                for (RecipesEntry entry : facet.getEntries()) {
                    courses.add(entry.getKey());
                }
            }
        }
        // The course facet still lists COURSE_MAIN, the course the search was filtered on.
        assertTrue(courses.contains("COURSE_MAIN"));
    }

    @Test
    public void foodCookingHitComesFirstAndPagesAreCounted() throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // The page size is 2, yet three recipes come back: the food cooking hit first, then the
        // two recipes of page 0.
        mRepository.searchRecipes(0, 2, "", false, RecipesSearchApi.getInstance().getDefaultSearchBody(), true, this, into(answer));
        await(() -> answer.get() != null);

        @SuppressWarnings("unchecked")
        List<RecipesRecipe> recipes = (List<RecipesRecipe>) answer.get()[0];
        assertEquals("Steamed broccoli", recipes.get(0).getTitle());
        assertEquals("Beef and carrot stew", recipes.get(1).getTitle());
        assertEquals("Chocolate lava cakes", recipes.get(2).getTitle());
        RecipesPage page = (RecipesPage) answer.get()[1];
        // With 5 elements and 2 per page, the page count is 5 / 2 rounded up, which is 3.
        assertEquals(5, page.getTotalElements());
        assertEquals(3, page.getTotalPages());

        AtomicReference<Integer> count = new AtomicReference<>();
        // The count comes from a separate call with the same body and flag, and it answers 6, one
        // more than the page total above. A failure stores -1, so await still ends.
        mRepository.getRecipeResultCount("", RecipesSearchApi.getInstance().getDefaultSearchBody(), true,
                new RecipesApi.RecipeListResultCount() {
                    @Override
                    public void onResponse(int resultCount, boolean success, int statusCode) {
                        count.set(resultCount);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        count.set(-1);
                    }
                });
        await(() -> count.get() != null);
        assertEquals(6, count.get().intValue());
    }

    @Test
    public void fridgeFoodsFindTheRecipesMadeWithOneOfThem() throws Exception {
        // the query of my fridge (MyFridgeSummaryPresenter): its foods quoted, joined by '\u00a4'; no recipe but a food cooking cooks broccoli
        AtomicReference<Object[]> answer = new AtomicReference<>();
        mRepository.searchRecipes(0, 10, "\"Broccoli\" \u00a4 \"Carrot\"", false, RecipesSearchApi.getInstance().getDefaultSearchBody(),
                false, this, into(answer));
        await(() -> answer.get() != null);

        @SuppressWarnings("unchecked")
        List<RecipesRecipe> recipes = (List<RecipesRecipe>) answer.get()[0];
        assertEquals(1, recipes.size());
        assertEquals("Beef and carrot stew", recipes.get(0).getTitle());
    }

    @Test
    public void recipeDetailComesWithStepsAndStaysReadableOffline() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Opening this variant online also puts it into the local cache that the offline checks
        // read below.
        mRepository.getRecipeFromVariant("VAR_RISOTTO_4", null, into(answer, "failed"));
        await(() -> answer.get() != null);
        RecipesRecipe recipe = (RecipesRecipe) answer.get();
        assertEquals("VAR_RISOTTO_4", recipe.getFunctionalId());
        assertEquals(4, recipe.getSteps().size());
        assertNotNull(recipe.getSteps().get(0).getApplicationDescription());

        // another yield of the same top recipe: its variant is searched, then fetched
        answer.set(null);
        mRepository.getRecipe("TOP_RISOTTO_101", "6", null, null, into(answer, "failed"));
        await(() -> answer.get() != null);
        // The recipe asked for by top recipe id and yield "6" comes back as the variant
        // VAR_RISOTTO_6.
        assertEquals("VAR_RISOTTO_6", ((RecipesRecipe) answer.get()).getFid().getFunctionalId());
        assertEquals("450 g arborio rice, rinsed", ((RecipesRecipe) answer.get()).getIngredients().get(0).getApplicationDescription());
        answer.set(null);
        // Opening the stew adds a third variant to the cache; the offline favourites search below
        // uses it.
        mRepository.getRecipeFromVariant("VAR_STEW_4", null, into(answer, "failed"));
        await(() -> answer.get() != null);

        // offline: the recipes opened are read from the local cache, the others fail
        RecipesDataSource offline = recipesApi(offlineUrl()).getRecipesDataSource();
        answer.set(null);
        offline.getRecipeFromVariant("VAR_RISOTTO_4", null, into(answer, "failed"));
        await(() -> answer.get() != null);
        assertEquals(4, ((RecipesRecipe) answer.get()).getSteps().size());
        answer.set(null);
        // This variant was never opened online, so offline it can only fail with the marker.
        offline.getRecipeFromVariant("VAR_LEMON_CHICKEN_2", null, into(answer, "failed"));
        await(() -> answer.get() != null);
        assertEquals("failed", answer.get());

        // favourites offline: the local recipes, one per title, paged
        AtomicReference<Object[]> page = new AtomicReference<>();
        // Three cached ids go in, but two of them are risotto variants and count as one title,
        // giving 2 elements. With a page size of 1 that makes 2 pages, and page 1 holds a single
        // recipe.
        offline.searchRecipesByIds(1, 1, new HashSet<>(Arrays.asList("VAR_RISOTTO_4", "VAR_RISOTTO_6", "VAR_STEW_4")),
                "en", "GS_US", false, new HashSet<>(), RecipesSearchSortType.ALPHABETICALLY, this, into(page));
        await(() -> page.get() != null);
        assertEquals(2, ((RecipesPage) page.get()[1]).getTotalElements());
        assertEquals(2, ((RecipesPage) page.get()[1]).getTotalPages());
        assertEquals(1, ((List<?>) page.get()[0]).size());
    }

    @Test
    public void clearingThePolicyAnswersAndLeavesItsRecipesOutOfTheLocalCache() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        mRepository.getRecipeFromVariant("VAR_STEW_4", null, into(answer, "failed"));
        await(() -> answer.get() != null);

        AtomicReference<Object> cleared = new AtomicReference<>();
        // The result is checked without await, so clearCache answered through its callback before
        // returning here.
        new RecipesLocalDataSource(mApi).clearCache(new CachePolicy("LAST_CONSULTED", 200, 0, 0),
                new CacheProviderCallback<RecipeCacheError>() {
                    @Override
                    public void onSuccess() {
                        cleared.set("cleared");
                    }

                    @Override
                    public void onFail(RecipeCacheError error) {
                        cleared.set(error);
                    }
                });
        assertEquals("cleared", cleared.get());

        answer.set(null);
        // After the clear, the stew opened at the start of this test is no longer readable
        // offline.
        recipesApi(offlineUrl()).getRecipesDataSource().getRecipeFromVariant("VAR_STEW_4", null, into(answer, "failed"));
        await(() -> answer.get() != null);
        assertEquals("failed", answer.get());
    }

    @Test
    public void packsAreListedAndTheirBinaryDownloaded() throws Exception {
        AtomicReference<Object> packs = new AtomicReference<>();
        mRepository.getPacks("PRO_COO", into(packs, "failed"));
        await(() -> packs.get() != null);
        assertEquals("PACK_WEEKNIGHT", ((RecipesPacksBody) packs.get()).getRecipesPackItems().get(0).getKey());
        // blockingGet waits for the reactive result, so the pack is read synchronously, unlike the
        // callback calls around it.
        assertEquals("Weeknight dinners", mRepository.getPack("PACK_WEEKNIGHT").blockingGet().getName());

        AtomicReference<Object> binaries = new AtomicReference<>();
        mRepository.getPackBinaries("PACK_WEEKNIGHT", into(binaries, "failed"));
        await(() -> binaries.get() != null);
        @SuppressWarnings("unchecked")
        List<RecipesPackBinary> list = (List<RecipesPackBinary>) binaries.get();
        // The binary url is picked by appliance group key. A group with no binary, as GROUP_GRILL
        // shows, yields null.
        String url = PacksHelper.getBinaryUrl(list, "appliance_group_15");
        assertNotNull(url);
        assertEquals(null, PacksHelper.getBinaryUrl(list, "GROUP_GRILL"));

        AtomicReference<Object> data = new AtomicReference<>();
        // The url found above is downloaded, and the bytes must not be empty.
        mRepository.downloadBinary(url, into(data, "failed"));
        await(() -> data.get() != null);
        assertTrue(((byte[]) data.get()).length > 0);
        assertFalse(PacksHelper.getRecipesBinaryFromRecipesPackBinaries(list.get(0)).getChecksum().isEmpty());
    }
}
