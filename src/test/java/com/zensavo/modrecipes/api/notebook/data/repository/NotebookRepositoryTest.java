/*
 * Runs a notebook lifecycle against ApiStubServer with a signed-in HTTP client. setUp points
 * RecipesSearchApi and NotebookApi at the same base URL, builds a NotebookRepository from a new
 * local source, a remote source and a CacheProvider over both, and clears stored notebooks. The
 * helpers turn the callback API into blocking calls: run waits for a NotebookDefaultCallback and
 * asserts success, notebooks and named read the current list, and recipesOf collects recipe titles
 * across pages. The test relies on step order, since every step after the first acts on the id of
 * the notebook it created and checks what the earlier steps changed.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import static com.zensavo.modrecipes.api.RecipesTestSupport.API_KEY;
import static com.zensavo.modrecipes.api.RecipesTestSupport.LANG;
import static com.zensavo.modrecipes.api.RecipesTestSupport.MARKET;
import static com.zensavo.modrecipes.api.RecipesTestSupport.await;
import static com.zensavo.modrecipes.api.RecipesTestSupport.recipesApi;
import static com.zensavo.modrecipes.api.RecipesTestSupport.signedInClient;
import static com.zensavo.modrecipes.api.RecipesTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zensavo.modcache.CacheProvider;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apistub.ApiStubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user's notebooks: create, list, add and remove recipes, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class NotebookRepositoryTest {

    private NotebookRepository mRepository;

    @Before
    public void setUp() throws Exception {
        String baseUrl = startServer();
        // Both APIs use the same base URL, so every request in the test reaches the one server
        // started here.
        RecipesSearchApi.initialize(new RecipesSearchApi.ApiConfig(RecipesSearchSortType.ALPHABETICALLY, recipesApi(baseUrl)));
        // setOkHttpClient makes NotebookApi send its requests through the signed-in client instead
        // of a default one.
        NotebookApi.initialize(RuntimeEnvironment.getApplication(),
                new GSModuleConfig.Builder(baseUrl, "PRO", MARKET, LANG, API_KEY).setOkHttpClient(signedInClient()).build());
        // as NotebookApi joins them
        NotebookLocalDataSource local = new NotebookLocalDataSource();
        NotebookRemoteDataSource remote = new NotebookRemoteDataSource();
        // The same local and remote instances go to both the repository and its CacheProvider, so
        // cached reads and repository writes work on one store.
        mRepository = new NotebookRepository(local, remote, new CacheProvider<>(local, remote));
        // With a null callback nobody is notified, and the result of this clearing is not checked.
        local.deleteNotebooks(null);
    }

    @AfterClass
    public static void stopServer() {
        ApiStubServer.stop();
    }

    /**
     * Maps the two outcomes onto true and false, so run can wait for either one and then assert
     * which it was.
     */
    private static NotebookDataSource.NotebookDefaultCallback done(AtomicReference<Boolean> out) {
        return new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                out.set(true);
            }

            @Override
            public void onFailure(Throwable t) {
                out.set(false);
            }
        };
    }

    /**
     * Passes a new callback into the given operation, waits until it reports and fails the test on
     * onFailure; an operation that never calls back leaves await waiting.
     */
    private void run(java.util.function.Consumer<NotebookDataSource.NotebookDefaultCallback> call) throws Exception {
        AtomicReference<Boolean> ok = new AtomicReference<>();
        call.accept(done(ok));
        await(() -> ok.get() != null);
        assertTrue(ok.get());
    }

    private List<Notebook> notebooks() throws Exception {
        AtomicReference<Notebooks> out = new AtomicReference<>();
        mRepository.getNotebooks(Collections.emptySet(), null, new NotebookDataSource.NotebooksCallback() {
            @Override
            public void onSuccess(Notebooks notebooks) {
                out.set(notebooks);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed read throws instead of setting out, so out stays null on failure.
                throw new AssertionError(t);
            }
        });
        await(() -> out.get() != null);
        return out.get().getNotebooksList();
    }

    /**
     * Scans the whole list and returns the first notebook whose name equals the given one, or null
     * when none does; equals is called on name, so it must not be null.
     */
    private Notebook named(String name) throws Exception {
        for (Notebook notebook : notebooks()) {
            if (name.equals(notebook.getName())) {
                return notebook;
            }
        }
        return null;
    }

    private List<String> recipesOf(String notebookId) throws Exception {
        List<String> titles = new ArrayList<>();
        AtomicReference<Boolean> last = new AtomicReference<>();
        // The callback can fire once per page: titles build up across calls and last turns true on
        // the final page, treating page as zero-based, e.g. page 0 of 1 gives 0 + 1 >= 1.
        mRepository.getRecipesFromNotebookId(notebookId, new NotebookDataSource.NotebookPaginatedCallback<RecipesSearchRecipe>() {
            @Override
            public void onSuccess(List<RecipesSearchRecipe> items, int total, int page, int pages) {
                for (RecipesSearchRecipe recipe : items) {
                    titles.add(recipe.getTitle());
                }
                last.set(page + 1 >= pages);
            }

            @Override
            public void onFailure(Throwable t, int page) {
                throw new AssertionError(t);
            }
        });
        // Waiting for TRUE rather than for non-null keeps waiting past earlier pages, which set
        // last to false.
        await(() -> Boolean.TRUE.equals(last.get()));
        return titles;
    }

    @Test
    public void notebookIsCreatedFilledRenamedEmptiedAndDeleted() throws Exception {
        // TOP_STEW is passed when creating, which is why the stew is already listed later, next to
        // the risotto added afterwards.
        run(cb -> mRepository.createNotebook("Weeknights", "TOP_STEW", cb));
        Notebook notebook = named("Weeknights");
        assertNotNull(notebook);
        // Every later call takes this functional id, so the lookup by name has to succeed first.
        String id = notebook.getIdentifier().getFunctionalId();

        run(cb -> mRepository.addRecipeToNotebook(id, "TOP_RISOTTO_101", cb));
        AtomicReference<Boolean> inNotebook = new AtomicReference<>();
        mRepository.isRecipeInNotebook("TOP_RISOTTO_101", new NotebookDataSource.OnIsRecipeInNotebookCallback() {
            @Override
            public void onSuccess(boolean isRecipeInNotebook) {
                inNotebook.set(isRecipeInNotebook);
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        await(() -> inNotebook.get() != null);
        assertTrue(inNotebook.get());
        // The titles are the recipe given at creation plus the one just added, stew first, then
        // risotto.
        assertEquals(List.of("Beef and carrot stew", "Creamy mushroom risotto"), recipesOf(id));

        // a change drops the cached list, so the next read shows it
        run(cb -> mRepository.renameNotebook(id, "Winter", cb));
        assertNotNull(named("Winter"));
        // The old name no longer matches, so the rename replaced the name rather than adding a
        // second notebook.
        assertEquals(null, named("Weeknights"));

        run(cb -> mRepository.deleteRecipesFromNotebook(id, Collections.singleton("TOP_RISOTTO_101"), cb));
        // Only the risotto id is removed, leaving the stew from creation.
        assertEquals(List.of("Beef and carrot stew"), recipesOf(id));

        run(cb -> mRepository.deleteNotebook(id, cb));
        assertEquals(null, named("Winter"));
        // The list is still not empty after deleting the only notebook this test made, so it holds
        // others besides it.
        assertFalse(notebooks().isEmpty());
    }
}
