/*
 * Fetches the marketing food list for the configured language and market over Retrofit, answering
 * through the callback asynchronously. Only getIngredients touches the network; the other two
 * operations return without invoking their callbacks.
 */
package com.zensavo.modrecipes.api.myfridge.data;

import com.zensavo.modrecipes.api.RetrofitRecipesInterface;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFoodList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Concrete implementation of a data source backed by the remote API.
 */

public class MyFridgeIngredientRemoteDataSource implements MyFridgeIngredientDataSource {

    private final RetrofitRecipesInterface mService;

    private final String mAppLanguage;

    private final String mAppMarket;

    /**
     * Language and market are fixed at construction and sent with every request.
     */
    MyFridgeIngredientRemoteDataSource(RetrofitRecipesInterface service, String appLanguage, String appMarket) {
        mService = service;
        mAppLanguage = appLanguage;
        mAppMarket = appMarket;
    }

    @Override
    public void getIngredients(String search, Boolean filter, Boolean autocomplete, final IngredientListCallback callback) {
        // search, filter and autocomplete are not sent, so the full list for the language and
        // market is always requested.
        Call<MarketingFoodList> call = mService.getMarketingFoods(mAppLanguage, mAppMarket);
        call.enqueue(new Callback<MarketingFoodList>() {
            @Override
            public void onResponse(Call<MarketingFoodList> call, Response<MarketingFoodList> response) {
                MarketingFoodList marketingFoodList = response.body();
                // Success needs a 2xx status, a body and a non-null list inside it; an empty list
                // still counts as success, while any other case, such as an error status, goes to
                // onError.
                if (response.isSuccessful() && marketingFoodList != null && marketingFoodList.getMarketingFood() != null) {
                    callback.onSuccess(marketingFoodList.getMarketingFood());
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call<MarketingFoodList> call, Throwable t) {
                callback.onError();
            }
        });
    }

    @Override
    public void saveSelectedIngredientsStates(List<MarketingFood> marketingFoodList, IngredientListCallback callback) {
        // Do nothing
    }

    @Override
    public void isSelectedIngredientsStatesChanged(List<MarketingFood> persistedMarketingFoodList, SelectedIngredientsStatesChangedCallback callback) {
        // Do nothing
    }
}
