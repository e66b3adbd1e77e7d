package com.zensavo.cookeat.kitchenscale;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale.KsActiveUnit;
import com.zensavo.cookeat.utils.CLog;

import java.util.Locale;

public class KitchenScaleWeightUtils {

    private static final int OZ_PER_LB = 16;
    private static final String TAG = KitchenScaleWeightUtils.class.getSimpleName();

    private static final String UNIT_FORMAT_CL = "%.1f cl";
    private static final String UNIT_FORMAT_FL_OZ = "%.1f fl.oz";
    private static final String UNIT_FORMAT_G = "%.0f g";
    private static final String UNIT_FORMAT_KG = "%.3f kg";
    private static final String UNIT_FORMAT_ML = "%.0f ml";
    private static final String UNIT_FORMAT_LB_OZ = "%1$d lb %2$.1f oz";

    private KitchenScaleWeightUtils() {
        // empty constructor
    }

    /**
     * Converts a weight value from gram into a target weight unit.
     * NOTE: UNKNOWN as target weight unit => gram (base unit) is used.
     *
     * @param weightValueG weight value in grams to convert
     * @param targetUnit   target weight unit (cl, g, kg, lb-oz ou fl oz)
     * @return the converted weight value
     */
    public static double convertWeightValueFromGramToOtherUnit(final int weightValueG,
                                                               final KsActiveUnit targetUnit) {

        double valueConverted;
        switch (targetUnit) {
            case CL:
                // Grams are treated as millilitres (1 g = 1 ml), so 250 g gives 25.0 cl.
                valueConverted = 0.1 * weightValueG;
                break;
            case FL_OZ:
                // 100 g gives about 3.527 fl.oz.
                valueConverted = 0.03527396195 * weightValueG;
                break;
            case G:
                valueConverted = weightValueG;
                break;
            case KG:
                valueConverted = 0.001 * weightValueG;
                break;
            case LB_OZ:
                // The result is in pounds with a fractional part; formatWeightValue splits it into
                // lb and oz. Example: 500 g gives about 1.1023 lb.
                valueConverted = 0.002204623 * weightValueG;
                break;
            case ML:
                valueConverted = 1. * weightValueG;
                break;
            default:
                final String message =
                        TAG + " - convertWeightValueFromGramToOtherUnit(): weightUnit="
                                + targetUnit + " UNKNOWN, default unit used for conversion (gram)";
                CLog.w(message);
                return convertWeightValueFromGramToOtherUnit(weightValueG,
                        KsActiveUnit.G);
        }

        return valueConverted;
    }

    /**
     * Format a weight integer value in grams to a weight value expressed in a target unit like specified in Kitchen Scale specification.
     *
     * @param weightValueG integer value of the weight in grams to format
     * @param targetUnit   target weight unit (cl, g, kg, lb-oz ou fl oz)
     * @return a formatted string with the weight including its unit
     */
    public static String formatWeightInApplianceFormat(final int weightValueG,
                                                       final KsActiveUnit targetUnit) {
        final double weightInTargetUnit =
                convertWeightValueFromGramToOtherUnit(weightValueG,
                        targetUnit);
        return formatWeightValue(weightInTargetUnit, targetUnit);
    }

    /**
     * Format a given weight expressed in a given unit like specified in Kitchen Scale specification.
     *
     * @param weightValue double value of the weight in expressed unit to format <ul> <li>CL: a double value expressed in cl, precision 1</li>
     *                    <li>FL_OZ: a double value expressed in fl oz, precision 1</li> <li>G: a double value expressed in grams, no
     *                    precision</li> <li>KG: a double value expressed in kg, precision 3</li> <li>LB_OZ: a double value where the integer
     *                    part represents pounds and the decimal part represents ounces, ounces with precision 1</li> <li>ML: a double value
     *                    expressed in ml, no precision</li> </ul>
     * @param unit        target weight unit (cl, g, kg, lb-oz ou fl oz)
     * @return a formatted string with the weight including its unit
     */
    public static String formatWeightValue(final double weightValue, final KsActiveUnit unit) {
        String targetFormat;
        double convertedWeightCorrection = weightValue;
        switch (unit) {
            case CL:
                targetFormat = UNIT_FORMAT_CL;
                break;
            case FL_OZ:
                targetFormat = UNIT_FORMAT_FL_OZ;
                break;
            case G:
                targetFormat = UNIT_FORMAT_G;
                break;
            case KG:
                targetFormat = UNIT_FORMAT_KG;
                break;
            case LB_OZ:
                // Casting truncates toward zero, so -1.5 lb gives weightLb -1 and a fractional
                // part of -0.5.
                final int weightLb = (int) convertedWeightCorrection;
                final double weightOz =
                        lbToOz(convertedWeightCorrection - weightLb);
                // With less than one pound negative, weightLb is 0 and loses its sign, so the
                // minus is added explicitly. Example: -0.25 lb gives "-0 lb 4.0 oz". When weightLb
                // is already negative its own sign is printed and the ounces shown as absolute.
                final String minus = (weightOz < 0 && weightLb >= 0) ? "-" : "";
                return String.format(Locale.US, minus + UNIT_FORMAT_LB_OZ, weightLb,
                        Math.abs(weightOz));
            case ML:
                targetFormat = UNIT_FORMAT_ML;
                break;
            default:
                targetFormat = UNIT_FORMAT_G;
                break;
        }

        return String.format(Locale.US, targetFormat, convertedWeightCorrection);
    }

    /**
     * Convert weight in lb into weight expressed in ounces. Used by {@see #formatWeightValue(double, KsActiveUnit)}.
     *
     * @param weightInLb weight expressed in lb
     * @return weight converted in ounces
     */
    private static double lbToOz(final double weightInLb) {
        // Example: 0.1023 lb gives about 1.6 oz.
        return (double) OZ_PER_LB * weightInLb;
    }

}
