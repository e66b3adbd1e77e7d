package io.realm;

/**
 * The accessors that the model {@code RecipesSearchMedia} of
 * {@code com.zensavo.modrecipes.api.beans.search} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_search_RecipesSearchMediaRealmProxyInterface {
    /**
     * The same four String fields as RecipesHierarchicalPnnsGroupMedia, except that the first is
     * key rather than id.
     */
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$original();
    public void realmSet$original(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
