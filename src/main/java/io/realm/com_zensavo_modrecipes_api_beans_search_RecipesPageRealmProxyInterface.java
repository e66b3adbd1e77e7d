package io.realm;

/**
 * The accessors that the model {@code RecipesPage} of
 * {@code com.zensavo.modrecipes.api.beans.search} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxyInterface {
    /**
     * All four counts are primitive ints, so none is ever null, and each is bounded by the int
     * range.
     */
    public int realmGet$number();
    public void realmSet$number(int value);
    public int realmGet$size();
    public void realmSet$size(int value);
    public int realmGet$totalElements();
    public void realmSet$totalElements(int value);
    public int realmGet$totalPages();
    public void realmSet$totalPages(int value);
}
