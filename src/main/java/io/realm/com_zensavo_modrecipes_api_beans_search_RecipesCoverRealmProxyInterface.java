package io.realm;

import com.zensavo.modrecipes.api.beans.search.RecipesSearchMedia;

/**
 * The accessors that the model {@code RecipesCover} of
 * {@code com.zensavo.modrecipes.api.beans.search} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_search_RecipesCoverRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    /**
     * isCover is a primitive boolean, so it is never null; its accessors keep the "is" prefix
     * after realmGet$ and realmSet$.
     */
    public boolean realmGet$isCover();
    public void realmSet$isCover(boolean value);
    public RecipesSearchMedia realmGet$media();
    public void realmSet$media(RecipesSearchMedia value);
}
