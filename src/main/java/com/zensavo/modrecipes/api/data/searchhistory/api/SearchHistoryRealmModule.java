/*
 * Declares the Realm library module listing the four model classes stored in the search-history
 * database; SearchHistoryApi returns a new one from getRealmModule.
 */
package com.zensavo.modrecipes.api.data.searchhistory.api;

import com.zensavo.modrecipes.api.beans.search.body.RecipesSort;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams;
import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;

import io.realm.annotations.RealmModule;

@RealmModule(
        classes = {
                SearchHistoryRealmString.class,
                SearchHistory.class,
                RecipesSort.class,
                RecipesSortParams.class
        },
        library = true
)
public class SearchHistoryRealmModule {
}
