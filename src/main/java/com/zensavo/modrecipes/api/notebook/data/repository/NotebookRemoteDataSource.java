/*
 * Talks to the notebook web service through a Retrofit interface and turns each asynchronous HTTP
 * call into a call on the caller's own callback type. Most requests carry the market and language
 * read once from the module configuration when the instance is built. Successful responses are
 * unpacked before delivery: notebook lists are sorted, and recipe pages are forwarded one at a
 * time. Failures and non-successful statuses become exceptions passed to onFailure. Recipe lists
 * are paged, so after each page is delivered the next one is requested until the total page count
 * is reached, and get reuses the notebook lookup as the cache provider's fetcher.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Fetcher;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.RetrofitNotebookInterface;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookCheck;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookCreationBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookRecipesBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookRecipesPage;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookRenamingBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookTopRecipeIdBody;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookTopRecipeIdsBody;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Data source for remote notebooks retrieval
 */
public class NotebookRemoteDataSource implements NotebookDataSource, Fetcher<NotebookCacheQuery, NotebookCacheError> {

    /**
     * Pages are zero-based, so the recipe chain starts here and stops once pageNumber + 1 reaches
     * the total page count.
     */
    public static final int FIRST_PAGE = 0;
    /**
     * Number of recipes asked for per page when the public getRecipesFromNotebookId starts the
     * chain.
     */
    private static final int DEFAULT_PAGE_SIZE = 50;
    /**
     * Fetched from the NotebookApi singleton at construction, so NotebookApi must already be set
     * up before this class is instantiated.
     */
    private final RetrofitNotebookInterface mService = NotebookApi.getInstance().getService();
    /**
     * Language and market are read once at construction, so an existing instance does not see a
     * later change to the module configuration.
     */
    private final String mLang = NotebookApi.getInstance().getModuleConfiguration().getLang();
    private final String mMarket = NotebookApi.getInstance().getModuleConfiguration().getMarket();

