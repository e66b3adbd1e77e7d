package io.realm;

/**
 * The accessors that the model {@code RecipesFrequency} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesFrequencyRealmProxyInterface {
    /**
     * Both fields are String references with no marker of being required, so either getter may
     * return null.
     */
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
