/*
 * Holds one page of recipe search results as a Realm-stored object that Gson fills from JSON: the
 * page data, the recipes and the facets. PAGE and FACETS match the keys used on their fields.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesSearchRecipes extends RealmObject {

    public static final String PAGE = "page";

    public static final String RECIPES = "recipes";

    public static final String FACETS = "facets";

    @SerializedName(PAGE)
    private RecipesPage page;

    /**
     * The recipe list is read from the JSON key "content", not from the value of RECIPES.
     */
    @SerializedName("content")
    private RealmList<RecipesSearchRecipe> recipes;

    @SerializedName(FACETS)
    private RealmList<RecipesFacets> facets;

    public RecipesPage getPage() {
        return page;
    }

    public void setPage(RecipesPage page) {
        this.page = page;
    }

    public RealmList<RecipesSearchRecipe> getRecipes() {
        return recipes;
    }

    public void setRecipes(RealmList<RecipesSearchRecipe> recipes) {
        this.recipes = recipes;
    }

    public RealmList<RecipesFacets> getFacets() {
        return facets;
    }

    public void setFacets(RealmList<RecipesFacets> facets) {
        this.facets = facets;
    }

}
