package com.zensavo.modrecipes.api.myfridge.data;

import android.text.TextUtils;

import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.Instant;

/**
 * Normalizes all data coming from the Data Source.
 */
public class MyFridgeIngredientRepository implements MyFridgeIngredientDataSource {
    /**
     * Both data sources are mandatory; the constructor rejects null for either, so later calls
     * never null-check them.
     */
    private MyFridgeIngredientLocalDataSource mMyFridgeIngredientLocalDataSource;
    private MyFridgeIngredientRemoteDataSource mMyFridgeIngredientRemoteDataSource;

    /**
     * Cache lifetime: 14 days expressed in milliseconds, i.e. 14 * 24 * 3600 * 1000 =
     * 1,209,600,000 ms.
     */
    private static final long REFRESH_DURATION_MS = TimeUnit.MILLISECONDS.convert(14, TimeUnit.DAYS);

    public MyFridgeIngredientRepository(MyFridgeIngredientLocalDataSource myFridgeIngredientLocalDataSource,
                                        MyFridgeIngredientRemoteDataSource myFridgeIngredientRemoteDataSource) {
        this.mMyFridgeIngredientLocalDataSource = Preconditions.checkNotNull(myFridgeIngredientLocalDataSource,
                "myFridgeIngredientLocalDataSource can't be null !");
        this.mMyFridgeIngredientRemoteDataSource = Preconditions.checkNotNull(myFridgeIngredientRemoteDataSource,
                "myFridgeIngredientRemoteDataSource can't be null !");
    }

    /**
     * Local-first read. The remote source is only queried when the local list is empty or stale,
     * no text filter is set and a local-only answer was not forced; the result is then read back
     * from local storage so filters apply the same way in both paths.
     */
    @Override
    public void getIngredients(final String textFilter, final Boolean onlySelected, final Boolean forceLocalRequest,
                               final IngredientListCallback callback) {
        // Null callbacks are rejected up front because every branch below ends by invoking it.
        Preconditions.checkNotNull(callback, "callback can't be null !");

        mMyFridgeIngredientLocalDataSource.getIngredients(textFilter, onlySelected, forceLocalRequest, new IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> marketingFoods) {
                // Local cache is empty or expired : we need to fetch data from network
                if (marketingFoods.isEmpty() || !isDataCacheUpToDate(marketingFoods.get(0))) {
                    // Don't refresh the list if the user has submitted filters or requested a local value
                    if (!TextUtils.isEmpty(textFilter) || (forceLocalRequest != null && forceLocalRequest)) {
                        callback.onSuccess(marketingFoods);
                    } else {
                        // The remote fetch receives the same filter arguments, but its own result
                        // is not returned directly; it is saved and then re-queried locally.
                        mMyFridgeIngredientRemoteDataSource.getIngredients(textFilter, onlySelected, forceLocalRequest, new IngredientListCallback() {
                            @Override
                            public void onSuccess(List<MarketingFood> marketingFoods) {
                                // Saving stamps every item with the current time, which makes the
                                // next local read pass the freshness check for 14 days.
                                saveIngredients(marketingFoods);
                                // Re-reading locally returns the stored, normalized rows through
                                // the caller's callback; if the remote list was empty this read
                                // can come back empty again.
                                mMyFridgeIngredientLocalDataSource.getIngredients(textFilter, onlySelected, forceLocalRequest, callback);
                            }

                            @Override
                            public void onError() {
                                // A remote failure surfaces as an error even though stale local
                                // rows may have existed.
                                callback.onError();
                            }
                        });
                    }
                } else {
                    // Fresh cache: return local data without touching the network.
                    callback.onSuccess(marketingFoods);
                }
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    /**
     * Selection state is purely local; the remote source is never involved.
     */
    @Override
    public void saveSelectedIngredientsStates(List<MarketingFood> ingredients, IngredientListCallback callback) {
        mMyFridgeIngredientLocalDataSource.saveSelectedIngredientsStates(ingredients, callback);
    }

    @Override
    public void isSelectedIngredientsStatesChanged(List<MarketingFood> selectedIngredients, SelectedIngredientsStatesChangedCallback callback) {
        mMyFridgeIngredientLocalDataSource.isSelectedIngredientsStatesChanged(selectedIngredients, callback);
    }

    /**
     * Get the current time in millis.
     *
     * @return the current time in millis.
     */
    private long currentTimeMillis() {
        return Instant.now().getMillis();
    }

    /**
     * Check if the cache is valid (i.e. not expired).
     *
     * @param marketingFood the item to check.
     * @return true if up-to-date, else false.
     */
    private boolean isDataCacheUpToDate(MarketingFood marketingFood) {
        // Freshness is judged on a single item, the first one returned, assuming all rows were
        // saved in one batch with the same timestamp. Example: an item saved 15 days ago gives
        // 1,296,000,000 ms, which is not below the limit, so it is stale.
        return (currentTimeMillis() - marketingFood.getTimestamp()) < REFRESH_DURATION_MS;
    }

    /**
     * Save ingredients and update saved time.
     *
     * @param ingredients the ingredients to save.
     */
    private void saveIngredients(List<MarketingFood> ingredients) {
        // Names are normalized before storage so that normalized-name lookups match rows that came
        // from the network.
        for (MarketingFood ingredient : ingredients) {
            ingredient.refreshNormalizedName();
        }

        // The timestamp must be set before saving so the stored rows carry the refresh time.
        setSavedInstant(ingredients, currentTimeMillis());
        mMyFridgeIngredientLocalDataSource.saveIngredients(ingredients);
    }

    /**
     * Update all "saved" dates of the given ingredients.
     *
     * @param ingredients the list of ingredients to update.
     * @param instant     the new saved date.
     */
    private void setSavedInstant(final List<MarketingFood> ingredients, final long instant) {
        for (MarketingFood ingredient : ingredients) {
            ingredient.setTimestamp(instant);
        }
    }
}
