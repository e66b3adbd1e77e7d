/*
 * Analytics event of type MEASURE_VALIDATION_WEIGHING that records one validated weighing: food
 * label, measure, target measure, unit, recipe id and validation mode. Each value sits as a string
 * in the inherited mMap under its own key. The mode is stored as its enum name and read back
 * through transform, which falls back to AUTO_VALIDATION. ParamValueMode.event maps each mode onto
 * the tracking module's MeasureValidation.ParamMode.
 */
package com.zensavo.cookeat.analytics.events.weighing;

import com.zensavo.moddatatracking.beans.events.measure.MeasureValidation;
import com.zensavo.modeventcollector.events.GSEvent;

public class WeighingMeasureValidationEvent extends GSEvent {

    public static final String TYPE = "MEASURE_VALIDATION_WEIGHING";
    private static final String PARAM_NAME_FOOD_LABEL = "food_label";
    private static final String PARAM_NAME_MEASURE = "measure";
    private static final String PARAM_NAME_MODE = "mode";
    private static final String PARAM_NAME_RECIPE_ID = "recipe_id";
    private static final String PARAM_NAME_UNIT = "unit";
    private static final String PARAM_NAME_TARGET_MEASURE = "target_measure";

    public WeighingMeasureValidationEvent() {
        super(TYPE);
    }

    public String getParamValueFoodLabel() {
        return mMap.get(PARAM_NAME_FOOD_LABEL);
    }

    public void setParamValueFoodLabel(String pValue) {
        mMap.put(PARAM_NAME_FOOD_LABEL, pValue);
    }

    public String getParamNameMeasure() {
        // Measures are kept as whatever text the caller passes; nothing parses or checks them as
        // numbers.
        return mMap.get(PARAM_NAME_MEASURE);
    }

    public void setParamNameMeasure(String pValue) {
        mMap.put(PARAM_NAME_MEASURE, pValue);
    }

    public void setParamNameTargetMeasure(String pValue) {
        // setParamNameTargetMeasure and getParamValueTargetMeasure share this key, despite the
        // different prefixes; the unit and recipe-id pairs follow the same pattern.
        mMap.put(PARAM_NAME_TARGET_MEASURE, pValue);
    }

    public String getParamValueTargetMeasure() {
        return mMap.get(PARAM_NAME_TARGET_MEASURE);
    }

    public void setParamNameUnit(String pValue) {
        mMap.put(PARAM_NAME_UNIT, pValue);
    }

    public String getParamValueUnit() {
        return mMap.get(PARAM_NAME_UNIT);
    }

    public void setParamNameRecipeId(String pValue) {
        mMap.put(PARAM_NAME_RECIPE_ID, pValue);
    }

    public String getParamValueRecipeId() {
        return mMap.get(PARAM_NAME_RECIPE_ID);
    }

    public ParamValueMode getParamValueMode() {
        // Never throws. If no mode was set, or the stored text matches no constant, this returns
        // AUTO_VALIDATION.
        return ParamValueMode.transform(mMap.get(PARAM_NAME_MODE));
    }

    public void setParamValueMode(ParamValueMode pValue) {
        // Stores name(), for example "FROM_SCALE", so that transform can match it exactly on the
        // way back.
        mMap.put(PARAM_NAME_MODE, pValue.name());
    }

    public enum ParamValueMode {
        FROM_APP, FROM_SCALE, AUTO_VALIDATION;

        /**
         * Matching is case-sensitive, so "FROM_APP" gives FROM_APP, while "from_app" or null gives
         * AUTO_VALIDATION.
         */
        public static ParamValueMode transform(String pSource) {
            for (ParamValueMode mode : ParamValueMode.values()) {
                if (mode.name().equals(pSource)) {
                    return mode;
                }
            }

            return AUTO_VALIDATION;
        }

        /**
         * Maps each constant one-to-one onto the tracking module's enum of the same name.
         */
        public MeasureValidation.ParamMode event() {
            switch (this) {
                case FROM_APP:
                    return MeasureValidation.ParamMode.FROM_APP;
                case FROM_SCALE:
                    return MeasureValidation.ParamMode.FROM_SCALE;
                case AUTO_VALIDATION:
                    return MeasureValidation.ParamMode.AUTO_VALIDATION;
            }

            // Java requires a return on every path; the switch already handles all three
            // constants.
            return MeasureValidation.ParamMode.AUTO_VALIDATION;
        }
    }
}