    @Override
    public void getNotebooks(Set<String> applianceGroupIds, String topRecipeId,
            final NotebooksCallback notebooksCallback) {
        // The service takes a list, so the set is copied into one. The same list is stored in the
        // resulting Notebooks, which records which appliance groups were requested.
        final List<String> applianceGroupIdList = new ArrayList<>(applianceGroupIds);
        mService.getNotebooks(mMarket, mLang, topRecipeId, applianceGroupIdList).enqueue(new
                Callback<List<Notebook>>() {
                    @Override
                    public void onResponse(Call<List<Notebook>> call, Response<List<Notebook>>
                            response) {
                        List<Notebook> notebooksBody = response.body();
                        // Both a non-successful status and a successful status with a null body go
                        // to onFailure.
                        if (response.isSuccessful() && notebooksBody != null) {
                            // Sorted in place before delivery, so callers receive notebooks in the
                            // order Notebook.sortList defines.
                            Notebook.sortList(notebooksBody);
                            notebooksCallback.onSuccess(new Notebooks(notebooksBody, applianceGroupIdList));
                        } else {
                            notebooksCallback.onFailure(new Exception("The body response is null"));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Notebook>> call, Throwable t) {
                        // Network and conversion errors raised by Retrofit are passed through
                        // unchanged.
                        notebooksCallback.onFailure(t);
                    }
                }
        );
    }

    @Override
    public void createNotebook(String name, String description, final
    NotebookDefaultCallback notebookDefaultCallback) {
        // The response type is Void, so only the status code matters, and notifyDefaultCallback
        // checks it.
        mService.createNotebook(mMarket, mLang, new NotebookCreationBody(name, description)).enqueue(new
                Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        notifyDefaultCallback(response, notebookDefaultCallback, "An error occurred during the notebook creation call.");
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        notebookDefaultCallback.onFailure(t);
                    }
                }
        );
    }

    @Override
    public void addRecipeToNotebook(String recipeType, String id, final
    NotebookDefaultCallback notebookDefaultCallback) {
        // recipeType is passed through to the service unchanged, and the single id is wrapped in a
        // body object.
        mService.addRecipeToNotebook(recipeType, mMarket, mLang, new NotebookTopRecipeIdBody(id)).enqueue(new
                Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        notifyDefaultCallback(response, notebookDefaultCallback, "An error occurred during adding a recipe to " +
                                "a notebook call.");
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        notebookDefaultCallback.onFailure(t);
                    }
                }
        );
    }

    @Override
    public void deleteRecipesFromNotebook(String recipeType, Set<String>
            ids, final NotebookDefaultCallback notebookDefaultCallback) {
        // The ids are copied into a list for the request body, and an empty set still sends a
        // request.
        mService.deleteRecipeToNotebook(recipeType, mMarket, mLang, new NotebookTopRecipeIdsBody(new
                ArrayList<>(ids))).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                notifyDefaultCallback(response, notebookDefaultCallback, "An error occurred during deleting a recipe from " +
                        "a notebook call.");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                notebookDefaultCallback.onFailure(t);
            }
        });
    }

    @Override
    public void isRecipeInNotebook(String recipeId, final OnIsRecipeInNotebookCallback onIsRecipeInNotebookCallback) {
        // Unlike most calls here, this request is sent without market and language.
        mService.isRecipeInNotebook(recipeId).enqueue(new Callback<NotebookCheck>() {
            @Override
            public void onResponse(Call<NotebookCheck> call, Response<NotebookCheck> response) {
                NotebookCheck body = response.body();
                if (response.isSuccessful() && body != null) {
                    // The answer is the boolean carried by the NotebookCheck body.
                    onIsRecipeInNotebookCallback.onSuccess(body.isValue());
                } else {
                    onIsRecipeInNotebookCallback.onFailure(new Exception("An error occurred during recipe is in notebook is call"));
                }
            }

            @Override
            public void onFailure(Call<NotebookCheck> call, Throwable t) {
                onIsRecipeInNotebookCallback.onFailure(t);
            }
        });
    }

    @Override
    public void getRecipesFromNotebookId(String notebookId, final NotebookPaginatedCallback<RecipesSearchRecipe>
            recipesCallback) {
        // Starts the page chain at page 0 with 50 recipes per page, and the callback receives one
        // onSuccess per page.
        getRecipesFromNotebookId(notebookId, FIRST_PAGE, DEFAULT_PAGE_SIZE, recipesCallback);
    }

    /**
     * Handles recipes retrieval with pagination.
     * <p>
     * The request uses the search body built by {@link #getSearchBody()}, which removes the kitchenware filter and
     * explicitly selects the fields to fetch. Following pages are requested until the last one is reached.
     * </p>
     *
     * @param pageNumber The page number to fetch
     */
    private void getRecipesFromNotebookId(String notebookId, int pageNumber, int size, final NotebookPaginatedCallback<RecipesSearchRecipe>
            recipesCallback) {
        // A fresh search body is built for every page request.
        mService.getRecipesFromNotebookId(notebookId, mMarket, mLang, pageNumber, size, getSearchBody()).enqueue(new Callback<NotebookRecipesBody>() {
            @Override
            public void onResponse(Call<NotebookRecipesBody> call, Response<NotebookRecipesBody> response) {
                NotebookRecipesBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    NotebookRecipesPage page = body.getPage();
                    RealmList<RecipesSearchRecipe> recipes = body.getContent();
                    // Each page is delivered with its index and the totals, so callers can tell
                    // when all pages have arrived. For example, with totalPages 3, pages 0, 1 and
                    // 2 are delivered, then 2 + 1 < 3 is false and the chain ends.
                    recipesCallback.onSuccess(recipes, page.getTotalElements(), pageNumber, page.getTotalPages());
                    if (pageNumber + 1 < page.getTotalPages()) {
                        // The next page is requested only after the current one has been
                        // delivered, so pages reach the callback in order. A failure on any page
                        // ends the chain without further requests.
                        getRecipesFromNotebookId(notebookId, pageNumber + 1, size, recipesCallback);
                    }
                } else {
                    // The failing page index is reported, so the caller knows how far the chain
                    // got.
                    recipesCallback.onFailure(new Exception("The body response is null"), pageNumber);
                }
            }

            @Override
            public void onFailure(Call<NotebookRecipesBody> call, Throwable t) {
                recipesCallback.onFailure(t, pageNumber);
            }
        });
    }

    /**
     * Creates the body of the request, aimed at finding all recipes. See {@link #getRecipesFromNotebookId(String, NotebookRemoteDataSource
     * .NotebookPaginatedCallback)}
     */
    private static RecipesSearchBody getSearchBody() {
        // Starts from the default search body sorted alphabetically, then narrows it.
        RecipesSearchBody searchBody = RecipesSearchApi.getInstance().getDefaultSearchBody(RecipesSearchSortType.ALPHABETICALLY);

        // Drops the kitchenware filter so that it does not limit which recipes come back.
        SearchBodyUtils.removeFilter(searchBody, FilterType.KITCHENWARE);

        // The edited field set is written back explicitly through setFieldList after the removals
        // and additions below.
        Set<String> fieldList = searchBody.getFieldList();
        // Removing an entry that is not in the set leaves the set unchanged.
        fieldList.remove("identifier");
        fieldList.remove("resourceMedias");
        fieldList.remove("publicationDate");
        // Adds recipe ID
        fieldList.add("id");
        // Adds recipe pictures
        fieldList.add("topRecipe.medias");
        searchBody.setFieldList(fieldList);

        return searchBody;
    }

    @Override
    public void deleteNotebook(String notebookId, final
    NotebookDefaultCallback notebookDefaultCallback) {
        // Deletion and renaming are keyed by notebook id only and are sent without market and
        // language.
        mService.deleteCollection(notebookId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                notifyDefaultCallback(response, notebookDefaultCallback, "An error occurred during the notebook deletion call.");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                notebookDefaultCallback.onFailure(t);
            }
        });
    }

    @Override
    public void renameNotebook(String notebookId, String name, final
    NotebookDefaultCallback notebookDefaultCallback) {
        mService.renameCollection(notebookId, new NotebookRenamingBody(name)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                notifyDefaultCallback(response, notebookDefaultCallback, "An error occurred during the notebook renaming call.");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                notebookDefaultCallback.onFailure(t);
            }
        });
    }

    @Override
    public void deleteNotebooks(NotebookDefaultCallback callback) {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared status check for calls that return no body. Any 2xx status counts as success, and
     * anything else fails with the given message, so the status code itself is not passed on.
     */
    private static void notifyDefaultCallback(Response<Void> response, NotebookDefaultCallback notebookDefaultCallback,
                                              String errorMessage) {
        if (response.isSuccessful()) {
            notebookDefaultCallback.onSuccess();
        } else {
            notebookDefaultCallback.onFailure(new Exception(errorMessage));
        }
    }

    @Override
    public void get(NotebookCacheQuery query, DataProviderCallback<NotebookCacheError> dataProviderCallback) {
        // Acts as the cache provider's fetcher by forwarding the query's appliance groups and top
        // recipe id to getNotebooks and handing the result back through the cache callback.
        getNotebooks(query.getApplianceGroupIds(), query.getTopRecipeId(), new NotebooksCallback() {
            @Override
            public void onSuccess(Notebooks notebooks) {
                // A null cache callback is accepted, and the result is then dropped.
                if (dataProviderCallback != null) {
                    dataProviderCallback.onSuccess(notebooks);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (dataProviderCallback != null) {
                    // The throwable is reduced to its message with an "Error:" prefix, so its type
                    // and stack trace are not kept.
                    dataProviderCallback.onFail(new NotebookCacheError("Error:" + throwable.getMessage()));
                }
            }
        });
    }

}
