package io.realm;

import com.zensavo.modrecipes.api.beans.get.RecipesUnit;

/**
 * The accessors that the model {@code RecipesYield} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesYieldRealmProxyInterface {
    /**
     * The amount is kept twice: as a float and as display text. They are separate fields with
     * separate setters.
     */
    public float realmGet$quantity();
    public void realmSet$quantity(float value);
    public String realmGet$quantityDisplay();
    public void realmSet$quantityDisplay(String value);
    public RecipesUnit realmGet$unit();
    public void realmSet$unit(RecipesUnit value);
}
