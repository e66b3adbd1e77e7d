/*
 * Analytics baking event that stores its fields in the inherited map. The constructor tags it with
 * BAKING_TYPE = RECIPE, and setters add the element id, step order and baking state. Manual mode
 * is marked by the absence of the type key: handleManualMode deletes it, and isManualMode then
 * reports true.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import android.text.TextUtils;

import com.zensavo.modeventcollector.events.GSEvent;

public class RecipeBakingEvent extends GSEvent{
    public static final String TYPE = "BAKING";

    /**
     * The key written is "BAKING_TYPE", not "ELEMENT_TYPE" as the constant name suggests.
     */
    private static final String ELEMENT_TYPE = "BAKING_TYPE";
    private static final String ELEMENT_ID = "ELEMENT_ID";
    private static final String STEP_ORDER = "STEP_ORDER";
    private static final String BAKING_STATE = "BAKING_STATE";
    private static final String ELEMENT_TYPE_VALUE = "RECIPE";

    public RecipeBakingEvent() {
        super(TYPE);
        mMap.put(ELEMENT_TYPE, ELEMENT_TYPE_VALUE);
    }

    public String getElementType() {
        return mMap.get(ELEMENT_TYPE);
    }

    public String getElementId() {
        return mMap.get(ELEMENT_ID);
    }

    public void setElementId(String elementId) {
        mMap.put(ELEMENT_ID, elementId);
    }

    public String getStepOrder() {
        return mMap.get(STEP_ORDER);
    }

    public void setStepOrder(String stepOrder) {
        mMap.put(STEP_ORDER, stepOrder);
    }

    public String getBakingState() {
        return mMap.get(BAKING_STATE);
    }

    public void setBakingState(String bakingState) {
        mMap.put(BAKING_STATE,bakingState);
    }

    /**
     * The type key is removed instead of being given a new value, because isManualMode tests only
     * for its absence.
     */
    public void handleManualMode(String bakingState){
        mMap.remove(ELEMENT_TYPE);
        setBakingState(bakingState);
    }

    public boolean isManualMode(){
        // TextUtils.isEmpty is true for both a missing (null) value and an empty string.
        return TextUtils.isEmpty(mMap.get(ELEMENT_TYPE));
    }

}
