package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is sent after a user opens recipe's steps view .
 */
public class EventStepByStep extends AbsEvent {

    /**
     * Default constructor of {@link EventStepByStep} class.
     *
     * @param recipeId     The content identifier.
     * @param elementType  The content type.
     * @param sectionLabel The label of the section.
     * @param stepOrder    The order number of the actual recipe's step or the current step.
     */
    public EventStepByStep(String recipeId, String elementType, String sectionLabel, String stepOrder) {
        // The recipe identifier is set first, so an invalid one throws before any other parameter
        // is stored.
        setParamRecipeId(recipeId);
        setParamElementType(elementType);
        setParamSectionLabel(sectionLabel);
        setParamStepOrder(stepOrder);
    }

    @Override
    public EventType getType() {
        return EventType.LOADRECIPESTEPS;
    }

    /**
     * Sets the content identifier.
     *
     * @param recipeId The content identifier.
     */
    public void setParamRecipeId(String recipeId) {
        // Unlike the other recipe events, this check rejects the empty string as well as null;
        // checking equality on the literal first means a null argument never calls equals on null.
        if ("".equals(recipeId) || recipeId == null) {
            throw new IllegalArgumentException("The recipe's variant ID is not valid");
        }
        addParam(EventParamKey.STEP_BY_STEP_RECIPE_ID, recipeId);
    }

    /**
     * Sets the content type.
     *
     * @param elementType The content type.
     */
    public void setParamElementType(String elementType) {
        addParam(EventParamKey.STEP_BY_STEP_ELEMENT_TYPE, elementType);
    }

    /**
     * Sets the label of the section.
     *
     * @param sectionLabel The label of the section.
     */
    public void setParamSectionLabel(String sectionLabel) {
        addParam(EventParamKey.STEP_BY_STEP_SECTION_LABEL, sectionLabel);
    }

    /**
     * Sets the label of the element.
     *
     * @param elementLabel The label of the element.
     */
    public void setParamElementLabel(String elementLabel) {
        addParam(EventParamKey.STEP_BY_STEP_ELEMENT_LABEL, elementLabel);
    }

    /**
     * Sets the order number of the actual recipe's step or the current step.
     *
     * @param stepOrder The actual recipe's step or the current step.
     */
    public void setParamStepOrder(String stepOrder) {
        // The step order is stored as a string without a range check; the other setters here also
        // accept null.
        addParam(EventParamKey.STEP_BY_STEP_STEP_ORDER, stepOrder);
    }
}
