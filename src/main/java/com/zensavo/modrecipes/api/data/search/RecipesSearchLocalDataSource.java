/*
 * Persists recipe-search settings in Hawk key-value storage under two keys, one for the selected
 * yield and one for the list of excluded foods. Each method first checks that Hawk has been built;
 * if not, it logs an error and acts as if nothing were stored, so reads return -1 or false and
 * writes are dropped. Excluded foods are kept as a list without duplicates, which is read, changed
 * and written back whole.
 */
package com.zensavo.modrecipes.api.data.search;

import com.zensavo.modtimer.utils.SLog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipesSearchLocalDataSource implements RecipesSearchDataSource {

    private static final String SAVED_YIELD = "SAVE_YIELD";
    private static final String EXCLUDED_FOOD_LIST_KEY = "EXCLUDED_FOOD_LIST";

    /**
     * Gate used by every method; a false result only logs an error and never throws.
     */
    private static boolean isHawkInit() {
        if (Hawk.isBuilt()) {
            return true;
        } else {
            SLog.e("Hawk is not built, you must init it");
            return false;
        }
    }

    @Override
    public void saveYieldValueSelected(float yieldValue) {
        if (isHawkInit()) {
            // Only yields between 1 and 8 are stored
            if (1.0F <= yieldValue && yieldValue <= 8.0F) {
                // Values outside 1 to 8, such as 0.5 or 10, are dropped without notice, so any
                // yield stored earlier stays in place.
                Hawk.put(SAVED_YIELD, yieldValue);
            }
        }
    }

    @Override
    public float getYieldValueSelected() {
        if (isHawkInit()) {
            if (Hawk.contains(SAVED_YIELD)) {
                return Hawk.get(SAVED_YIELD);
            }
        }
        // -1 means either that no yield was stored or that Hawk is not built; callers must treat
        // it as unset.
        return -1;
    }

    @Override
    public void saveExcludedFoodFilter(String value) {
        if (isHawkInit()) {
            List<String> foods = new ArrayList<>();
            if (Hawk.contains(EXCLUDED_FOOD_LIST_KEY)) {
                foods.addAll((Collection<? extends String>) Hawk.get(EXCLUDED_FOOD_LIST_KEY));
            }
            // Duplicates are skipped, so saving the same food twice stores it once and the second
            // call writes nothing.
            if (foods.contains(value)) return;
            foods.add(value);
            Hawk.put(EXCLUDED_FOOD_LIST_KEY, foods);
        }
    }

    @Override
    public void deleteExcludedFoodFilter(String value) {
        if (isHawkInit()) {
            if (Hawk.contains(EXCLUDED_FOOD_LIST_KEY)) {
                List<String> foods = (List<String>) Hawk.get(EXCLUDED_FOOD_LIST_KEY);
                if (foods.contains(value)) {
                    foods.remove(value);
                    Hawk.put(EXCLUDED_FOOD_LIST_KEY, foods);
                }
            }
        }
    }

    @Override
    public void resetExcludedFoodFilterStored() {
        if (isHawkInit()) {
            Hawk.delete(EXCLUDED_FOOD_LIST_KEY);
        }
    }

    @Override
    public boolean isExcludedFoodFilterStoredContainValue(String value) {
        return isHawkInit()
               && Hawk.contains(EXCLUDED_FOOD_LIST_KEY)
               && ((Collection<String>) Hawk.get(EXCLUDED_FOOD_LIST_KEY)).contains(value);
    }
}
