/*
 * Shows the recipe search screen with a floating search box. Typed text is held back by a Handler
 * message, and when the message fires the query goes to the presenter, a sort is chosen, and
 * recipes and ingredient autocomplete are reloaded. When the layout has the weighing ingredient
 * bar, it gets its own presenter, and clicking an ingredient suggestion adds that ingredient to
 * it. A weighing-change callback set on RecipesApi in onCreateView rewrites the ingredient filters
 * of the current search body and searches at once; onDestroyView clears it. The app bar offset
 * listener is attached in onResume and removed in onPause, so the search box slides with the
 * collapsing bar.
 */
package com.zensavo.modrecipes.ui.search.recipes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.material.appbar.AppBarLayout;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;
import com.zensavo.modrecipes.api.search.recipes.ingredients.utils.RecipesWeighingUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel;
import com.zensavo.modrecipes.ui.search.recipes.history.SearchHistorySuggestion;
import com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing.RecipesWeighingIngredientsContract;
import com.zensavo.modrecipes.ui.search.recipes.ingredients.weighing.RecipesWeighingIngredientsPresenter;
import com.zensavo.modrecipes.ui.service.SearchWeighingButtonListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchRecipesFragment
        extends RecipesFragment<SearchRecipesContract.Presenter>
        implements SearchRecipesContract.View, GSTrackablePageLoad, AppBarLayout.OnOffsetChangedListener {

    /**
     * Argument key read in onViewCreated to decide whether the search box takes focus and the
     * keyboard opens.
     */
    private static final String KEY_REQUEST_SEARCH_FOCUS = "REQUEST_SEARCH_FOCUS";
    /**
     * Id of the single kind of message the search handler handles; loadSearchPageAfterDelay
     * removes pending messages with this id, so at most one search is queued.
     */
    private static final int HANDLER_SEARCH_MESSAGE_ID = 42;
    /**
     * Debounce in milliseconds: typing "pasta" quickly restarts the 500 ms wait on each key, so
     * one search runs 500 ms after the last key.
     */
    private static final int SEARCH_DELAY = 500;
    /**
     * Ingredient suggestions are swapped in only from this length: "to" shows none, "tom" does.
     */
    private static final int MIN_SEARCH_SUGGESTION_CHAR_NUMBER = 3;
    /**
     * Cap on the ingredient suggestions shown under the search box.
     */
    private static final int MAX_SEARCH_SUGGESTION_ELEMENT_NUMBER = 5;


    private FloatingSearchView mSearchView;
    private AppBarLayout mAppBarLayout;

    private Handler mSearchHandler;
    private OnQueryTextChangedListener mOnQueryTextChangedListener;

    /**
     * Sort that was active when the text changed while the presenter still held a query; the
     * handler reuses it, and null means none was remembered.
     */
    private RecipesSearchSortType mUserSelectedSortOnQueryActive = null;
    /**
     * Latest text from the search box; the presenter only receives it when the delayed message
     * fires.
     */
    private String mTextQuery = null;
    /**
     * Stays null when the layout has no weighing ingredient bar.
     */
    private RecipesWeighingIngredientsContract.Presenter mRecipesIngredientPresenter;

    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private SearchWeighingButtonListener mSearchWeighingButtonListener = KoinJavaComponent.get(SearchWeighingButtonListener.class);
    /**
     * Lazy, so the collector is resolved only on the first getValue in getEventCollector.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);


    /**
     * Creates a new instance.
     */
    public static SearchRecipesFragment newInstance() {
        return new SearchRecipesFragment();
    }

    /**
     * New instance SearchRecipesFragment.
     *
     * @param requestInitialFocus boolean to indicate whether the fragment should request initial
     *                            focus or not.
     * @return Fragment.
     */
    public static SearchRecipesFragment newInstance(final boolean requestInitialFocus) {
        final Bundle arguments = new Bundle();

        arguments.putBoolean(KEY_REQUEST_SEARCH_FOCUS, requestInitialFocus);

        final SearchRecipesFragment fragment = new SearchRecipesFragment();

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler must exist before any listener set up in onCreateView can call
        // loadSearchPageAfterDelay.
        mSearchHandler = createSearchHandler();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        mAppBarLayout = view.findViewById(R.id.abl_recipes);
        mSearchView = view.findViewById(R.id.fsv_search);
        if (getContext() != null) {
            initSearchView();
        }

        // The weighing ingredient bar is optional in the layout. When it is absent,
        // mRecipesIngredientPresenter stays null, and the suggestion click callback below would
        // then fail on it.
        if (view.findViewById(R.id.rl_recipes_ingredient_selected) != null) {
            final RecipesWeighingIngredientsContract.View ingredientView = view.findViewById(R.id.rl_recipes_ingredient_selected);
            mRecipesIngredientPresenter = new RecipesWeighingIngredientsPresenter(ingredientView, RecipesSearchApi.getInstance());
            ingredientView.setPresenter(mRecipesIngredientPresenter);
            mRecipesIngredientPresenter.setOnWeighingIngredientsStateListener(new RecipesWeighingIngredientsPresenter.OnWeighingIngredientsStateListener() {
                @Override
                public void onIngredientRemoved() {
                    // Removing an ingredient searches with delay 0 instead of the typing debounce.
                    loadSearchPageAfterDelay(0);
                }

                @Override
                public void onIngredientAdded() {
                    resetSearchQueryAndDismissKeyboard();
                }

                @Override
                public void onIngredientAlreadySelected() {
                    resetSearchQueryAndDismissKeyboard();
                }
            });

            // The weighing button action is wired only when the weighing configuration is
            // available.
            if (mRecipesApi.getWeighingConfiguration().isAvailable()) {
                mRecipesIngredientPresenter.setOnWeighingActionListener(mIsSearchPageWeighingMode -> {
                    mSearchWeighingButtonListener.onButtonClicked(getActivity(), mIsSearchPageWeighingMode);
                });
            }
        }

        // For each selected ingredient, the new quantity is its current grams plus whatever
        // getCalculatedValueFromRange returns for the configured range. For example, 200 g plus a
        // returned 20 gives the filter "220.0". A total of 0 is sent as null instead of "0.0".
        mRecipesApi.setOnWeighingIngredientChanged(() -> {
            final RecipesSearchBody searchBody = RecipesSearchApi.getInstance().getCurrentSearchBodyUsed();
            final List<RecipesWeighingIngredient> ingredientSelectedList = searchBody.getIngredientsSelected();
            for (final RecipesWeighingIngredient ingredientSelected : ingredientSelectedList) {
                final double initialQuantity = ingredientSelected.getWeighingQuantityGram();
                final double computedQuantity = RecipesWeighingUtils.getCalculatedValueFromRange(ingredientSelected.getWeighingQuantityGram(),
                        mRecipesApi.getWeighingConfiguration().getRange());

                final double totalQuantity = initialQuantity + computedQuantity;
                String quantityAsString = String.valueOf(totalQuantity);
                if (totalQuantity == 0) {
                    quantityAsString = null;
                }
                SearchBodyUtils.updateIngredientSelectedNestedFieldFiltersGroup(
                        searchBody,
                        ingredientSelected.getName(),
                        quantityAsString
                );
            }

            // The bar is optional, so there may be no presenter to refresh.
            if (mRecipesIngredientPresenter != null) {
                mRecipesIngredientPresenter.refresh();
            }
            // The search body was changed directly, so the search runs at once instead of after
            // the typing delay.
            loadSearchPageAfterDelay(0);
        });

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null && getArguments().getBoolean(KEY_REQUEST_SEARCH_FOCUS)) {
            focusSearch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A page load is recorded on every resume, not only the first one.
        if (getEventCollector() != null && createPageLoadEvent() != null) {
            getEventCollector().collectPageLoad(createPageLoadEvent());
        }

        // Paired with the removal in onPause, so the listener is attached only while the fragment
        // is resumed.
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        mAppBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the callback so RecipesApi no longer runs it against a view that is gone.
        mRecipesApi.setOnWeighingIngredientChanged(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_recipes;
    }

    @Override
    public void onItemClick(final Context context, final AbsAdapterModel model) {
        super.onItemClick(context, model);

        // After an item is opened, the current query is offered to history; the presenter skips it
        // when no text, filter or ingredient narrows the search.
        mPresenter.addSearchHistory(mPresenter.getQuery());
    }

    public void setOnQueryTextChangedListener(final OnQueryTextChangedListener listener) {
        mOnQueryTextChangedListener = listener;
    }

    private void notifyOnQueryTextChanged(final String query) {
        if (mOnQueryTextChangedListener != null) {
            mOnQueryTextChangedListener.onQueryTextChanged(query);
        }
    }

    private void initSearchView() {

        // Puts the presenter's query back into the box when the view is recreated.
        if (mPresenter.hasActiveQuery()) {
            mSearchView.setSearchText(mPresenter.getQuery());
        }

        mSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // Only the field is updated here; the presenter gets the text when the debounced
            // message fires.
            mTextQuery = newQuery;
            // The presenter still holds the previous query at this point. The sort is remembered
            // only if that query was non-empty, so clearing the text still knows which sort the
            // user had with it.
            if (!mPresenter.hasActiveQuery()) {
                mUserSelectedSortOnQueryActive = null;
            } else {
                mUserSelectedSortOnQueryActive = mPresenter.getActiveSort();
            }

            loadSearchPageAfterDelay(SEARCH_DELAY);

            // When the first character is typed, old suggestions are cleared before the new
            // autocomplete arrives.
            if (oldQuery.isEmpty() && !newQuery.isEmpty()) {
                mSearchView.clearSuggestions();
            }
        });

        // Hide the suggestion's left icon
        mSearchView.setOnBindSuggestionCallback((suggestionView, leftIcon, textView, suggestion, itemPosition) -> leftIcon.setVisibility(View.GONE));

        // Suggestions are ingredient names built by getIngredientSubList. Clicking one adds it as
        // a weighing ingredient and empties the box. The keyboard search action does nothing,
        // because searches are driven only by text changes.
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion suggestion) {
                // The cast holds because swapSuggestions is only given SearchHistorySuggestion
                // items in this class.
                final SearchHistorySuggestion weighingSuggestion = (SearchHistorySuggestion) suggestion;
                mRecipesIngredientPresenter.addWeighingIngredient(weighingSuggestion.getBody());
                mSearchView.setSearchText("");
            }

            @Override
            public void onSearchAction(String currentQuery) {
            }
        });

        // The home icon of the search box acts as back.
        mSearchView.setOnHomeActionClickListener(() -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    private Handler createSearchHandler() {
        // Runs the debounced search. With a query, the sort is the remembered one or RELEVANCE.
        // Without one, it is the saved sort, then the remembered sort unless it is RELEVANCE, then
        // POPULARITY. For example, a remembered PRICE sort is kept when the text is cleared, while
        // a remembered RELEVANCE falls back to POPULARITY.
        return new Handler(message -> {
                    if (message.what == HANDLER_SEARCH_MESSAGE_ID) {
                        // The presenter must get the new text first so that hasActiveQuery below
                        // sees it.
                        mPresenter.setQuery(mTextQuery);

                        notifyOnQueryTextChanged(mTextQuery);
                        if (mPresenter.hasActiveQuery()) {
                            editSort(mUserSelectedSortOnQueryActive == null ? RecipesSearchSortType.RELEVANCE : mUserSelectedSortOnQueryActive);
                        } else {
                            final RecipesSearchSortType sort;

                            if (mPresenter.getSavedSelectedSort() != null) {
                                sort = mPresenter.getSavedSelectedSort();
                            } else {
                                sort = (mUserSelectedSortOnQueryActive != null && mUserSelectedSortOnQueryActive != RecipesSearchSortType.RELEVANCE)
                                        ? mUserSelectedSortOnQueryActive
                                        : RecipesSearchSortType.POPULARITY;
                            }

                            editSort(sort);
                        }

                        // Starts again from the first page, because the query and sort may have
                        // changed.
                        loadRecipePage(0);
                        loadIngredientAutoComplete();
                        return true;
                    }

                    // Returning false lets the Handler's default handling run for any other
                    // message.
                    return false;
                }
        );
    }

    /**
     * A fresh Message is needed for each post; removing the pending one first is what turns
     * repeated calls into a single search. Delay 0 still runs the search later on the handler's
     * looper, not inside this call.
     */
    private void loadSearchPageAfterDelay(final int searchDelay) {
        final Message message = new Message();
        message.what = HANDLER_SEARCH_MESSAGE_ID;
        mSearchHandler.removeMessages(HANDLER_SEARCH_MESSAGE_ID);
        mSearchHandler.sendMessageDelayed(message, searchDelay);
    }

    @Override
    protected void onShowSortDialogClicked() {
        // The sort dialog is told whether a text query is active.
        showSortDialog(mPresenter.hasActiveQuery());
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("RECIPE", "Recipe_Search");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }

    @Override
    public void focusSearch() {
        if (mSearchView != null) {
            // The app bar is expanded first so the search box is on screen before it takes focus.
            mAppBarLayout.setExpanded(true, true);
            mSearchView.setSearchFocused(true);
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    @Override
    public void showIngredientAutoComplete(List<String> suggestions) {
        super.showIngredientAutoComplete(suggestions);
        // Ingredient suggestions replace the box's list only when weighing is available and at
        // least three characters were typed; the base class still gets every list.
        if (mTextQuery != null && mTextQuery.length() >= MIN_SEARCH_SUGGESTION_CHAR_NUMBER && mRecipesApi.getWeighingConfiguration().isAvailable()) {
            mSearchView.swapSuggestions(getIngredientSubList(suggestions));
        }
    }

    private List<SearchHistorySuggestion> getIngredientSubList(final List<String> completeList) {
        final List<SearchHistorySuggestion> subList = new ArrayList<>();
        // Keeps at most the first five: a list of 8 names gives 5 suggestions, and an empty list
        // gives none.
        for (int i = 0; i < completeList.size() && i < MAX_SEARCH_SUGGESTION_ELEMENT_NUMBER; i++) {
            subList.add(new SearchHistorySuggestion(completeList.get(i)));
        }
        return subList;
    }

    private void resetSearchQueryAndDismissKeyboard() {
        mSearchView.setSearchText("");
        // The keyboard is hidden through the fragment view's window token, then the box loses
        // focus.
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        mSearchView.clearFocus();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and grows negative as it collapses,
        // so the search box moves up by the same amount.
        mSearchView.setTranslationY(verticalOffset);
    }
}
