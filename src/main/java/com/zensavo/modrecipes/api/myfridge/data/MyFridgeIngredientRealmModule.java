package com.zensavo.modrecipes.api.myfridge.data;

import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;

import io.realm.annotations.RealmModule;

/**
 * Realm module declaring the ingredient schema
 */

@RealmModule(classes = {MarketingFood.class}, library = true)
public class MyFridgeIngredientRealmModule {
}
