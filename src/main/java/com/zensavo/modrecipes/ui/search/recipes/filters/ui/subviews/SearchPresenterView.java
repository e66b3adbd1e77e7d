/*
 * Lets a view hand out the filters screen presenter through getSearchPresenter.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import com.zensavo.modrecipes.ui.search.recipes.filters.ui.SearchRecipesFiltersContract;

public interface SearchPresenterView {
	SearchRecipesFiltersContract.Presenter getSearchPresenter();
}
