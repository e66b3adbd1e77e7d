/*
 * Serves a fixed in-memory ingredient list in place of the local and remote sources, so callers
 * can be exercised without storage or network. Every call answers synchronously through onSuccess,
 * never through onError.
 */
package com.zensavo.modrecipes.api.myfridge.data;

import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;
import com.zensavo.modrecipes.api.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation to handle the fake ingredient data source as an in-memory repository.
 */
public class FakeMyFridgeIngredientRepository implements MyFridgeIngredientDataSource {

    @Override
    public void getIngredients(String search, Boolean filter, Boolean autocomplete, IngredientListCallback callback) {
        // Twenty-one entries are built on every call, so nothing selected or filtered here
        // persists between calls.
        List<MarketingFood> foods = new ArrayList<>();
        foods.add(new MarketingFood("Baking powder", "Baking powder"));
        foods.add(new MarketingFood("Baking soda", "Baking soda"));
        foods.add(new MarketingFood("Brine", "Brine"));
        foods.add(new MarketingFood("Brown sugar", "Brown sugar"));
        foods.add(new MarketingFood("Cane juice extract", "Cane juice extract"));
        foods.add(new MarketingFood("Celery salt", "Celery salt"));
        foods.add(new MarketingFood("Demerara or Turbinado sugar", "Demerara or Turbinado sugar"));
        foods.add(new MarketingFood("Dextrose", "Dextrose"));
        foods.add(new MarketingFood("Disodium phosphate", "Disodium phosphate"));
        foods.add(new MarketingFood("Evaporated cane juice", "Evaporated cane juice"));
        foods.add(new MarketingFood("Galactose", "Galactose"));
        foods.add(new MarketingFood("Garlic salt", "Garlic salt"));
        foods.add(new MarketingFood("High-fructose corn syrup", "High-fructose corn syrup"));
        foods.add(new MarketingFood("Honey", "Honey"));
        foods.add(new MarketingFood("Invert sugar", "Invert sugar"));
        foods.add(new MarketingFood("Lactose", "Lactose"));
        foods.add(new MarketingFood("Monosodium glutamate (MSG)", "Monosodium glutamate (MSG)"));
        foods.add(new MarketingFood("Onion salt", "Onion salt"));
        foods.add(new MarketingFood("Salt", "Salt"));
        foods.add(new MarketingFood("Sodium alginate", "Sodium alginate"));
        foods.add(new MarketingFood("Treacle", "Treacle"));

        // Only search narrows the list; filter and autocomplete are ignored. A null search returns
        // all twenty-one entries, otherwise only those for which StringUtils.containsIgnoreCase
        // matches the name.
        if (search != null) {
            List<MarketingFood> filteredFoods = new ArrayList<>();
            for (MarketingFood food : foods) {
                if (StringUtils.containsIgnoreCase(food.getName(), search)) {
                    filteredFoods.add(food);
                }
            }
            callback.onSuccess(filteredFoods);
        } else {
            callback.onSuccess(foods);
        }
    }

    @Override
    public void saveSelectedIngredientsStates(List<MarketingFood> marketingFoodList, IngredientListCallback callback) {
        // Marks every passed item selected, changing the caller's own objects, and returns that
        // same list.
        for (MarketingFood food : marketingFoodList) {
            food.setSelected(true);
        }
        callback.onSuccess(marketingFoodList);
    }

    @Override
    public void isSelectedIngredientsStatesChanged(List<MarketingFood> persistedMarketingFoodList, SelectedIngredientsStatesChangedCallback callback) {

        // Reports a change for any input, including an empty list, since the argument is never
        // read.
        callback.onSuccess(true);
    }
}
