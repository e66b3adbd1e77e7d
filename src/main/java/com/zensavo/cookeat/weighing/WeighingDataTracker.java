/*
 * Turns weighing actions into analytics events for the shared collector. A validated measure
 * produces one event with the measure, an optional target, the unit, the label, the recipe variant
 * and the mode; a tare tap produces one button event.
 */
package com.zensavo.cookeat.weighing;

import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.analytics.events.weighing.WeighingButtonEvent;
import com.zensavo.cookeat.analytics.events.weighing.WeighingMeasureValidationEvent;

/**
 * Implementation of {@link WeighingContract.DataTracker}
 * Helper that sends analytics events
 */
public class WeighingDataTracker implements WeighingContract.DataTracker {

    /**
     * Null when no recipe variant is known, in which case the events carry no recipe id.
     */
    private final String mVariantId;

    /**
     * WeighingDataTracker constructor
     *
     * @param variantId to identify a recipe
     */
    public WeighingDataTracker(String variantId) {
        mVariantId = variantId;
    }

    @Override
    public void sendMeasureValidation(float measure, float targetMeasure, String unitValue, String ingredientLabel, boolean autoValidation) {
        WeighingMeasureValidationEvent weighingEvent = new WeighingMeasureValidationEvent();
        weighingEvent.setParamNameMeasure(String.valueOf(measure));
        // A target of zero or below is left out of the event instead of being sent as 0.0.
        if (targetMeasure > 0) {
            weighingEvent.setParamNameTargetMeasure(String.valueOf(targetMeasure));
        }
        weighingEvent.setParamValueFoodLabel(ingredientLabel);
        weighingEvent.setParamNameUnit(unitValue);
        if (mVariantId != null) {
            weighingEvent.setParamNameRecipeId(mVariantId);
        }
        // Auto-validation is reported as coming from the scale and a manual validation as coming
        // from the app.
        weighingEvent.setParamValueMode(autoValidation ? WeighingMeasureValidationEvent.ParamValueMode.FROM_SCALE : WeighingMeasureValidationEvent.ParamValueMode.FROM_APP);

        CookeatEventCollector.getInstance().collectEvent(weighingEvent);
    }

    @Override
    public void sendTare() {
        CookeatEventCollector.getInstance().collectEvent(new WeighingButtonEvent(WeighingButtonEvent.ParamValue.SCALE_TARA));
    }
}
