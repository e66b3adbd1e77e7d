/*
 * Declares accessors for one page of search results, which Realm's proxy implements so that a
 * stored search response can be read and written field by field. It holds a list of recipes, a
 * single page object and a list of facets.
 */
package io.realm;

import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;

public interface com_zensavo_modrecipes_api_beans_search_RecipesSearchRecipesRealmProxyInterface {
    public RealmList<RecipesSearchRecipe> realmGet$recipes();
    public void realmSet$recipes(RealmList<RecipesSearchRecipe> value);
    public RecipesPage realmGet$page();
    public void realmSet$page(RecipesPage value);
    public RealmList<RecipesFacets> realmGet$facets();
    public void realmSet$facets(RealmList<RecipesFacets> value);
}
