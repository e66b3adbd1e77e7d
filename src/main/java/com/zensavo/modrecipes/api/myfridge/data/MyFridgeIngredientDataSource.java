package com.zensavo.modrecipes.api.myfridge.data;

import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;

import java.util.List;

/**
 * Defines an interface which represents a data source that can provide ingredient.
 * This will be used locally and remotely
 */
public interface MyFridgeIngredientDataSource {

    /**
     * Callback for when an ingredient (from the full list) has been retrieved
     */
    interface IngredientCallback {

        /**
         * No shown implementation calls this.
         */
        void onSuccess(MarketingFood ingredient);

        void onError();
    }

    /**
     * Callback for when a list of ingredients (from the full list) has been retrieved
     */
    interface IngredientListCallback {

        /**
         * The remote source returns the list from the response as is. The local source returns
         * copies detached from Realm.
         */
        void onSuccess(List<MarketingFood> ingredients);

        void onError();
    }

    /**
     * Callback for when the check of the selected ingredients states is done
     */
    interface SelectedIngredientsStatesChangedCallback {

        /**
         * True as soon as one item differs from storage.
         */
        void onSuccess(boolean isSelectedIngredientsStatesChanged);

        void onError();
    }

    /**
     * Get ingredients based on marketing food
     *
     * @param search       search matching
     * @param filter       use filter json info
     * @param autocomplete filter on myFridge ingredients
     * @param callback     callback
     */
    void getIngredients(String search, Boolean filter, Boolean autocomplete, IngredientListCallback callback);

    /**
     * Save the ingredients states list into local database
     *
     * @param marketingFoodList
     * @param callback
     */
    void saveSelectedIngredientsStates(List<MarketingFood> marketingFoodList, IngredientListCallback callback);

    /**
     * Check if the ingredients states list has changed
     *
     * @param persistedMarketingFoodList
     * @param callback
     */
    void isSelectedIngredientsStatesChanged(List<MarketingFood> persistedMarketingFoodList, SelectedIngredientsStatesChangedCallback callback);
}
