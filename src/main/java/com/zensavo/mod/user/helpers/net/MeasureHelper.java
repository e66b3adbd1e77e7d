package com.zensavo.mod.user.helpers.net;

import com.zensavo.mod.user.beans.Measure;
import com.zensavo.mod.user.beans.MeasureParameter;

/**
 * Class to help to create/get Measure and MeasureParameter
 */
public class MeasureHelper {

    /**
     * Create a {@link Measure} containing a {@link MeasureParameter} with numeric value
     * @param measureName name of the measure
     * @param parameterKey key of the parameter
     * @param value value of the parameter
     * @return the measure created
     */
    public static Measure getMeasureWithDoubleValue(String measureName, String parameterKey, double value) {
        // The new measure holds exactly one parameter, with only its numeric value set.
        Measure measure = new Measure(measureName);
        MeasureParameter measureParameter = new MeasureParameter(parameterKey);
        measureParameter.setNumericValue(value);
        measure.getParameters().add(measureParameter);
        return measure;
    }

    /**
     * Create a {@link Measure} containing a {@link MeasureParameter} with string value
     * @param measureName name of the measure
     * @param parameterKey key of the parameter
     * @param value value of the parameter
     * @return the measure created
     */
    public static Measure getMeasureWithStringValue(String measureName, String parameterKey, String value) {
        // The new measure holds exactly one parameter, with only its string value set.
        Measure measure = new Measure(measureName);
        MeasureParameter measureParameter = new MeasureParameter(parameterKey);
        measureParameter.setStringValue(value);
        measure.getParameters().add(measureParameter);
        return measure;
    }

    /**
     * Create a {@link Measure} containing a {@link MeasureParameter} with extra data value
     * @param measureName name of the measure
     * @param parameterKey key of the parameter
     * @param value value of the parameter
     * @return the measure created
     */
    public static Measure getMeasureWithExtraDataValue(String measureName, String parameterKey, String value) {
        // The new measure holds exactly one parameter, with only its extra data set.
        Measure measure = new Measure(measureName);
        MeasureParameter measureParameter = new MeasureParameter(parameterKey);
        measureParameter.setExtraDataValue(value);
        measure.getParameters().add(measureParameter);
        return measure;
    }

    /**
     * Helper to easily add a numeric {@link MeasureParameter} to {@link Measure}
     * @param measure measure where the parameter will be added
     * @param parameterKey key of the parameter
     * @param value value of the parameter
     */
    public static void addDoubleValueParameterToMeasure(Measure measure, String parameterKey, double value) {
        // Appends without checking for an existing key, so repeated calls add duplicate
        // parameters.
        MeasureParameter measureParameter = new MeasureParameter(parameterKey);
        measureParameter.setNumericValue(value);
        measure.getParameters().add(measureParameter);
    }

    /**
     * Helper to easily add a string {@link MeasureParameter} to {@link Measure}
     * @param measure measure where the parameter will be added
     * @param parameterKey key of the parameter
     * @param value value of the parameter
     */
    public static void addStringValueParameterToMeasure(Measure measure, String parameterKey, String value) {
        // Appends without checking for an existing key, so repeated calls add duplicate
        // parameters.
        MeasureParameter measureParameter = new MeasureParameter(parameterKey);
        measureParameter.setStringValue(value);
        measure.getParameters().add(measureParameter);
    }

    /**
     * Helper to easily add an extra data {@link MeasureParameter} to {@link Measure}
     * @param measure measure where the parameter will be added
     * @param parameterKey key of the parameter
     * @param value value of the parameter
     */
    public static void addExtraDataValueParameterToMeasure(Measure measure, String parameterKey, String value) {
        // Appends without checking for an existing key, so repeated calls add duplicate
        // parameters.
        MeasureParameter measureParameter = new MeasureParameter(parameterKey);
        measureParameter.setExtraDataValue(value);
        measure.getParameters().add(measureParameter);
    }
}
