package io.realm;

/**
 * The accessors that the model {@code RecipesDuration} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesDurationRealmProxyInterface {
    /**
     * All four times are primitive int and read 0 when unset. totalTime is stored on its own, and
     * nothing here ties it to the others.
     */
    public int realmGet$cookingTime();
    public void realmSet$cookingTime(int value);
    public boolean realmGet$isQuickRecipe();
    public void realmSet$isQuickRecipe(boolean value);
    public int realmGet$prepTime();
    public void realmSet$prepTime(int value);
    public int realmGet$restingTime();
    public void realmSet$restingTime(int value);
    public int realmGet$totalTime();
    public void realmSet$totalTime(int value);
}
