package io.realm;

/**
 * The accessors that the model {@code RecipesFid} of {@code com.zensavo.modrecipes.api.beans.get}
 * declares for its stored fields: one realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesFidRealmProxyInterface {
    /**
     * All three identifying fields are nullable Strings; version is text, not a number.
     */
    public String realmGet$functionalId();
    public void realmSet$functionalId(String value);
    public String realmGet$sourceSystem();
    public void realmSet$sourceSystem(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
