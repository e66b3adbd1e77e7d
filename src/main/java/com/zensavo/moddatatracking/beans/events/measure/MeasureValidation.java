package com.zensavo.moddatatracking.beans.events.measure;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * The measure, unit and mode are set at construction. The unit and mode throw on null, but the
 * measure does not.
 */
public class MeasureValidation extends AbsEvent {
    public MeasureValidation(String measure, String unit, ParamMode mode) {
        super();
        setParamMeasure(measure);
        setParamUnit(unit);
        setParamMode(mode);
    }

    @Override
    public EventType getType() {
        return EventType.MEASUREVALIDATION;
    }

    /**
     * Set the label of the food being measured
     *
     * @param foodLabel The label of the food being measured
     */
    public void setParamFoodLabel(String foodLabel) {
        addParam(EventParamKey.MEASUREVALIDATION_PARAM_FOOD_LABEL, foodLabel);
    }

    /**
     * Set the quantity set by users
     *
     * @param measure The quantity set by user
     */
    public void setParamMeasure(String measure) {
        // There is no null check here, unlike the unit and mode.
        addParam(EventParamKey.MEASUREVALIDATION_PARAM_MEASURE, measure);
    }

    /**
     * Set the suggested quantity in recipe
     *
     * @param targetMeasure The suggested quantity in recipe
     */
    public void setParamTargetMeasure(String targetMeasure) {
        // The target measure is optional, but a null value throws when this setter is called, so
        // callers should leave it uncalled instead of passing null.
        if (targetMeasure == null) {
            throw new IllegalArgumentException("The target measure cannot be null");
        }
        addParam(EventParamKey.MEASUREVALIDATION_PARAM_TARGET_MEASURE, targetMeasure);
    }

    /**
     * Set the unit chosen by user
     *
     * @param unit The unit chosen by user
     */
    public void setParamUnit(String unit) {
        if (unit == null) {
            throw new IllegalArgumentException("The unit cannot be null");
        }
        addParam(EventParamKey.MEASUREVALIDATION_PARAM_UNIT, unit);
    }

    /**
     * Set the id of the recipe (only if the food being measured is linked with a recipe)
     *
     * @param recipeId The id of the recipe (only if the food being measured is linked with a recipe)
     */
    public void setParamRecipeId(String recipeId) {
        // The recipe id is only relevant when the food is linked to a recipe. A null value throws,
        // so callers should skip this setter for unlinked food.
        if (recipeId == null) {
            throw new IllegalArgumentException("The recipeId cannot be null");
        }
        addParam(EventParamKey.MEASUREVALIDATION_PARAM_RECIPE_ID, recipeId);
    }

    /**
     * Set the mode chosen by user to do the measure
     *
     * @param mode The mode chosen by user to do the measure
     */
    public void setParamMode(ParamMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("The mode cannot be null");
        }
        // The event stores the enum's lowercase string, for example FROM_SCALE is sent as
        // "from_scale", not the constant name.
        addParam(EventParamKey.MEASUREVALIDATION_PARAM_MODE, mode.getValue());
    }

    /**
     * The way the measure was done, with the value sent in the event
     */
    public enum ParamMode {
        FROM_APP("from_app"),
        FROM_SCALE("from_scale"),
        AUTO_VALIDATION("auto_validation");

        private final String mValue;

        ParamMode(String mValue) {
            this.mValue = mValue;
        }

        public String getValue() {
            return mValue;
        }
    }
}
