/*
 * Turns a float weight and an optional ingredient unit into text of the form "value abbreviation".
 * Whole values print without decimals and others as a float; the idle variant shows a placeholder
 * for zero, and the gram variant converts through WeighingUtils first.
 */
package com.zensavo.cookeat.weighing.utils;

import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;

import java.math.BigDecimal;

/**
 * Utils for formatting weight
 */
public class WeighingFormatter {

    private static final String IDLE_VALUE = "---";
    private static final String FORMATTER = "%1$s %2$s";

    private WeighingFormatter() {

    }

    public static String formatWeightInDcpFormat(float weight, IngredientUnit unit) {
        // A null unit gives an empty abbreviation, so the text still ends with the separating
        // space, e.g. "5 ".
        final String unitString = unit != null ? unit.getAbbreviation() : "";
        final BigDecimal weightDecimal = BigDecimal.valueOf(weight);

        return formatBigDecimalQuantity(weightDecimal, unitString);
    }

    public static String formatIdleWeightInDcpFormat(float weight, IngredientUnit unit) {
        final String unitString = unit != null ? unit.getAbbreviation() : "";
        final BigDecimal weightDecimal = BigDecimal.valueOf(weight);

        // compareTo ignores scale, so 0.0 and -0.0 both count as zero here.
        if (weightDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return formatWeight(IDLE_VALUE, unitString);
        }

        return formatBigDecimalQuantity(weightDecimal, unitString);
    }

    public static String convertAndFormatGramWeightInDcpFormat(float gramWeight,
                                                               IngredientUnit unit) {
        final float weight = WeighingUtils.convertWeightValueFromGramToUnit(gramWeight, unit);

        return formatWeightInDcpFormat(weight, unit);
    }

    private static String formatBigDecimalQuantity(BigDecimal quantity, String unit) {
        // Whole-number test: 250.0 has intValue 250, equal to 250.0, and prints "250"; 12.5 has
        // intValue 12, not equal, and prints "12.5".
        if (quantity.intValue() == quantity.floatValue()) {
            return formatWeight(quantity.intValue(), unit);
        }

        return formatWeight(quantity.floatValue(), unit);
    }

    private static String formatWeight(Object weight, String unit) {
        return String.format(FORMATTER, weight, unit);
    }
}
