package io.realm;

/**
 * The accessors that the model {@code RecipesIdentifier} of
 * {@code com.zensavo.modrecipes.api.beans.search} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_search_RecipesIdentifierRealmProxyInterface {
    /**
     * The same three String fields as RecipesFid of the get package, declared here for the search
     * model.
     */
    public String realmGet$functionalId();
    public void realmSet$functionalId(String value);
    public String realmGet$sourceSystem();
    public void realmSet$sourceSystem(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
