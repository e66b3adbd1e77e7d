/*
 * Groups a recipe's list of RecipesNutrient and list of RecipesHierarchicalPnnsPortion into one
 * Realm object. Gson fills each list from the JSON key in its annotation.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RecipesNutrition extends RealmObject {

    @SerializedName("nutrients")
    @Expose
    private RealmList<RecipesNutrient> nutrients;

    @SerializedName("hierarchicalPnnsPortions")
    @Expose
    private RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortions;

    /**
     * Starting both lists empty means an instance built in code returns empty lists rather than
     * null until a setter replaces them.
     */
    public RecipesNutrition() {
        nutrients = new RealmList<>();
        hierarchicalPnnsPortions = new RealmList<>();

    }

    /**
     * Declared as List, so callers see only the List interface, while the matching setter still
     * requires a RealmList.
     */
    public List<RecipesNutrient> getNutrients() {
        return nutrients;
    }

    public void setNutrients(RealmList<RecipesNutrient> nutrients) {
        this.nutrients = nutrients;
    }

    public List<RecipesHierarchicalPnnsPortion> getHierarchicalPnnsPortions() {
        return hierarchicalPnnsPortions;
    }

    public void setHierarchicalPnnsPortions(RealmList<RecipesHierarchicalPnnsPortion> hierarchicalPnnsPortions) {
        this.hierarchicalPnnsPortions = hierarchicalPnnsPortions;
    }

}
