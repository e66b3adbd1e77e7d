/*
 * Analytics event of type BUTTON_TOUCHED_INSIDE_FRIDGE_OPENING whose ACTION value is fixed when it
 * is built. The setter is private, so the value cannot change afterwards.
 */
package com.zensavo.cookeat.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class InspirationBlockFridgeButtonEvent extends GSEvent {
    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_FRIDGE_OPENING";
    private static final String PARAM_NAME = "ACTION";
    /**
     * pParamValue must not be null, because setParamValue calls getValue on it.
     */
    public InspirationBlockFridgeButtonEvent(ParamValue pParamValue) {
        super(TYPE);
        setParamValue(pParamValue);
    }

    public String getParamValue() {
        return mMap.get(PARAM_NAME);
    }

    private void setParamValue(ParamValue pParamValue) {
        // Stores the enum's text, not its name; INSPIRATION_OPEN_FRIDGE is stored as
        // "home_fridge".
        mMap.put(PARAM_NAME, pParamValue.getValue());
    }

    public enum ParamValue {
        INSPIRATION_OPEN_FRIDGE("home_fridge");
        private final String value;
        ParamValue(String pValue) {
            value = pValue;
        }

        public String getValue() {
            return value;
        }
    }

}
