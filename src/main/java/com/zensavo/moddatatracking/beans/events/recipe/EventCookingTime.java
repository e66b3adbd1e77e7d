package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is send after recipe is following.
 */
public class EventCookingTime extends AbsEvent {

    /**
     * Default constructor of {@link EventCookingTime} class.
     *
     * @param appliance      The name of the appliance of the device you use.
     * @param ingredientType The type of the ingredient from the recipe.
     * @param ingredient     The ingredient from the recipe.
     * @param cut            The cut from the recipe.
     * @param type           The type from the recipe.
     * @param quantity       The quantity from the recipe.
     * @param cooking        The cooking string of the recipe.
     */
    public EventCookingTime(String appliance, String ingredientType, String ingredient,
                            String cut, String type, String quantity, String cooking) {
        // Each argument is stored under its own cooking time key in this fixed order; none is
        // checked, so null values reach addParam unchanged.
        setParamAppliance(appliance);
        setParamIngredientType(ingredientType);
        setParamIngredient(ingredient);
        setParamCut(cut);
        setParamType(type);
        // The quantity stays a string, so units or numeric format are whatever the caller
        // supplies.
        setParamQuantity(quantity);
        setParamCooking(cooking);
    }

    /**
     * Sets the name of the appliance of the device you use.
     *
     * @param appliance The name of the appliance of the device you use.
     */
    public void setParamAppliance(String appliance) {
        addParam(EventParamKey.COOKING_TIME_APPLIANCE, appliance);
    }

    /**
     * Sets the type of the ingredient from the recipe.
     *
     * @param ingredientType The type of the ingredient from the recipe.
     */
    public void setParamIngredientType(String ingredientType) {
        addParam(EventParamKey.COOKING_TIME_INGREDIENT_TYPE, ingredientType);
    }

    /**
     * Sets the ingredient from the recipe.
     *
     * @param ingredient The ingredient from the recipe.
     */
    public void setParamIngredient(String ingredient) {
        addParam(EventParamKey.COOKING_TIME_INGREDIENT, ingredient);
    }

    /**
     * Sets the cut from the recipe.
     *
     * @param cut The cut from the recipe.
     */
    public void setParamCut(String cut) {
        addParam(EventParamKey.COOKING_TIME_CUT, cut);
    }

    /**
     * Sets the type from the recipe.
     *
     * @param type The type from the recipe.
     */
    public void setParamType(String type) {
        addParam(EventParamKey.COOKING_TIME_TYPE, type);
    }

    /**
     * Sets the quantity from the recipe.
     *
     * @param quantity The quantity from the recipe.
     */
    public void setParamQuantity(String quantity) {
        addParam(EventParamKey.COOKING_TIME_QUANTITY, quantity);
    }

    /**
     * Sets the cooking string of the recipe.
     *
     * @param cooking The cooking string of the recipe.
     */
    public void setParamCooking(String cooking) {
        addParam(EventParamKey.COOKING_TIME_COOKING, cooking);
    }

    /**
     * The type is fixed for every instance regardless of which parameters were set.
     */
    @Override
    public EventType getType() {
        return EventType.COOKINGTIME;
    }
}
