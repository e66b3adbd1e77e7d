package io.realm;

import com.zensavo.modrecipes.api.beans.get.RecipesFid;
import com.zensavo.modrecipes.api.beans.get.RecipesFood;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipeType;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;

/**
 * The accessors that the model {@code RecipesIngredient} of
 * {@code com.zensavo.modrecipes.api.beans.get} declares for its stored fields: one
 * realmGet$/realmSet$ pair per field, with the field's type.
 */
public interface com_zensavo_modrecipes_api_beans_get_RecipesIngredientRealmProxyInterface {
    public String realmGet$applicationDescription();
    public void realmSet$applicationDescription(String value);
    /**
     * fid links a RecipesFid (functionalId, sourceSystem, version) as a separate object, so it may
     * be null.
     */
    public RecipesFid realmGet$fid();
    public void realmSet$fid(RecipesFid value);
    public RecipesFood realmGet$food();
    public void realmSet$food(RecipesFood value);
    /**
     * quantity is a primitive float and never null; unlike the Double of
     * RecipesHierarchicalPnnsPortion, it cannot mark an amount as missing.
     */
    public float realmGet$quantity();
    public void realmSet$quantity(float value);
    public RecipesRecipeType realmGet$type();
    public void realmSet$type(RecipesRecipeType value);
    public RecipesUnit realmGet$unit();
    public void realmSet$unit(RecipesUnit value);
}
