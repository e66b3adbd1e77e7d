package io.realm;

/**
 * The accessors that the model {@code RecipesHighlightSnippets} of
 * {@code com.zensavo.modrecipes.api.beans.search} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_search_RecipesHighlightSnippetsRealmProxyInterface {
    public String realmGet$field();
    public void realmSet$field(String value);
    /**
     * A raw RealmList with no element type, so each element read from it needs a cast.
     */
    public RealmList realmGet$snippets();
    public void realmSet$snippets(RealmList value);
}
