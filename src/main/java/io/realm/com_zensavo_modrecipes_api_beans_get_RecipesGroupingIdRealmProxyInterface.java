package io.realm;

/**
 * The accessors that the model {@code RecipesGroupingId} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesGroupingIdRealmProxyInterface {
    /**
     * The same functionalId and sourceSystem pair as RecipesFid, without its version.
     */
    public String realmGet$functionalId();
    public void realmSet$functionalId(String value);
    public String realmGet$sourceSystem();
    public void realmSet$sourceSystem(String value);
}
