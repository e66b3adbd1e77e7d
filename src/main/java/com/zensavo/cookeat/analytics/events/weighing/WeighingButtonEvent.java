/*
 * Analytics event of type BUTTON_TOUCHED_INSIDE_WEIGHING that records which weighing control was
 * used as text under the ACTION key. The enum pairs each constant with the text that gets stored.
 */
package com.zensavo.cookeat.analytics.events.weighing;

import com.zensavo.modeventcollector.events.GSEvent;

public class WeighingButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_WEIGHING";
    private static final String PARAM_NAME = "ACTION";

    /**
     * Leaves ACTION unset until setParamValue is called.
     */
    public WeighingButtonEvent() {
        super(TYPE);
    }
    public WeighingButtonEvent(ParamValue pParamValue) {
        super(TYPE);
        setParamValue(pParamValue);
    }

    public String getParamValue() {
        return mMap.get(PARAM_NAME);
    }

    public void setParamValue(ParamValue pParamValue) {
        // Stores the enum's text, not its name.
        mMap.put(PARAM_NAME, pParamValue.getValue());
    }

    public enum ParamValue {
        MEASURE_RECIPE_DETAIL("measure_recipe_detail"),
        MEASURE_SBS("measure_step_by_step"),
        MEASURE_SEARCH("measure_search"),
        /**
         * The constant name and its stored text differ here: SCALE_TARA is recorded as
         * "scale_tare".
         */
        SCALE_TARA("scale_tare");

        private final String value;

        ParamValue(final String text) {
            this.value = text;
        }

        public String getValue() {
            return this.value;
        }
    }
}
