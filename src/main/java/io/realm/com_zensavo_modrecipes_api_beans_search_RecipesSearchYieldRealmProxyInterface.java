/*
 * Declares accessors for a recipe yield: a numeric quantity with its unit, name, display text and
 * abbreviation, implemented by Realm's proxy.
 */
package io.realm;

public interface com_zensavo_modrecipes_api_beans_search_RecipesSearchYieldRealmProxyInterface {
    public float realmGet$quantity();
    public void realmSet$quantity(float value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The display text is its own String property with its own setter, apart from the float
     * quantity.
     */
    public String realmGet$quantityDisplay();
    public void realmSet$quantityDisplay(String value);
    public String realmGet$abbreviation();
    public void realmSet$abbreviation(String value);
}
