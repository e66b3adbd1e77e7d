/*
 * Keeps the fridge ingredient list in the Realm of MyFridgeIngredientApi. saveIngredients replaces
 * the whole stored list while carrying over which ids were selected, saveSelectedIngredientsStates
 * upserts single entries, getIngredients reads back detached copies asynchronously, and
 * isSelectedIngredientsStatesChanged compares a list's selected flags with what is stored.
 */
package com.zensavo.modrecipes.api.myfridge.data;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;
import com.zensavo.modrecipes.api.utils.StringUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class MyFridgeIngredientLocalDataSource implements MyFridgeIngredientDataSource {

    // Async results are held until their first change; a listener alone does not keep them alive.
    private final Set<RealmResults<MarketingFood>> mPendingResults =
            Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Save the ingredients into local database
     *
     * @param marketingFoods
     */
    public void saveIngredients(List<MarketingFood> marketingFoods) {
        final Realm realm = MyFridgeIngredientApi.getInstance().getRealm();
        realm.beginTransaction();
        RealmQuery<MarketingFood> realmQuery = realm.where(MarketingFood.class);
        realmQuery.equalTo("selected", true);
        // The selected rows are read before anything is deleted, because the deletion below would
        // otherwise erase the states to carry over.
        RealmResults<MarketingFood> realmResults = realmQuery.findAll();
        if (!realmResults.isEmpty()) {
            for (MarketingFood marketingFood : marketingFoods) {
                for (MarketingFood marketingFoodPersisted : realmResults) {
                    // Ids are compared ignoring case. Example: stored A selected and B not,
                    // incoming A, B, C: only A is marked selected before the list is replaced.
                    if (marketingFood.getId().equalsIgnoreCase(marketingFoodPersisted.getId())) {
                        marketingFood.setSelected(true);
                    }
                }
            }
        }
        // Replaces the stored list wholesale, so ids absent from the incoming list are dropped.
        RealmResults<MarketingFood> myFridgeIngredientsRealmResults = realm.where(MarketingFood.class).findAll();
        // Delete the persisted ingredient list
        myFridgeIngredientsRealmResults.deleteAllFromRealm();
        // Save the new ingredients
        realm.copyToRealm(marketingFoods);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void saveSelectedIngredientsStates(List<MarketingFood> marketingFoodList, IngredientListCallback callback) {
        final Realm realm = MyFridgeIngredientApi.getInstance().getRealm();
        realm.beginTransaction();
        for (MarketingFood marketingFood : marketingFoodList) {
            // Upserts by primary key, so an existing entry with the same key is overwritten and a
            // new one is inserted.
            realm.copyToRealmOrUpdate(marketingFood);
        }
        realm.commitTransaction();
        realm.close();
        callback.onSuccess(marketingFoodList);
    }

    @Override
    public void getIngredients(String search, Boolean filter, Boolean autocomplete, IngredientListCallback callback) {
        final Realm realm = MyFridgeIngredientApi.getInstance().getRealm();
        RealmQuery<MarketingFood> realmQuery = realm.where(MarketingFood.class).sort("name", Sort.ASCENDING);
        // The search is normalized and trimmed before a case-insensitive substring match on
        // normalizedName; filter, when non-null, keeps only entries whose selected flag equals it;
        // autocomplete is ignored.
        if (search != null && !TextUtils.isEmpty(search)) {
            realmQuery.contains("normalizedName", StringUtils.normalizeString(search).trim(), Case.INSENSITIVE);
        }
        if (filter != null) {
            realmQuery.equalTo("selected", filter);
        }
        final RealmResults<MarketingFood> marketingFoodRealmResultsAsync = realmQuery.findAllAsync();
        mPendingResults.add(marketingFoodRealmResultsAsync);
        marketingFoodRealmResultsAsync.addChangeListener(new RealmChangeListener<RealmResults<MarketingFood>>() {
            @Override
            public void onChange(RealmResults<MarketingFood> marketingFoodList) {
                // Only the first delivery is used: the listener and the held reference are
                // dropped, and copyFromRealm detaches the rows so the callback can keep them once
                // the Realm changes.
                marketingFoodRealmResultsAsync.removeChangeListener(this);
                mPendingResults.remove(marketingFoodRealmResultsAsync);
                callback.onSuccess(realm.copyFromRealm(marketingFoodList));
            }
        });
    }

    @Override
    public void isSelectedIngredientsStatesChanged(List<MarketingFood> persistedMarketingFoodList, SelectedIngredientsStatesChangedCallback callback) {
        final Realm realm = MyFridgeIngredientApi.getInstance().getRealm();
        for (MarketingFood marketingFood : persistedMarketingFoodList) {
            RealmQuery<MarketingFood> realmQuery = realm.where(MarketingFood.class);
            realmQuery.equalTo("id", marketingFood.getId());
            realmQuery.equalTo("selected", marketingFood.isSelected());
            RealmResults<MarketingFood> marketingFoods = realmQuery.findAll();
            // The first entry whose id and selected flag have no stored match ends the check with
            // true; if every entry matches, including an empty list, the answer is false.
            if (marketingFoods.isEmpty()) {
                callback.onSuccess(true);
                return;
            }
        }
        callback.onSuccess(false);
    }
}
