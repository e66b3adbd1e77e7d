package io.realm;

/**
 * The accessors that the model {@code RecipesDomain} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesDomainRealmProxyInterface {
    /**
     * A primitive boolean, so isDisabled reads false when never set.
     */
    public boolean realmGet$isDisabled();
    public void realmSet$isDisabled(boolean value);
    public String realmGet$key();
    public void realmSet$key(String value);
}
