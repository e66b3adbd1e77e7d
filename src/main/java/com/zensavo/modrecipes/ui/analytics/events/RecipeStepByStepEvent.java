/*
 * Analytics event for loading recipe steps. The constructor presets the element type and the
 * section label, and setters add the step id, element id, label and step order. The keys are
 * public here, unlike the other events. The two preset values have getters but no setters, so they
 * stay fixed.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class RecipeStepByStepEvent extends GSEvent {

    public static final String TYPE = "LOAD_RECIPE_STEPS";

    public static final String ELEMENT_ID = "ELEMENT_ID";
    /**
     * Matches AnalyticsConstants.ELEMENT_TYPE_RECIPE_DETAIL, and SECTION_LABEL_VALUE below matches
     * SECTION_LABEL_RECIPE; both are separate copies that must be kept in step.
     */
    public static final String ELEMENT_TYPE_VALUE = "Recipe_Detailed";
    public static final String SECTION_LABEL_VALUE = "RECIPE";

    public static final String RECIPE_STEP_BY_STEP_ID = "RECIPE_STEP_ID";
    public static final String ELEMENT_TYPE = "ELEMENT_TYPE";
    public static final String ELEMENT_LABEL = "Recipe_Label";
    /**
     * The key string is "SECTION_LABEL_RECIPE", while the value stored under it in the constructor
     * is "RECIPE".
     */
    public static final String SECTION_LABEL = "SECTION_LABEL_RECIPE";
    public static final String STEP_ORDER = "STEP_ORDER";

    public RecipeStepByStepEvent() {
        super(TYPE);
        mMap.put(ELEMENT_TYPE, ELEMENT_TYPE_VALUE);
        mMap.put(SECTION_LABEL, SECTION_LABEL_VALUE);
    }

    public String getId() {
        return mMap.get(RECIPE_STEP_BY_STEP_ID);
    }

    public void setId(String id) {
        mMap.put(RECIPE_STEP_BY_STEP_ID, id);
    }

    public String getElementId() {
        return mMap.get(ELEMENT_ID);
    }

    public void setElementId(String elementId) {
        mMap.put(ELEMENT_ID, elementId);
    }

    public String getElementType() {
        return mMap.get(ELEMENT_TYPE);
    }

    public String getElementLabel() {
        return mMap.get(ELEMENT_LABEL);
    }

    public void setElementLabel(String elementLabel) {
        mMap.put(ELEMENT_LABEL, elementLabel);
    }

    public String getSectionLabel() {
        return mMap.get(SECTION_LABEL);
    }

    public String getStepOrder() {
        return mMap.get(STEP_ORDER);
    }

    public void setStepOrder(String stepOrder) {
        mMap.put(STEP_ORDER, stepOrder);
    }
}
