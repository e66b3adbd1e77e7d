package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event to be used when the recipe user is following on recipe's step.
 */
public class EventBaking extends AbsEvent {

    /**
     * No constructor sets parameters, so only the values passed to the setters are stored.
     */
    @Override
    public EventType getType() {
        return EventType.BAKING;
    }

    /**
     * Sets the content type.
     *
     * @param elementType The content type.
     */
    public void setParamElementType(String elementType) {
        addParam(EventParamKey.BAKING_EVENT_ELEMENT_TYPE, elementType);
    }

    /**
     * Sets the content identifier.
     *
     * @param elementId The content identifier.
     */
    public void setParamElementId(String elementId) {
        addParam(EventParamKey.BAKING_EVENT_ELEMENT_ID, elementId);
    }

    /**
     * Sets the order number of the actual recipe's step or the current step.
     *
     * @param stepOrder The actual recipe's step or the current step.
     */
    public void setParamStepOrder(String stepOrder) {
        // The step order is kept as a string, so no range or numeric check applies.
        addParam(EventParamKey.BAKING_EVENT_STEP_ORDER, stepOrder);
    }

    /**
     * Sets the value of the baking state.
     *
     * @param bakingState The baking state.
     */
    public void setParamBakingState(String bakingState) {
        // The baking state is the only parameter here that rejects null; all other setters store
        // whatever they receive.
        if (bakingState == null) {
            throw new IllegalArgumentException("The Baking state is not valid");
        }
        addParam(EventParamKey.BAKING_EVENT_BAKING_STATE, bakingState);
    }

    /**
     * Sets the serial number.
     *
     * @param serialNumber The serial number.
     */
    public void setParamSerialNumber(String serialNumber) {
        addParam(EventParamKey.BAKING_EVENT_SERIAL_NUM, serialNumber);
    }

    /**
     * Sets the recipe as json.
     *
     * @param recipeJson The recipe as json.
     */
    public void setParamRecipeJson(String recipeJson) {
        addParam(EventParamKey.BAKING_EVENT_RECIPE_JSON, recipeJson);
    }
}
