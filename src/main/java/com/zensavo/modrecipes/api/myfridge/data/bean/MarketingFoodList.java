/*
 * Holds a Realm list of ingredients, read from the JSON key objects.
 */
package com.zensavo.modrecipes.api.myfridge.data.bean;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MarketingFoodList extends RealmObject {

    /**
     * Only OBJECTS matches a field here, through the serialized name of the list.
     */
    public static final String META = "meta";
    public static final String OBJECTS = "objects";

    @SerializedName("objects")
    private RealmList<MarketingFood> mMarketingFoods;

    public RealmList<MarketingFood> getMarketingFood() {
        return mMarketingFoods;
    }

    public MarketingFoodList setMarketingFood(RealmList<MarketingFood> marketingFoods) {
        this.mMarketingFoods = marketingFoods;
        return this;
    }
}
